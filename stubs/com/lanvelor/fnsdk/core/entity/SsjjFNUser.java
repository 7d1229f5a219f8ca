package com.lanvelor.fnsdk.core.entity;

/** Stand-in for the FN core's user that the adapter hands to the game. */
public class SsjjFNUser {
	public String uid;
	public String name;
	public String ext;
}
