/*
 * Drives User.hasBalance through each allowance type using chosen BW, overdraft and color
 * balances; the helper builds a new user and allowance for every case, so no state carries over
 * between them.
 */
package com.rennefen.models.user;

import static org.junit.Assert.assertEquals;

import com.rennefen.enums.AllowanceType;

import org.junit.Test;

public class UserTest {

	private static boolean hasBalance(AllowanceType type, float bw, float bwOverdraft, float color) {
		UserAllowance allowance = new UserAllowance();
		allowance.setType(type);
		allowance.setBwBalanceRemaining(bw);
		allowance.setBwBalanceOverdraft(bwOverdraft);
		allowance.setColorBalanceRemaining(color);
		User user = new User(5);
		user.setAllowance(allowance);
		return user.hasBalance();
	}

	@Test
	public void hasBalanceFollowsTheAllowanceType() {
		assertEquals(true, hasBalance(AllowanceType.NONE, 0, 0, 0));
		assertEquals(true, hasBalance(AllowanceType.COST, 0.5f, 0, 0));
		// Remaining -1 plus overdraft 2 gives 1, which is above zero, so the overdraft keeps the
		// user able to copy.
		assertEquals(true, hasBalance(AllowanceType.TOTAL_PAGES, -1, 2, 0));
		// A color balance of 9 does not help an allowance that counts only BW pages.
		assertEquals(false, hasBalance(AllowanceType.BW_PAGES, 0, 0, 9));
		assertEquals(true, hasBalance(AllowanceType.COLOR_PAGES, 0, 0, 1));
		assertEquals(false, hasBalance(AllowanceType.COLOR_PAGES, 9, 0, 0));
		assertEquals(true, hasBalance(AllowanceType.BW_COLOR_PAGES, 0, 0, 1));
		assertEquals(false, hasBalance(AllowanceType.BW_COLOR_PAGES, 0, 0, 0));
	}
}
