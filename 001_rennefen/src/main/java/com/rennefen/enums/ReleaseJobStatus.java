/*
 * Declares an empty class with no fields, constants or methods.
 */
package com.rennefen.enums;

public class ReleaseJobStatus {

}
