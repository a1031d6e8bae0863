/*
 * Tests how a user session builds its job prompt list from the copier's prompt settings, using
 * four fixed dropdown fields and two sessions that fill their user data in different places. The
 * describe helper turns a prompt list into a short code: each custom field by its id, C for
 * comments and S for summary. One string comparison therefore checks both which prompts appear and
 * their order.
 */
package com.rennefen;

import static org.junit.Assert.assertEquals;

import com.rennefen.clientservices.service.IWebApiService;
import com.rennefen.enums.AuthenticationOption;
import com.rennefen.enums.CopierType;
import com.rennefen.enums.CustomFieldType;
import com.rennefen.enums.EmbeddedAuthenticationResult;
import com.rennefen.enums.EmbeddedStartResult;
import com.rennefen.models.copier.EmbeddedCopier;
import com.rennefen.models.copier.IPrinterProperties;
import com.rennefen.models.customfield.CustomField;
import com.rennefen.models.user.User;
import com.rennefen.models.user.UserInfo;
import com.rennefen.prompt.EmbeddedPrompt;
import com.rennefen.prompt.EmbeddedPromptComment;
import com.rennefen.prompt.EmbeddedPromptCustomField;
import com.rennefen.prompt.EmbeddedPromptsSummary;
import com.rennefen.prompt.PromptSettings;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;

public class UserSessionTest {

	/** Copier fields 1 (plain), 2 (linked parent of 3), 3 (linked child), 4 (plain); prompts for 1 and 2. */
	private static class Config extends AbstractDeviceConfiguration {
		Config(boolean useUserFields) {
			// The printer-properties proxy returns null for every method, so the configuration
			// gets no real property values.
			super((IPrinterProperties) Proxy.newProxyInstance(Config.class.getClassLoader(),
					new Class[] {IPrinterProperties.class}, (proxy, method, args) -> null), CopierType.RICOH_EMBEDDED);
			copier = EmbeddedCopier.create(CopierType.RICOH_EMBEDDED);
			PromptSettings settings = new PromptSettings();
			// The copier prompts only for fields 1 and 2; field 3 can appear only as field 2's
			// linked child, and field 4 only through a user profile.
			settings.setCustomFieldIds(new int[] {1, 2});
			// Decides whether a logged-in user's profile fields replace the copier's list; the
			// anonymous test passes false.
			settings.setUseUserCustomFields(useUserFields);
			settings.setAllowComments(true);
			settings.setShowSummary(true);
			copier.setPromptSettings(settings);
			// The expected codes list fields in this order, not in the order of the settings or
			// the profile array.
			allFields.add(field(1, false, false, 0));
			allFields.add(field(2, false, true, 3));
			allFields.add(field(3, true, false, 0));
			allFields.add(field(4, false, false, 0));
		}
		public EmbeddedStartResult startWorkFlow() { return null; }
		public EmbeddedAuthenticationResult authenticateUser(IWebApiService s, AuthenticationOption o, String u, String p) { return null; }
		protected EmbeddedAuthenticationResult determineAuthenticatedResult(IWebApiService s) { return null; }
	}

	/** Filled as the device app's user session: its user info set after construction. */
	private static class LoggedInSession extends UserSession {
		LoggedInSession(AbstractDeviceConfiguration config, UserInfo info) {
			// Null services are enough because updateSession does nothing here, so this session
			// never calls them.
			super(config, null, null);
			// userInfo is set only after the base constructor has returned, and initPrompts runs
			// after that, so it can see the profile fields.
			userInfo = info;
			initPrompts(config.getCopier().getPromptSettings());
		}
		protected void updateSession() {
		}
	}

	/** Filled as the device app's anonymous session: in updateSession, without user info. */
	private static class AnonymousSession extends UserSession {
		AnonymousSession(AbstractDeviceConfiguration config) {
			super(config, null, null);
		}
		protected void updateSession() {
			// Runs while the base constructor is still running, as the test name expects, so the
			// prompts exist as soon as construction ends, with no userInfo available.
			user = new User(1);
			initPrompts(deviceConfig.getCopier().getPromptSettings());
		}
	}

	private static CustomField field(int id, boolean child, boolean parent, int childId) {
		CustomField field = new CustomField();
		field.setId(id);
		field.setType(CustomFieldType.DROPDOWN);
		field.setLinkedChild(child);
		field.setLinkedParent(parent);
		field.setChildId(childId);
		return field;
	}

	private static String describe(List prompts) {
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < prompts.size(); i++) {
			EmbeddedPrompt prompt = (EmbeddedPrompt) prompts.get(i);
			// A prompt of any other type adds nothing, so an unexpected prompt would only make the
			// code shorter.
			if (prompt instanceof EmbeddedPromptCustomField)
				result.append(((EmbeddedPromptCustomField) prompt).getId());
			else if (prompt instanceof EmbeddedPromptComment)
				result.append('C');
			else if (prompt instanceof EmbeddedPromptsSummary)
				result.append('S');
		}
		return result.toString();
	}

	@Test
	public void userProfileFieldsReplaceTheCopierFieldsAndLinkedChildrenFollowParents() {
		UserInfo info = new UserInfo();
		info.setProfileFieldsDefined(true);
		info.setProfileFields(new int[] {4, 2});
		// Profile {4, 2} gives 2, then its linked child 3, then 4, following the order of
		// allFields; comments and summary come last because both are enabled.
		assertEquals("234CS", describe(new LoggedInSession(new Config(true), info).getJobPrompts()));
	}

	@Test
	public void anonymousSessionGetsTheCopierFieldsWhenConstructed() {
		// With no user info, the copier's fields 1 and 2 appear, and field 2 brings in its child
		// 3.
		assertEquals("123CS", describe(new AnonymousSession(new Config(false)).getJobPrompts()));
	}
}
