package org.garrotec.tool.others;

/**
 * Thrown inside a background task once it has been cancelled, to leave its work early.
 */
public class CancelledException extends Exception {
}
