package com.lanvelor.fnsdk.core.entity;

/** Stand-in for the FN core's product that the game pays for. */
public class SsjjFNProduct {
	public String uid;
	public String serverId;
	public String price;
	public String productCount;
	public String productId;
	public String productName;
	public String callbackInfo;
}
