/*
 * Converts server JSON responses into copier-side models: prompt settings, a copier, common
 * settings, date-time preferences, paper-size pricing lists and a whole copier session.
 * mapToCopierSession is the composite path. It pulls nested objects out of one response and hands
 * each to the matching mapper here or in JsonToCustomFieldMapper. It then overrides the
 * authentication-related settings when the copier is reported unlicensed. mapToCopier also decodes
 * a Base64 "Config" string into XML and lets XmlDeserializerUtil extract prompt settings,
 * restrictions, activities and a key map, whose entries update the copier. Scalar reads go through
 * the base-class helpers, so missing scalar fields become defaults.
 */
package com.rennefen.clientservices.mappers;

import com.rennefen.enums.AuthenticationOption;
import com.rennefen.enums.CopierType;
import com.rennefen.enums.NetworkType;
import com.rennefen.enums.PaperSizeUnits;
import com.rennefen.enums.PercentageModifierOption;
import com.rennefen.enums.ReleaseSortOption;
import com.rennefen.models.Activities;
import com.rennefen.models.CommonSettings;
import com.rennefen.models.Restrictions;
import com.rennefen.models.copier.Copier;
import com.rennefen.models.copier.CopierSession;
import com.rennefen.models.job.PricingPaperSize;
import com.rennefen.models.user.DateTimePreference;
import com.rennefen.prompt.PromptSettings;
import com.rennefen.util.LogManager;
import com.rennefen.util.XmlDeserializerUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;
import org.json.simple.JSONArray;
import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

public class JsonToCopierModelsMapper extends AbstractJsonMapper {
	/**
	 * Maps a prompt settings JSON response to a PromptSettings object.
	 */
	public static PromptSettings mapToPromptSettings(JSONAware jsonResponse) {		
		JSONObject configJson = (JSONObject)jsonResponse;
		PromptSettings promptSettings = new PromptSettings();
		
		promptSettings.setAllowComments(toBoolean(configJson, "AllowComments"));
		promptSettings.setShowSummary(toBoolean(configJson, "ShowSummary"));
		promptSettings.setUseUserCustomFields(toBoolean(configJson, "UseUserCustomFields"));
		promptSettings.setDisableExactMatch(toBoolean(configJson, "DisableExactMatch"));
		
		// CustomFieldIds must be an array of objects. Each object's id is taken in order, so
		// [{"id":4},{"id":9}] gives {4, 9}.
		JSONArray customFields = (JSONArray)configJson.get("CustomFieldIds");
		int[] cfIds = new int[customFields.size()];
		for(int i = 0; i < customFields.size(); i++) {
			cfIds[i]=toInteger((JSONObject)customFields.get(i),"id");
		}
		
		promptSettings.setCustomFieldIds(cfIds);		
		
		return promptSettings;
	}
	
	/**
	 * Maps a copier information JSON response to a Copier, applying its encoded config when present.
	 */
	public static Copier mapToCopier(JSONAware jsonResponse) {
		JSONObject copierJson = (JSONObject)jsonResponse;
		
		Copier copier = new Copier();
		
		copier.setCompanyId(toInteger(copierJson,"CompanyId"));
		copier.setReleaseToQueueId(toInteger(copierJson, "ReleaseToQueueId"));
		copier.setReportAsId(toInteger(copierJson, "ReportAsId"));
		copier.setDeviceId(toInteger(copierJson,"DeviceId"));
		copier.setName(toString(copierJson,"Name"));
		// A missing CopierType arrives from toInteger as 0 before CopierType.getType converts it.
		copier.setCopierType(CopierType.getType(toInteger(copierJson, "CopierType")));
		
		String configString = toString(copierJson,"Config");
		// Only a non-empty Config reaches the XML step. Otherwise the prompt settings,
		// restrictions, activities and config-map fields keep whatever a new Copier holds.
		if(StringUtils.isNotEmpty(configString)) {
			String decodedConfigString = decodeString(configString);
			
			// Each XmlDeserializerUtil call parses the same decoded text on its own.
			PromptSettings promptSettings = XmlDeserializerUtil.getPromptSettingsFromConfig(decodedConfigString);
			copier.setPromptSettings(promptSettings);
			
			Restrictions restrictions = XmlDeserializerUtil.getRestrictionsFromConfig(decodedConfigString);
			copier.setRestrictions(restrictions.getRestrictions());
			
			Activities activities = XmlDeserializerUtil.getActivitiesFromConfig(decodedConfigString);
			copier.setActivities(activities.getActivities());
			
			Map configMap = XmlDeserializerUtil.getMapFromConfig(decodedConfigString);
			// Applied last, so values from the config map are set on the copier after the JSON
			// fields above.
			updateCopierFromConfig(copier, configMap);
		}
		
		
		
		return copier;
	}
	
	/**
	 * Turns Base64 text into a UTF-8 string. A decoded payload shorter than three bytes makes the
	 * String constructor throw IndexOutOfBoundsException. UTF-8 is a charset every Java platform
	 * must support, so the catch that leaves null is not expected to run.
	 */
	private static String decodeString(String encodedString) {
		String decoded = null;
		try {
			byte[] decodedArray = Base64.decodeBase64(encodedString.getBytes("UTF-8"));		
			// the first three decoded bytes are skipped
			decoded = new String(decodedArray,3,decodedArray.length-3,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			LogManager.getLogger().error("Could not decode config string", e);
		}
		
		return decoded;
	}
	
	public static CopierSession mapToCopierSession(JSONAware jsonResponse) {
		JSONObject obj = (JSONObject)jsonResponse;
		
		// A missing Unlicensed flag reads as false, so the session counts as licensed.
		boolean isUnlicensed = toBoolean(obj, "Unlicensed");
		// Copier, Settings, AllSizes and AllFields are each handed straight to a mapper that
		// dereferences them, so all four must be present.
		JSONObject copierJson = (JSONObject)obj.get("Copier");
		JSONObject settingsJson = (JSONObject)obj.get("Settings");
		JSONAware allSizesJson = (JSONAware)obj.get("AllSizes");
		JSONAware allFieldsJson = (JSONAware)obj.get("AllFields");
		
		CopierSession copierSession = new CopierSession();
		copierSession.setLicensed(!isUnlicensed);
		copierSession.setCopier(mapToCopier(copierJson));
		copierSession.setSettings(mapToCommonSettings(settingsJson));
		copierSession.setAllSizes(mapToPaperSizeList(allSizesJson));
		copierSession.setAllFields(JsonToCustomFieldMapper.mapToCustomFields(allFieldsJson));
		
		// Runs after all mapping, so these values override both the JSON fields and anything set
		// from the decoded Config: authentication off, no release queue, and prompts and release
		// codes disabled.
		if(isUnlicensed) {
			LogManager.getLogger().trace("Copier is unlicensed, clearing authentication settings");
			Copier copier = copierSession.getCopier();
			CommonSettings commonSettings = copierSession.getSettings();
			PromptSettings promptSettings = copier.getPromptSettings();
			copier.setAuthOption(AuthenticationOption.NONE);
			copier.setReleaseToQueueId(0);
			promptSettings.setAllowComments(false);
			promptSettings.setShowSummary(false);
			promptSettings.setCustomFieldIds(new int[]{});
			promptSettings.setUseUserCustomFields(false);
			commonSettings.setUseReleaseCodes(false);		
		}
		
		return copierSession;
	}
	
	public static CommonSettings mapToCommonSettings(JSONAware jsonResponse) {
		JSONObject jsonObject = (JSONObject)jsonResponse;
		CommonSettings settings = new CommonSettings();
		settings.setAllowAnonymousRelease(toBoolean(jsonObject,"AllowAnonymousRelease"));
		settings.setNetworkType(NetworkType.getType(toInteger(jsonObject,"NetworkType")));
		settings.setNumberDecimalPlaces(toInteger(jsonObject, "NumberDecimalPlaces"));
		settings.setPercentageModifierOption(PercentageModifierOption.getType(toInteger(jsonObject, "PercentageModifierOption")));
		settings.setPinLabel(toString(jsonObject, "PINLabel"));
		settings.setPinPasswordLabel(toString(jsonObject, "PINPasswordLabel"));
		settings.setUseReleaseCodes(toBoolean(jsonObject,"UseReleaseCodes"));
		// DefaultTimePrefs must be present, since the locale step below calls setLocale on the
		// preference built from it.
		settings.setDateTimePreference(mapToDateTimePreference((JSONAware)jsonObject.get("DefaultTimePrefs")));
		String systemLocale = toString(jsonObject, "SystemLocale");
		if(StringUtils.isNotEmpty(systemLocale)) {
			// Only a two-part tag is used: "en-US" gives Locale("en", "US"), while "en" or
			// "zh-Hant-TW" falls back to the JVM default locale.
			String[] split = systemLocale.split("-");
			Locale locale;
			if(split.length==2) {
				locale = new Locale(split[0],split[1]);
			} else {
				locale = Locale.getDefault();
			}
			settings.setSystemLocale(locale);
			// The same locale goes into the date-time preference so that both settings agree.
			settings.getDateTimePreference().setLocale(locale);
		}
		return settings;
	}
	
	public static DateTimePreference mapToDateTimePreference(JSONAware jsonResponse) {
		JSONObject dateTimeJson = (JSONObject)jsonResponse;
		DateTimePreference preference = new DateTimePreference();
		preference.setTimeFormat(toString(dateTimeJson, "TimeFormat"));
		preference.setDateFormat(toString(dateTimeJson, "DateFormat"));
		return preference;
	}
	
	/**
	 * Returns a raw List of PricingPaperSize in array order. The response must be a JSON array of
	 * objects.
	 */
	public static List mapToPaperSizeList(JSONAware jsonResponse) {
		List paperSizeList = new ArrayList();
		JSONArray paperSizeArray = (JSONArray)jsonResponse;
		Iterator iterator = paperSizeArray.iterator();
		while(iterator.hasNext()) {
			JSONObject paperSizeJson = (JSONObject)iterator.next();
			PricingPaperSize paperSize = new PricingPaperSize();
			
			paperSize.setSizeName(toString(paperSizeJson, "SizeName"));
			// Costs go through toFloat, so an integer cost such as 3 is accepted as 3.0f.
			paperSize.setBwCost(toFloat(paperSizeJson,"BWCost"));
			paperSize.setColorCost(toFloat(paperSizeJson,"ColorCost"));
			paperSize.setPageUnits(PaperSizeUnits.getType(toInteger(paperSizeJson,"PageUnits")));
			paperSize.setHeight(toInteger(paperSizeJson,"Height"));
			paperSize.setWidth(toInteger(paperSizeJson,"Width"));
			paperSize.setId(toInteger(paperSizeJson,"Id"));
			paperSize.setFromWidth(toInteger(paperSizeJson,"FromWidth"));
			paperSize.setFromHeight(toInteger(paperSizeJson,"FromHeight"));
			paperSize.setToWidth(toInteger(paperSizeJson,"ToWidth"));
			paperSize.setToHeight(toInteger(paperSizeJson,"ToHeight"));
			paperSizeList.add(paperSize);
		}
		
		return paperSizeList;
	}
	
	/**
	 * Each key is applied only when present, so an absent key leaves the copier's existing value.
	 * Values are read via toString. Boolean.parseBoolean gives true only for "true" in any case,
	 * so "True" sets true and "yes" or "1" sets false.
	 */
	private static void updateCopierFromConfig(Copier copier, Map configuration) {
		if(configuration.containsKey("AuthOption")) {
			Object auth = configuration.get("AuthOption");
			AuthenticationOption option = AuthenticationOption.getType(auth.toString());
			copier.setAuthOption(option);
		}
		if(configuration.containsKey("RequirePassword")) {
			Object requirePassword = configuration.get("RequirePassword");
			copier.setUsePassword(Boolean.parseBoolean(requirePassword.toString()));
		}
		if(configuration.containsKey("AllowNetworkLoginFallback")) {
			Object allowNetwork = configuration.get("AllowNetworkLoginFallback");
			copier.setAllowNetworkLogin(Boolean.parseBoolean(allowNetwork.toString()));
		}
		if(configuration.containsKey("AllowCardRegistration")) {
			Object allowCardReg = configuration.get("AllowCardRegistration");
			copier.setAllowCardRegistration(Boolean.parseBoolean(allowCardReg.toString()));
		}
		if(configuration.containsKey("ReleaseListOrder")) {
			Object releaseListOrder = configuration.get("ReleaseListOrder");
			ReleaseSortOption option = ReleaseSortOption.getType(releaseListOrder.toString());
			copier.setReleaseListOrder(option);
		}
		if(configuration.containsKey("Domains")) {
			Object domains = configuration.get("Domains");
			copier.setDomains(domains.toString());
		}
	}
}
