/*
 * Marker interface with no methods, shared as a common result type.
 */
package com.rennefen.models;

public interface ValidateResult {}
