/*
 * Holds the configuration of one embedded copier and answers permission questions for it.
 * Instances come from the create factories. They pick a vendor subclass by CopierType and, when
 * given a Copier, copy its scalar settings and take over its prompt settings, restrictions,
 * limits, activities and domains. toDevice maps the main fields back onto a new Copier. Two
 * permission paths read the same restrictions list: hasPermission picks the most relevant matching
 * Restriction for a function, while the job-type helpers OR together CopierRestriction flags.
 * getAuthOption folds requirePassword into the stored option on each call.
 */
package com.rennefen.models.copier;

import com.rennefen.enums.ActivityTypes;
import com.rennefen.enums.AuthenticationOption;
import com.rennefen.enums.Constants;
import com.rennefen.enums.CopierType;
import com.rennefen.enums.JobType;
import com.rennefen.enums.ReleaseSortOption;
import com.rennefen.enums.RestrictionActionType;
import com.rennefen.enums.RestrictionFunctionType;
import com.rennefen.models.Activity;
import com.rennefen.models.BasicRulesOwner;
import com.rennefen.models.Permission;
import com.rennefen.models.Restriction;
import com.rennefen.prompt.PromptSettings;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.NotImplementedException;

public abstract class EmbeddedCopier implements Serializable
{
	private static final long serialVersionUID = -2180348576493545013L;

	public abstract java.util.List getSupportedRestrictions();

	public abstract String getDescription();

	public abstract java.util.List getSupportedAuthOptions();
		
	private int deviceId;
	private String name;
	private String serialNumber;
	private CopierType type;
	private AuthenticationOption authOption;
	private PromptSettings promptSettings;
	private int reportAsPrinterId;
	private boolean releaseAuto;
	private int releaseToQueueId;
	private int reportAsUserId;
	/**
	 * Activities, restrictions and limits start as empty lists so the scans below work before any
	 * setter runs; create(Copier) and the setters replace them by plain assignment of the caller's
	 * list.
	 */
	private java.util.List activities = new ArrayList();
	private java.util.List restrictions = new ArrayList();
	private java.util.List limits = new ArrayList();
	
	/**
	 * When true, getAuthOption reports the password variant of the card, PIN and PIN-or-prox
	 * options instead of the stored one.
	 */
	private boolean requirePassword;
	private boolean allowNetworkLoginFallback;
	private boolean allowCardRegistration;
	private String domains;
	private ReleaseSortOption releaseListOrder;

	public EmbeddedCopier()
	{
		// promptSettings starts non-null, but setPromptSettings or create(Copier) can replace it
		// with null, which the prompt checks further down allow for.
		this.promptSettings = new PromptSettings();
		this.activities = new ArrayList();
	}

	/**
	 * Linear scan comparing by identity; returns the first activity of the given type, or null
	 * when none matches or the list is empty.
	 */
	public Activity findActivity(ActivityTypes activityType)
	{
		Activity toReturn = null;
		
		for (int index = 0; index < this.activities.size(); index++)
		{
			Activity activity = (Activity) this.activities.get(index);
			if (activity.getActivityType() == activityType)
			{
				toReturn = activity;
				break;
			}
		}
		
		return toReturn;
	}
	
	/**
	 * Only the custom field ids travel through BasicRulesOwner; fromBasicRulesOwner is the reverse
	 * step, so a round trip leaves every other setting untouched.
	 */
	public BasicRulesOwner toBasicRulesOwner()
	{
		BasicRulesOwner rulesOwner = new BasicRulesOwner();

		rulesOwner.getBasicRules().setCustomFields(this.getPromptSettings().getCustomFieldIds());

		return rulesOwner;
	}

	public void fromBasicRulesOwner(BasicRulesOwner updateFrom)
	{
		this.getPromptSettings().setCustomFieldIds(updateFrom.getBasicRules().getCustomFieldIds());
	}

	/**
	 * The serial number fills both the host and the copier key, and reportAsPrinterId becomes the
	 * report-as id; auth, prompt, restriction and release-order settings are not carried over to
	 * the new Copier.
	 */
	public Copier toDevice()
	{
		Copier domain = new Copier();
		domain.setCompanyId(1);
		domain.setDeviceId(this.getDeviceId());
		domain.setCopierType(this.getType());
		domain.setName(this.getName());
		domain.setHost(this.getSerialNumber());
		domain.reportAsId(this.getReportAsPrinterId());
		domain.setCopierKey(this.getSerialNumber());
		domain.setReleaseToQueueId(this.getReleaseToQueueId());
		return domain;
	}

	/**
	 * Any other value, null included, falls through every comparison and throws
	 * NotImplementedException, so this factory never returns null.
	 */
	public static EmbeddedCopier create(CopierType copierType)
	{
		EmbeddedCopier toReturn = null;

		if (copierType == CopierType.RICOH_EMBEDDED)
			toReturn = new RicohEmbeddedCopier();
		else if (copierType == CopierType.KYOCERA_EMBEDDED)
			toReturn = new KyoceraEmbeddedCopier();
		else if (copierType == CopierType.LEXMARK_EMBEDDED)
			toReturn = new LexmarkEmbeddedCopier();
		else
			throw new NotImplementedException("Unknown copier type: " + copierType);

		return toReturn;
	}

	/**
	 * Delegates to the Copier overload, so the session must hold a copier whose type is one of the
	 * three supported ones.
	 */
	public static EmbeddedCopier create(CopierSession copierSession)
	{
		return EmbeddedCopier.create(copierSession
				.getCopier());
	}

	public static EmbeddedCopier create(Copier copier)
	{
		// Building through create(CopierType) first means an unsupported copier type throws before
		// any field is copied.
		EmbeddedCopier derived = EmbeddedCopier.create(copier
				.getCopierType());
		derived.setDeviceId(copier.getDeviceId());
		derived.setName(copier.getName());
		derived.setSerialNumber(copier.getCopierKey());
		derived.setReportAsPrinterId(copier.getReportAsId());
		derived.setReleaseToQueueId(copier.getReleaseToQueueId());
		derived.setReleaseListOrder(copier.getReleaseListOrder());
		derived.setAuthOption(copier.getAuthOption());
		derived.setAllowCardRegistration(copier.isAllowCardRegistration());
		derived.setAllowNetworkLoginFallback(copier.isAllowNetworkLogin());
		derived.setRequirePassword(copier.isUsePassword());
		
		// These fields are assigned straight from the Copier's getters rather than through
		// setters, so both objects end up referring to whatever objects those getters return.
		derived.promptSettings = copier.getPromptSettings();
		derived.restrictions = copier.getRestrictions();
		derived.limits = copier.getLimits();
		derived.activities = copier.getActivities();
		derived.domains = copier.getDomains();

		return derived;
	}

	/**
	 * Fills the caller's Permission instead of returning one; both flags are cleared first, so an
	 * unknown activity type throws with both left false. For ALL, FAX and SCAN a single function
	 * is checked and colour mirrors black and white; PRINT and COPY check mono and colour
	 * separately.
	 */
	public void hasPermission(ActivityTypes activityType, int[] userGroups, Permission permission)
	{
		permission.setAllowBW(false);
		permission.setAllowColor(false);
		
		if (activityType == ActivityTypes.ALL)
		{
			permission.setAllowBW(this.hasPermission(RestrictionFunctionType.ALL, userGroups));
			permission.setAllowColor(permission.isAllowBW());
		}
		else if (activityType == ActivityTypes.PRINT)
		{
			permission.setAllowBW(this.hasPermission(RestrictionFunctionType.MONO_PRINTS, userGroups));
			permission.setAllowColor(this.hasPermission(RestrictionFunctionType.COLOR_PRINTS, userGroups));
		}
		else if (activityType == ActivityTypes.COPY)
		{
			permission.setAllowBW(this.hasPermission(RestrictionFunctionType.MONO_COPIES, userGroups));
			permission.setAllowColor(this.hasPermission(RestrictionFunctionType.COLOR_COPIES, userGroups));
		}
		else if (activityType == ActivityTypes.FAX)
		{
			permission.setAllowBW(this.hasPermission(RestrictionFunctionType.ALL_FAXES, userGroups));
			permission.setAllowColor(permission.isAllowBW());
		}
		else if (activityType == ActivityTypes.SCAN)
		{
			permission.setAllowBW(this.hasPermission(RestrictionFunctionType.ALL_SCANS, userGroups));
			permission.setAllowColor(permission.isAllowBW());
		}
		else
		{
			throw new NotImplementedException("Unknown activity type: " + activityType);
		}
	}
	
	/**
	 * Among restrictions whose group is ALL_USERS_GROUP or one of groupIds, keeps the matching one
	 * with the highest relevance; ties keep the earlier entry because the comparison is strict,
	 * and no match means true. Example: for COLOR_PRINTS with groups {5}, an all-users ALL deny at
	 * relevance 1 and a group-5 ALL_PRINTS allow at relevance 3 both match, and the allow wins.
	 */
	public boolean hasPermission(RestrictionFunctionType function, int[] groupIds)
	{
		boolean hasPermission = true;
		Restriction mostRelevant = null;
		
		// find relevant restriction (most relevant and in group scope)
		for (int index = 0; index < this.getRestrictions().size(); index++)
		{
			Restriction restriction = (Restriction) this.getRestrictions().get(index);

			// For a null groupIds array ArrayUtils.contains returns false, so only all-users
			// restrictions can apply then.
			if (restriction.getGroupId() == Constants.ALL_USERS_GROUP || ArrayUtils.contains(groupIds, restriction.getGroupId()))
			{
				boolean matchesFunction = function.equals(restriction.getFunction()) || restriction.getFunction().equals(RestrictionFunctionType.ALL);
				
				// Mono prints also match ALL_PRINTS, colour prints also ALL_PRINTS or ALL_COLOR,
				// and copies follow the same pattern with ALL_COPIES; any other function matches
				// only exactly or through ALL.
				if (!matchesFunction)
				{
					//account for generic 'ALL PRINTS' etc. restrictions in the system
					if (function == RestrictionFunctionType.MONO_PRINTS)
					{
						matchesFunction = restriction.getFunction() == RestrictionFunctionType.ALL_PRINTS;
					}
					else if (function == RestrictionFunctionType.COLOR_PRINTS)
					{
						matchesFunction = restriction.getFunction() == RestrictionFunctionType.ALL_PRINTS || restriction.getFunction() == RestrictionFunctionType.ALL_COLOR;
					}
					else if (function == RestrictionFunctionType.MONO_COPIES)
					{
						matchesFunction = restriction.getFunction() == RestrictionFunctionType.ALL_COPIES;
					}
					else if (function == RestrictionFunctionType.COLOR_COPIES)
					{
						matchesFunction = restriction.getFunction() == RestrictionFunctionType.ALL_COPIES  || restriction.getFunction() == RestrictionFunctionType.ALL_COLOR;
					}
				}
				
				if (matchesFunction)
				{
					if (mostRelevant == null || restriction.getRelevance() > mostRelevant.getRelevance())
					{
						mostRelevant = restriction;
					}
				}
			}
		}

		if (mostRelevant != null)
		{
			// Any action other than ALLOW on the winning restriction denies.
			hasPermission = mostRelevant.getAction() == RestrictionActionType.ALLOW;
		}

		return hasPermission;
	}
	
	/**
	 * These six wrappers route to the JobType helpers below, which read CopierRestriction flags
	 * and ignore relevance and groups.
	 */
	public boolean hasColorCopyPermission()
	{
		return hasColorPermission(JobType.COPY);
	}
	
	public boolean hasBWCopyPermission()
	{
		return hasBWPermission(JobType.COPY);
	}
	
	public boolean hasColorScanPermission()
	{
		return hasColorPermission(JobType.SCAN);
	}
	
	public boolean hasBWScanPermission()
	{
		return hasBWPermission(JobType.SCAN);
	}
	
	public boolean hasColorPrintPermission()
	{
		return hasColorPermission(JobType.PRINT);
	}
	
	public boolean hasBWPrintPermission()
	{
		return hasBWPermission(JobType.PRINT);
	}
	
	/**
	 * Each element of restrictions is cast to CopierRestriction here. The result is true when no
	 * FAX restriction exists, and otherwise true only if at least one FAX restriction reports
	 * isRestrictAll.
	 */
	public boolean hasFaxPermission()
	{
		boolean hasPerm = false;
		boolean hasFaxRestriction = false;
		
		for(int i = 0; i < restrictions.size(); i++)
		{
			CopierRestriction restriction = (CopierRestriction) restrictions.get(i);
			
			if(JobType.FAX.equals(restriction.getJobType()))
			{
				//note- there is no color for faxes
				hasPerm |=  restriction.isRestrictAll();
				hasFaxRestriction = true;
			}
		}

		//no fax restrictions so default is permission
		if(!hasFaxRestriction)
		{
			hasPerm = true;
		}
		
		return hasPerm;
	}
	
	/**
	 * Example: two COPY restrictions whose isRestrictColor values are false and true OR together
	 * to true; with no restriction for the job type the answer is also true.
	 */
	private boolean hasColorPermission(JobType jobType)
	{
		boolean hasPerm = false;
		boolean hasRestriction = false;
		
		for(int i = 0; i < restrictions.size(); i++)
		{
			CopierRestriction restriction = (CopierRestriction) restrictions.get(i);
			
			if(jobType.equals(restriction.getJobType()))
			{
				//OR combines multiple restrictions for the same job type
				hasPerm |=  restriction.isRestrictColor();
				hasRestriction = true;
			}
		}
		
		//no restrictions for this job type so default is permission
		if(!hasRestriction)
		{
			hasPerm = true;
		}
		
		return hasPerm;
	}
	
	/**
	 * Same scheme as hasColorPermission, reading isRestrictBW instead of isRestrictColor.
	 */
	private boolean hasBWPermission(JobType jobType)
	{
		boolean hasPerm = false;
		boolean hasRestriction = false;
		
		for(int i=0; i < restrictions.size(); i++)
		{
			CopierRestriction restriction = (CopierRestriction) restrictions
					.get(i);

			if (jobType.equals(restriction.getJobType()))
			{
				// OR combines multiple restrictions for the same job type
				hasPerm |= restriction.isRestrictBW();
				hasRestriction = true;
			}
		}
		
		//no restrictions for this job type so default is permission
		if(!hasRestriction)
		{
			hasPerm = true;
		}
		
		return hasPerm;
	}
	
	/**
	 * A null promptSettings answers false here and in the next two checks rather than throwing.
	 */
	public boolean hasCustomFields()
	{
		return this.promptSettings != null && this.promptSettings.hasCustomFields();
	}
	
	public boolean hasComments()
	{
		return this.promptSettings != null &&  this.promptSettings.isAllowComments();
	}
	
	public boolean hasSummary()
	{
		return this.promptSettings != null &&  this.promptSettings.isShowSummary();
	}
	
	/**
	 * Only a positive queue id counts; zero, the field's default, or a negative id means no secure
	 * queue.
	 */
	public boolean hasSecureQueue()
	{
		return this.releaseToQueueId > 0;
	}
	
	/**
	 * Returns the same field as isAllowNetworkLoginFallback, so the two accessors are
	 * interchangeable.
	 */
	public boolean allowNetworkLoginFallback()
	{
		return allowNetworkLoginFallback;
	}
	
	public boolean allowCardRegistration()
	{
		return allowCardRegistration;
	}
	
	public int getDeviceId()
	{
		return deviceId;
	}

	public int getReleaseToQueueId()
	{
		return releaseToQueueId;
	}

	public PromptSettings getPromptSettings()
	{
		return promptSettings;
	}
	
	/**
	 * Computed on every call without changing the stored authOption; options other than the three
	 * listed come back unchanged even when a password is required. Example: PIN_CODE with
	 * requirePassword true yields PIN_PASSWORD.
	 */
	public AuthenticationOption getAuthOption()
	{
		// need to calculate password enforcement from copier configuration
		AuthenticationOption toReturn = this.authOption;

		if (this.isRequirePassword())
		{
			if (toReturn == AuthenticationOption.CARD_READER)
				toReturn = AuthenticationOption.CARD_READER_PASSWORD;
			else if (toReturn == AuthenticationOption.PIN_CODE)
				toReturn = AuthenticationOption.PIN_PASSWORD;
			else if (toReturn == AuthenticationOption.PIN_OR_PROX)
				toReturn = AuthenticationOption.PIN_OR_PROX_PASSWORD;
		}

		return toReturn;
	}

	public boolean isAllowCardRegistration()
	{
		return this.allowCardRegistration;
	}
	
	public java.util.List getActivities()
	{
		return this.activities;
	}
	
	/**
	 * Protected, so only subclasses or code in this package can set the type that getType and
	 * toDevice pass on.
	 */
	protected void setType(CopierType type)
	{
		this.type = type;
	}

	public void setDeviceId(int deviceId)
	{
		this.deviceId = deviceId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getSerialNumber()
	{
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber)
	{
		this.serialNumber = serialNumber;
	}

	public CopierType getType()
	{
		return type;
	}

	public int getReportAsPrinterId()
	{
		return reportAsPrinterId;
	}

	public void setReportAsPrinterId(int reportAsPrinterId)
	{
		this.reportAsPrinterId = reportAsPrinterId;
	}

	public boolean isReleaseAuto()
	{
		return releaseAuto;
	}

	public void setReleaseAuto(boolean releaseAuto)
	{
		this.releaseAuto = releaseAuto;
	}

	public void setReleaseToQueueId(int releaseToQueueId)
	{
		this.releaseToQueueId = releaseToQueueId;
	}

	public int getReportAsUserId()
	{
		return reportAsUserId;
	}

	public void setReportAsUserId(int reportAsUserId)
	{
		this.reportAsUserId = reportAsUserId;
	}

	public java.util.List getRestrictions()
	{
		return restrictions;
	}

	/**
	 * Elements must fit both permission paths: hasPermission casts them to Restriction and the
	 * JobType helpers cast them to CopierRestriction.
	 */
	public void setRestrictions(java.util.List restrictions)
	{
		this.restrictions = restrictions;
	}

	public boolean isRequirePassword()
	{
		return requirePassword;
	}

	public void setRequirePassword(boolean requirePassword)
	{
		this.requirePassword = requirePassword;
	}

	public boolean isAllowNetworkLoginFallback()
	{
		return allowNetworkLoginFallback;
	}

	public void setAllowNetworkLoginFallback(boolean allowNetworkLoginFallback)
	{
		this.allowNetworkLoginFallback = allowNetworkLoginFallback;
	}

	public String getDomains()
	{
		return domains;
	}

	public void setDomains(String domains)
	{
		this.domains = domains;
	}

	public void setAuthOption(AuthenticationOption authOption)
	{
		this.authOption = authOption;
	}

	public void setPromptSettings(PromptSettings promptSettings)
	{
		this.promptSettings = promptSettings;
	}

	public void setActivities(java.util.List activities)
	{
		this.activities = activities;
	}

	public void setAllowCardRegistration(boolean allowCardRegistration)
	{
		this.allowCardRegistration = allowCardRegistration;
	}

	public ReleaseSortOption getReleaseListOrder()
	{
		return releaseListOrder;
	}

	public void setReleaseListOrder(ReleaseSortOption releaseSortOption)
	{
		this.releaseListOrder = releaseSortOption;
	}

	public java.util.List getLimits()
	{
		return limits;
	}

	public void setLimits(java.util.List limits)
	{
		this.limits = limits;
	}
}
