package com.rennefen.clientservices.service;

import com.rennefen.clientservices.mappers.JsonToCopierModelsMapper;
import com.rennefen.clientservices.mappers.JsonToCustomFieldMapper;
import com.rennefen.clientservices.mappers.JsonToUserMapper;
import com.rennefen.clientservices.service.comm.IHttpRequestExecutor;
import com.rennefen.enums.AuthenticationOption;
import com.rennefen.enums.CopierType;
import com.rennefen.models.CardCredentials;
import com.rennefen.models.customfield.CustomFieldValueSearch;
import com.rennefen.models.job.EmbeddedSessionJob;

import java.text.MessageFormat;

import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

/**
 * The copier's calls to the RenneFen API, and the release of held jobs for
 * the user it authorized. The token of the last authorization is kept by the
 * instance; the calls made before login or for anonymous sessions (ping,
 * copier session, custom field values, saving jobs) are sent without it.
 */
public class CopierWebApiService extends ReleaseJobWebApiService implements ICopierWebApiService
{

    private final static String TOKEN_URI                   = "/token";
    private final static String PING_URI                    = "/ping";
    private final static String COPIER_SESSION_URI          = "/copiers/{0}?type={1}";
    private final static String USER_URI                    = "/user";
    private final static String USER_INFO_URI               = "/user/info";
    private final static String REGISTER_CARD_URI           = "/user/cards";
    private final static String SAVE_JOB_URI                = "/jobs";
    private final static String CUSTOM_FIELD_VALUE_URI      = "/customfields/{0}/values/{1}?code={2}";
    private final static String CUSTOM_FIELD_SEARCH_URI     = "/customfields/search";

    /**
     * Constructs a CopierWebApiService instance
     * 
     * @param requestExecutor the request executor to delegate requests to
     */
    public CopierWebApiService(IHttpRequestExecutor requestExecutor)
    {
        super(requestExecutor);
    }

    /**
     * Asks the server for a token for the user's credentials. On failure the
     * server's error code (e.g. "invalid_card", "invalid_userinactive") is
     * kept as the auth error.
     * 
     * @param authOption how the user identifies
     * @param userIdent PIN, card data or network user name
     * @param password the password, if the option needs one
     * @return true if a token was issued
     */
    @SuppressWarnings("unchecked")
    public boolean authorize(AuthenticationOption authOption, String userIdent, String password)
    {
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("grant_type", "password");
        jsonRequest.put("auth_option", authOption.getName());
        jsonRequest.put("username", userIdent);
        jsonRequest.put("password", password);

        JSONAware jsonResponse = executeApi(jsonRequest, CONTEXT_PATH + TOKEN_URI, HTTP_METHOD_POST, false);

        tokenResult = new TokenResult();
        if (jsonResponse instanceof JSONObject)
        {
            JSONObject json = (JSONObject) jsonResponse;
            if (isApiCallOk())
            {
                tokenResult.setAccessToken((String) json.get("access_token"));
            }
            else
            {
                tokenResult.setInvalidGrant((String) json.get("error"));
            }
        }
        authError = tokenResult.getInvalidGrant();
        return tokenResult.getAccessToken() != null;
    }

    @Override
    public APIResult canReach()
    {
        JSONAware jsonResponse = executeApi(CONTEXT_PATH + PING_URI, false);
        APIResult result = createResult(jsonResponse, PING_URI);
        if (isApiCallOk())
        {
            result.setData(Boolean.TRUE);
        }
        return result;
    }

    @Override
    public APIResult getCopierSession(CopierType copierType, String serialNumber)
    {
        Object[] arguments = { urlEncodeString(serialNumber), new Integer(copierType.getType()) };
        String formattedUri = MessageFormat.format(CONTEXT_PATH + COPIER_SESSION_URI, arguments);
        JSONAware jsonResponse = executeApi(formattedUri, false);

        APIResult result = createResult(jsonResponse, formattedUri);
        if (isApiCallOk())
        {
            result.setData(JsonToCopierModelsMapper.mapToCopierSession(jsonResponse));
        }
        return result;
    }

    @Override
    public APIResult getUser()
    {
        JSONAware jsonResponse = executeApi(CONTEXT_PATH + USER_URI, true);
        APIResult result = createResult(jsonResponse, USER_URI);
        if (isApiCallOk())
        {
            result.setData(JsonToUserMapper.mapToUser(jsonResponse));
        }
        return result;
    }

    @Override
    public APIResult getUserInfo()
    {
        JSONAware jsonResponse = executeApi(CONTEXT_PATH + USER_INFO_URI, true);
        APIResult result = createResult(jsonResponse, USER_INFO_URI);
        if (isApiCallOk())
        {
            result.setData(JsonToUserMapper.mapToUserInfo(jsonResponse));
        }
        return result;
    }

    @Override
    public APIResult registerCard(CardCredentials cardCredentials)
    {
        JSONAware jsonResponse = executeApi(cardCredentials, CONTEXT_PATH + REGISTER_CARD_URI, HTTP_METHOD_POST, true);
        APIResult result = createResult(jsonResponse, REGISTER_CARD_URI);
        if (isApiCallOk())
        {
            result.setData(Boolean.TRUE);
        }
        return result;
    }

    @Override
    public APIResult saveJob(EmbeddedSessionJob toSave)
    {
        JSONAware jsonResponse = executeApi(toSave, CONTEXT_PATH + SAVE_JOB_URI, HTTP_METHOD_POST, false);
        APIResult result = createResult(jsonResponse, SAVE_JOB_URI);
        if (isApiCallOk())
        {
            result.setData(JsonToUserMapper.mapToUserAllowance(jsonResponse));
        }
        return result;
    }

    @Override
    public APIResult getCustomFieldValue(int fieldId, int parentValueId, String code)
    {
        Object[] arguments = { String.valueOf(fieldId), String.valueOf(parentValueId), urlEncodeString(code) };
        String formattedUri = MessageFormat.format(CONTEXT_PATH + CUSTOM_FIELD_VALUE_URI, arguments);
        JSONAware jsonResponse = executeApi(formattedUri, false);

        APIResult result = createResult(jsonResponse, formattedUri);
        if (isApiCallOk())
        {
            result.setData(JsonToCustomFieldMapper.mapToCustomFieldValue(jsonResponse));
        }
        return result;
    }

    @Override
    public APIResult getCustomFieldValues(CustomFieldValueSearch search)
    {
        JSONAware jsonResponse = executeApi(search, CONTEXT_PATH + CUSTOM_FIELD_SEARCH_URI, HTTP_METHOD_POST, false);
        APIResult result = createResult(jsonResponse, CUSTOM_FIELD_SEARCH_URI);
        if (isApiCallOk())
        {
            result.setData(JsonToCustomFieldMapper.mapToCustomFieldSearch(jsonResponse));
        }
        return result;
    }

    /**
     * Creates the result of the last call, with its errors if it failed.
     * 
     * @param jsonResponse JSON response of the call
     * @param method API method called
     * @return the result; its data is left to the caller
     */
    private APIResult createResult(JSONAware jsonResponse, String method)
    {
        APIResult result = new APIResult(lastHttpStatus);
        if (!isApiCallOk())
        {
            handleApiErrorResponse(jsonResponse, method, result);
        }
        return result;
    }

}
