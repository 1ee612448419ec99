/*
 * Exposes static lookups for device identifiers, each gated by API level. IMEI lookups run only
 * below API 29 and only when PermissionUtils allows reading phone state; they try a direct
 * TelephonyManager call, then a reflective one. The OAID runs only on API 29 and up and is
 * delivered through a callback. The MAC lookup picks one MacHelper method by API level.
 * Unsupported cases and most failures surface as empty strings.
 */
package com.lanralor.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.lanralor.device.helper.Imei2Helper;
import com.lanralor.device.helper.ImeiHelper;
import com.lanralor.device.helper.MacHelper;
import com.lanralor.device.helper.OaidHelper;
import com.lanralor.device.utils.PermissionUtils;

public class DeviceInfo {

    /**
     * True on API 23 and up, where PermissionUtils has to check the runtime permission instead of
     * assuming it.
     */
    public static final boolean isOverAndroid6 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    /**
     * "> P" (API 28) means API 29 and up; there both IMEI getters return "" and only getOaid does a
     * lookup.
     */
    public static final boolean isOverAndroid10 = Build.VERSION.SDK_INT > Build.VERSION_CODES.P;

    @SuppressLint("MissingPermission")
    public static String getIMEI(Context context){
        Log.d(DeviceInfo.class.getName(),"调用getImei");
        if(isOverAndroid10){
            return "";
        }

        if(PermissionUtils.checkImeiPermission(context)){
            String imei = ImeiHelper.getRealImei(context);
            // TextUtils.isEmpty also treats null as empty, so a null from getDeviceId also
            // triggers the reflective fallback.
            if(TextUtils.isEmpty(imei)){
                imei = ImeiHelper.reflectImei(context);
            }
            return imei;
        }else{
            return "";
        }
    }
    public static String getIMEI2(Context context){
        Log.d(DeviceInfo.class.getName(),"调用getImei2");
        if(isOverAndroid10){
            return "";
        }
        // Same gate and fallback as getIMEI, but for slot index 1 through Imei2Helper.
        if(PermissionUtils.checkImeiPermission(context)){
            String imei = Imei2Helper.getRealImei(context);
            if(TextUtils.isEmpty(imei)){
                imei = Imei2Helper.reflectImei(context);
            }
            return imei;
        }
        return "";

    }

    public static void getOaid(Context context,OaidHelper.GetOaidResult oaidResult){
        // Below API 29 the callback fires synchronously with "" before this method returns;
        // otherwise timing depends on the OAID SDK listener.
        if(!isOverAndroid10){
            oaidResult.onResult("");
            return;
        }
        Log.d(DeviceInfo.class.getName(),"调用getOaid");
        OaidHelper.getOaid(context,oaidResult);

    }

    public static String getMac(Context context){
        Log.d(DeviceInfo.class.getName(),"调用getMac");
        int sdkVersion = Build.VERSION.SDK_INT;
        // Example: SDK 22 uses getMacDefault(context), SDK 23 uses getMacAddress(), and SDK 24 or
        // higher uses getMacFromHardware().
        if(sdkVersion < Build.VERSION_CODES.M){
            return MacHelper.getMacDefault(context);
        }else if(sdkVersion < Build.VERSION_CODES.N){
            return MacHelper.getMacAddress();
        }else{
            return MacHelper.getMacFromHardware();
        }
    }
}
