package com.quicksdk.entity;

/** Stand-in for QuickSDK's order. */
public class OrderInfo {

	private String mCpOrderID;
	private String mGoodsName;
	private String mGoodsID;
	private int mCount;
	private double mAmount;
	private String mExtrasParams;

	public void setCpOrderID(String cpOrderID) {
		mCpOrderID = cpOrderID;
	}

	public String getCpOrderID() {
		return mCpOrderID;
	}

	public void setGoodsName(String goodsName) {
		mGoodsName = goodsName;
	}

	public String getGoodsName() {
		return mGoodsName;
	}

	public void setGoodsID(String goodsID) {
		mGoodsID = goodsID;
	}

	public String getGoodsID() {
		return mGoodsID;
	}

	public void setCount(int count) {
		mCount = count;
	}

	public int getCount() {
		return mCount;
	}

	public void setAmount(double amount) {
		mAmount = amount;
	}

	public double getAmount() {
		return mAmount;
	}

	public void setExtrasParams(String extrasParams) {
		mExtrasParams = extrasParams;
	}

	public String getExtrasParams() {
		return mExtrasParams;
	}

	@Override
	public String toString() {
		return "cpOrderID=" + mCpOrderID + " goods=" + mGoodsName + "/" + mGoodsID + " count=" + mCount
				+ " amount=" + mAmount + " ext=" + mExtrasParams;
	}
}
