/*
 * Collects helpers used across the app. They read text assets, build a progress dialog, convert
 * between dp and pixels, phrase elapsed time from Unix timestamps, shift timestamps between UTC
 * and the device zone, parse URL query strings and darken ARGB colors. A static initializer fills
 * a currency-to-locale map once at class load, and getCurrencySymbol reads that map so a symbol is
 * rendered in a locale that uses its currency. Most helpers are static; the instance methods are
 * reached through the lazily created object from getInstance. The reward checks read the claim
 * period from Constants and pass diagnostic text to Log.
 */
package com.lorlalor.renretro.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lorlalor.renretro.R;
import com.lorlalor.renretro.model.Notification;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * printer and printError have empty bodies, so messages routed through this object are dropped.
 */
public class BIDUtil implements ALPrinter {

    /**
     * Set by getInstance on its first call and reused by every later call.
     */
    private static BIDUtil _instance;
    /**
     * Millisecond units for the time helpers; DAY_MILLIS is 86,400,000, which still fits in an
     * int.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    /**
     * Keyed by ISO code because Currency is not Comparable; several locales share a currency, and
     * the locale the loop below visits last replaces earlier ones for that key.
     */
    private static SortedMap<Currency, Locale> currencyLocaleMap = new TreeMap<>((c1, c2) -> c1.getCurrencyCode().compareTo(c2.getCurrencyCode()));

    static {
        for (Locale locale : Locale.getAvailableLocales()) {
            try {
                Currency currency = Currency.getInstance(locale);
                // getInstance returns null for a country without a currency; the comparator then
                // throws on put, and the catch drops that locale as well.
                currencyLocaleMap.put(currency, locale);
            } catch (Exception exc) {
                // locales without a currency are skipped
            }
        }
    }

    private BIDUtil() {
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two instances.
     */
    public static synchronized BIDUtil getInstance() {
        if (_instance == null) {
            _instance = new BIDUtil();
        }
        return _instance;
    }


    /**
     * Lines are joined without their line terminators, so a multi-line JSON asset comes back as
     * one line; any failure, including a missing file, returns null, so callers must check for it.
     */
    public String readFromAsset(Context context, String filename) {

        try {
            StringBuilder buf = new StringBuilder();
            InputStream json = context.getAssets().open(filename);
            BufferedReader in = new BufferedReader(new InputStreamReader(json, "UTF-8"));
            String str;
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
            in.close();
            return buf.toString();
        } catch (Exception e) {
            return null;
        }

    }

    public String generateRandomEmail() {
        String alphabet = "abcdefghijklmnopqrstuvwxyz";
        char[] alphabetMap = alphabet.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 10; i++) {
            stringBuilder.append(alphabetMap[random.nextInt(alphabetMap.length)]);
        }
        stringBuilder.append("@randommail.example");
        return stringBuilder.toString();
    }

    @Override
    public void printer(String printer, String message) {

    }

    public void printError(String printer, String error) {

    }

    /**
     * Scales by the given resources' density and truncates toward zero: 10 dp at density 2.625 is
     * 26.25, returned as 26.
     */
    public static int dpToPx(Resources resources, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, resources.getDisplayMetrics());
    }

    /**
     * Uses the system density instead of a caller's resources, and the cast truncates: 27 px at
     * density 2.0 is 13.5, returned as 13.
     */
    public static int pxToDp(final int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Same as the two-argument form with the dialog cancelable.
     */
    public Dialog createProgressDialog(Context ctx) {
        return createProgressDialog(ctx, true);
    }

    /**
     * The title feature has to be requested before setContentView, or the platform throws; the
     * dialog is returned unshown, so the caller calls show() and later dismiss().
     */
    public Dialog createProgressDialog(Context context, boolean isCancelable) {
        Dialog dialog = new Dialog(context, R.style.TransparentProgressDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bid_progress_dialog);
        dialog.setCancelable(isCancelable);
        return dialog;
    }

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and then nothing is hidden.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * An unknown code makes Currency.getInstance throw IllegalArgumentException before the try. A
     * currency with no locale in the map gives get() null, and getSymbol(null) throws
     * NullPointerException, which is caught so the default is returned.
     */
    public static String getCurrencySymbol(String currencyCodeVal) {
        Currency currency = Currency.getInstance(currencyCodeVal);
        String defSymbol = "₺";
        try {
            defSymbol = currency.getSymbol(currencyLocaleMap.get(currency));
        } catch (NullPointerException exception) {

        }
        return defSymbol;
    }


    /**
     * True when the value stored under USERLEVEL differs from level, false when they are equal.
     */
    public static boolean levelUp(BIDPersistanceLayer BIDPersistanceLayer, String level) {
        return !BIDPersistanceLayer.storedValue("USERLEVEL").equals(level);
    }

    /**
     * Null gives false; otherwise the whole sequence must match the platform email pattern, not
     * just part of it.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null)
            return false;
        return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static void scrollToView(ScrollView scrollView, View view) {
        // Runs 300 ms later on the UI thread and scrolls to the view's top edge.
        scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, view.getTop()), 300);
    }

    /**
     * Only reads the default locale's language code and updates nothing; "tr" is returned only
     * when no locale or language is available.
     */
    public static String updateUserDeviceLanguage() {
        String deviceLang = "tr";
        if (Locale.getDefault() != null && Locale.getDefault().getLanguage() != null) {
            deviceLang = Locale.getDefault().getLanguage();
        }
        return deviceLang;
    }

    /**
     * Buckets are half-open: under 1 minute is now, under 2 is a minute, under 50 gives N minutes,
     * under 90 is an hour, under 24 hours gives N hours, under 48 is yesterday, else N days. For
     * example, a diff of 130 minutes is 7,800,000 / 3,600,000 = 2 hours.
     */
    public static String getTimeAgo(long time, Context context) {
        // timestamps given in seconds are converted to milliseconds
        if (time < 1000000000000L) {
            // 1,700,000,000 is below the 10^12 threshold and becomes 1,700,000,000,000; values
            // already in milliseconds are above it and pass unchanged.
            time *= 1000;
        }
        long now = System.currentTimeMillis();

        // Future and non-positive times return null, so callers must handle a null string.
        if (time > now || time <= 0) {
            return null;
        }
        long diff = now - time;

        if (diff < MINUTE_MILLIS) {
            return context.getResources().getString(R.string.notification_now);
        } else if (diff < 2 * MINUTE_MILLIS) {
            return context.getResources().getString(R.string.notification_a_minute);
        } else if (diff < 50 * MINUTE_MILLIS) {
            // The count is prepended to the resource text with no separator, and integer division
            // truncates, so 49 min 59 s reads as 49.
            return diff / MINUTE_MILLIS + context.getResources().getString(R.string.notification_minute);
        } else if (diff < 90 * MINUTE_MILLIS) {
            return context.getResources().getString(R.string.notification_an_hour);
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS + context.getResources().getString(R.string.notification_hours);
        } else if (diff < 48 * HOUR_MILLIS) {
            return context.getResources().getString(R.string.notification_yesterday);
        } else {
            return diff / DAY_MILLIS + context.getResources().getString(R.string.notification_days);
        }
    }

    /**
     * Uses the same seconds conversion, null cases and buckets as getTimeAgo, so the same input
     * yields the same text.
     */
    public static String getTimeAgoForMessage(long time, Context context) {
        if (time < 1000000000000L) {
            time *= 1000;
        }

        long now = System.currentTimeMillis();
        if (time > now || time <= 0) {
            return null;
        }

        long diff = now - time;
        if (diff < MINUTE_MILLIS) {
            return context.getResources().getString(R.string.notification_now);
        } else if (diff < 2 * MINUTE_MILLIS) {
            return context.getResources().getString(R.string.notification_a_minute);
        } else if (diff < 50 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS + context.getResources().getString(R.string.notification_minute);
        } else if (diff < 90 * MINUTE_MILLIS) {
            return context.getResources().getString(R.string.notification_an_hour);
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS + context.getResources().getString(R.string.notification_hours);
        } else if (diff < 48 * HOUR_MILLIS) {
            return context.getResources().getString(R.string.notification_yesterday);
        } else {
            return diff / DAY_MILLIS + context.getResources().getString(R.string.notification_days);
        }
    }

    /**
     * lastRewarded is in seconds and limitHour in hours; the result is true only once now is
     * strictly past lastRewarded*1000 plus the limit. Example: 1,000 and 12 give 1,000,000 +
     * 43,200,000 = 44,200,000 ms.
     */
    public static boolean afterXHours(long lastRewarded, int limitHour) {
        Date now = new Date();
        long newRewarded = now.getTime();
        // Casting to long before multiplying keeps large hour counts from overflowing an int: 600
        // hours is 2,160,000,000 ms.
        long time = (long) limitHour * 60 * 60 * 1000;
        long last = (lastRewarded * 1000) + time; // last claim time plus the limit
        Log.printLocation("Last" + last);
        Log.printReward(limitHour + "limitHour " + time + " =" + last + " " + newRewarded);
        return newRewarded > last;
    }

    /**
     * lastRewarded is in seconds, and zero returns false at once. Otherwise the result is true
     * while now is still before the last claim plus Constants.claimPeriod hours, and false once
     * that point is reached.
     */
    public static boolean checkTimestamp(long lastRewarded) {

        if (lastRewarded == 0)
            return false;

        Date lastTime = new Date(lastRewarded * (long) 1000);
        Date now = new Date();
        // Date.getDay is the day of the week, 0 to 6, in the default zone; here it only feeds the
        // log text.
        Log.printReward(lastTime.getDay() + " " + now.getDay() + " ");
        int period = Constants.claimPeriod;
        long newRewarded = now.getTime();
        // The long literal keeps the product in long; claimPeriod 12 gives 43,200,000 ms.
        long time = period * 3600000L;
        long last = (lastTime.getTime()) + time;    // last claim time plus the claim period

        Log.printActivity("period: " + period + "\n" +
                " now: " + newRewarded + "\n" +
                " lastRewarded " + last + "\n" +
                " limitHour:" + time + "\n" +
                " vs:" + (newRewarded > last));

        Log.printReward("period: " + period + "\n" +
                " now: " + newRewarded + "\n" +
                " lastRewarded " + last + "\n" +
                " limitHour:" + time + "\n" +
                " vs:" + (newRewarded > last));

        return newRewarded < last;
    }

    /**
     * Picture-in-picture needs API level 26 (O) or higher.
     */
    public boolean supportsPiPMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * nextInt(5) + 1 yields 1 to 5 with equal chance, so one of the five cases always runs and the
     * empty initial value is never returned.
     */
    public static String getConnectingText(Context mContext) {
        Random random = new Random();
        String connectingText = "";
        int selectedText = random.nextInt(5) + 1;

        switch (selectedText) {
            case 1:
                connectingText = mContext.getResources().getString(R.string.outgoing_text_0);
                break;
            case 2:
                connectingText = mContext.getResources().getString(R.string.outgoing_text_2);
                break;
            case 3:
                connectingText = mContext.getResources().getString(R.string.outgoing_text_3);
                break;
            case 4:
                connectingText = mContext.getResources().getString(R.string.outgoing_text_4);
                break;
            case 5:
                connectingText = mContext.getResources().getString(R.string.outgoing_text_5);
                break;
            default:
                break;
        }
        return connectingText;

    }

    /**
     * Keeps unread items and reverses their order: [a unread, b read, c unread] returns [c, a];
     * the input list is left as it was.
     */
    public static List<Notification> filterNotification(List<Notification> notifications) {

        List<Notification> newNotifications = new ArrayList<>();

        for (Notification notification : notifications) {
            if (!notification.isRead()) {
                newNotifications.add(notification);
            }
        }
        Collections.reverse(newNotifications);
        return newNotifications;

    }

    /**
     * setStatusBarColor exists only from API 21, so on older versions this does nothing.
     */
    public static void changeStatusBarColor(int colorResource, AppCompatActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag must be cleared and system bar backgrounds enabled, or the
            // color set below is not drawn.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorResource));
        }
    }


    /**
     * Parses a UTC yyyy-MM-dd'T'HH:mm:ss string and formats it in the device zone with the
     * caller's pattern. Example: in a UTC+3 zone with pattern HH:mm, a time part of T10:00:00
     * gives 13:00. parse stops after the seconds, so trailing text such as fractional seconds is
     * ignored; on a parse failure the input comes back unchanged.
     */
    public static String uTCToLocal(String dateFormatInPut, String dateToConvert) {

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date;
        SimpleDateFormat sdf_2 = new SimpleDateFormat(dateFormatInPut);
        sdf_2.setTimeZone(TimeZone.getDefault());
        String output = dateToConvert;
        try {
            date = sdf.parse(dateToConvert);
            output = sdf_2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Reads the string in the device zone and writes it in UTC with the same pattern. In a UTC+3
     * zone T13:00:00 becomes T10:00:00, and the date rolls back a day when that crosses midnight.
     * On a parse failure the input comes back unchanged.
     */
    public static String localToUTC(String dateToConvert) {

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss"
        );
        sdf.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat sdf_2 = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss");
        sdf_2.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date;
        try {
            date = sdf.parse(dateToConvert);
            dateToConvert = sdf_2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateToConvert;
    }

    /**
     * Returns the instant parsed from the UTC string; when parsing fails it returns the current
     * time instead of null.
     */
    public static Date uTCToLocalDate(String dateFormatInPut, String dateToConvert) {

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdf_2 = new SimpleDateFormat(dateFormatInPut);
        sdf_2.setTimeZone(TimeZone.getDefault());
        Date date = null;
        try {
            date = sdf.parse(dateToConvert);
            sdf_2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }


    /**
     * Keys and values are URL-decoded as UTF-8, and repeated keys keep all their values in order.
     * ?a=1&a=2&b gives a=[1, 2] and b=[""]. A URL with no ? gives an empty map, and text after a
     * second ? is not read because only urlParts[1] is used.
     */
    public static Map<String, List<String>> getUrlParameters(String url) throws UnsupportedEncodingException {
        Map<String, List<String>> params = new HashMap<>();
        String[] urlParts = url.split("\\?");
        if (urlParts.length > 1) {
            String query = urlParts[1];
            for (String param : query.split("&")) {
                // Limit 2 keeps later = signs inside the value: k=a=b gives value a=b.
                String[] pair = param.split("=", 2);
                String key = URLDecoder.decode(pair[0], "UTF-8");
                String value = "";
                if (pair.length > 1) {
                    value = URLDecoder.decode(pair[1], "UTF-8");
                }

                List<String> values = params.get(key);
                if (values == null) {
                    values = new ArrayList<>();
                    params.put(key, values);
                }
                values.add(value);
            }
        }
        return params;
    }

    /**
     * Keeps alpha and scales each RGB channel by 0.8 with truncation: 0xFF6432C8 has red 100,
     * green 50 and blue 200, which become 80, 40 and 160, giving 0xFF5028A0.
     */
    public static int returnDarkerColor(int color) {
        // The mask removes the sign bits that >> copies in when alpha is 0x80 or more.
        int alpha = (color >> 24) & 0xff;
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = (color) & 0xFF;

        // Putting alpha back in the top byte can make the int negative, which is the usual
        // encoding for opaque ARGB.
        alpha = (alpha << 24);
        red = (int) (red * 0.8f) << 16;
        green = (int) (green * 0.8f) << 8;
        blue = ((int) (blue * 0.8f));

        color = (alpha) | (red) | (green) | blue;
        return color;
    }

    /**
     * score 450 and count 9 give 50 / 10 = 5.0; a count of 0 yields infinity or NaN, since float
     * division does not throw.
     */
    public float getScoreCalc(float score, float count) {

        return score / count / 10;

    }
}
