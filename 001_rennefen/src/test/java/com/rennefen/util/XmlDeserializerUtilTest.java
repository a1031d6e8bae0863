/*
 * Reads one copier configuration XML into prompt settings, restrictions and activities, then loads
 * them into an EmbeddedCopier to check its permission and activity lookups. The same CONFIG string
 * is given to each of the three readers, and each one picks out its own section.
 */
package com.rennefen.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.rennefen.enums.ActivityTypes;
import com.rennefen.enums.CopierType;
import com.rennefen.enums.JobType;
import com.rennefen.enums.RestrictionFunctionType;
import com.rennefen.models.Activity;
import com.rennefen.models.Restriction;
import com.rennefen.models.copier.EmbeddedCopier;
import com.rennefen.prompt.PromptSettings;

import java.util.List;

import org.junit.Test;

public class XmlDeserializerUtilTest {

	/**
	 * Color copies are disallowed for group 1 and allowed for group 7; copy is priced by page at
	 * 0.05 BW and 0.25 color, and scan is not tracked.
	 */
	private static final String CONFIG = "<EmbeddedConfiguration><AuthOption>1</AuthOption>"
			+ "<PromptSettings><AllowComments>true</AllowComments><ShowSummary>false</ShowSummary>"
			+ "<UseUserCustomFields>true</UseUserCustomFields><DisableExactMatch>false</DisableExactMatch>"
			+ "<CustomFieldIds><int>3</int><int>5</int></CustomFieldIds></PromptSettings>"
			+ "<Restrictions><Restriction><Action>Disallow</Action><Function>ColorCopies</Function><GroupId>1</GroupId></Restriction>"
			+ "<Restriction><Action>Allow</Action><Function>ColorCopies</Function><GroupId>7</GroupId></Restriction></Restrictions>"
			+ "<Activities><Activity><ActivityType>Copy</ActivityType><Track>true</Track><DefaultPaperSizeId>2</DefaultPaperSizeId>"
			+ "<Pricing><PriceProfileId>4</PriceProfileId><BWUnitCost>0.05</BWUnitCost><ColorUnitCost>0.25</ColorUnitCost>"
			+ "<PriceOption>ByPage</PriceOption><JobType>Copy</JobType></Pricing></Activity>"
			+ "<Activity><ActivityType>Scan</ActivityType><Track>false</Track></Activity></Activities></EmbeddedConfiguration>";

	@Test
	public void readsPromptsRestrictionsAndActivitiesOfTheCopierConfig() {
		PromptSettings prompts = XmlDeserializerUtil.getPromptSettingsFromConfig(CONFIG);
		assertTrue(prompts.isAllowComments());
		assertFalse(prompts.isShowSummary());
		assertTrue(prompts.isUseUserCustomFields());
		assertArrayEquals(new int[] {3, 5}, prompts.getCustomFieldIds());

		List restrictions = XmlDeserializerUtil.getRestrictionsFromConfig(CONFIG).getRestrictions();
		assertEquals(2, restrictions.size());
		// The restrictions keep their document order, and the function text ColorCopies maps to
		// the same COLOR_COPIES constant.
		assertSame(RestrictionFunctionType.COLOR_COPIES, ((Restriction) restrictions.get(0)).getFunction());
		EmbeddedCopier copier = EmbeddedCopier.create(CopierType.RICOH_EMBEDDED);
		copier.setRestrictions(restrictions);
		// An empty group list is refused color copies, while a list holding group 7 is allowed;
		// mono copies, which no restriction names, are allowed even with no groups.
		assertFalse(copier.hasPermission(RestrictionFunctionType.COLOR_COPIES, new int[0]));
		assertTrue(copier.hasPermission(RestrictionFunctionType.COLOR_COPIES, new int[] {7}));
		assertTrue(copier.hasPermission(RestrictionFunctionType.MONO_COPIES, new int[0]));

		copier.setActivities(XmlDeserializerUtil.getActivitiesFromConfig(CONFIG).getActivities());
		// findActivity looks an activity up by its type and returns the parsed Copy activity with
		// its tracking flag, default paper size 2 and pricing.
		Activity copy = copier.findActivity(ActivityTypes.COPY);
		assertTrue(copy.isTrack());
		assertEquals(2, copy.getDefaultPaperSizeId());
		assertSame(JobType.COPY, copy.getPricing().getJobType());
		// The activity's color cost is the pricing's ColorUnitCost of 0.25.
		assertEquals(0.25f, copy.getColorCost(), 0.0001f);
		assertFalse(copier.findActivity(ActivityTypes.SCAN).isTrack());
	}
}
