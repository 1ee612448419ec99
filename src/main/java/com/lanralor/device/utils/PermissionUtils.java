/*
 * Decides whether IMEI reads may proceed. Below API 23 it always returns true. From API 23 it
 * returns true only when READ_PHONE_STATE is granted.
 */
package com.lanralor.device.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.lanralor.device.DeviceInfo;

public class PermissionUtils {
    public static boolean checkImeiPermission(Context context){
        if(DeviceInfo.isOverAndroid6){
            if(context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
                return false;
            }else{
                return true;
            }
        }else{
            return true;
        }
    }
}
