/*
 * Reads package data (label, version name and code), compares dotted version strings, finds a
 * distribution channel, and builds download and H5 jump URLs. The channel comes either from a
 * marker entry inside the installed APK, or from a channel reader with a manifest meta-data
 * fallback. Every method is static and keeps no state. The query-string builders share
 * appendParam, which chooses between '?' and '&' and drops empty values, and getApkDownloadUrl
 * relies on getChannel for its file name. migrateLoginAccount moves a saved username from an old
 * preferences file into PrefManager and then clears that file.
 */
package com.briletro.jrgc.cfinance.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AppUtils {
    private static final String TAG = "AppUtils";
    private static final String CHANNEL_META_KEY = "BUGLY_APP_CHANNEL";

    /**
     * 获取应用名称
     *
     * @param context 上下文
     * @return 应用名称
     */
    public static String getAppName(Context context) {
        try {
            int stringId = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            return context.getResources().getString(stringId);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "error: getAppName: NameNotFoundException", e);
            // Failure is signalled by null here, while getVersionName returns "" and
            // getVersionCode returns 0 when the same lookup fails.
            return null;
        }
    }

    /**
     * 获取版本名称
     * 对应build.gradle中的versionName
     *
     * @param context 上下文
     * @return 版本名称
     */
    public static String getVersionName(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "error: " + e.getMessage(), e);
        }
        return version;
    }

    /**
     * 获取版本号
     * 对应build.gradle中的versionCode
     *
     * @param context 上下文
     * @return 版本号
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "error: " + e.getMessage(), e);
        }
        return versionCode;
    }

    /**
     * 版本号比较
     *
     * @param currentVersion 当前版本
     * @param newVersion     最新版本
     * @return 当newVersion大于currentVersion时返回true, 否则返回false
     */
    public static boolean isVersionNewer(String currentVersion, String newVersion) {

        //解析版本字符
        int[] lastVersions = parseVersion(newVersion);
        // Both arrays always have three slots, so absent parts compare as 0. For new "1.10"
        // against current "1.9.9" the arrays are [1,10,0] and [1,9,9]; position 0 ties and
        // position 1 gives 10 > 9, so the result is true.
        int[] currentVersions = parseVersion(currentVersion);

        for (int i = 0; i < lastVersions.length; i++) {
            if (lastVersions[i] > currentVersions[i]) {
                return true;
            } else if (lastVersions[i] < currentVersions[i]) {
                return false;
            }
        }

        // Reached only when all three parts are equal, e.g. "2.0" against "2.0.0", so an equal
        // version is not newer.
        return false;
    }

    /**
     * Splits on '.' and parses each token as a decimal int into slots 0, 1 and 2 in order, so "3"
     * becomes [3,0,0]. A non-numeric token makes Integer.parseInt throw NumberFormatException.
     */
    private static int[] parseVersion(String version) {

        int[] versions = new int[3];
        StringTokenizer st = new StringTokenizer(version, ".");

        int i = 0;
        while (st.hasMoreElements()) {
            versions[i++] = Integer.parseInt(st.nextToken());
        }
        return versions;
    }

    /**
     * 获取渠道名
     *
     * @param context 上下文
     * @return 渠道名
     */
    public static String getChannelFromApk(Context context) {
        //源apk
        String sourceDir = context.getApplicationInfo().sourceDir;
        //固定文件前缀
        String start = "META-INF/BUGLY_APP_CHANNEL";
        // Stays "" when no entry matches or the APK cannot be opened, which leads to the "debug"
        // result below.
        String channelName = "";
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipFile.entries();

            // Entries are scanned in archive order and only the first name starting with the
            // marker prefix is kept.
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(start)) {
                    channelName = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "getChannelFromManifest: ", e);
        } finally {
            // Closing in finally releases the file handle whether the scan matched, found nothing
            // or threw.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The prefix plus '_' is used as a regex separator and holds no metacharacters, so it
        // matches literally. A name ending in "_abc" splits into ["", "abc"] and gives "abc"; a
        // bare marker or "" gives fewer than two parts.
        String[] split = channelName.split(start + "_");
        String channel = "";
        if (split.length >= 2) {
            channel = split[1];
        }

        return TextUtils.isEmpty(channel) ? "debug" : channel;
    }

    /**
     * 获取渠道
     *
     * @param context 上下文
     * @return 渠道
     */
    public static String getChannel(Context context) {
        String channel = com.apkchannel.ChannelReader.readChannel(context.getApplicationContext());
        // The result of readChannel is used only when it is non-empty. Otherwise the manifest
        // meta-data is read, with a fixed fallback string if the package lookup fails.
        if (StringUtils.isEmpty(channel)) {
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // Bundle.getString returns null when the key is absent, so the channel can still
                // be null here.
                channel = ai.metaData.getString(CHANNEL_META_KEY);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                channel = "SLLSJZSAPP";

            }
        }
        return channel;
    }

    /**
     * 如果曾经登录过，则进行数据迁移，将登录用户名保存到新的列表
     * 并且清除旧的SharedPreferences
     *
     * @param context 上下文
     */
    public static void migrateLoginAccount(Context context) {
        // The old file is cleared only after a non-empty username has been copied, so calling this
        // again after migration changes nothing.
        SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        String account = sp.getString("tag_key_login_username", "");
        if (!TextUtils.isEmpty(account)) {
            PrefManager.getInstance(context).putString("lastAccount", account);
            sp.edit().clear().apply();
        }
    }

    /**
     * 获取最新apk下载链接
     *
     * @return
     */
    public static String getApkDownloadUrl(Context context, String lastAppVersion) {
        String url = "";

        // A null or empty version gives "" rather than a URL. Otherwise the file name is
        // fxh_<channel>_<version>.apk, e.g. channel abc and version 2.1.0 give fxh_abc_2.1.0.apk.
        if (!StringUtils.isEmpty(lastAppVersion)) {
            url = "https://app.lender.example/".concat("download/")
                    .concat("fxh_").concat(AppUtils.getChannel(context)).concat("_").concat(lastAppVersion).concat(".apk");
        }

        return url;

    }

    /**
     * 使用java正则表达式去掉数字以外的其它字符
     *
     * @param str
     * @return
     */
    public static String digitsOnly(String str) {
        // Every character outside ASCII 0–9 is removed, so "a1-2 3" becomes "123".
        String regex = "[^0-9]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * 获取打开H5页面url
     *
     * @param token
     * @param loanUuid
     * @param uid
     * @return
     */
    public static String buildOrderJumpUrl(String token, String loanUuid, String uid) {

        StringBuilder url = new StringBuilder("https://app.lender.example/api/order/v1/jump.shtml");
        // 拼接参数
        url = appendParam(url, true, "token", token);
        // The '?' check lets the first non-empty value open the query: with an empty token,
        // loanUuid gets '?' and uid gets '&'. Values are appended as given, without URL encoding.
        url = appendParam(url, url.indexOf("?") < 0, "loanUuid", loanUuid);
        url = appendParam(url, url.indexOf("?") < 0, "uid", uid);

        return url.toString();
    }

    /**
     * Appends name=value after '?' or '&' as isFirstParam says, and leaves the builder unchanged
     * for a null or empty value. It changes and returns the same builder it was given.
     */
    private static StringBuilder appendParam(StringBuilder url, boolean isFirstParam, String name, String value) {

        if (!StringUtils.isEmpty(value)) {
            if (isFirstParam) {
                url.append("?").append(name).append("=").append(value);
            } else {
                url.append("&").append(name).append("=").append(value);
            }
        }

        return url;
    }

    public static String buildJumpUrl(Map<String, String> paramsMap) {

        StringBuilder url = new StringBuilder("https://app.lender.example/api/order/v1/jump.shtml");
        // 拼接参数
        boolean isFirst = true;
        // Keys follow the map's own iteration order. isFirst flips only after a value is really
        // appended, so skipped empty entries never use up the '?'.
        for (String key : paramsMap.keySet()) {
            if (StringUtils.isEmpty(paramsMap.get(key))) {
                continue;
            }
            if (isFirst) {
                appendParam(url, true, key, paramsMap.get(key));
                isFirst = false;
            } else {
                appendParam(url, false, key, paramsMap.get(key));
            }
        }

        return url.toString();
    }
}
