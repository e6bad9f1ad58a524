/*
 * Static helpers for the ads SDK that read device, app and network facts from a Context or the
 * platform: country, version strings, a hashed Android ID, fresh random ids and the state of a
 * permission. The class keeps no state, so the methods can be called in any order. Hashing turns
 * the Android ID into lowercase hex through SHA-1 or MD5, and the raw ID itself is not returned by
 * any public method.
 */
package com.fentavio.ads.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.fentavio.ads.logging.ASLog;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class Helper {
    public static final String PLATFORM = "Android";
    public static final String ADNETWORK_BASE_URL = "http://api.gonetwork.io/";

    /**
     * Prefers the country of the mobile network, turning its two-letter ISO code into three
     * letters through Locale, for example "us" to "USA". When the network code is null or empty,
     * it falls back to the configuration locale and returns null only when that locale is null.
     */
    public static String getCountryCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue = tm.getNetworkCountryIso();
        if (countryCodeValue != null && !countryCodeValue.isEmpty()) {
            Locale loc = new Locale("", countryCodeValue);
            return loc.getISO3Country();
        } else {
            Locale locale = context.getResources().getConfiguration().locale;
            return locale != null ? locale.getISO3Country() : null;
        }
    }

    /**
     * Returns a random UUID in its 36-character form, with a new value on every call.
     */
    public static String generateUniqueID(){
        return UUID.randomUUID().toString();
    }

    /**
     * Delegates to generateUniqueID, as the impression variant below does, so ad-request ids and
     * impression ids share a format but never repeat between calls.
     */
    public static String generateAdRequestUniqueID() {
        return generateUniqueID();
    }

    public static String generateUniqueImpressionID() {
        return generateUniqueID();
    }

    public static String getAppVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed package lookup is printed and reported as "0.0.0" instead of being thrown.
            return "0.0.0";
        }
    }

    public static String getAppBundle(Context context) {
        return context.getPackageName();
    }

    public static String getSDKVersion() {
        return "1.3.1";
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    private static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAndroidIDSHA1(Context context) {
        return SHA1(getAndroidID(context));
    }

    public static String getAndroidIDMD5(Context context) {
        return MD5(getAndroidID(context));
    }

    /**
     * Hashes the UTF-8 bytes of text. Any exception is printed and turned into a null return.
     */
    private static String SHA1(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] sha1hash;
            md.update(text.getBytes("UTF-8"));
            sha1hash = md.digest();
            return byteArrayToString(sha1hash);
        }
        catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    private static String byteArrayToString(byte[] data) {
        StringBuilder buf = new StringBuilder();
        // For a byte, %02x adds 256 to negative values, so each byte prints as exactly two digits
        // and a 20-byte SHA-1 digest becomes 40 characters.
        for (byte b : data)
            buf.append(String.format(Locale.getDefault(), "%02x", b));
        return buf.toString();
    }

    private static String MD5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, unlike SHA1, which uses UTF-8
            // explicitly.
            byte[] array = md.digest(text.getBytes());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < array.length; ++i) {
                // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1. For
                // example, byte 0x0A gives 10 + 256 = 266, which is "10a", which becomes "0a".
                sb.append(Integer.toString((array[i] & 0xFF) + 0x100, 16).substring(1));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * string() reads and consumes the body, so the body is logged together with the HTTP code. A
     * read failure logs only the code.
     */
    public static void logImpressionResponse(Response<ResponseBody> response) {
        if (response != null) {
            if (response.body() != null) {
                try {
                    ASLog.d("Impression Event Sent Successfully! " + response.code() + " " + response.body().string());
                } catch (IOException e) {
                    e.printStackTrace();
                    ASLog.e("Impression Event Sent Successfully! But can't parse body " + response.code());
                }
            } else {
                ASLog.e("Impression Event Sent Successfully! But body is null " + response.code());
            }
        } else {
            ASLog.e("Impression Event Sent Successfully! But response is null");
        }
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        boolean granted = false;
        // Any exception from the permission check is swallowed, and the method then reports the
        // permission as not granted.
        try {
            int state = ContextCompat.checkSelfPermission(context, permission);
            if (state == PackageManager.PERMISSION_GRANTED) granted = true;
        } catch (Exception ignored) {
        }
        return granted;
    }
}
