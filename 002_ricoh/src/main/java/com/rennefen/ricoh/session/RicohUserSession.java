/*
 * Session for a logged-in user. The constructor uses the configuration's one service as both the
 * copier service and the release-job service. It then fetches the user and user info and loads the
 * copier prompt settings, and updateSession does nothing. getBalanceDisplay picks a text key by
 * allowance type and fills its placeholders from the user's balances.
 */
package com.rennefen.ricoh.session;

import com.rennefen.enums.AllowanceType;
import com.rennefen.models.user.User;
import com.rennefen.models.user.UserAllowance;
import com.rennefen.models.user.UserInfo;
import com.rennefen.ricoh.RicohDeviceConfiguration;

import jp.co.ricoh.dsdk.panel.Text;

public class RicohUserSession extends AbstractSession {
	
	public RicohUserSession(RicohDeviceConfiguration deviceConfig) {
		// The same service object fills both roles, so its type serves both the copier and the
		// release-job interfaces.
		super(deviceConfig, deviceConfig.getService(), deviceConfig.getService());
		
		init();
	}
	
	private void init() {
		// Runs once from the constructor, so user and info are fetched when the session is created
		// and are not refreshed later, since updateSession is empty.
		user = (User) copierService.getUser().getData();
		userInfo = (UserInfo) copierService.getUserInfo().getData();
		initPrompts(deviceConfig.getCopier().getPromptSettings());
	}

	@Override
	public Text getBalanceDisplay() {
		Text balance = null;
		UserAllowance userAllowance = getUser().getUserAllowance();
		// Only COST shows the raw balance value; the page types cast to int, which truncates, so a
		// balance of 12.7 shows as 12.
		if (AllowanceType.COST.equals(userAllowance.getType())) {
			balance = new Text("balance.cost");
			balance.addReplace("BALANCE", "" + userAllowance.getTotalBWBalance());
		} else if (AllowanceType.TOTAL_PAGES.equals(userAllowance.getType())) {
			balance = new Text("balance.totalpages");
			balance.addReplace("BALANCE", "" + (int) userAllowance.getTotalBWBalance());
		} else if (AllowanceType.BW_COLOR_PAGES.equals(userAllowance.getType())) {
			balance = new Text("balance.bwcolor");
			// This key takes two placeholders: BW is filled from the black-and-white balance and
			// CO from the color balance.
			balance.addReplace("BW", "" + (int) userAllowance.getTotalBWBalance());
			balance.addReplace("CO", "" + (int) userAllowance.getTotalColorBalance());
		} else if (AllowanceType.BW_PAGES.equals(userAllowance.getType())) {
			balance = new Text("balance.bw");
			balance.addReplace("BALANCE", "" + (int) userAllowance.getTotalBWBalance());
		} else if (AllowanceType.COLOR_PAGES.equals(userAllowance.getType())) {
			balance = new Text("balance.color");
			balance.addReplace("BALANCE", "" + (int) userAllowance.getTotalColorBalance());
		} else {
			// Any other allowance type, including NONE or a null type, gives empty text.
			balance = new Text("");
		}
		return balance;
	}

	@Override
	protected void updateSession() {
		// nothing to update
	}
}
