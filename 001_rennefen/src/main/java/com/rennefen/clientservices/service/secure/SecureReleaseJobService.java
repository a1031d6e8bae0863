package com.rennefen.clientservices.service.secure;

import com.rennefen.clientservices.service.APIResult;
import com.rennefen.clientservices.service.IReleaseJobWebApiService;
import com.rennefen.clientservices.service.secure.header.UsernameSOAPHeader;
import com.rennefen.clientservices.service.secure.message.AuthenticateMessage;
import com.rennefen.clientservices.service.secure.message.PrintJobCancelMessage;
import com.rennefen.clientservices.service.secure.message.PrintJobReleaseMessage;
import com.rennefen.clientservices.service.secure.message.PrintJobRetrieveMessage;
import com.rennefen.clientservices.service.secure.message.RegisterSwipeMessage;
import com.rennefen.clientservices.service.secure.message.RetrieveConfigurationMessage;
import com.rennefen.clientservices.service.secure.message.RetrievePinMessage;
import com.rennefen.enums.AuthenticationOption;
import com.rennefen.models.copier.IPrinterProperties;
import com.rennefen.models.job.ReleaseJobList;

import java.net.HttpURLConnection;
import java.text.ParseException;
import java.util.List;

import org.apache.commons.lang.NotImplementedException;

public class SecureReleaseJobService implements IReleaseJobWebApiService {

    public static final String SECURE_RELEASE_STATION = "SecureReleaseStation.svc";
    public static final String SECURE_PRINTJOB_STATION = "SecurePrintJobStationV2.svc";

    /**
     * holds the current state of the application. If an authorize call is successful then and only then
     * does this field get set with the header for future use.
     */
    private AbstractSOAPHeader authenticatedHeader;

    /**
     * Used to execute the SOAP requests.
     */
    private SOAPRequestExecutor executor;

    /**
     * The printer whose address is used when listing and releasing print jobs.
     */
    private IPrinterProperties printerProperties;

    /**
     * Holds the last status code retrieved from the server.
     */
	private int lastStatus;

    public SecureReleaseJobService(SOAPRequestExecutor executor, IPrinterProperties printerProperties) {
        this.executor = executor;
        this.printerProperties = printerProperties;
    }


    /**
     * Used to determine the authentication method configured on the server.
     * Throws a RuntimeException if the configuration cannot be retrieved, or if neither PIN,
     * password nor swipe authentication is configured.
     *
     * @return AuthenticationOption
     */


    public AuthenticationOption getAuthenticationOption() {
        RetrieveConfigurationMessage msg = new RetrieveConfigurationMessage();

        executor.setStation(SECURE_RELEASE_STATION);
        if (!executor.executeRequest(msg)) {
            throw new RuntimeException("Could not retrieve the configuration of the Secure Server");
        }

        AuthenticationOption authOption = AuthenticationOption.NONE;
        if (msg.isPin()) {
            authOption = AuthenticationOption.PIN_CODE;
        } else if (msg.isPassword()) {
            authOption = AuthenticationOption.NETWORK;
        } else if (msg.isSwipe()) {
            authOption = AuthenticationOption.CARD_READER;
        } else {
            throw new RuntimeException("Could not determine the correct configuration for Secure Server");
        }

        return authOption;

    }

    /**
     * Used to authorize a user. This method stores the authorization information so that
     * when execute is called the information can be passed through in every request.
     *
     * @param authType
     * @param userName
     * @param password
     * @return true if user authorized
     */
    public boolean authorize(AuthenticationOption authType, String userName, String password) {

        AbstractSOAPHeader header = AbstractSOAPHeader.getHeader(authType, userName, password);

        AuthenticateMessage message = new AuthenticateMessage(header);
        executor.setStation(SECURE_PRINTJOB_STATION);
        boolean isSuccess = executor.executeRequest(message);
        boolean authorized = isSuccess && message.isValid();

        if (authorized) {
            this.authenticatedHeader = header;
        }

        return authorized;
    }

    /**
     * Used to delete a single Job for the authorized user.
     *
     * If the job is not deleted then a 500 will be set as the status.
     *
     * @param secureJobId guid of the job to delete
     * @return Boolean
     */

    public APIResult deleteJob(String secureJobId) {
        PrintJobCancelMessage cancelMessage = new PrintJobCancelMessage(authenticatedHeader);
        cancelMessage.addJobId(secureJobId);
        return execute(cancelMessage, SECURE_PRINTJOB_STATION);
    }

    /**
     * Used to delete a collection of print jobs. If the jobs are not
     * deleted then a 500 will be set as the status.
     *
     * @param secureJobIds guids of the jobs to delete
     * @return Boolean
     */
    public APIResult deleteJobs(List secureJobIds) {
        PrintJobCancelMessage cancelMessage = new PrintJobCancelMessage(authenticatedHeader);
        cancelMessage.addJobId(secureJobIds);
        return execute(cancelMessage, SECURE_PRINTJOB_STATION);
    }

    /**
     * Used to release a print job to the current printer.
     *
     * @param secureJobId guid of the job to release
     * @return Boolean
     */
    public APIResult releaseJobForUser(String secureJobId) {
        PrintJobReleaseMessage releaseMessage = new PrintJobReleaseMessage(authenticatedHeader);
        releaseMessage.addJobId(secureJobId);
        releaseMessage.setPrintTo(printerProperties.getIpAddress());
        return execute(releaseMessage, SECURE_PRINTJOB_STATION);
    }

    /**
     * Used to release multiple print jobs to the current printer. If the jobs are not
     * released then a 500 will be set as the status.
     */
    public APIResult releaseAllJobsForUser(List selectedJobs) {
        PrintJobReleaseMessage releaseMessage = new PrintJobReleaseMessage(authenticatedHeader);
        releaseMessage.addJobId(selectedJobs);
        releaseMessage.setPrintTo(printerProperties.getIpAddress());
        return execute(releaseMessage, SECURE_PRINTJOB_STATION);
    }

    /**
     * Used to release all jobs. Uses getReleasableJobsForUser() to get the jobs
     * and releases them to the current printer. If the jobs are not
     * released then a 500 will be set as the status.
     */
    public APIResult releaseAllJobsForUser(int releaseToQueueId) {

        APIResult allJobResult = getReleasableJobsForUser();
        ReleaseJobList jobList = (ReleaseJobList) allJobResult.getData();
        if (jobList == null) {
            return allJobResult;
        }

        return releaseAllJobsForUser(jobList.getPagedList());
    }

    /**
     * Used to get the list of jobs available to the user for release at the current printer.
     */
    public APIResult getReleasableJobsForUser() {
        PrintJobRetrieveMessage retrieveMessage = new PrintJobRetrieveMessage(authenticatedHeader);
        retrieveMessage.setFilter(printerProperties.getIpAddress());

        APIResult result = new APIResult();
        executor.setStation(SECURE_PRINTJOB_STATION);
        boolean isSuccess = executor.executeRequest(retrieveMessage);
        if (isSuccess) {
            try {
                result.setData(retrieveMessage.getJobs());
                result.setHttpStatus(HttpURLConnection.HTTP_OK);
            } catch (ParseException e) {
                result.setHttpStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
            }
        } else {
            result.setHttpStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
        }

        return result;
    }

    public APIResult getReleasableJobsForUser(String sortOn, String sortBy) {
        PrintJobRetrieveMessage retrieveMessage = new PrintJobRetrieveMessage(authenticatedHeader);
        retrieveMessage.setFilter(printerProperties.getIpAddress());
        retrieveMessage.setSortBy(sortOn);
        retrieveMessage.setSortOrder(sortBy);

        APIResult result = new APIResult();
        executor.setStation(SECURE_PRINTJOB_STATION);
        boolean isSuccess = executor.executeRequest(retrieveMessage);
        if (isSuccess) {
            try {
                result.setData(retrieveMessage.getJobs());
                result.setHttpStatus(HttpURLConnection.HTTP_OK);
            } catch (ParseException e) {
                result.setHttpStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
            }
        } else {
            result.setHttpStatus(HttpURLConnection.HTTP_INTERNAL_ERROR);
        }

        return result;
    }

    /**
     * Used to get a count of the jobs available to the user for release at the current printer.
     */
    public APIResult getReleaseJobCountForUser() {

        APIResult allJobResult = getReleasableJobsForUser();
        ReleaseJobList jobList = (ReleaseJobList) allJobResult.getData();

        // report the number of jobs as a string
        APIResult result = new APIResult();
        if (jobList != null) {
            result.setData(Integer.toString(jobList.getPagedList().size()));
        }
        result.setHttpStatus(allJobResult.getHttpStatus());
        return result;
    }

    public APIResult getReleasableJobsForUserAndQueue(int releaseToQueueId, int secureJobId) {
        throw new NotImplementedException("getReleasableJobsForUserAndQueue not implemented for SecureReleaseJobService");
    }

    public APIResult releaseJobForCode(int releaseToQueueId, String releaseCode) {
        throw new NotImplementedException("releaseJobForCode not implemented for SecureReleaseJobService");
    }

    public APIResult deleteAllJobsForUser() {
        throw new NotImplementedException("deleteAllJobsForUser not implemented for SecureReleaseJobService");
    }

    public APIResult anonymousReleaseJobForCode(int releaseToQueueId, String releaseCode) {
        throw new NotImplementedException("anonymousReleaseJobForCode not implemented for SecureReleaseJobService");
    }

    public APIResult deleteJob(int secureJobId) {
        throw new NotImplementedException("deleteJob(int) not implemented for SecureReleaseJobService");
    }

    public APIResult deleteJobs(int[] secureJobIds) {
        throw new NotImplementedException("deleteJobs(int[]) not implemented for SecureReleaseJobService");
    }

    public Exception getLastException() {
        return null;
    }


    public int getLastStatus() {
        return lastStatus;
    }

    public String getLastAuthError() {
        return null;
    }

    public APIResult getPin() {
        RetrievePinMessage retrievePinMessage = new RetrievePinMessage(authenticatedHeader);
        executor.setStation(SECURE_RELEASE_STATION);
        boolean isSuccess = executor.executeRequest(retrievePinMessage);
        APIResult result = new APIResult();
        if (isSuccess) {
            lastStatus = HttpURLConnection.HTTP_OK;
            result.setData(retrievePinMessage.getPin());
        } else {
            lastStatus = HttpURLConnection.HTTP_INTERNAL_ERROR;
        }
        result.setHttpStatus(lastStatus);
        return result;
    }

    public APIResult getAuthType() {
        RetrieveConfigurationMessage retrieveConfigurationMessage = new RetrieveConfigurationMessage();
        executor.setStation(SECURE_RELEASE_STATION);
        boolean isSuccess = executor.executeRequest(retrieveConfigurationMessage);
        APIResult result = new APIResult();
        if (isSuccess) {
            lastStatus = HttpURLConnection.HTTP_OK;
            result.setData(retrieveConfigurationMessage.getAuthenticationOption());
        } else {
            lastStatus = HttpURLConnection.HTTP_INTERNAL_ERROR;
        }
        result.setHttpStatus(lastStatus);
        return result;
    }

    public APIResult registerCard(String userName, String password, String cardNumber) {
        AbstractSOAPHeader header = new UsernameSOAPHeader(password, userName);
        RegisterSwipeMessage registerSwipeMessage = new RegisterSwipeMessage(header, cardNumber);
        return execute(registerSwipeMessage, SECURE_PRINTJOB_STATION);
    }

    private APIResult execute(AbstractSOAPMessage message, String station) {
        executor.setStation(station);
        boolean isSuccess = executor.executeRequest(message);
        APIResult result = new APIResult();
        result.setData(new Boolean(isSuccess));
        if (isSuccess) {
            lastStatus = HttpURLConnection.HTTP_OK;
        } else {
            lastStatus = HttpURLConnection.HTTP_INTERNAL_ERROR;
        }
        result.setHttpStatus(lastStatus);
        return result;
    }

    public APIResult releaseAllJobsForUser(int[] selectedJobs, int releaseToQueueId) {
        throw new NotImplementedException("releaseAllJobsForUser not implemented for SecureReleaseJobService");
    }

    public APIResult getReleasableJobsForUserAndQueue(int releaseToQueueId, int pageSize, int pageIndex, boolean sortAsc) {
        throw new NotImplementedException("getReleasableJobsForUserAndQueue not implemented for SecureReleaseJobService");
    }

    public APIResult releaseJobForUser(int secureJobId, int releaseToQueueId, boolean ignoreCompatibility) {
        throw new NotImplementedException("releaseJobForUser not implemented for SecureReleaseJobService");
    }

    public String toString() {
        return "SecureReleaseJobService";
    }
}
