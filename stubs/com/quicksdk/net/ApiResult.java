package com.quicksdk.net;

/** Stand-in for a QuickSDK server answer: its data, or its error. */
public class ApiResult<T> {

	private final T mData;
	private final String mError;

	public ApiResult(T data, String error) {
		mData = data;
		mError = error;
	}

	public boolean getResult() {
		return mError == null;
	}

	public T getData() {
		return mData;
	}

	public String getError() {
		return mError;
	}
}
