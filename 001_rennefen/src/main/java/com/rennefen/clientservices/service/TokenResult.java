package com.rennefen.clientservices.service;

/**
 * Used to convert JSON such as this into an object :
 * {"access_token":"<access-token>","expires_in":3600,"token_type":"Bearer"}
 */
class TokenResult
{
    private String accessToken;
    private String invalidGrant;

    String getAccessToken()
    {
        return accessToken;
    }

    void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }

    String getInvalidGrant()
    {
        return invalidGrant;
    }

    void setInvalidGrant(String invalidGrant)
    {
        this.invalidGrant = invalidGrant;
    }
}
