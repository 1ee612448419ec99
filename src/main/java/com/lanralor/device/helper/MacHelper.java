/*
 * Gives three ways to read the wlan0 MAC address: from WifiManager's connection info, from the
 * sysfs address file, or from the NetworkInterface bytes. Each one catches any exception and then
 * returns "".
 */
package com.lanralor.device.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;

/**
 * Reads the Wi-Fi MAC address, one way for each API range that DeviceInfo.getMac picks. Any
 * exception yields "".
 */
public class MacHelper {
    @SuppressLint("HardwareIds")
    public static String getMacDefault(Context context){
        try{
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager.getConnectionInfo().getMacAddress();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public static String getMacAddress(){
        // try-with-resources closes the reader; an empty file makes readLine return null, whose
        // trim throws, so the result is "".
        try(BufferedReader reader = new BufferedReader(new FileReader("/sys/class/net/wlan0/address"))){
            return reader.readLine().trim();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public static String getMacFromHardware(){
        try{
            NetworkInterface wlan0 = NetworkInterface.getByName("wlan0");
            byte[] address = wlan0 == null ? null : wlan0.getHardwareAddress();
            if(address == null){
                return "";
            }
            StringBuilder mac = new StringBuilder();
            for(byte b : address){
                // Each byte becomes two lowercase hex digits joined by colons, so the bytes 0x02,
                // 0x1A, 0xFF give "02:1a:ff"; %02x on a byte prints negative values unsigned.
                mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02x", b));
            }
            return mac.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
