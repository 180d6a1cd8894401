/*
 * Static helpers that read device facts from Android system services: an identifier, camera
 * presence and permission, CPU ABI support and the Wi-Fi IPv4 address as text. getDeviceId falls
 * back to getMacAddress, both camera checks share hasCamera, and getIpAddress formats through
 * formatIpAddress. No state is kept between calls.
 */
package com.briletro.jrgc.cfinance.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

public class DeviceUtils {
    private static final String TAG = "DeviceUtils";

    /**
     * Prefers the telephony device id. Any exception there, such as a missing permission, falls
     * back to the Wi-Fi MAC with colons removed, e.g. aa:bb:cc:dd:ee:ff becomes aabbccddeeff, or
     * to "" when there is no MAC either.
     */
    public static String getDeviceId(Context context) {
	    	try {
			// 一些pad返回的设备号为空，此时改用MAC地址
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// A null or empty id falls through to the MAC path.
			if (!TextUtils.isEmpty(telephonyManager.getDeviceId())) {
				return telephonyManager.getDeviceId();
			}
		} catch (Exception ex) {
		} 
		String mac = getMacAddress(context);
	return  mac == null ? "" : mac.replace(":","");
    }
    public static String getMacAddress(Context context) {
        try {
            WifiManager wifiMan = (WifiManager) context.getSystemService(
                    Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            if (wifiInfo != null) {
                return wifiInfo.getMacAddress();
            }
        } catch (Exception e) {
            Log.e(TAG, "getLocalMacAddress: e", e);
        }
        return null;
    }
    public static boolean hasCameraPermission(Context context){
		return context.getPackageManager().checkPermission("android.permission.CAMERA",
				context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
	}
	private static boolean hasCamera(int facing){
		// Camera.getNumberOfCameras and getCameraInfo need API 9, so older devices report no
		// camera.
		if (getSdkVersion() >= Build.VERSION_CODES.GINGERBREAD){
			boolean found = false;
			int cameraCount = Camera.getNumberOfCameras();
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			// Every camera is checked even after a match; found only records whether any camera
			// had the wanted facing.
			for (int x = 0;;){
				if (x >= cameraCount)
					return found;
				Camera.getCameraInfo(x, cameraInfo);
				if (facing == cameraInfo.facing)
					found = true;
				++x;
			}
		}
		return false;
	}

	public static boolean hasBackCamera(){
		return hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
	}

	public static boolean hasFrontCamera(){
		return hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
	}

    public static int getSdkVersion() {
    	return android.os.Build.VERSION.SDK_INT;
    }

	public static boolean isArmeabiV7a() {
		// SUPPORTED_ABIS lists every ABI the device runs, e.g. arm64-v8a, armeabi-v7a, armeabi
		// gives true; before API 21 only the single CPU_ABI is compared.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// 设备支持的ABI数量不固定，逐个检查
			for (String abi : Build.SUPPORTED_ABIS) {
				if ("armeabi-v7a".equals(abi)) {
					return true;
				}
			}
			return false;
		} else {
			return "armeabi-v7a".equals(Build.CPU_ABI);
		}
	}
	public static String getIpAddress(Context context) {
		String temp = "";
		try {
			WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wm.getConnectionInfo();
			temp = formatIpAddress(info.getIpAddress());
		} catch (Exception e) {
			// On failure this message text is returned instead of an exception, so callers may get
			// a string that is not an address.
			temp = " 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n" + e.getMessage();
		}
		return temp;
	}

	public static String formatIpAddress(int ipAdress) {

		return new StringBuilder().append(ipAdress & 0xFF).append(".")
				.append((ipAdress >> 8) & 0xFF).append(".")
				.append((ipAdress >> 16) & 0xFF).append(".")
				.append(ipAdress >> 24 & 0xFF).toString();

	}
}
