/*
 * Stand-in for kSOAP2's org.ksoap2.transport.ServiceConnection (kSOAP2 is not served by Maven
 * Central). Only the members the secure-release client uses.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A connection a Transport sends one request over and reads the answer from.
 */
public interface ServiceConnection {

    /**
     * @throws IOException when the connection cannot be made
     */
    void connect() throws IOException;

    /**
     * @throws IOException when closing fails
     */
    void disconnect() throws IOException;

    /**
     * @return the stream the request is written to
     * @throws IOException when it cannot be opened
     */
    OutputStream openOutputStream() throws IOException;

    /**
     * @return the stream the answer is read from
     * @throws IOException when it cannot be opened
     */
    InputStream openInputStream() throws IOException;

    /**
     * @param method the request method, e.g. POST
     * @throws IOException when the method is not allowed
     */
    void setRequestMethod(String method) throws IOException;

    /**
     * @param key the header name
     * @param value the header value
     * @throws IOException when the header cannot be set
     */
    void setRequestProperty(String key, String value) throws IOException;
}
