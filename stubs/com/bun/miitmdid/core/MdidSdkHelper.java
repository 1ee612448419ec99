// Stand-in for the OAID SDK, which no registry serves. No vendor identifier service exists here,
// so the device's ANDROID_ID is answered as the OAID at once, and no support when it has none.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {
    public static void InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            listener.OnSupport(false, null);
        } else {
            listener.OnSupport(true, () -> androidId);
        }
    }
}
