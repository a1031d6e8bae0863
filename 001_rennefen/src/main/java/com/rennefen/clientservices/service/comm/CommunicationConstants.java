package com.rennefen.clientservices.service.comm;

class CommunicationConstants
{
    /** Message header denoting a gzipped message */
    public static final byte[] MESSAGE_HEADER_ENABLE_GZIP = { 0x50, 0x41, 0x3C, 0x5A };

    /** Message header denoting a message that is not gzipped */
    public static final byte[] MESSAGE_HEADER_DISABLE_GZIP = { 0x50, 0x41, 0x3C, 0x58 };

    /** Message footer denoting the end of a gzipped message */
    public static final byte[] MESSAGE_FOOTER_ENABLE_GZIP = { 0x5A, 0x3C, 0x41, 0x50 };

    /** Message footer denoting the end of a message that is not gzipped */
    public static final byte[] MESSAGE_FOOTER_DISABLE_GZIP = { 0x58, 0x3C, 0x41, 0x50 };

    /** Connection handshake header with SSL enabled */
    public static final byte[] CONNECTION_HEADER_ENABLE_SSL = { (byte) 0x8E, 0x10, 0x50, 0x41, 0x3C, 0x45 };

    /**
     * Connection handshake header with SSL disabled
     */
    public static final byte[] CONNECTION_HEADER_DISABLE_SSL = { (byte) 0x8E, 0x10, 0x50, 0x41, 0x3C, 0x58 };

    /** Connection handshake footer with SSL enabled */
    public static final byte[] CONNECTION_FOOTER_ENABLE_SSL = { 0x50, 0x41, 0x3C, 0x45 };

    /** Connection handshake footer with SSL disabled */
    public static final byte[] CONNECTION_FOOTER_DISABLE_SSL = { 0x50, 0x41, 0x3C, 0x58 };
}
