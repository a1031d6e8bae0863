/*
 * Turns an application user session into a device principal and a set of function permissions for
 * the external login. The device calls initialize to hand over the subject, and that must happen
 * before login. login then adds a principal carrying the user id and a credential built from the
 * copier's permission checks, and logout removes exactly those two objects again. commit and abort
 * accept without doing anything.
 */
package com.rennefen.ricoh.auth;

import com.rennefen.UserSession;
import com.rennefen.enums.RestrictionFunctionType;
import com.rennefen.models.copier.EmbeddedCopier;
import com.rennefen.util.LogManager;

import java.util.Map;

import jp.co.ricoh.dsdk.auth.CopyPermission;
import jp.co.ricoh.dsdk.auth.Credential;
import jp.co.ricoh.dsdk.auth.FaxPermission;
import jp.co.ricoh.dsdk.auth.LoginException;
import jp.co.ricoh.dsdk.auth.PrintPermission;
import jp.co.ricoh.dsdk.auth.ScanPermission;
import jp.co.ricoh.dsdk.auth.Subject;
import jp.co.ricoh.dsdk.auth.external.ExternalCallbackHandler;
import jp.co.ricoh.dsdk.auth.external.ExternalLoginModule;
import jp.co.ricoh.dsdk.auth.external.ExternalPrincipal;

public class PALoginModule implements ExternalLoginModule {

	private Subject subject;
	private UserSession userSession;
	private ExternalPrincipal externalPrincipal;
	private Credential credential;

	public PALoginModule(UserSession userSession) {
		this.userSession = userSession;
	}
	
	/**
	 * Replaces the session that the next login reads from.
	 */
	public void setUserSession(UserSession userSession) {
		this.userSession = userSession;
	}
	
	public void initialize(Subject subject, ExternalCallbackHandler callbackHandler, Map sharedState, Map options) {
		LogManager.getLogger().debug("Initialize ExternalLoginModule");
		this.subject = subject;
	}

	public boolean login() throws LoginException {


		externalPrincipal = new ExternalPrincipal();
		// Appending an empty string turns the id into text, so an id of 42 becomes "42".
		String userId = userSession.getUser().getId() + "";
		
		LogManager.getLogger().trace("PALoginModule::login: user id:" + userId);
		externalPrincipal.setUserId(userId);

		// A fresh credential is made for each login and starts with no permissions; only the
		// checks below add to it.
		credential = new Credential();

		EmbeddedCopier copier = userSession.getEmbeddedSession().getCopier();
		
		boolean hasColorCopy, hasBWCopy, hasColorPrint, hasBWPrint, hasScan, hasFax;
		// Without user info, each check is made with an empty group array instead of the user's
		// groups.
		if (userSession.getUserInfo()!=null) {
			hasColorCopy = copier.hasPermission(RestrictionFunctionType.COLOR_COPIES, userSession.getUserInfo().getGroups());
			hasBWCopy = copier.hasPermission(RestrictionFunctionType.MONO_COPIES, userSession.getUserInfo().getGroups());
			hasColorPrint = copier.hasPermission(RestrictionFunctionType.COLOR_PRINTS, userSession.getUserInfo().getGroups());
			hasBWPrint = copier.hasPermission(RestrictionFunctionType.MONO_PRINTS, userSession.getUserInfo().getGroups());
			hasScan = copier.hasPermission(RestrictionFunctionType.ALL_SCANS, userSession.getUserInfo().getGroups());
			hasFax = copier.hasPermission(RestrictionFunctionType.ALL_FAXES, userSession.getUserInfo().getGroups());
		} else {
			int[] emptyGroupList = new int[]{};			
			hasColorCopy = copier.hasPermission(RestrictionFunctionType.COLOR_COPIES, emptyGroupList);
			hasBWCopy = copier.hasPermission(RestrictionFunctionType.MONO_COPIES, emptyGroupList);
			hasColorPrint = copier.hasPermission(RestrictionFunctionType.COLOR_PRINTS, emptyGroupList);
			hasBWPrint = copier.hasPermission(RestrictionFunctionType.MONO_PRINTS, emptyGroupList);
			hasScan = copier.hasPermission(RestrictionFunctionType.ALL_SCANS, emptyGroupList);
			hasFax = copier.hasPermission(RestrictionFunctionType.ALL_FAXES, emptyGroupList);
		}
		
		// copy
		if (hasBWCopy && hasColorCopy) {
			// Both copy kinds collapse into the single ALL_COPY permission. Color alone adds the
			// four color variants below, mono alone adds MONOCHRO_COPY, and neither adds no copy
			// permission.
			credential.addFunctionPermissions(new CopyPermission("ALL_COPY"));
		} else if (hasColorCopy) {
			credential.addFunctionPermissions(new CopyPermission("AUTOCOLOR_COPY"));
			credential.addFunctionPermissions(new CopyPermission("FULLCOLOR_COPY"));
			credential.addFunctionPermissions(new CopyPermission("MONOCOLOR_COPY"));
			credential.addFunctionPermissions(new CopyPermission("TWINCOLOR_COPY"));
		} else if (hasBWCopy) {
			credential.addFunctionPermissions(new CopyPermission("MONOCHRO_COPY"));
		}
		
		//print
		if (hasBWPrint && hasColorPrint) {
			// Print follows the copy pattern, but color alone maps to a single full-color
			// permission.
			credential.addFunctionPermissions(new PrintPermission("ALL_PRINT"));
		} else if (hasColorPrint) {
			credential.addFunctionPermissions(new PrintPermission("FULLCOLOR_PRINT"));
		} else if (hasBWPrint) {
			credential.addFunctionPermissions(new PrintPermission("MONOCHRO_PRINT"));
		}		
		
		//others
		if (hasScan) credential.addFunctionPermissions(new ScanPermission());
		// Fax, like scan above, is granted on its own check alone, independent of the copy and
		// print choices.
		if (hasFax) credential.addFunctionPermissions(new FaxPermission());
	
		// Kept in fields so that logout removes exactly these objects from the subject.
		subject.getPrincipals().add(externalPrincipal);
		subject.getPublicCredentials().add(credential);
		return true;
	}

	public boolean logout() throws LoginException {
		LogManager.getLogger().debug("PALoginModule::logout");
		subject.getPrincipals().remove(externalPrincipal);
		subject.getPublicCredentials().remove(credential);
		return true;
	}

	public boolean commit() throws LoginException {
		LogManager.getLogger().debug("PALoginModule::commit");
		return true;
	}

	public boolean abort() throws LoginException {
		LogManager.getLogger().debug("PALoginModule::abort");
		return true;
	}

}
