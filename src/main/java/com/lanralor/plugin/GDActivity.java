/*
 * Unity player activity that passes messages from Unity, and every lifecycle, memory, result,
 * permission, state and configuration callback it overrides, to static GDGameService hooks, each
 * after the superclass call. It keeps a static reference to the live instance from onCreate to
 * onDestroy. An optional IActivityControlListener can consume key and generic motion events before
 * the Unity player sees them.
 */
package com.lanralor.plugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lanralor.base.lib.GDGameService;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;

@SuppressLint("NewApi")
public class GDActivity extends UnityPlayerActivity {

    /**
     * Static entry point called from Unity with a message string; the string is logged and passed
     * unchanged to GDGameService.gameSendMsgToSDKBy.
     */
    public static void GameSendMessageToSDK(String message){
        Log.i("GameBridge","Android 收到来自 Unity 的消息："+message);
        GDGameService.gameSendMsgToSDKBy(message);
    }

    /**
     * Moves the app to the background by starting the home screen; FLAG_ACTIVITY_NEW_TASK launches
     * it in its own task.
     */
    public void CallHomeKey(){
          Intent intent = new Intent(Intent.ACTION_MAIN);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.addCategory(Intent.CATEGORY_HOME);
          startActivity(intent);
    }
    /**
     * Set in onCreate and cleared in onDestroy, so it is null outside that window and static
     * callers must check for null.
     */
    public static Activity currentActivity = null;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        currentActivity = this;
        try {
            // A JSONException from the service setup is printed and swallowed, so onCreate still
            // completes.
            GDGameService.activity_onCreate(this,bundle);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        GDGameService.activity_onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentActivity = null;
        GDGameService.activity_onDestroy();

    }

    @Override
    protected void onStart() {
        super.onStart();
        GDGameService.activity_onStart();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        GDGameService.activity_onLowMemory();

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        GDGameService.activity_onTrimMemory(level);

    }

    @Override
    protected void onStop() {
        super.onStop();
        GDGameService.activity_onStop();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        GDGameService.activity_onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        GDGameService.activity_onActivityResult(requestCode, resultCode, intent);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        GDGameService.activity_onNewIntent(intent);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        GDGameService.activity_onRestart();
        // After notifying the service, onRestart also runs the superclass onResume and reports
        // window focus gained. Because these are super calls, the overrides are bypassed and
        // GDGameService gets no extra activity_onResume or focus callback from here.
        super.onResume();
        super.onWindowFocusChanged(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GDGameService.activity_onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void onResume() {
        super.onResume();
        GDGameService.activity_onResume();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        GDGameService.activity_onWindowFocusChanged(hasFocus);

    }

    /**
     * Optional listener; while it is null, every key and generic motion event goes straight to the
     * superclass.
     */
    private IActivityControlListener mControlListener;

    /**
     * Control Event Listener
     *
     * @param controlListener
     */
    public void setControlListener(IActivityControlListener controlListener) {
        this.mControlListener = controlListener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Short-circuit: if the listener returns true, the event counts as consumed and
        // super.dispatchKeyEvent is never called.
        boolean intercept = (mControlListener != null && mControlListener.dispatchKeyEvent(event));

        return intercept || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        // Same rule for joystick and other generic motion events: a true from the listener skips
        // the superclass dispatch.
        boolean intercept = (this.mControlListener != null && this.mControlListener.dispatchGenericMotionEvent(event));

        return intercept || super.dispatchGenericMotionEvent(event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        GDGameService.activity_onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        GDGameService.activity_onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GDGameService.activity_onConfigurationChanged(newConfig);
    }


}
