/*
 * Builds a Ricoh device configuration of the embedded copier type. Each getConfiguration call
 * first rebuilds the copier web API client: it reads the client service URL from MainXlet's
 * current DALP arguments, turns that URL into an executor and pings the service. It then creates
 * the configuration from the printer properties given at construction and initializes it with that
 * client. The client is held in a field that each successful rebuild replaces.
 */
package com.rennefen.ricoh.services;

import com.rennefen.clientservices.service.APIResult;
import com.rennefen.clientservices.service.CopierWebApiService;
import com.rennefen.clientservices.service.ICopierWebApiService;
import com.rennefen.clientservices.service.comm.ExecutorFactory;
import com.rennefen.clientservices.service.comm.IHttpRequestExecutor;
import com.rennefen.enums.CopierType;
import com.rennefen.models.copier.IPrinterProperties;
import com.rennefen.ricoh.MainXlet;
import com.rennefen.ricoh.RicohDeviceConfiguration;
import com.rennefen.util.ClientServicesURIBuilder;
import com.rennefen.util.LogManager;

import java.net.URISyntaxException;

public class ConfigurationService implements IConfigurationService {

	/**
	 * Replaced on each call that gets an executor; if none is obtained the previous client stays,
	 * which is null before the first success.
	 */
	private ICopierWebApiService clientService;
	private IPrinterProperties printerProperties;

	public ConfigurationService(IPrinterProperties printerProperties) {
		this.printerProperties = printerProperties;
	}

	private void initClientService() throws URISyntaxException {
		IHttpRequestExecutor requestExecutor = null;
		String clientServiceUrl = null;

		LogManager.getLogger().trace("Starting client service initialization...");
		clientServiceUrl = MainXlet.getCurrentDalpArgs().getClientServiceUrl();
		ClientServicesURIBuilder uriBuilder = new ClientServicesURIBuilder(clientServiceUrl);
		// A null executor means no client can be built right now; this is logged at debug level
		// and the call returns without throwing.
		requestExecutor = ExecutorFactory.getExecutor(uriBuilder.buildClientServicesURI());
		if (requestExecutor != null) {
			clientService = new CopierWebApiService(requestExecutor);
			// The ping result is only logged, so an unreachable service does not stop
			// initialization.
			APIResult pingResult = clientService.canReach();
			LogManager.getLogger().trace("Initialized new client service, ping is: " + pingResult);
		} else {
			LogManager.getLogger().debug("Could not initialize client service at this time");
		}
	}

	@Override
	public RicohDeviceConfiguration getConfiguration() throws URISyntaxException {
		RicohDeviceConfiguration toReturn = null;
		// Must run before initialize so the new configuration receives the freshly built client; a
		// URISyntaxException from the URL aborts the whole call.
		initClientService();

		toReturn = new RicohDeviceConfiguration(printerProperties, CopierType.RICOH_EMBEDDED);
		toReturn.initialize(clientService);

		return toReturn;
	}
}
