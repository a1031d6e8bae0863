/*
 * Holds one copier device's configuration as plain fields: identity (device and company ids, name,
 * host, keys), the queue that jobs are released to, the release list order, per-device
 * restriction, limit and activity lists, the authentication option, prompt settings and a stored
 * configuration string. The accessors do no checking. Most read or write a single field directly,
 * while isEmbedded defers to the CopierType.
 */
package com.rennefen.models.copier;

import com.rennefen.enums.AuthenticationOption;
import com.rennefen.enums.CopierType;
import com.rennefen.enums.ReleaseSortOption;
import com.rennefen.prompt.PromptSettings;

import java.util.ArrayList;
import java.util.List;

public class Copier {
	private int deviceId;
	private int companyId;
	private String name;
	private String host;
	private int reportAsId;
	
	private String copierKey;
	private String parentKey;
	
	private int releaseToQueueId;
	private int[] customFieldIds;
	private ReleaseSortOption releaseListOrder;
	/**
	 * The three lists start empty rather than null; the getters return them and the setters
	 * replace them by reference, so callers edit the copier's own lists.
	 */
	private List restrictions = new ArrayList();
	private List limits = new ArrayList();
	private List activities = new ArrayList();
	private boolean isDisableExactMatch;
	private boolean isAllowComments;
	private boolean isShowSummary;
	
	private CopierType copierType;
	private AuthenticationOption authOption;
	
	private String domains;
	
	/**
	 * Stored and returned as a plain String; nothing in this class parses it.
	 */
	private String configBinary;
	private PromptSettings promptSettings;
	
	/**
	 * These login flags default to false until their setters are called.
	 */
	private boolean usePassword;
	private boolean allowNetworkLogin;
	private boolean allowCardRegistration;

	/**
	 * Prints only name, host, release queue, type, authentication option and prompt settings; ids,
	 * keys, lists, domains and configBinary are left out.
	 */
	public String toString() {
		return new StringBuffer()
			.append("Copier [name=")
			.append(name)
			.append(", host=")
			.append(host)
			.append(", releaseToQueueId=")
			.append(releaseToQueueId)
			.append(", copierType=")
			.append(copierType)
			.append(", authOption=")
			.append(authOption)
			.append(", promptSettings=")
			.append(promptSettings)
			.append("]")
			.toString();
	}

	/**
	 * Delegates to the CopierType, so setCopierType must have been called first or this throws
	 * NullPointerException.
	 */
	public boolean isEmbedded() {
		return copierType.isEmbeddedType();
	}

	public void setAuthOption(AuthenticationOption authOption, boolean requirePassword) {
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public void setDeviceId(int deviceId) {
		this.deviceId = deviceId;
	}

	public void setCopierType(CopierType copierType) {
		this.copierType = copierType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * Writes the same field as setReportAsId; either call sets what getReportAsId returns.
	 */
	public void reportAsId(int reportAsPrinterId) {
		reportAsId = reportAsPrinterId;
	}

	public void setCopierKey(String copierKey) {
		this.copierKey = copierKey;
	}

	public void setReleaseToQueueId(int releaseToQueueId) {
		this.releaseToQueueId = releaseToQueueId;
	}
	
	public CopierType getCopierType() {
		return copierType;
	}
	
	public int getDeviceId() {
		return deviceId;
	}
	
	public String getName() {
		return name;
	}
	
	public String getCopierKey() {
		return copierKey;
	}
	
	public int getReportAsId() {
		return reportAsId;
	}
	
	public int getReleaseToQueueId() {
		return releaseToQueueId;
	}

	public String getParentKey() {
		return parentKey;
	}

	public void setParentKey(String parentKey) {
		this.parentKey = parentKey;
	}

	public int getCompanyId() {
		return companyId;
	}

	public String getHost() {
		return host;
	}
	
	public void setReportAsId(int reportAsId) {
		this.reportAsId = reportAsId;
	}

	public AuthenticationOption getAuthOption() {
		return authOption;
	}

	public void setAuthOption(AuthenticationOption authOption) {
		this.authOption = authOption;
	}

	public List getRestrictions() {
		return restrictions;
	}

	public void setRestrictions(List restrictions) {
		this.restrictions = restrictions;
	}

	public List getLimits() {
		return limits;
	}

	public void setLimits(List limits) {
		this.limits = limits;
	}

	public List getActivities() {
		return activities;
	}

	public void setActivities(List activities) {
		this.activities = activities;
	}

	public PromptSettings getPromptSettings() {
		return promptSettings;
	}

	public void setPromptSettings(PromptSettings promptSettings) {
		this.promptSettings = promptSettings;
	}

	public String getConfigBinary() {
		return configBinary;
	}

	public void setConfigBinary(String configBinary) {
		this.configBinary = configBinary;
	}

	public boolean isUsePassword() {
		return usePassword;
	}

	public void setUsePassword(boolean usePassword) {
		this.usePassword = usePassword;
	}

	public boolean isAllowNetworkLogin() {
		return allowNetworkLogin;
	}

	public void setAllowNetworkLogin(boolean allowNetworkLogin) {
		this.allowNetworkLogin = allowNetworkLogin;
	}

	public boolean isAllowCardRegistration() {
		return allowCardRegistration;
	}

	public void setAllowCardRegistration(boolean allowCardRegistration) {
		this.allowCardRegistration = allowCardRegistration;
	}

	/**
	 * Null until set, since the field has no default.
	 */
	public ReleaseSortOption getReleaseListOrder() {
		return releaseListOrder;
	}

	public void setReleaseListOrder(ReleaseSortOption releaseListOrder) {
		this.releaseListOrder = releaseListOrder;
	}

	/**
	 * Kept as one String exactly as given; this class does not split or check it.
	 */
	public String getDomains() {
		return domains;
	}

	public void setDomains(String domains) {
		this.domains = domains;
	}
	
	
}
