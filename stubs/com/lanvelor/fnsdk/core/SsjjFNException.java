package com.lanvelor.fnsdk.core;

/** Stand-in for the FN core's error. */
public class SsjjFNException extends Exception {

	public SsjjFNException(String message) {
		super(message);
	}
}
