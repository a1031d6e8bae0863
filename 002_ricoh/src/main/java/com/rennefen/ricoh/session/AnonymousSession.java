/*
 * Session for a user who is not logged in. On each updateSession it installs a new anonymous user
 * whose allowance type is NONE, then loads prompts from the copier's prompt settings. The balance
 * text is always empty.
 */
package com.rennefen.ricoh.session;

import com.rennefen.AbstractDeviceConfiguration;
import com.rennefen.clientservices.service.ICopierWebApiService;
import com.rennefen.clientservices.service.IReleaseJobWebApiService;
import com.rennefen.enums.AllowanceType;
import com.rennefen.models.user.AnonymousUser;
import com.rennefen.models.user.UserAllowance;

import jp.co.ricoh.dsdk.panel.Text;

public class AnonymousSession extends AbstractSession {

	public AnonymousSession(AbstractDeviceConfiguration deviceConfig, ICopierWebApiService copierService, IReleaseJobWebApiService releaseService) {
		super(deviceConfig, copierService, releaseService);
	}

	@Override
	protected void updateSession() {
		// A new user object is made on every update, so nothing carries over from the previous
		// anonymous user.
		user = new AnonymousUser();
		UserAllowance userAllowance = new UserAllowance();
		userAllowance.setType(AllowanceType.NONE);
		user.setAllowance(userAllowance);
		// Prompts are reloaded after the user is replaced, on each update.
		initPrompts(deviceConfig.getCopier().getPromptSettings());
	}

	@Override
	public Text getBalanceDisplay() {
		return new Text("");
	}
}
