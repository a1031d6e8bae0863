/*
 * Checks that the size price overrides in one activity's pricing change only that activity's
 * merged size list. The copy activity overrides size 5's BW cost to 0.12, while the print
 * activity, whose override list is empty, keeps the base 0.10.
 */
package com.rennefen.models.job;

import static org.junit.Assert.assertEquals;

import com.rennefen.models.Activity;
import com.rennefen.util.LogManager;
import com.rennefen.util.Logger;
import com.rennefen.util.XmlDeserializerUtil;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PricingPaperSizeTest {

	private static final String CONFIG = "<EmbeddedConfiguration><Activities><Activity><ActivityType>Copy</ActivityType>"
			+ "<Pricing><PriceOption>PaperSize</PriceOption><SizeOverrides><PriceProfileSizeOverride><PaperSizeId>5</PaperSizeId>"
			+ "<BWPageCost>0.12</BWPageCost><ColorPageCost>0.3</ColorPageCost></PriceProfileSizeOverride></SizeOverrides></Pricing></Activity>"
			+ "<Activity><ActivityType>Print</ActivityType><Pricing><PriceOption>PaperSize</PriceOption><SizeOverrides/></Pricing></Activity>"
			+ "</Activities></EmbeddedConfiguration>";

	@Test
	public void anActivitysOverridesApplyToItsOwnPricingOnly() {
		LogManager.initLogManager((Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(), new Class[] { Logger.class },
				(proxy, method, args) -> null));
		List activities = XmlDeserializerUtil.getActivitiesFromConfig(CONFIG).getActivities();
		// 0.10f is the base BW cost that getBwCost returns when nothing overrides it, as the print
		// assertion shows.
		PricingPaperSize a3 = new PricingPaperSize("A3", 420, 297, null, 0.10f, 0.25f);
		// Set to 5 so that it matches the PaperSizeId in the copy activity's override.
		a3.setId(5);
		List allSizes = new ArrayList();
		allSizes.add(a3);

		// Both merges start from the same allSizes list, so printSizes still showing 0.10 also
		// shows that the copy merge left the shared base size unchanged.
		List copySizes = PricingPaperSize.mergeOverrides(allSizes, ((Activity) activities.get(0)).getPricing().getSizeOverrides());
		List printSizes = PricingPaperSize.mergeOverrides(allSizes, ((Activity) activities.get(1)).getPricing().getSizeOverrides());
		assertEquals(0.12f, ((PricingPaperSize) copySizes.get(0)).getBwCost(), 0.0001f);
		assertEquals(0.10f, ((PricingPaperSize) printSizes.get(0)).getBwCost(), 0.0001f);
	}
}
