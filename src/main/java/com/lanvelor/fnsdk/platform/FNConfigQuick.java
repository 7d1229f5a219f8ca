/*
 * Static QuickSDK ids: FNAdapterQuick copies the game, platform and tag into FNConfig and passes
 * the product code and key to Sdk init.
 */
package com.lanvelor.fnsdk.platform;

public class FNConfigQuick {

    public static String fn_gameId = "YOUR_FN_GAME_ID";
    public static String fn_platformTag = "quicksdk";

    public static String fn_platformId = "374";

    //以下为渠道方分包所需的标识值
    public static String productCode = "YOUR_PRODUCT_CODE";//产品码
    public static String productKey = "YOUR_PRODUCT_KEY";//key
}
