/*
 * Exposes QGWXEntryActivity under this package, inheriting all behaviour unchanged.
 */
package com.briratec.ayl.wxapi;

import com.quickgamesdk.activity.QGWXEntryActivity;

public class WXEntryActivity extends QGWXEntryActivity {

}
