package com.rennefen.clientservices.service.comm;

import com.rennefen.exception.CommunicationException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

/**
 * An InputStream that can read commands which come back from server in a very specific format.
 * 
 * The format is as follows.
 * Message Headers - the first 4 bytes of the message define the header.
 * <p>
 * The first 4 bytes of the message define the header. If message compression is enabled this header is defined by constant value(s):
 * 
 * <pre>
 *       Header bytes PA&lt;Z / 80,65,60,90
 *       Footer bytes Z&lt;AP / 90,60,65,80
 *       No gzip compression
 *       Header bytes PA&lt;X / 80,65,60,88
 *       Footer bytes X&lt;AP / 88,60,65,80
 * </pre>
 * 
 * <p>
 * The next 4 bytes are the length of the message - a 32 bit number represented by the next 4 bytes.
 * <p>
 * After these 8 bytes comes the message. It is encoded as UTF-16LE with or without gzip compression, as defined by the header bytes. All messages are terminated by one of the following 4 byte sequences:
 * 
 * <pre>
 *       Footer bytes Z&lt;AP / 90,60,65,80
 *       When no GZIP compression is used
 *       Footer bytes X&lt;AP / 88,60,65,80
 * </pre>
 * 
 * <p>
 * Message Received from Server - Summary
 * <p>
 * The table below lists the components of a message which is received from the server:
 * 
 * <pre>
 * +----------+--------------+-------------------------+-----------+--------------------------------+----------+
 * | Byte(s)  |  Data        |  Value                  |  Encoding |   Byte No. Hex / ASCII         |          |
 * +----------+--------------+-------------------------+-----------+--------------------------------+----------+
 * |    0-3   | Header       | Gzip Enabled            |   ASCII   |   50,41,3C,5A / PA&lt;Z           |          |
 * |          |              | Gzip Disabled           |           |   50,41,3C,58 / PA&lt;X           |          |
 * +----------+--------------+-------------------------+-----------+--------------------------------+----------+
 * |    4-7   | Payload Size |                         |           |                                |          |
 * +----------+--------------+-------------------------+-----------+--------------------------------+----------+
 * |    8-n   | Payload      |                         | UTF-16LE  |                                |          |
 * +----------+--------------+-------------------------+-----------+--------------------------------+----------+
 * | (n - 4)-n| Footer       | Gzip Enabled            |   ASCII   |   5A,3C,41,50 / Z&lt;AP           |          |
 * |          |              | Gzip Disabled           |           |   58,3C,41,50 / X&lt;AP           |          |
 * +----------+--------------+-------------------------+-----------+--------------------------------+----------+
 * </pre>
 * 
 */
public class CommandInputStream extends FilterInputStream
{
    private final static int HEADERS_LENGTH = CommunicationConstants.MESSAGE_HEADER_ENABLE_GZIP.length;
    private final static int FOOTERS_LENGTH = CommunicationConstants.MESSAGE_FOOTER_ENABLE_GZIP.length;

    public CommandInputStream(InputStream in)
    {
        super(in);
    }

    /**
     * Reads the response of a command. A command can be received by the client in a very specific format...or else this method will probably fail. The code does some very naive checks but overall relies on
     * all data being in the right place. If the length of a message does not match what we read, this method will block until it finds enough bytes (potentially blocking forever) or it gets EOF.
     * 
     * @return the response of a command in plain string
     */
    public String readCommandResponse() throws IOException, CommunicationException
    {
        byte[] buffer = blockingReadData(HEADERS_LENGTH + 4);
        boolean useGzip = readHeaders(buffer);
        int leftToRead = getMessageLength(buffer) + FOOTERS_LENGTH;

        buffer = blockingReadData(leftToRead);
        validateFooters(buffer, useGzip);

        // trim() removes leading and trailing whitespace and control characters
        return getXmlString(buffer, useGzip).trim();
    }

    /**
     * Reads exactly lengthToRead bytes, blocking until they are available.
     * 
     * @param lengthToRead number of bytes to read
     * @return the bytes read
     * @throws IOException if the stream ends early or cannot be read
     */
    private byte[] blockingReadData(int lengthToRead) throws IOException
    {
        byte[] result = new byte[lengthToRead];

        DataInputStream dataInputStream = new DataInputStream(this);
        dataInputStream.readFully(result);
        return result;
    }

    private boolean readHeaders(byte[] data) throws CommunicationException
    {
        // we use first 4 bytes only
        byte[] header = new byte[HEADERS_LENGTH];

        // copy the first 4 bytes only
        System.arraycopy(data, 0, header, 0, header.length);

        if (Arrays.equals(header, CommunicationConstants.MESSAGE_HEADER_ENABLE_GZIP))
        {
            // compressed
            return true;
        }
        else if (Arrays.equals(header, CommunicationConstants.MESSAGE_HEADER_DISABLE_GZIP))
        {
            // uncompressed
            return false;
        }
        else
        {
            StringBuffer message = new StringBuffer();
            message.append("Malformed message header - cannot read server response DATA=");

            for (int i = 0; i < header.length; i++)
            {
                byte b = header[i];

                message.append(",");
                message.append(b);
            }
            throw new CommunicationException(message.toString());
        }
    }

    /**
     * Reads the payload length stored in bytes 4-7 as a big-endian integer.
     * 
     * @param data the header bytes followed by the length bytes
     * @return the payload length
     */
    private int getMessageLength(byte[] data)
    {
        byte[] messageLength = new byte[4];
        System.arraycopy(data, 4, messageLength, 0, 4);

        return new BigInteger(messageLength).intValue();
    }

    private String getXmlString(byte[] message, boolean useGzip) throws IOException
    {
        String result = null;

        if (useGzip)
        {
            message = decompressData(message);
        }

        try
        {
            result = new String(message, 0, useGzip ? message.length : message.length - FOOTERS_LENGTH, "UTF-16LE");
        }
        catch (UnsupportedEncodingException ex)
        {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Decompresses gzipped message data.
     * 
     * @param messageData the gzipped data
     * @return the decompressed data
     * @throws IOException if the data cannot be decompressed
     */
    private byte[] decompressData(byte[] messageData) throws IOException
    {
        ByteArrayInputStream bais = null;
        GZIPInputStream gZIPInputStream = null;
        ByteArrayOutputStream baos = null;

        bais = new ByteArrayInputStream(messageData);
        gZIPInputStream = new GZIPInputStream(bais);
        baos = new ByteArrayOutputStream();

        int numberRead = 0;
        // 1K buffer
        byte[] buffer = new byte[1024];

        while (numberRead != -1)
        {
            numberRead = gZIPInputStream.read(buffer);

            if (numberRead != -1)
            {
                baos.write(buffer, 0, numberRead);
            }
        }
        gZIPInputStream.close();
        return baos.toByteArray();
    }

    /**
     * Will check if the message footer was properly read.
     * 
     * @param messageData full message
     * @param usesGzip true if the response is gzipped, false otherwise
     * @throws CommunicationException if the footer is not valid
     */
    private void validateFooters(byte[] messageData, boolean usesGzip) throws CommunicationException
    {
        byte[] footer = new byte[FOOTERS_LENGTH];
        System.arraycopy(messageData, messageData.length - footer.length, footer, 0, FOOTERS_LENGTH);

        byte[] expected;

        if (usesGzip)
        {
            expected = CommunicationConstants.MESSAGE_FOOTER_ENABLE_GZIP;
        }
        else
        {
            expected = CommunicationConstants.MESSAGE_FOOTER_DISABLE_GZIP;
        }

        if (!Arrays.equals(footer, expected))
        {
            throw new CommunicationException(new StringBuffer().append("Cannot read server response - malformed message footer=").append(Arrays.toString(footer)).toString());
        }
    }
}
