/*
 * Extracts sections from one configuration XML string and turns them into model objects. The three
 * section readers each find their section by searching for its literal start and end tags and cut
 * out that substring. Each then builds a fresh XStream, restricts it through setUpTypePermissions,
 * maps XML element names to fields and deserializes the substring. getMapFromConfig instead walks
 * the whole string with a pull parser and collects element text into a flat map. Nothing is shared
 * between calls, so the methods can be called in any order.
 */
package com.rennefen.util;

import com.rennefen.enums.ActivityTypes;
import com.rennefen.enums.JobType;
import com.rennefen.enums.PaperSizeUnits;
import com.rennefen.enums.PriceOption;
import com.rennefen.enums.RestrictionActionType;
import com.rennefen.enums.RestrictionFunctionType;
import com.rennefen.models.Activities;
import com.rennefen.models.Activity;
import com.rennefen.models.PaperSize;
import com.rennefen.models.PriceProfile;
import com.rennefen.models.PriceProfileSizeOverride;
import com.rennefen.models.Restriction;
import com.rennefen.models.Restrictions;
import com.rennefen.prompt.PromptSettings;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.SingleValueConverter;
import com.thoughtworks.xstream.converters.basic.BooleanConverter;
import com.thoughtworks.xstream.converters.basic.DateConverter;
import com.thoughtworks.xstream.converters.basic.FloatConverter;
import com.thoughtworks.xstream.converters.basic.IntConverter;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.Reader;
import java.io.StringReader;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

public class XmlDeserializerUtil
{
	/*****************************Element tags********************/
	private static final String PROMPT_SETTINGS_START_TAG = "<PromptSettings>";
	private static final String PROMPT_SETTINGS_END_TAG = "</PromptSettings>";
	/**
	 * Tags are matched as exact text, so a start tag with attributes or extra whitespace inside
	 * its brackets is not found by indexOf.
	 */
	private static final String RESTRICTIONS_START_TAG = "<Restrictions>";
	private static final String RESTRICTIONS_END_TAG = "</Restrictions>";
	private static final String ACTIVITIES_START_TAG = "<Activities>";
	private static final String ACTIVITIES_END_TAG = "</Activities>";
	
	//Config date is formatted containing T to get get date in formatter.
	private static final String EMBEDDED_CONFIG_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	
	/**
	 * Unlike getRestrictionsFromConfig, this does not check for missing tags. Both PromptSettings
	 * tags must be present, with the start before the end, or substring throws
	 * StringIndexOutOfBoundsException.
	 */
	public static PromptSettings getPromptSettingsFromConfig(String fullConfig)
	{
		int indx1 = fullConfig.indexOf(PROMPT_SETTINGS_START_TAG);
		// The end index is moved past the closing tag. For
		// "<Cfg><PromptSettings>x</PromptSettings></Cfg>", indx1 is 5 and indx2 is 22 + 17 = 39,
		// which cuts out exactly the PromptSettings element.
		int indx2 = fullConfig.indexOf(PROMPT_SETTINGS_END_TAG)+PROMPT_SETTINGS_END_TAG.length();
		String promptSettingString = fullConfig.substring(indx1, indx2);
		

		XStream xStream = new XStream(new DomDriver());
		// Permissions are set before fromXML, so any type outside the allowed list is rejected
		// during parsing.
		setUpTypePermissions(xStream);
				
		xStream.registerConverter(new IntConverter());

		// The root element name selects the class, and each aliasField maps a capitalised element
		// name onto a field of that class.
		xStream.alias("PromptSettings", PromptSettings.class);
		xStream.aliasField("AllowComments", PromptSettings.class, "allowComments");
		xStream.aliasField("ShowSummary", PromptSettings.class, "showSummary");
		xStream.aliasField("UseUserCustomFields", PromptSettings.class, "useUserCustomFields");
		xStream.aliasField("DisableExactMatch", PromptSettings.class, "disableExactMatch");
		xStream.aliasField("CustomFieldIds", PromptSettings.class, "customFieldIds");

		// ignoreUnknownElements is not called here, so an element under PromptSettings with no
		// matching field makes fromXML throw.
		return (PromptSettings)xStream.fromXML(promptSettingString);
	}
	
	/**
	 * Strips Activities parent tag from full configuration xml string, then deserializes with xstream. 
	 */
	public static Activities getActivitiesFromConfig(String fullConfig)
	{
		int indx1 = fullConfig.indexOf(ACTIVITIES_START_TAG);
		int indx2 = fullConfig.indexOf(ACTIVITIES_END_TAG)+ACTIVITIES_END_TAG.length();
		
		String activitiesAsString = fullConfig.substring(indx1, indx2);

		/*************************XStream Converters ****************************/

		XStream xStream = new XStream(new DomDriver());
		setUpTypePermissions(xStream);
		// Lets the Activities section carry elements that have no matching field; they are skipped
		// instead of failing the whole parse.
		xStream.ignoreUnknownElements();
		
		xStream.registerConverter(new IntConverter());
		
		xStream.registerConverter(new FloatConverter());
		
		xStream.registerConverter(new BooleanConverter());
		
		/******Activities************/
		xStream.alias("Activities", Activities.class);
		
		// Activity elements sit directly under Activities with no wrapper element and are gathered
		// into the activities field.
		xStream.addImplicitCollection(Activities.class, "activities", Activity.class);
		
		xStream.alias("Activity", Activity.class);
		
		// This converter is local to the activityType field only. fromString uses valueOf, so the
		// element text must equal a constant name exactly, or IllegalArgumentException is thrown.
		xStream.registerLocalConverter(Activity.class, "activityType", new SingleValueConverter(){
			
			public boolean canConvert(@SuppressWarnings("rawtypes") Class type) {
				return type.equals(ActivityTypes.class);
			}
			
			public String toString(Object obj) {
				return ((ActivityTypes) obj).getName();
			}
		 
			public Object fromString(String str) {
				return ActivityTypes.valueOf(str);
			}
			
		});
		
		xStream.aliasField("ActivityType", Activity.class, "activityType");
		xStream.aliasField("Track", Activity.class, "isTrack");
		xStream.aliasField("DefaultPaperSizeId", Activity.class, "defaultPaperSizeId");
		// The Pricing element holds the nested price profile. Its own field aliases follow below.
		xStream.aliasField("Pricing", Activity.class, "priceProfile");
		
		/******Activities - Activity - PriceProfile************/
		
		xStream.alias("Pricing", PriceProfile.class);
		
		xStream.aliasField("PriceProfileId", PriceProfile.class, "priceProfileId");
		xStream.aliasField("BWUnitCost", PriceProfile.class, "bwUnitCost");
		xStream.aliasField("ColorUnitCost", PriceProfile.class, "colorUnitCost");
		
		xStream.registerLocalConverter(PriceProfile.class, "priceOption", new SingleValueConverter(){
			
			public boolean canConvert(@SuppressWarnings("rawtypes") Class type) {
				return type.equals(PriceOption.class);
			}
			
			public String toString(Object obj) {
				return ((PriceOption) obj).getName();
			}
		 
			public Object fromString(String str) {
				return PriceOption.valueOf(str);
			}
			
		});
		
		xStream.aliasField("PriceOption", PriceProfile.class, "priceOption");
		
		xStream.registerLocalConverter(PriceProfile.class, "jobType", new SingleValueConverter(){
			
			public boolean canConvert(@SuppressWarnings("rawtypes") Class type) {
				return type.equals(JobType.class);
			}
			
			public String toString(Object obj) {
				return ((JobType) obj).getName();
			}
		 
			public Object fromString(String str) {
				return JobType.valueOf(str);
			}
			
		});
		
		xStream.aliasField("JobType", PriceProfile.class, "jobType");
		// The entries inside SizeOverrides are read as PriceProfileSizeOverride objects through
		// the class alias below.
		xStream.aliasField("SizeOverrides", PriceProfile.class, "sizeOverrides");
		
		/******Activities - Activity - PriceProfileSizeOverride************/
		
		xStream.alias("PriceProfileSizeOverride", PriceProfileSizeOverride.class);
		
		// The element name PriceProfileId is also aliased on PriceProfile. aliasField is scoped
		// per class, so the two mappings do not clash.
		xStream.aliasField("PriceProfileId", PriceProfileSizeOverride.class, "priceProfileId");
		xStream.aliasField("BWPageCost", PriceProfileSizeOverride.class, "bwPageCost");
		xStream.aliasField("ColorPageCost", PriceProfileSizeOverride.class, "colorPageCost");
		xStream.aliasField("PaperSizeId", PriceProfileSizeOverride.class, "paperSizeId");
		xStream.aliasField("OverriddenSize", PriceProfileSizeOverride.class, "overriddenSize");
		
		/******Activities - Activity - PriceProfileSizeOverride - PaperSize************/
		
		xStream.alias("OverriddenSize", PaperSize.class);
		
		xStream.aliasField("PaperSizeId", PaperSize.class, "paperSizeId");
		
		xStream.registerLocalConverter(PaperSize.class, "unitType", new SingleValueConverter(){
			
			public boolean canConvert(@SuppressWarnings("rawtypes") Class type) {
				return type.equals(PaperSizeUnits.class);
			}
			
			public String toString(Object obj) {
				return ((PaperSizeUnits) obj).getName();
			}
		 
			public Object fromString(String str) {
				return PaperSizeUnits.valueOf(str);
			}
			
		});
		
		xStream.aliasField("UnitType", PaperSize.class, "unitType");
		xStream.aliasField("FromWidth", PaperSize.class, "fromWidth");
		xStream.aliasField("FromHeight", PaperSize.class, "fromHeight");
		xStream.aliasField("ToWidth", PaperSize.class, "toWidth");
		xStream.aliasField("ToHeight", PaperSize.class, "toHeight");
		xStream.aliasField("Width", PaperSize.class, "width");
		xStream.aliasField("Height", PaperSize.class, "height");
		xStream.aliasField("BWPageCost", PaperSize.class, "bwPageCost");
		xStream.aliasField("ColorPageCost", PaperSize.class, "colorPageCost");
		
		//Config date is formatted containing T to get get date in formatter.
		xStream.registerLocalConverter(PaperSize.class, "dateModified", new DateConverter(
		        EMBEDDED_CONFIG_DATE_FORMAT, new String[0]));
		
		xStream.aliasField("DateModified", PaperSize.class, "dateModified");
		
		// description and userModified are never filled from XML and keep whatever the object
		// holds by default.
		xStream.omitField(PaperSize.class, "description");	
		xStream.omitField(PaperSize.class, "userModified");
			
		return (Activities)xStream.fromXML(activitiesAsString);
	}
	
	public static Restrictions getRestrictionsFromConfig(String fullConfig)
	{
		int indx1 = fullConfig.indexOf(RESTRICTIONS_START_TAG);
		// lastIndexOf takes the last closing tag, so the substring runs from the first start tag
		// to the final end tag.
		int indx2 = fullConfig.lastIndexOf(RESTRICTIONS_END_TAG)+RESTRICTIONS_END_TAG.length();
		final Restrictions EMPTY_RESTRICTIONS = new Restrictions();
		
		
		// A missing end tag makes lastIndexOf return -1, so indx2 becomes -1 + 15 = 14, which is
		// below the tag length of 15. Together with indx1 == -1, this returns an empty result
		// instead of throwing.
		if(indx1 == -1 || indx2 < RESTRICTIONS_END_TAG.length())
		{
			return EMPTY_RESTRICTIONS;
		}		
		
		String restrictionsAsString = fullConfig.substring(indx1, indx2);

		/*************************XStream Converters ****************************/

		XStream xStream = new XStream(new DomDriver());
		setUpTypePermissions(xStream);
		
		xStream.registerConverter(new IntConverter());
		
		// Registered globally rather than per field, so it converts any field of type
		// RestrictionActionType. The same holds for RestrictionFunctionType below.
		xStream.registerConverter(new SingleValueConverter(){
			
			public boolean canConvert(@SuppressWarnings("rawtypes") Class type) {
				return type.equals(RestrictionActionType.class);
			}
			
			public String toString(Object obj) {
				return ((RestrictionActionType) obj).getName();
			}
		 
			public Object fromString(String str) {
				return RestrictionActionType.valueOf(str);
			}
			
		});
		
		xStream.registerConverter(new SingleValueConverter(){
			
			public boolean canConvert(@SuppressWarnings("rawtypes") Class type) {
				return type.equals(RestrictionFunctionType.class);
			}
			
			public String toString(Object obj) {
				return ((RestrictionFunctionType) obj).getName();
			}
		 
			public Object fromString(String str) {
				return RestrictionFunctionType.valueOf(str);
			}
			
		});
		
		xStream.alias("Restrictions", Restrictions.class);
		
		// Restriction elements appear directly under Restrictions and are collected into the
		// restrictions field.
		xStream.addImplicitCollection(Restrictions.class, "restrictions", Restriction.class);
		
		xStream.alias("Restriction", Restriction.class);
		
		xStream.aliasField("Action", Restriction.class, "action");
		xStream.aliasField("Function", Restriction.class, "function");
		xStream.aliasField("GroupId", Restriction.class, "groupId");
			
		Restrictions restrictions = (Restrictions)xStream.fromXML(restrictionsAsString);
		
		// A null result or a null list is replaced by an empty Restrictions, so callers get a
		// non-null object whose list was read from the XML.
		return ((restrictions != null && restrictions.getRestrictions() != null) ? (restrictions) : (EMPTY_RESTRICTIONS));
	}

	/**
	 * Returns an element-name-to-text map, and on any parse error returns the entries gathered so
	 * far. A repeated element name keeps only the last text read.
	 */
	public static Map getMapFromConfig(String fullConfig)
	{
		Map configMap = new HashMap();
		
		try 
		{
			KXmlParser parser = new KXmlParser();
			Reader reader = new StringReader(fullConfig);
			parser.setInput(reader);
			
			String elementName = null;
			
			// The do-while checks the current event before advancing, so the first event after
			// setInput is also examined.
			do
			{
				if (parser.getEventType() == XmlPullParser.START_TAG) 
				{
					elementName = parser.getName();
				}
				
				// Only the first text event after a start tag is stored, and then the name is
				// cleared. For "<A>\n<B>x</B></A>", the whitespace between the tags is stored
				// under A and "x" under B, while text after </B> is ignored.
				if (parser.getEventType() == XmlPullParser.TEXT && elementName != null)
				{
					String text = parser.getText();
					configMap.put(elementName, text);
					elementName = null;
				}
				
			} while (parser.next() != XmlPullParser.END_DOCUMENT);
		}
		catch(Exception ex)
		{
			LogManager.getLogger().error("Unexpected exception while decoding configuration", ex);
		}
		
		return configMap;
	}
	
	/**
	 * NoTypePermission.NONE first clears every permission, and the calls after it build the allow
	 * list. fromXML rejects any type outside it with a ForbiddenClassException.
	 */
	private static void setUpTypePermissions(XStream xStream) {
		xStream.addPermission(NoTypePermission.NONE);
		xStream.addPermission(NullPermission.NULL);
		xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xStream.addPermission(ArrayTypePermission.ARRAYS);
		xStream.allowTypes(new Class[] {String.class});
		xStream.allowTypeHierarchy(Date.class);
		xStream.allowTypeHierarchy(Collection.class);
		xStream.allowTypeHierarchy(Map.class);
		// The "**" wildcard also matches subpackages, so the model and enum classes deserialized
		// above are allowed.
		xStream.allowTypesByWildcard(new String[] {"com.rennefen.**"});
	}
	
}
