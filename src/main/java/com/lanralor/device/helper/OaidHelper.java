/*
 * Obtains the OAID through the MSA SDK. JLibrary.InitEntry is attempted first; any Exception it
 * throws is printed and ignored. MdidSdkHelper.InitSdk then runs with a listener whose OnSupport
 * passes the OAID, or "" when unsupported, to the caller's callback.
 */
package com.lanralor.device.helper;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.lanralor.device.callback.ICommonResult;

public class OaidHelper {
    public interface GetOaidResult extends ICommonResult<String> {

    }
    public static void getOaid(Context context, GetOaidResult oaidResult){
        try{
            JLibrary.InitEntry(context);
        }catch (Exception e){
            e.printStackTrace();
        }
        // oaidResult is invoked only from OnSupport, so the caller gets a value only if the SDK
        // calls this listener; the int returned by InitSdk is not checked.
        MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
                Log.d(OaidHelper.class.getName(),"isSupport:"+isSupport);
                if(isSupport){
                    oaidResult.onResult(idSupplier.getOAID());
                }else{
                    oaidResult.onResult("");
                }
            }
        });
    }
}
