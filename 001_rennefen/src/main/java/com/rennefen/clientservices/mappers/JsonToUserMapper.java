/*
 * Turns API response objects into user models. mapToUserSession puts a session together from the
 * "User" object, mapped through mapToUser, and the "ExtendedInfo" object, mapped through
 * mapToUserInfo. mapToUser maps its nested "Allowance" with mapToUserAllowance, and mapToUserInfo
 * hands "LastUsedValues" to JsonToCustomFieldMapper. Each method casts its argument to JSONObject
 * and reads keys with the inherited conversion helpers, so a non-null argument that is not an
 * object throws ClassCastException.
 */
package com.rennefen.clientservices.mappers;

import com.rennefen.enums.AllowanceType;
import com.rennefen.models.user.DateTimePreference;
import com.rennefen.models.user.User;
import com.rennefen.models.user.UserAllowance;
import com.rennefen.models.user.UserInfo;
import com.rennefen.models.user.UserSession;

import org.apache.commons.lang.StringUtils;
import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

/**
 * Maps JSON API responses to model classes for users.
 *
 */
public class JsonToUserMapper extends AbstractJsonMapper {

    public static User mapToUser(final JSONAware jsonResponse) {
	JSONObject userJson = (JSONObject) jsonResponse;

	// The id is taken by the constructor, and every other field is set afterwards through setters.
	User user = new User(toInteger(userJson, "Id"));
	user.setAllowance(mapToUserAllowance((JSONAware) userJson.get("Allowance")));
	user.setDisplayName(toString(userJson, "DisplayName"));
	user.setDomain(toString(userJson, "Domain"));
	user.setMaxPendingJobs(toInteger(userJson, "MaxPendingJobs"));
	user.setMustResetPINPassword(toBoolean(userJson, "MustResetPINPassword"));
	user.setNetworkName(toString(userJson, "NetworkName"));
	user.setSamAccountName(toString(userJson, "SAMAccountName"));
	user.setShowComments(toBoolean(userJson, "ShowComments"));
	user.setUniqueKey(toString(userJson, "UniqueKey"));
	user.setUseLastEntries(toBoolean(userJson, "UserLastEntries"));
	user.setPrimaryEmailAddress(toString(userJson, "PrimaryEmailAddress"));

	return user;
    }

    public static UserInfo mapToUserInfo(final JSONAware jsonResponse) {
	JSONObject userInfoJson = (JSONObject) jsonResponse;
	UserInfo userInfo = new UserInfo();
	// Custom field values are mapped by JsonToCustomFieldMapper; ProfileFields and Groups are read
	// as integer arrays by the inherited helper.
	userInfo.setLastUsedValues(JsonToCustomFieldMapper.mapToCustomFieldValues((JSONAware) userInfoJson.get("LastUsedValues")));
	userInfo.setProfileFields(toIntegerArray(userInfoJson, "ProfileFields"));
	userInfo.setProfileFieldsDefined(toBoolean(userInfoJson, "ProfileFieldsDefined"));
	userInfo.setGroups(toIntegerArray(userInfoJson, "Groups"));

	return userInfo;
    }

    public static UserSession mapToUserSession(final JSONAware jsonResponse) {
	JSONObject userSessionJson = (JSONObject) jsonResponse;
	UserSession userSession = new UserSession();
	// Each half of the session is delegated to the matching method in this class, and this method
	// sets no fields of its own.
	userSession.setUser(mapToUser((JSONAware) userSessionJson.get("User")));
	userSession.setExtendedInfo(mapToUserInfo((JSONAware) userSessionJson.get("ExtendedInfo")));

	return userSession;
    }

    public static UserAllowance mapToUserAllowance(final JSONAware jsonResponse) {
	UserAllowance allowance = new UserAllowance();

	// An empty JSONObject still serialises to "{}" and passes this test. Only a JSONAware whose
	// string form is empty skips the reads, such as the placeholder that
	// BaseApiService.parseJSONResponse builds for a null parse result, and the allowance then
	// keeps its defaults.
	if (StringUtils.isNotEmpty(jsonResponse.toJSONString())) {
	    JSONObject jsonAllowance = (JSONObject) jsonResponse;
	    // The integer "Type" code is converted by AllowanceType.getType, and the four balance and
	    // overdraft values are read as floats.
	    allowance.setType(AllowanceType.getType(toInteger(jsonAllowance, "Type")));
	    allowance.setBwBalanceRemaining(toFloat(jsonAllowance, "BWBalanceRemaining"));
	    allowance.setColorBalanceRemaining(toFloat(jsonAllowance, "ColorBalanceRemaining"));
	    allowance.setBwBalanceOverdraft(toFloat(jsonAllowance, "BWBalanceOverdraft"));
	    allowance.setColorBalanceOverdraft(toFloat(jsonAllowance, "ColorBalanceOverdraft"));
	}

	return allowance;
    }

    public static DateTimePreference mapToDateTimePreference(final JSONAware jsonResponse) {
	JSONObject dateTimeJson = (JSONObject) jsonResponse;
	DateTimePreference preference = new DateTimePreference();
	// Both formats are copied as plain strings, and nothing here checks that they are valid
	// patterns.
	preference.setTimeFormat(toString(dateTimeJson, "TimeFormat"));
	preference.setDateFormat(toString(dateTimeJson, "DateFormat"));
	return preference;
    }
}
