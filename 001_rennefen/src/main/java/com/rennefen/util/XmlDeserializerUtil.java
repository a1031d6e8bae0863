package com.rennefen.util;

import com.rennefen.enums.ActivityTypes;
import com.rennefen.enums.JobType;
import com.rennefen.enums.PaperSizeUnits;
import com.rennefen.enums.PriceOption;
import com.rennefen.enums.RestrictionActionType;
import com.rennefen.enums.RestrictionFunctionType;
import com.rennefen.models.Activities;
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
	private static final String RESTRICTIONS_START_TAG = "<Restrictions>";
	private static final String RESTRICTIONS_END_TAG = "</Restrictions>";
	private static final String ACTIVITIES_START_TAG = "<Activities>";
	private static final String ACTIVITIES_END_TAG = "</Activities>";
	
	//Config date is formatted containing T to get get date in formatter.
	private static final String EMBEDDED_CONFIG_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	
	//Lazily resolved classes used for the XStream aliases and converters.
	static Class promptSettingsClass;
	static Class activitiesClass;
	static Class activityClass;
	static Class activityTypesClass;
	static Class priceProfileClass;
	static Class priceOptionClass;
	static Class jobTypeClass;
	static Class priceProfileSizeOverrideClass;
	static Class paperSizeClass;
	static Class paperSizeUnitsClass;
	static Class restrictionActionTypeClass;
	static Class restrictionFunctionTypeClass;
	static Class restrictionsClass;
	static Class restrictionClass;
	
	public static PromptSettings getPromptSettingsFromConfig(String fullConfig)
	{
		int indx1 = fullConfig.indexOf(PROMPT_SETTINGS_START_TAG);
		int indx2 = fullConfig.indexOf(PROMPT_SETTINGS_END_TAG)+PROMPT_SETTINGS_END_TAG.length();
		String promptSettingString = fullConfig.substring(indx1, indx2);
		

		XStream xStream = new XStream(new DomDriver());
		setUpTypePermissions(xStream);
				
		xStream.registerConverter(new IntConverter());

		xStream.alias("PromptSettings", (promptSettingsClass != null) ? promptSettingsClass : (promptSettingsClass = classForName("com.rennefen.prompt.PromptSettings")));
		xStream.aliasField("AllowComments", (promptSettingsClass != null) ? promptSettingsClass : (promptSettingsClass = classForName("com.rennefen.prompt.PromptSettings")), "allowComments");
		xStream.aliasField("ShowSummary", (promptSettingsClass != null) ? promptSettingsClass : (promptSettingsClass = classForName("com.rennefen.prompt.PromptSettings")), "showSummary");
		xStream.aliasField("UseUserCustomFields", (promptSettingsClass != null) ? promptSettingsClass : (promptSettingsClass = classForName("com.rennefen.prompt.PromptSettings")), "useUserCustomFields");
		xStream.aliasField("DisableExactMatch", (promptSettingsClass != null) ? promptSettingsClass : (promptSettingsClass = classForName("com.rennefen.prompt.PromptSettings")), "disableExactMatch");
		xStream.aliasField("CustomFieldIds", (promptSettingsClass != null) ? promptSettingsClass : (promptSettingsClass = classForName("com.rennefen.prompt.PromptSettings")), "customFieldIds");

		PromptSettings promptSettings = (PromptSettings)xStream.fromXML(promptSettingString);
	
		return promptSettings;
	}
	
	/**
	 * Strips Activities parent tag from full configuration xml string, then deserializes with xstream. 
	 */
	public static Activities getActivatesFromConfig(String fullConfig)
	{
		int indx1 = fullConfig.indexOf(ACTIVITIES_START_TAG);
		int indx2 = fullConfig.indexOf(ACTIVITIES_END_TAG)+ACTIVITIES_END_TAG.length();
		
		String activitiesAsString = fullConfig.substring(indx1, indx2);

		/*************************XStream Converters ****************************/

		XStream xStream = new XStream(new DomDriver());
		setUpTypePermissions(xStream);
		xStream.ignoreUnknownElements();
		
		xStream.registerConverter(new IntConverter());
		
		xStream.registerConverter(new FloatConverter());
		
		xStream.registerConverter(new BooleanConverter());
		
		/******Activities************/
		xStream.alias("Activities", (activitiesClass != null) ? activitiesClass : (activitiesClass = classForName("com.rennefen.models.Activities")));
		
		xStream.addImplicitCollection((activitiesClass != null) ? activitiesClass : (activitiesClass = classForName("com.rennefen.models.Activities")), "activities", (activityClass != null) ? activityClass : (activityClass = classForName("com.rennefen.models.Activity")));
		
		xStream.alias("Activity", (activityClass != null) ? activityClass : (activityClass = classForName("com.rennefen.models.Activity")));
		
		xStream.registerLocalConverter((activityClass != null) ? activityClass : (activityClass = classForName("com.rennefen.models.Activity")), "activityType", new SingleValueConverter(){
			
			public boolean canConvert(@SuppressWarnings("rawtypes") Class type) {
				return type.equals((activityTypesClass != null) ? activityTypesClass : (activityTypesClass = classForName("com.rennefen.enums.ActivityTypes")));
			}
			
			public String toString(Object obj) {
				return ((ActivityTypes) obj).getName();
			}
		 
			public Object fromString(String str) {
				return ActivityTypes.valueOf(str);
			}
			
		});
		
		xStream.aliasField("ActivityType", (activityClass != null) ? activityClass : (activityClass = classForName("com.rennefen.models.Activity")), "activityType");
		xStream.aliasField("Track", (activityClass != null) ? activityClass : (activityClass = classForName("com.rennefen.models.Activity")), "isTrack");
		xStream.aliasField("DefaultPaperSizeId", (activityClass != null) ? activityClass : (activityClass = classForName("com.rennefen.models.Activity")), "defaultPaperSizeId");
		xStream.aliasField("Pricing", (activityClass != null) ? activityClass : (activityClass = classForName("com.rennefen.models.Activity")), "priceProfile");
		
		/******Activities - Activity - PriceProfile************/
		
		xStream.alias("Pricing", (priceProfileClass != null) ? priceProfileClass : (priceProfileClass = classForName("com.rennefen.models.PriceProfile")));
		
		xStream.aliasField("PriceProfileId", (priceProfileClass != null) ? priceProfileClass : (priceProfileClass = classForName("com.rennefen.models.PriceProfile")), "priceProfileId");
		xStream.aliasField("BWUnitCost", (priceProfileClass != null) ? priceProfileClass : (priceProfileClass = classForName("com.rennefen.models.PriceProfile")), "bwUnitCost");
		xStream.aliasField("ColorUnitCost", (priceProfileClass != null) ? priceProfileClass : (priceProfileClass = classForName("com.rennefen.models.PriceProfile")), "colorUnitCost");
		
		xStream.registerLocalConverter((priceProfileClass != null) ? priceProfileClass : (priceProfileClass = classForName("com.rennefen.models.PriceProfile")), "priceOption", new SingleValueConverter(){
			
			public boolean canConvert(@SuppressWarnings("rawtypes") Class type) {
				return type.equals((priceOptionClass != null) ? priceOptionClass : (priceOptionClass = classForName("com.rennefen.enums.PriceOption")));
			}
			
			public String toString(Object obj) {
				return ((PriceOption) obj).getName();
			}
		 
			public Object fromString(String str) {
				return PriceOption.valueOf(str);
			}
			
		});
		
		xStream.aliasField("PriceOption", (priceProfileClass != null) ? priceProfileClass : (priceProfileClass = classForName("com.rennefen.models.PriceProfile")), "priceOption");
		
		xStream.registerLocalConverter((priceProfileClass != null) ? priceProfileClass : (priceProfileClass = classForName("com.rennefen.models.PriceProfile")), "jobType", new SingleValueConverter(){
			
			public boolean canConvert(@SuppressWarnings("rawtypes") Class type) {
				return type.equals((jobTypeClass != null) ? jobTypeClass : (jobTypeClass = classForName("com.rennefen.enums.JobType")));
			}
			
			public String toString(Object obj) {
				return ((JobType) obj).getName();
			}
		 
			public Object fromString(String str) {
				return JobType.valueOf(str);
			}
			
		});
		
		xStream.aliasField("JobType", (priceProfileClass != null) ? priceProfileClass : (priceProfileClass = classForName("com.rennefen.models.PriceProfile")), "jobType");
		xStream.aliasField("SizeOverrides", (priceProfileClass != null) ? priceProfileClass : (priceProfileClass = classForName("com.rennefen.models.PriceProfile")), "sizeOverrides");
		
		/******Activities - Activity - PriceProfileSizeOverride************/
		
		xStream.alias("PriceProfileSizeOverride", (priceProfileSizeOverrideClass != null) ? priceProfileSizeOverrideClass : (priceProfileSizeOverrideClass = classForName("com.rennefen.models.PriceProfileSizeOverride")));
		
		xStream.aliasField("PriceProfileId", (priceProfileSizeOverrideClass != null) ? priceProfileSizeOverrideClass : (priceProfileSizeOverrideClass = classForName("com.rennefen.models.PriceProfileSizeOverride")), "priceProfileId");
		xStream.aliasField("BWPageCost", (priceProfileSizeOverrideClass != null) ? priceProfileSizeOverrideClass : (priceProfileSizeOverrideClass = classForName("com.rennefen.models.PriceProfileSizeOverride")), "bwPageCost");
		xStream.aliasField("ColorPageCost", (priceProfileSizeOverrideClass != null) ? priceProfileSizeOverrideClass : (priceProfileSizeOverrideClass = classForName("com.rennefen.models.PriceProfileSizeOverride")), "colorPageCost");
		xStream.aliasField("PaperSizeId", (priceProfileSizeOverrideClass != null) ? priceProfileSizeOverrideClass : (priceProfileSizeOverrideClass = classForName("com.rennefen.models.PriceProfileSizeOverride")), "paperSizeId");
		xStream.aliasField("OverriddenSize", (priceProfileSizeOverrideClass != null) ? priceProfileSizeOverrideClass : (priceProfileSizeOverrideClass = classForName("com.rennefen.models.PriceProfileSizeOverride")), "overriddenSize");
		
		/******Activities - Activity - PriceProfileSizeOverride - PaperSize************/
		
		xStream.alias("OverriddenSize", (paperSizeClass != null) ? paperSizeClass : (paperSizeClass = classForName("com.rennefen.models.PaperSize")));
		
		xStream.aliasField("PaperSizeId", (paperSizeClass != null) ? paperSizeClass : (paperSizeClass = classForName("com.rennefen.models.PaperSize")), "paperSizeId");
		
		xStream.registerLocalConverter((paperSizeClass != null) ? paperSizeClass : (paperSizeClass = classForName("com.rennefen.models.PaperSize")), "unitType", new SingleValueConverter(){
			
			public boolean canConvert(@SuppressWarnings("rawtypes") Class type) {
				return type.equals((paperSizeUnitsClass != null) ? paperSizeUnitsClass : (paperSizeUnitsClass = classForName("com.rennefen.enums.PaperSizeUnits")));
			}
			
			public String toString(Object obj) {
				return ((PaperSizeUnits) obj).getName();
			}
		 
			public Object fromString(String str) {
				return PaperSizeUnits.valueOf(str);
			}
			
		});
		
		xStream.aliasField("UnitType", (paperSizeClass != null) ? paperSizeClass : (paperSizeClass = classForName("com.rennefen.models.PaperSize")), "unitType");
		xStream.aliasField("FromWidth", (paperSizeClass != null) ? paperSizeClass : (paperSizeClass = classForName("com.rennefen.models.PaperSize")), "fromWidth");
		xStream.aliasField("FromHeight", (paperSizeClass != null) ? paperSizeClass : (paperSizeClass = classForName("com.rennefen.models.PaperSize")), "fromHeight");
		xStream.aliasField("ToWidth", (paperSizeClass != null) ? paperSizeClass : (paperSizeClass = classForName("com.rennefen.models.PaperSize")), "toWidth");
		xStream.aliasField("ToHeight", (paperSizeClass != null) ? paperSizeClass : (paperSizeClass = classForName("com.rennefen.models.PaperSize")), "toHeight");
		xStream.aliasField("Width", (paperSizeClass != null) ? paperSizeClass : (paperSizeClass = classForName("com.rennefen.models.PaperSize")), "width");
		xStream.aliasField("Height", (paperSizeClass != null) ? paperSizeClass : (paperSizeClass = classForName("com.rennefen.models.PaperSize")), "height");
		xStream.aliasField("BWPageCost", (paperSizeClass != null) ? paperSizeClass : (paperSizeClass = classForName("com.rennefen.models.PaperSize")), "bwPageCost");
		xStream.aliasField("ColorPageCost", (paperSizeClass != null) ? paperSizeClass : (paperSizeClass = classForName("com.rennefen.models.PaperSize")), "colorPageCost");
		
		//Config date is formatted containing T to get get date in formatter.
		xStream.registerLocalConverter((paperSizeClass != null) ? paperSizeClass : (paperSizeClass = classForName("com.rennefen.models.PaperSize")), "dateModified", new DateConverter(
		        EMBEDDED_CONFIG_DATE_FORMAT, new String[0]));
		
		xStream.aliasField("DateModified", (paperSizeClass != null) ? paperSizeClass : (paperSizeClass = classForName("com.rennefen.models.PaperSize")), "dateModified");
		
		xStream.omitField((paperSizeClass != null) ? paperSizeClass : (paperSizeClass = classForName("com.rennefen.models.PaperSize")), "description");	
		xStream.omitField((paperSizeClass != null) ? paperSizeClass : (paperSizeClass = classForName("com.rennefen.models.PaperSize")), "userModified");
			
		Activities activities = (Activities)xStream.fromXML(activitiesAsString);
		
		return activities;
	}
	
	public static Restrictions getRestrictionsFromConfig(String fullConfig)
	{
		int indx1 = fullConfig.indexOf(RESTRICTIONS_START_TAG);
		int indx2 = fullConfig.lastIndexOf(RESTRICTIONS_END_TAG)+RESTRICTIONS_END_TAG.length();
		final Restrictions EMPTY_RESTRICTIONS = new Restrictions();
		
		
		if(indx1 == -1 || indx2 < RESTRICTIONS_END_TAG.length())
		{
			return EMPTY_RESTRICTIONS;
		}		
		
		String restrictionsAsString = fullConfig.substring(indx1, indx2);

		/*************************XStream Converters ****************************/

		XStream xStream = new XStream(new DomDriver());
		setUpTypePermissions(xStream);
		
		xStream.registerConverter(new IntConverter());
		
		xStream.registerConverter(new SingleValueConverter(){
			
			public boolean canConvert(@SuppressWarnings("rawtypes") Class type) {
				return type.equals((restrictionActionTypeClass != null) ? restrictionActionTypeClass : (restrictionActionTypeClass = classForName("com.rennefen.enums.RestrictionActionType")));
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
				return type.equals((restrictionFunctionTypeClass != null) ? restrictionFunctionTypeClass : (restrictionFunctionTypeClass = classForName("com.rennefen.enums.RestrictionFunctionType")));
			}
			
			public String toString(Object obj) {
				return ((RestrictionFunctionType) obj).getName();
			}
		 
			public Object fromString(String str) {
				return RestrictionFunctionType.valueOf(str);
			}
			
		});
		
		xStream.alias("Restrictions", (restrictionsClass != null) ? restrictionsClass : (restrictionsClass = classForName("com.rennefen.models.Restrictions")));
		
		xStream.addImplicitCollection((restrictionsClass != null) ? restrictionsClass : (restrictionsClass = classForName("com.rennefen.models.Restrictions")), "restrictions", (restrictionClass != null) ? restrictionClass : (restrictionClass = classForName("com.rennefen.models.Restriction")));
		
		xStream.alias("Restriction", (restrictionClass != null) ? restrictionClass : (restrictionClass = classForName("com.rennefen.models.Restriction")));
		
		xStream.aliasField("Action", (restrictionClass != null) ? restrictionClass : (restrictionClass = classForName("com.rennefen.models.Restriction")), "action");
		xStream.aliasField("Function", (restrictionClass != null) ? restrictionClass : (restrictionClass = classForName("com.rennefen.models.Restriction")), "function");
		xStream.aliasField("GroupId", (restrictionClass != null) ? restrictionClass : (restrictionClass = classForName("com.rennefen.models.Restriction")), "groupId");
			
		Restrictions restrictions = (Restrictions)xStream.fromXML(restrictionsAsString);
		
		return ((restrictions != null && restrictions.getRestrictions() != null) ? (restrictions) : (EMPTY_RESTRICTIONS));
	}

	public static Map getMapFromConfig(String fullConfig)
	{
		Map configMap = new HashMap();
		
		try 
		{
			KXmlParser parser = new KXmlParser();
			Reader reader = new StringReader(fullConfig);
			parser.setInput(reader);
			
			String elementName = null;
			
			do
			{
				if (parser.getEventType() == XmlPullParser.START_TAG) 
				{
					elementName = parser.getName();
				}
				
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
	
	private static void setUpTypePermissions(XStream xStream) {
		xStream.addPermission(NoTypePermission.NONE);
		xStream.addPermission(NullPermission.NULL);
		xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xStream.addPermission(ArrayTypePermission.ARRAYS);
		xStream.allowTypes(new Class[] {String.class});
		xStream.allowTypeHierarchy(Date.class);
		xStream.allowTypeHierarchy(Collection.class);
		xStream.allowTypeHierarchy(Map.class);
		xStream.allowTypesByWildcard(new String[] {"com.rennefen.**"});
	}
	
	static Class classForName (String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
	
}
