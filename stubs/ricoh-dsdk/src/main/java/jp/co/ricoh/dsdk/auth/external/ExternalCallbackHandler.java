/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth.external): answers the device's questions
 * during a login. The device in the host asks none, so no callback is declared here.
 */
package jp.co.ricoh.dsdk.auth.external;

/**
 * Answers the device's callbacks during a login.
 */
public interface ExternalCallbackHandler {
}
