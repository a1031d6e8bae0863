/*
 * Runs CopierWebApiService over real HTTP against a ClientServicesServer loaded from the test data
 * resource. The tests cover logins and their error codes, loading a copier session into a device
 * configuration, charging a saved job to an allowance, listing and releasing held jobs, four-digit
 * ids, and a chunked error response. Each test gets a fresh server on a free port, with a service
 * bound to it. A test may edit the server's data after start and before calling the service,
 * because the later assertions show that the server reads that data when requests arrive.
 */
package com.rennefen.clientservices.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import clientservices.stub.ClientServicesServer;

import com.rennefen.PA7DeviceConfiguration;
import com.rennefen.UserSession;
import com.rennefen.clientservices.service.comm.ExecutorFactory;
import com.rennefen.enums.ActivityTypes;
import com.rennefen.enums.AuthenticationOption;
import com.rennefen.enums.CopierType;
import com.rennefen.enums.RestrictionFunctionType;
import com.rennefen.exception.EmbeddedExceptionNoCopier;
import com.rennefen.models.copier.IPrinterProperties;
import com.rennefen.models.job.EmbeddedSessionJob;
import com.rennefen.models.job.PageSet;
import com.rennefen.models.job.PricingPaperSize;
import com.rennefen.models.job.ReleaseJob;
import com.rennefen.models.job.ReleaseJobList;
import com.rennefen.models.job.ReleaseJobResult;
import com.rennefen.models.user.User;
import com.rennefen.models.user.UserInfo;
import com.rennefen.prompt.EmbeddedPrompts;
import com.rennefen.util.LogManager;
import com.rennefen.util.Logger;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Iterator;
import java.util.List;

import org.json.simple.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The web API client against the client services stand-in, started on a free port.
 */
public class CopierWebApiServiceTest {

	private ClientServicesServer server;
	private CopierWebApiService service;

	@Before
	public void startServer() throws Exception {
		// Installs a logger whose every call does nothing, before any service code runs.
		LogManager.initLogManager((Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(), new Class[] { Logger.class },
				(proxy, method, args) -> null));
		server = new ClientServicesServer(ClientServicesServer.load(ClientServicesServer.class.getResourceAsStream("/clientservices-data.json")));
		// Port 0 lets the system choose a free port; start returns the port actually bound, and
		// the service URI is built from it.
		int port = server.start(0);
		service = new CopierWebApiService(ExecutorFactory.getExecutor(new URI("http://127.0.0.1:" + port)));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static PA7DeviceConfiguration configuration(final String serial) {
		IPrinterProperties properties = (IPrinterProperties) Proxy.newProxyInstance(IPrinterProperties.class.getClassLoader(),
				new Class[] { IPrinterProperties.class }, (proxy, method, args) -> method.getName().equals("getSerialNumber") ? serial : "test");
		return new PA7DeviceConfiguration(properties, CopierType.RICOH_EMBEDDED);
	}

	@Test
	public void loginIsAcceptedOrRefusedWithTheErrorCode() {
		// getUser is asked only after authorize, and it then returns the logged-in account, user
		// 2.
		assertTrue(service.authorize(AuthenticationOption.PIN_PASSWORD, "1111", "alice1"));
		assertEquals(2, ((User) service.getUser().getData()).getId());

		// A refused login returns false and keeps the server's error code, which differs for an
		// inactive user and an unknown card; after a refusal, getUser reports HTTP 401.
		assertFalse(service.authorize(AuthenticationOption.CARD_READER, "0000444", ""));
		assertEquals("invalid_userinactive", service.getLastAuthError());
		assertFalse(service.authorize(AuthenticationOption.CARD_READER, "0000999", ""));
		assertEquals("invalid_card", service.getLastAuthError());
		assertEquals(401, service.getUser().getHttpStatus());
	}

	@Test
	public void copierSessionIsLoadedIntoTheDeviceConfiguration() {
		PA7DeviceConfiguration config = configuration("RICOH-CARD");
		((JSONObject) ((List) server.getData().get("AllSizes")).get(0)).put("BWCost", new Long(1)); // a whole-number cost
		config.initialize(service);
		assertEquals(1.0f, ((PricingPaperSize) config.getAllSizes().get(0)).getBwCost(), 0.0f);

		assertEquals(AuthenticationOption.CARD_READER, config.getCopier().getAuthOption());
		assertTrue(config.canSelfRegisterCard());
		assertTrue(config.canReleaseAnonymously());
		assertEquals(5, config.getCopier().getReleaseToQueueId());
		assertFalse(config.hasPermission(RestrictionFunctionType.COLOR_COPIES, null));
		// Three field ids come from the server's prompt settings; initializePrompts adds a linked
		// child for one of them, plus comments and summary, which makes six.
		assertArrayEquals(new int[] { 1, 3, 4 }, config.getCopier().getPromptSettings().getCustomFieldIds());
		EmbeddedPrompts prompts = new EmbeddedPrompts();
		config.initializePrompts(prompts, null);
		assertEquals(6, prompts.size()); // client, its linked matter, department, reference, comments, summary

		try {
			// An unknown serial must make initialize throw EmbeddedExceptionNoCopier; reaching
			// fail means it returned normally.
			configuration("UNKNOWN").initialize(service);
			fail();
		} catch (EmbeddedExceptionNoCopier e) {
			// the copier is not known to the server
		}
	}

	@Test
	public void savedJobIsChargedToTheUsersAllowance() {
		final PA7DeviceConfiguration config = configuration("RICOH-PINPWD");
		config.initialize(service);
		assertTrue(service.authorize(config.getCopier().getAuthOption(), "1111", "alice1"));
		// The session fills its user, user info and prompts from the service only after the login
		// above, and the same service is passed for both services.
		UserSession session = new UserSession(config, service, service) {
			protected void updateSession() {
				user = (User) copierService.getUser().getData();
				userInfo = (UserInfo) copierService.getUserInfo().getData();
				initPrompts(config.getCopier().getPromptSettings());
			}
		};
		EmbeddedSessionJob job = new EmbeddedSessionJob(config.getPrinterProperties());
		job.initialize(session, ActivityTypes.COPY);
		PageSet pageSet = job.addPageSetToJob(config, ActivityTypes.COPY, null);
		// Ten black-and-white pages and two color pages, the counts behind the expected balance.
		pageSet.updateBwPageCount(10);
		pageSet.updateColorPageCount(2);

		// saveJob both stores one entry in the server's SavedJobs and lowers the session user's
		// balance; the expected 24 shows the color cost also comes off the BW balance, 0.5 plus
		// 0.5 from 25.
		assertTrue(session.saveJob(job));
		assertEquals(24.0f, session.getUser().getUserAllowance().getTotalBWBalance(), 0.001f); // 25 - 10 * 0.05 - 2 * 0.25
		assertEquals(1, ((List) server.getData().get("SavedJobs")).size());
	}

	@Test
	public void heldJobsAreListedAndReleased() {
		assertTrue(service.authorize(AuthenticationOption.NETWORK, "CORP\\alice", "alice1"));
		ReleaseJobList jobs = (ReleaseJobList) service.getReleasableJobsForUserAndQueue(5, 5, 1, true).getData();
		assertEquals(2, jobs.getPageCount());
		assertEquals(1, ((ReleaseJob) jobs.getPagedList().get(0)).getSecureJobId());

		// The release result counts released and refused jobs separately instead of failing the
		// whole call. Afterwards only one page remains, now starting at job 2, so released jobs
		// leave the held list.
		ReleaseJobResult result = (ReleaseJobResult) service.releaseAllJobsForUser(new int[] { 1, 3 }, 5).getData();
		assertEquals(1, result.getReleasedCount());
		assertEquals(1, result.getNotReleasedCount()); // job 3 is not compatible with the queue
		jobs = (ReleaseJobList) service.getReleasableJobsForUserAndQueue(5, 5, 1, true).getData();
		assertEquals(1, jobs.getPageCount());
		assertEquals(2, ((ReleaseJob) jobs.getPagedList().get(0)).getSecureJobId());
	}

	@Test
	public void idsOfAThousandAndMoreReachTheServerAsPlainNumbers() {
		// Adds 1000 to every held job's id and queue id in the server data, so each call below
		// sends four-digit numbers; the expected ids are the original ones plus 1000.
		for (Iterator jobs = ((List) server.getData().get("HeldJobs")).iterator(); jobs.hasNext();) {
			JSONObject job = (JSONObject) jobs.next();
			job.put("SecureJobId", new Long(((Number) job.get("SecureJobId")).longValue() + 1000));
			job.put("QueueId", new Long(((Number) job.get("QueueId")).longValue() + 1000));
		}
		// A PIN-code login with an empty password is enough for every call below.
		assertTrue(service.authorize(AuthenticationOption.PIN_CODE, "1111", ""));
		assertTrue(service.getReleasableJobsForUserAndQueue(1005, 5, 1, true).isSuccess());
		assertEquals(1002, ((ReleaseJob) service.getReleasableJobsForUserAndQueue(1005, 1002).getData()).getSecureJobId());
		assertEquals(1, ((ReleaseJobResult) service.releaseJobForUser(1002, 1005, false).getData()).getReleasedCount());
		assertEquals(1, ((ReleaseJobResult) service.releaseAllJobsForUser(new int[] { 1001 }, 1005).getData()).getReleasedCount());
		assertEquals(1, ((ReleaseJobResult) service.releaseJobForCode(1005, "1005").getData()).getReleasedCount());
		// The calls run in order on shared data, and each release removes its job, so reordering
		// them would change which jobs are still held.
		assertEquals(1, ((ReleaseJobResult) service.anonymousReleaseJobForCode(1005, "2001").getData()).getReleasedCount());
		assertTrue(service.deleteJob(1006).isSuccess());
		assertEquals(1, ((ReleaseJobResult) service.releaseAllJobsForUser(1005).getData()).getReleasedCount());
	}

	@Test
	public void chunkedRefusalWithoutDetailKeepsItsMessage() throws Exception {
		// A bare JDK HttpServer answers every path with status 400 and a body that carries only a
		// Message key.
		HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		refusing.createContext("/", exchange -> {
			exchange.sendResponseHeaders(400, 0); // no Content-Length: the body is chunked
			exchange.getResponseBody().write("{\"Message\":\"The field is not known\"}".getBytes("UTF-8"));
			exchange.close();
		});
		refusing.start();
		try {
			// Replaces the service made in startServer with one bound to this server; the After
			// method still stops the data server.
			service = new CopierWebApiService(ExecutorFactory.getExecutor(new URI("http://127.0.0.1:" + refusing.getAddress().getPort())));
			// The call must return the Message text as the result's message even though the body
			// is chunked and has no other detail.
			assertEquals("The field is not known", service.getCustomFieldValue(9, 0, "X").getMessage());
		} finally {
			// The finally block stops the server immediately even when the assertion fails, so its
			// port is released.
			refusing.stop(0);
		}
	}
}
