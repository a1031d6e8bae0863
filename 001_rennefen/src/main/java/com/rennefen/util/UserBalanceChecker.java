package com.rennefen.util;

import com.rennefen.enums.AllowanceType;

import java.text.MessageFormat;

/**
 * User balance checker allows access to functions which use information from
 * the Services library
 */
public abstract class UserBalanceChecker {

	/**
	 * If the server allowances are in use will specify the type of allowances
	 * to appear as. 
	 */
	protected AllowanceType allowanceType;

	/**
	 * States how black and white units will appear in message, e.g. pages
	 */
	protected String bwUnits;
	
	/**
	 * States how color units will appear in message, e.g. pages
	 */
	protected String colorUnits;

	/**
	 * Specifies how page units will appear where more than one
	 * allowance is not available. This will mean the user can
	 * appear (black, color or total pages) or currency, which
	 * is assumed to be the overall "page" count by the server
	 */
	protected String pageUnits;	
	
	/**
	 * Format the balance with black and white and color detail if the 
	 * server has been configured to provide these
	 * @param bwBalance black and white balance in pages as returned from
	 *  the API
	 * @param colorBalance color balance in pages returned from the API
	 * @return formatted balance string for user, e.g. surfacing the user
	 * balance on a prompt
	 */
	public String formatBalance( int decimalPlaces, double bwBalance, double colorBalance) {
		
		String balanceSummary = "";
		
		// set prompt balance message based on how the server has config'd the users
		if ( AllowanceType.BW_COLOR_PAGES.equals(allowanceType) ) {
			Object [] arguements = { 
					new Double(bwBalance),
					bwUnits,
					new Double(colorBalance),
					colorUnits,
					pageUnits };
			
			balanceSummary = MessageFormat.format("{0,number,#} {1}, {2,number,#} {3} {4}", arguements);
			
		} else if (AllowanceType.COLOR_PAGES.equals(allowanceType)){
			
			Object [] arguements = { 
					new Double(colorBalance),
					colorUnits,
					pageUnits};
			
			balanceSummary = MessageFormat.format("{0,number,#} {1} {2}", arguements);
			
		} else if (AllowanceType.BW_PAGES.equals(allowanceType)){
			
			Object [] arguements = { 
					new Double(bwBalance),
					bwUnits,
					pageUnits};
			
			balanceSummary = MessageFormat.format("{0,number,#} {1} {2}", arguements);
			
		} else if (AllowanceType.TOTAL_PAGES.equals(allowanceType)){
			
			Object [] arguements = { 
					new Double(bwBalance),
					pageUnits};
			
			balanceSummary = MessageFormat.format("{0,number,#} {1}", arguements);
			
		} else if (AllowanceType.COST.equals(allowanceType)){
			String decimalFormat = formatDecimalPlaces(decimalPlaces);
			
			Object [] arguements = { new Double(bwBalance) };
			
			// build format string dynamically depending on the number of decimals the
			// balance should be shown to.
			balanceSummary = MessageFormat.format(new StringBuffer()
				.append("${0,number,")
				.append(decimalFormat)
				.append("}")
				.toString(), arguements);
		}
		
		return balanceSummary;
	}

	/**
	 * The purpose of this private method is to build a formatted number pattern
	 * to be used with the messageFormat formatter to dynamically shorten a number
	 * to a specified number of decimals. This is primarily used with cost style
	 * server allowances, where the product of the cost of a page and the number
	 * of pages can result in fractional balances of a cent (e.g. $2.38445)
	 * @param decimalPlaces number of decimal places to be returned for a cost style allowance
	 * @return formatted decimal format string, e.g. 0.00
	 */
	private String formatDecimalPlaces(int decimalPlaces) {
		String format = "0";
		if ( decimalPlaces > 0 ) {
			format = new StringBuffer( format ).append(".").toString();
			// build out as many place holders as we need for decimal places required
			for( int i = 0; i < decimalPlaces; i ++  ) {
				format = new StringBuffer(format).append("0").toString();
			}
		}
		return format;
	}

}
