/*
 * Checks DeviceInfo under Robolectric. getMac takes the Wi-Fi connection's MAC once SDK_INT is
 * forced below API 23. The IMEI helpers read each slot only after READ_PHONE_STATE is granted,
 * while DeviceInfo still answers "" on this newer SDK. getOaid answers "" when ANDROID_ID is
 * unset.
 */
package com.lanralor.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.lanralor.device.helper.Imei2Helper;
import com.lanralor.device.helper.ImeiHelper;
import com.lanralor.device.utils.PermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void getMacBelowApi23AnswersTheWifiConnectionsMac() {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setMacAddress("02:1a:2b:3c:4d:5e");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        // DeviceInfo reads its flags once, from the device's own SDK, before SDK_INT is lowered.
        assertTrue(DeviceInfo.isOverAndroid10);
        // The real level is saved and restored in finally, so later tests in the same process do
        // not run with the lowered value.
        int sdk = Build.VERSION.SDK_INT;
        // LOLLIPOP_MR1 is API 22, which falls in the below-23 case the test name covers.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            assertEquals("02:1a:2b:3c:4d:5e", DeviceInfo.getMac(context));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void imeiIsReadPerSlotWithThePermissionAndHiddenFromApi29() {
        // The permission starts ungranted, so the grant below is what lets the helpers read.
        assertFalse(PermissionUtils.checkImeiPermission(context));
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setDeviceId("860000000000010");
        // Slot index 1 holds the second IMEI, the one Imei2Helper reads.
        telephony.setDeviceId(1, "860000000000028");
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        assertEquals("860000000000010", ImeiHelper.getRealImei(context));
        assertEquals("860000000000028", Imei2Helper.getRealImei(context));
        // Because the test SDK is API 29 or above, DeviceInfo answers "" for both slots even with
        // the permission granted.
        assertEquals("", DeviceInfo.getIMEI(context));
        assertEquals("", DeviceInfo.getIMEI2(context));
    }

    @Test
    public void getOaidAnswersEmptyWithoutAnAndroidId() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        // A one-element array lets the lambda store its value; reading it right after the call
        // requires the callback to run before getOaid returns.
        String[] oaid = {null};
        DeviceInfo.getOaid(context, value -> oaid[0] = value);
        assertEquals("", oaid[0]);
    }
}
