/*
 * Passes messages between the game and Android as JSON text: gameSendMsgToSDKBy parses a request
 * and answers device queries through sdkSendMsgToGame under the same method name, and the
 * activity_ methods forward each lifecycle event to the game the same way. The one piece of shared
 * state is mActivity, which stays null until activity_onCreate stores it, so device requests
 * should only arrive after that call. The getOaid answer comes through a callback, so it can
 * arrive after gameSendMsgToSDKBy returns; the other answers are sent before it returns.
 */
package com.lanralor.base.lib;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.lanralor.device.DeviceInfo;
import com.lanralor.ohayoo.GDOhayooToolUtils;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge between the game and the Android side. Messages both ways are JSON objects
 * {"method": NAME, "data": VALUE}, with "data" left out where there is no value.
 */
public class GDGameService {

    /**
     * Set by activity_onCreate and read by every device query; each later onCreate replaces it.
     */
    private static Activity mActivity;

    /**
     * putOpt drops the key when data is null, so a lifecycle event goes out as
     * {"method":"onPause"}, while onTrimMemory with level 20 becomes
     * {"method":"onTrimMemory","data":20}; a JSONException is only printed and nothing is sent.
     */
    private static void sdkSendMsgToGame(String method, Object data){
        try {
            JSONObject json = new JSONObject();
            json.put("method", method);
            json.putOpt("data", data);
            UnityPlayer.UnitySendMessage("GDGameService", "SDKSendMessageToGame", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers each request of the game with a message of the same method.
     */
    public static void gameSendMsgToSDKBy(String message){
        try {
            // Text that is not a JSON object, or has no "method" key, throws JSONException here,
            // and the game gets no answer.
            JSONObject json = new JSONObject(message);
            String method = json.getString("method");
            switch (method) {
                case "getIMEI":
                    sdkSendMsgToGame(method, DeviceInfo.getIMEI(mActivity));
                    break;
                case "getIMEI2":
                    sdkSendMsgToGame(method, DeviceInfo.getIMEI2(mActivity));
                    break;
                case "getMac":
                    sdkSendMsgToGame(method, DeviceInfo.getMac(mActivity));
                    break;
                case "getOaid":
                    // The lambda captures method, so the reply keeps the request's name whenever
                    // the callback fires.
                    DeviceInfo.getOaid(mActivity, oaid -> sdkSendMsgToGame(method, oaid));
                    break;
                case "jumpToOtherApp":
                    // optString yields "" when the request has no data, and that empty string is
                    // passed on as is.
                    sdkSendMsgToGame(method, GDOhayooToolUtils.jumpToOtherApp(json.optString("data")));
                    break;
                default:
                    // Unknown methods are only logged; the game gets no reply for them.
                    Log.w("GameBridge","未知的方法："+method);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the activity first, so later device requests have a context; the bundle is not
     * forwarded.
     */
    public static void activity_onCreate(Activity activity, Bundle bundle) throws JSONException {
        mActivity = activity;
        sdkSendMsgToGame("onCreate", null);
    }

    public static void activity_onPause(){
        sdkSendMsgToGame("onPause", null);
    }

    public static void activity_onDestroy(){
        sdkSendMsgToGame("onDestroy", null);
    }

    public static void activity_onStart(){
        sdkSendMsgToGame("onStart", null);
    }

    public static void activity_onLowMemory(){
        sdkSendMsgToGame("onLowMemory", null);
    }

    public static void activity_onTrimMemory(int level){
        sdkSendMsgToGame("onTrimMemory", level);
    }

    public static void activity_onStop(){
        sdkSendMsgToGame("onStop", null);
    }

    public static void activity_onBackPressed(){
        sdkSendMsgToGame("onBackPressed", null);
    }

    /**
     * Only the event name reaches the game; the request code, result code and intent are not
     * passed on.
     */
    public static void activity_onActivityResult(int requestCode, int resultCode, Intent intent){
        sdkSendMsgToGame("onActivityResult", null);
    }

    public static void activity_onNewIntent(Intent intent){
        sdkSendMsgToGame("onNewIntent", null);
    }

    public static void activity_onRestart(){
        sdkSendMsgToGame("onRestart", null);
    }

    public static void activity_onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        sdkSendMsgToGame("onRequestPermissionsResult", null);
    }

    public static void activity_onResume(){
        sdkSendMsgToGame("onResume", null);
    }

    /**
     * hasFocus goes out as a JSON boolean, e.g. {"method":"onWindowFocusChanged","data":true}.
     */
    public static void activity_onWindowFocusChanged(boolean hasFocus){
        sdkSendMsgToGame("onWindowFocusChanged", hasFocus);
    }

    public static void activity_onSaveInstanceState(Bundle outState){
        sdkSendMsgToGame("onSaveInstanceState", null);
    }

    public static void activity_onRestoreInstanceState(Bundle savedInstanceState){
        sdkSendMsgToGame("onRestoreInstanceState", null);
    }

    public static void activity_onConfigurationChanged(Configuration newConfig){
        sdkSendMsgToGame("onConfigurationChanged", null);
    }
}
