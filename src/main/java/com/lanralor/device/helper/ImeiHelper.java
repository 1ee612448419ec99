/*
 * Reads the default-slot device ID from TelephonyManager. It first calls the no-argument
 * getDeviceId, then a reflective no-argument getImei. Each method prints and swallows any
 * Exception and returns "".
 */
package com.lanralor.device.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class ImeiHelper {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getRealImei(Context context){
        try{
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null result here makes DeviceInfo fall back to reflectImei.
            return telephonyManager.getDeviceId();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    // 反射方式获取0 卡 imei
    public static String reflectImei(Context context){
        try{
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // If no public no-argument getImei exists, NoSuchMethodException is caught below and
            // "" is returned.
            Method method = telephonyManager.getClass().getMethod("getImei");
            return (String) method.invoke(telephonyManager);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

}
