/*
 * Before a channel payment, starts a background thread that polls the server's pay status for the
 * SDK order in objects[4]. Once the server reports the order paid, the thread records a purchase
 * event with the order's goods and amount. Each call starts its own thread, and every thread reads
 * the same mActivity field, which each call overwrites.
 */
package com.qk.plugin.toutiao;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExUtils;
import com.quicksdk.net.ApiResult;
import com.quicksdk.net.Connect;
import com.quicksdk.plugin.IPlugin;
import com.ss.android.common.lib.EventUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class OnPayPlugin implements IPlugin{

	Handler handelHandler;
	public Activity mActivity = null;
	private Connect connect = Connect.getInstance();


	@Override
	public void callPlugin(Object... objects) {
		Log.d(Manager.TAG, "call OnPayPlugin");
		try {
			mActivity = (Activity) objects[0];
			OrderInfo orderInfo = (OrderInfo) objects[2];
			String sdkOrderID = (String) objects[4];
			callPaySuccessForSevenTimes(sdkOrderID, orderInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 最多查询7次支付状态，前5次后每次间隔60秒，之后每次间隔180秒
	 */
	private void callPaySuccessForSevenTimes(final String sdkOrderID, final OrderInfo orderInfo) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				Log.i(Manager.TAG, "订单号：" + sdkOrderID );
				int times = 0;
				// Seven attempts at most, with a 60s sleep after attempts 1 to 5 and a 180s sleep
				// after attempts 6 and 7. An order that never shows as paid is therefore polled
				// for up to 660s.
				while (times < 7) {
					times++;
					try {
						HashMap<String, Object> maps = new HashMap<String, Object>();
						maps.put("order_no",sdkOrderID);
						final ApiResult<JSONObject> resultObj = connect
								.extramsNetApi(mActivity, "/v2/users/checkpaystatus", maps);
						Log.i(Manager.TAG, "完成:" + resultObj.getResult());
						if(resultObj.getResult())// 查询请求成功
						{
							JSONObject result = resultObj.getData();
							// If pay_status is missing, getString throws. The exception is logged
							// below and the loop retries after the usual sleep.
							String payState = result.getString("pay_status");
							Log.i(Manager.TAG, "result = " + result.toString());
							if(payState.equalsIgnoreCase("1"))// 订单支付成功
							{
								EventUtils.setPurchase("channel_pay_success",
										orderInfo.getGoodsName(),
										orderInfo.getGoodsID(),
										orderInfo.getCount(),
										"channel_pay",
										"RMB",
										true,
										(int) orderInfo.getAmount()
								);
								// 999 also fails the times < 10 check, so the thread exits without
								// sleeping.
								times = 999;// 跳出主循环
							}
						} else {
							Log.e(Manager.TAG, "error = " + resultObj.getError());
						}
					} catch (Exception e) {
						Log.e(Manager.TAG, e.toString());
						ExUtils.printThrowableInfo(e);
					}
					if(times < 10)// 支付成功后不再等待
					{
						try {
							if(times <= 5) {
								Thread.sleep(60000);// 60秒
							}
							else {
								Thread.sleep(180000);// 180秒
							}
						} catch (Exception e) {}
					}
				}
			}
		}).start();
	}	
}
