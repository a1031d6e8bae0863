package com.rennefen.util;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

/**
 * Prepares the credentials sent in the secure release SOAP headers.
 */
public class EncryptionUtil {

	/**
	 * The server's algorithm is not in the code, so this encrypts nothing: it
	 * gives the Base64 of the text's UTF-8 bytes, which an XML text node can
	 * carry.
	 * @param text to encode
	 * @return the Base64 text
	 */
	public static String encrypt(String text) {
		return Base64.encodeBase64String(StringUtils.getBytesUtf8(text));
	}
}
