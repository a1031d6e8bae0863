package com.rennefen.clientservices.service;

import com.rennefen.enums.CopierType;
import com.rennefen.models.CardCredentials;
import com.rennefen.models.customfield.CustomFieldValueSearch;
import com.rennefen.models.job.EmbeddedSessionJob;

/**
 * The server calls a copier makes for its configuration, its users, their
 * jobs and their custom field values.
 *
 */
public interface ICopierWebApiService {
    /**
     * Loads the copier's session (copier, settings, paper sizes, fields).
     *
     * @param copierType type of the copier
     * @param serialNumber serial number the copier is known by
     * @return APIResult.Data is the CopierSession
     */
    APIResult getCopierSession(CopierType copierType, String serialNumber);

    /**
     * Saves a job of the copier.
     *
     * @param toSave the job to save
     * @return APIResult.Data is the UserAllowance left to the job's user
     */
    APIResult saveJob(EmbeddedSessionJob toSave);

    /**
     * @return APIResult.Data is the logged in User
     */
    APIResult getUser();

    /**
     * @return APIResult.Data is the UserInfo of the logged in user
     */
    APIResult getUserInfo();

    /**
     * Registers a card to the logged in user.
     *
     * @param cardCredentials the card read
     * @return APIResult.Data is Boolean.TRUE once registered
     */
    APIResult registerCard(CardCredentials cardCredentials);

    /**
     * Finds the value of a field whose code is exactly the one given.
     *
     * @param fieldId the custom field
     * @param parentValueId the value chosen for the parent field, 0 if none
     * @param code the code searched for
     * @return APIResult.Data is the CustomFieldValue
     */
    APIResult getCustomFieldValue(int fieldId, int parentValueId, String code);

    /**
     * Searches a page of the values of a field.
     *
     * @param search the field, parent value, search text and page wanted
     * @return APIResult.Data is the CustomFieldValueSearch answered
     */
    APIResult getCustomFieldValues(CustomFieldValueSearch search);

    /**
     * Checks that the server answers.
     *
     * @return APIResult.Data is Boolean.TRUE if it does
     */
    APIResult canReach();
}
