package com.quickgamesdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for the channel's WeChat callback activity: it takes WeChat's intent and finishes. */
public class QGWXEntryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("QGWXEntryActivity", "WeChat callback " + getIntent());
		finish();
	}
}
