/*
 * Static device and app helpers: cached screen size, dp/px and px/sp conversion, storage and cache
 * paths, the Wi-Fi IP as text, saving image bytes to files, a double-click guard, the version name
 * and opening the app's settings page. Screen metrics and the last click time are static state
 * shared by all callers. The static initializer already needs BaseApplication.getInstance() to
 * return a live context.
 */
package com.fenravia.wallet.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.base.BaseApplication;
import com.megvii.livenessdetection.bean.FaceIDDataStruct;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SystemUtility {

    public static int screenWidth;
    public static int screenHeight;
    private static float density;

    // 网络类型
    public static enum NetWorkType {
        none, mobile, wifi
    }

    static {
        initScreenMetrics();
    }

    // 返回屏幕宽度
    public static int getScreenWidth() {
        // A zero width triggers a fresh measurement, which also rewrites screenHeight and density.
        if (screenWidth == 0)initScreenMetrics();

        return screenWidth;
    }

    public static int dip2px(Context context,float dipValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for non-negative values: 10 dp at density
        // 2.75 gives 27.5 + 0.5, cast to 28.
        return (int)(dipValue * scale + 0.5F);
    }

    public static int px2sp(Context context,float pxValue)
    {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale, so 42 px at 3.0 gives 14 + 0.5 = 14.5,
        // cast to 14.
        return (int)(pxValue / scale + 0.5F);
    }

    // 检测sdcard是否可用
    public static boolean isSdcardMounted() {
        // Read-only storage reports "mounted_ro", which is not a suffix of MEDIA_MOUNTED, so it
        // counts as unavailable.
        return Environment.MEDIA_MOUNTED.endsWith(Environment.getExternalStorageState());
    }

    // 获取sdcard路径
    public static String getSdcardPath() {
        return isSdcardMounted() ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/sdcard/";
    }

    // 获取缓存目录路径，sdcard不可用时使用应用内部缓存目录
    public static String getCachePath() {
        // Both branches end with a separator, and no directory is created here.
        return isSdcardMounted() ?
                getSdcardPath() + File.separator + BaseApplication.getInstance().getString(R.string.app_name) + File.separator : BaseApplication
                .getInstance()
                .getCacheDir() + File.separator;

    }

    // 获取IP地址
    public static String getIpAddress() {
        WifiManager wifiManager = (WifiManager) BaseApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return intToIp(wifiInfo.getIpAddress());
    }

    private static String intToIp(int i) {
        // Reads bytes from least to most significant, so 0x0100A8C0 gives 192.168.0.1. Shift binds
        // tighter than &, and the mask strips the sign bits that >> copies in for negative values.
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    /**
     * 将图片数据保存到外部缓存目录
     *
     * @return 图片键到文件的映射，result为null时返回null
     */
    public static Map<String, File> saveImages(Context context, FaceIDDataStruct result) {
        if (result == null) return null;

        Map<String, File> files = new HashMap<String, File>();
        for (String key : result.images.keySet()) {
            byte[] b = result.images.get(key);
            if (b == null) continue;
            FileOutputStream fos = null;
            File file;
            try {
                file = new File(context.getExternalCacheDir(), key + ".jpg");
                fos = new FileOutputStream(file);
                fos.write(b);
                // The key is recorded only after the write succeeds; an IOException is printed and
                // its key is left out of the map.
                files.put(key, file);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return files;
    }

    private static long lastClickTime;

    // 两次点击间隔不足500毫秒时视为重复点击
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // The time is updated on every call, even a fast one. Taps at t, t+400 and t+1000 ms give
        // false (lastClickTime starts at 0), then true, then false.
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    // 获取应用版本名
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // 打开本应用的系统设置页（授予权限），没有可打开的设置页时返回false
    public static boolean canOpenAppSettings() {
        Context context = BaseApplication.getInstance();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking resolveActivity first avoids ActivityNotFoundException when no settings screen
        // matches.
        if (intent.resolveActivity(context.getPackageManager()) == null) return false;
        context.startActivity(intent);
        return true;
    }

    private static void initScreenMetrics() {
        WindowManager windowManager = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        density = displayMetrics.density;
    }

}
