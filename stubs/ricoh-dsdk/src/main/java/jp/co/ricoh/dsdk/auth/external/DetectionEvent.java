/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.auth.external): a page the device handled.
 */
package jp.co.ricoh.dsdk.auth.external;

/**
 * A detected page; its subclass tells the function.
 */
public abstract class DetectionEvent {
}
