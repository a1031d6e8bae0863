/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth.external): a question of the device during a
 * login. The application only names the type.
 */
package jp.co.ricoh.dsdk.auth.external;

/**
 * A question the device asks during a login.
 */
public class ExternalCallback {
}
