package com.rennefen.clientservices.service.comm;

import com.rennefen.exception.CommunicationException;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class CommandOutputStream extends FilterOutputStream
{

    public CommandOutputStream(OutputStream out)
    {
        super(out);
    }

    /**
     * Writes a framed message and flushes the stream.
     * 
     * @param xmlMessage - an XML message to be sent.
     * @param useGZIP - flag indicating if the xmlMessage should be zipped before sending.
     */
    public void write(String xmlMessage, boolean useGZIP) throws IOException, CommunicationException
    {
        byte[] toWrite = buildMessage(xmlMessage, useGZIP);
        write(toWrite);
        flush();
    }

    /**
     * Builds a message for the server in compliance with PA protocol. Headers, Length and Footers are added.
     * 
     * @param xmlMessage the XML message
     * @param useGZIP true to compress the payload
     * @return the complete message bytes
     * @throws IOException
     * @throws CommunicationException
     */
    private byte[] buildMessage(String xmlMessage, boolean useGZIP) throws IOException, CommunicationException
    {
        byte[] headers;
        byte[] footers;
        if (useGZIP)
        {
            headers = CommunicationConstants.MESSAGE_HEADER_ENABLE_GZIP;
            footers = CommunicationConstants.MESSAGE_FOOTER_ENABLE_GZIP;
        }
        else
        {
            headers = CommunicationConstants.MESSAGE_HEADER_DISABLE_GZIP;
            footers = CommunicationConstants.MESSAGE_FOOTER_DISABLE_GZIP;
        }

        byte[] messagePayload = generateMessagePayload(xmlMessage, useGZIP);
        byte[] bytMsgPayloadLength = generateMessagePayloadLength(messagePayload.length);

        // overall length = headers + payload len + payload + footers
        int resultLength = headers.length + bytMsgPayloadLength.length + messagePayload.length + footers.length;

        byte[] result = new byte[resultLength];

        System.arraycopy(headers, 0, result, 0, 4);
        System.arraycopy(bytMsgPayloadLength, 0, result, 4, 4);
        System.arraycopy(messagePayload, 0, result, 8, messagePayload.length);
        System.arraycopy(footers, 0, result, resultLength - 4, footers.length);

        return result;
    }

    /**
     * Produces the four bytes which express the length of the payload
     * 
     * @param payLoadLength the payload length as int
     * @return the 4 bytes, in big-endian order, which represent the length of the payload
     * @throws CommunicationException
     * @throws IOException
     */
    private byte[] generateMessagePayloadLength(int payLoadLength) throws CommunicationException, IOException
    {
        byte[] result = new byte[4];

        result[3] = (byte) (payLoadLength & 0xff);
        result[2] = (byte) ((payLoadLength >> 8) & 0xff);
        result[1] = (byte) ((payLoadLength >> 16) & 0xff);
        result[0] = (byte) ((payLoadLength >> 24) & 0xff);
        return result;
    }

    /**
     * Generates the message payload in byte[] format.
     * 
     * @param xmlMessage an XML PA message in text format
     * @param useGZIP if true, the xmlMessage will be compressed into a byte[]
     * @return the compressed / uncompressed message in byte[] format
     */
    private byte[] generateMessagePayload(String xmlMessage, boolean useGZIP) throws IOException
    {
        byte[] utf16Msg = xmlMessage.getBytes("UTF-16LE");
        byte gzippedMsg[];

        if (useGZIP)
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(utf16Msg.length);
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(baos);
            try
            {
                gZIPOutputStream.write(utf16Msg);
                gZIPOutputStream.flush();
                gZIPOutputStream.close();
                gzippedMsg = baos.toByteArray();
            }
            finally
            {
                baos.close();
                baos = null;
                gZIPOutputStream = null;
            }
            return gzippedMsg;
        }
        else
        {
            return utf16Msg;
        }
    }

}
