/*
 * Reads the device ID for slot index 1 from TelephonyManager. It first tries getDeviceId(int),
 * then a reflective getImei(int) call. Each method prints and swallows any Exception and returns
 * "" in that case.
 */
package com.lanralor.device.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class Imei2Helper {
    @SuppressLint({"MissingPermission", "HardwareIds", "NewApi"})
    public static String getRealImei(Context context){
        try{
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // May return null; DeviceInfo treats null like empty and then tries reflectImei.
            return telephonyManager.getDeviceId(1);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    // 反射方式获取1 卡 imei
    public static String reflectImei(Context context){
        try{
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getMethod finds only public methods, so a missing getImei(int) throws
            // NoSuchMethodException, which is caught below and yields "".
            Method method = telephonyManager.getClass().getMethod("getImei",int.class);
            return (String) method.invoke(telephonyManager,1);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

}
