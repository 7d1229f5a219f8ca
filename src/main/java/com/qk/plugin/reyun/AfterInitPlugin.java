/*
 * Starts TrackingIO with the configured key and a resolved channel id once the SDK reports
 * successful initialisation. The SDK calls callPlugin with the activity in objects[0] and a
 * PluginStatus in objects[1], and only INIT_SUCCESS does anything. The key and the
 * isInitAfterTwoLevel flag come from ParamsUtils, and this code writes ParamsUtils.isInited. The
 * channel id comes from initChannelID, which prefers a bundled asset and falls back to a file on
 * external storage, reading each through readFromStream.
 */
package com.qk.plugin.reyun;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.quicksdk.plugin.IPlugin;
import com.quicksdk.plugin.PluginStatus;
import com.reyun.sdk.TrackingIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AfterInitPlugin implements IPlugin{

    @Override
    public void callPlugin(Object... objects) {
        Log.d("com.qk.plugin", "call AfterInitPlugin");
        final Activity activity = (Activity) objects[0];
        Log.d("com.qk.plugin", "call AfterInitPlugin, activity = " + activity);
        PluginStatus status  = (PluginStatus) objects[1];
        switch (status){
        case INIT_SUCCESS:
            Log.d("com.qk.plugin", "call AfterInitPlugin INIT_SUCCESS");
            // An empty key only shows a toast on the UI thread. The TrackingIO call below still
            // runs with the empty key.
            if (TextUtils.isEmpty(ParamsUtils.APPKEY)) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "热云的APPKEY为空，请检查后台配置是否正确", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            // Cleared first, so isInited is true only when this branch actually calls TrackingIO.
            ParamsUtils.isInited = false;
            if(!ParamsUtils.isInitAfterTwoLevel){
                Log.i("reyun", "调用热云初始化接口，报送游戏安装或启动事件");
                Log.i("reyun", "调用热云初始化 渠道id: " + initChannelID(activity));
                ParamsUtils.isInited = true;
                TrackingIO.initWithKeyAndChannelId(activity, ParamsUtils.APPKEY, this.initChannelID(activity));
            }
            break;
        default:
            break;
        }
    }
    public String initChannelID(Context context) {
        String cfg = null;
        try{
            AssetManager am = context.getAssets();
            InputStream is = am.open("quickgame_sdk/channel_id.txt");
            cfg = readFromStream(is);
        }catch(IOException e){
            Log.d("quickgame", "channel_id.txt is not exist");
        }
        String cid = null;
        String path = Environment.getExternalStorageDirectory()+File.separator+"quickgame"+File.separator+context.getPackageName()+File.separator+"cid.qg";
        try{
            InputStream is = new FileInputStream(path);
            cid = readFromStream(is);
        }catch(FileNotFoundException e){
            Log.e("quickgame", path + " is not exist");
        }
        // checkChannelId is true when the asset value is unusable. For example, asset "0" with no
        // cid.qg file gives "default", while asset " 1234\n" gives "1234". A value read from
        // cid.qg is returned as read, without trimming.
        if(checkChannelId(cfg)){
            if(TextUtils.isEmpty(cid)) cid = "default";
        }else{
            cid = cfg.trim();
        }
        return cid;
    }

    private boolean checkChannelId(String cid){
        return TextUtils.isEmpty(cid) || "default".equalsIgnoreCase(cid.trim()) || "null".equalsIgnoreCase(cid.trim()) || "".equals(cid.trim()) || "0".equalsIgnoreCase(cid.trim());
    }

    /**
     * 将InputStream转为String
     */
    public String readFromStream(InputStream in) {

        // Reads 100-byte chunks, decodes each as UTF-8 and appends it. On a read error it prints
        // the trace and returns whatever was gathered so far.
        StringBuffer sb = new StringBuffer();
        byte[] buff = new byte[100];
        int hasRead=0;
        try {
            while((hasRead = in.read(buff))!=-1) {
                sb.append(new String(buff,0,hasRead,"utf-8"));
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();

    }
}
