package com.rennefen.ricoh;

import clientservices.stub.ClientServicesServer;
import devicehost.HostRunner;

import java.util.Iterator;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.junit.After;

/**
 * Runs the app as the device does: the server stand-in with its sample data, and
 * MainXlet in the host runner, driven by the runner's panel commands.
 */
public abstract class PanelFixture {

	protected ClientServicesServer server;
	protected HostRunner panel;
	protected int port;

	protected void startServer() throws Exception {
		server = new ClientServicesServer(ClientServicesServer.load(ClientServicesServer.class.getResourceAsStream("/clientservices-data.json")));
		port = server.start(port);
	}

	protected void startPanel(String serial) throws Exception {
		System.setProperty("dsdk.machine.serialcode", serial);
		panel = new HostRunner("com.rennefen.ricoh.MainXlet",
				new String[] { "CLIENTSERVICE_URL=http://127.0.0.1:" + port + "/rennefen_clientservices", "LOG_LEVEL=1" });
		panel.start();
	}

	protected void start(String serial) throws Exception {
		startServer();
		startPanel(serial);
	}

	/** Runs the commands one after another; returns what the last one printed. */
	protected String run(String[] commands) {
		String output = "";
		for (int i = 0; i < commands.length; i++) {
			output = panel.execute(commands[i]);
		}
		return output;
	}

	/** The top-most window (or dialog) of the panel, with the device state line. */
	protected String top() {
		String screen = panel.execute("screen");
		return screen.substring(screen.lastIndexOf("== "));
	}

	/** The server's record of the user with the given id. */
	protected JSONObject user(int id) {
		for (Iterator records = list("Users").iterator(); records.hasNext();) {
			JSONObject record = (JSONObject) records.next();
			if (((Number) ((JSONObject) record.get("User")).get("Id")).intValue() == id) {
				return record;
			}
		}
		return null;
	}

	protected JSONArray list(String name) {
		return (JSONArray) server.getData().get(name);
	}

	protected double balance(int userId) {
		JSONObject allowance = (JSONObject) ((JSONObject) user(userId).get("User")).get("Allowance");
		return ((Number) allowance.get("BWBalanceRemaining")).doubleValue();
	}

	/** The count of a user's jobs still held on the server in the copiers' release queue (5). */
	protected int heldJobs(int userId) {
		int count = 0;
		for (Iterator jobs = list("HeldJobs").iterator(); jobs.hasNext();) {
			JSONObject job = (JSONObject) jobs.next();
			if (((Number) job.get("UserId")).intValue() == userId && ((Number) job.get("QueueId")).intValue() == 5) {
				count++;
			}
		}
		return count;
	}

	@After
	public void stop() {
		if (panel != null) {
			panel.execute("quit");
		}
		if (server != null) {
			server.stop();
		}
	}
}
