/*
 * Listens on a TCP port and handles one connection at a time: it reads a single line from the
 * client, passes it to registered observers through Observable, writes an empty reply and closes
 * the connection. run() loops while the volatile running flag is set. stop(), called from another
 * thread, clears the flag and closes the server socket, so a blocked accept() fails and the loop
 * exits.
 */
package com.rennefen.clientservices;

import com.rennefen.util.LogManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Observable;

public class NetworkConfigurationListener extends Observable implements Runnable {
	private ServerSocket serverSocket;
	private Socket socket;
	/**
	 * Set only when the port binds, so after a failed bind run() skips the loop and returns at
	 * once.
	 */
	private volatile boolean running;
	
	public NetworkConfigurationListener(int networkConfigurationPort) {
		try {
			serverSocket = new ServerSocket(networkConfigurationPort);			
			running = true;
		} catch (IOException e) {
			LogManager.getLogger().error("Could not setup NetworkConfigurationListener on port " + networkConfigurationPort, e);
		} 
	}
	
	public void run() {
		BufferedReader input = null;		
		while(running) {
			try {
				socket = serverSocket.accept();
				Reader reader = new InputStreamReader(socket.getInputStream());
				input = new BufferedReader(reader);
				String configInfo = input.readLine();
				// Observable ignores notifyObservers unless setChanged was called first. The
				// observers run on this thread before the empty reply is sent.
				this.setChanged();
				this.notifyObservers(configInfo);
				sendResponse("");	
			} catch (Exception e) {
				LogManager.getLogger().error("NetworkConfigurationListener encountered an unexpected exception", e);
				sendResponse("");
			} finally {
				// Runs for every accepted connection, including ones whose read failed, so each
				// socket is released before the next accept.
				closeInputStream(input);
				closeSocket(socket);
			}
		}
		closeServerSocket();
	}
		
	public void stop() {
		running = false;
		// Closing the server socket makes a blocked accept() throw, which lets run() recheck the
		// flag and end.
		closeServerSocket();
	}
	
	private void sendResponse(String resp) {
		DataOutputStream out = null;
		try {
			out = new DataOutputStream(socket.getOutputStream());
			out.writeBytes(resp);
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeOutputStream(out);
		}
	}
	
	private void closeServerSocket() {
		if (serverSocket != null && (serverSocket.isBound() || !serverSocket.isClosed())) {
			try {
				serverSocket.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void closeSocket(Socket socket) {
		try {
			if (socket != null && !socket.isClosed()) {
				socket.close();
			}
		} catch (Exception e) {
			LogManager.getLogger().error("Exception when closing socket.", e);
		}
		socket = null;
	}
	
	private void closeInputStream(BufferedReader in) {
		try {
			if (in != null) {
				in.close();
			}
		} catch (Exception e) {
			LogManager.getLogger().error("Exception when closing input stream.", e);
		}
		in = null;
	}
	
	private void closeOutputStream(DataOutputStream out) {
		try {
			if (out != null) {
				out.close();
			}
		} catch (Exception e) {
			LogManager.getLogger().error("Exception when closing output stream.", e);
		}
		out = null;
	}

}
