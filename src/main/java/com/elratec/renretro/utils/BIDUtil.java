/*
 * Collects helpers for the Android UI and data layers: asset reading, unit conversion, dialogs,
 * keyboard hiding, currency symbols, relative time text, UTC and local time conversion, URL query
 * parsing, colour darkening and reward period checks. Most helpers are static, and the few
 * instance methods are reached through a lazily built singleton. Besides that singleton, the only
 * shared state is the static currency-to-locale map, which is filled once when the class loads.
 * The time helpers read the device clock and default time zone on every call. The reward checks
 * take timestamps in seconds, and checkTimestamp reads its period from AppConfigObj.
 */
package com.elratec.renretro.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

import com.elratec.renretro.R;
import com.elratec.renretro.model.Notification;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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

public class BIDUtil implements ALPrinter {
    private static BIDUtil _instance = null;
    /**
     * Synchronized so two threads cannot each create an instance; the first call builds it and
     * later calls return the same one.
     */
    public  static synchronized BIDUtil getInstance(){
      if(_instance==null){
          _instance= new BIDUtil();
          return _instance ;
      }
      return _instance;
    }
    private BIDUtil(){
    }

   /**
    * Joins lines with no separator because readLine drops line endings, so an asset holding "a"
    * and "b" on two lines yields "ab"; any failure, such as a missing file, returns null instead
    * of throwing.
    */
   public String readFromAsset(Context context, String filePathName){
       try {
           StringBuilder buf=new StringBuilder();
           InputStream json=context.getAssets().open(filePathName);
           BufferedReader in=
                   new BufferedReader(new InputStreamReader(json, "UTF-8"));
           String str;
           while ((str=in.readLine()) != null) {
               buf.append(str);
           }
           in.close();
           return buf.toString();
       } catch (Exception e) {
          return null ;
       }
   }
    /**
     * Draws ten letters uniformly from a to z, giving 26^10 possible local parts; results are
     * random and not checked for uniqueness.
     */
    public String generateRandomEmail(){
        char[] chars = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 10; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        String output = sb.toString();
        output+="@mail.example";
        return output;
    }

   /**
    * Scales by the display density and truncates toward zero: 10 dp at density 2.75 gives 27.5,
    * which is returned as 27.
    */
   public static int dpToPx(Resources resources , int dp){
       int px =(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
        return px ;

   }
    /**
     * Uses the system density rather than a passed Resources, and truncates: 100 px at density
     * 2.75 gives 36.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }
    /**
     * Satisfies ALPrinter with an empty body, so messages passed here are dropped.
     */
    @Override
    public void printer(String TAG, String message) {

    }
    /**
     * True from API 26 (Android O) upward, the level this check treats as supporting
     * picture-in-picture.
     */
    public boolean supportsPiPMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return true;
        }else {
            return  false ;
        }
    }

    /**
     * Defaults to a cancelable dialog.
     */
    public Dialog createProgressDialog(Context context){
      return createProgressDialog(context, true);
    }
    /**
     * Returns the dialog unshown; the no-title feature must be requested before setContentView,
     * which is why the calls run in this order.
     */
    public Dialog createProgressDialog(Context context,boolean cancelable){
      Dialog dialog =  new Dialog(context,R.style.TransparentProgressDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bid_progress_dialog);
      dialog.setCancelable(cancelable);
        return  dialog;
    }

  /**
   * Uses the field's window token, so the field must be attached to a window; if the input service
   * is unavailable, nothing happens.
   */
  public static void hideKeyboard(Context context, EditText mPasswordField){
      InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
      if(imm != null)
          imm.hideSoftInputFromWindow(mPasswordField.getWindowToken(), 0);
  }

  /**
   * Filled once in the static block below and ordered by ISO currency code through the comparator,
   * since Currency has no natural ordering.
   */
  private static SortedMap<Currency, Locale> currencyLocaleMap;
  static {
      currencyLocaleMap = new TreeMap<Currency, Locale>(new Comparator<Currency>() {
          @Override
          public int compare(Currency c1, Currency c2) {
              return c1.getCurrencyCode().compareTo(c2.getCurrencyCode());
          }
      });
      // Currency.getInstance throws for locales without a country, such as a bare language, so
      // those are skipped; when several locales share a currency, the later one replaces the
      // earlier, so the last locale found wins.
      for (Locale locale : Locale.getAvailableLocales()) {
          try {
              Currency currency = Currency.getInstance(locale);
              currencyLocaleMap.put(currency, locale);
          }catch (Exception e){}
      }
  }


    /**
     * Shows the symbol as written in a locale that uses the currency. An unknown code throws
     * IllegalArgumentException from Currency.getInstance. A currency with no mapped locale makes
     * getSymbol(null) throw NullPointerException, which is caught and leaves the preset fallback
     * symbol.
     */
    public static String getCurrencySymbol(String currencyPrice) {
        Currency currency = Currency.getInstance(currencyPrice);
        String symbol = "\u20ba";
        try {
            symbol = currency.getSymbol(currencyLocaleMap.get(currency));
        }catch (NullPointerException e){}
        return symbol;
    }

    /**
     * Returns true when the stored level differs from id; a level must already be stored, since
     * equals is called on the stored value.
     */
    public static boolean levelUp(BIDPersistanceLayer persistanceLayer, String id) {
        if(persistanceLayer.storedValue(BIDPersistanceLayer.USER_LEVEL).equals(id)){
            return false ;
        }else{
            return true ;
        }
    }
    /**
     * Requires the whole sequence to match the platform email pattern; null returns false.
     */
    public final static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Waits 300 ms so pending layout can finish before the view's position is read; getTop is
     * measured relative to the view's direct parent.
     */
    public static void scrollToView(ScrollView scrollViewParent, final View view) {
        scrollViewParent.postDelayed(new Runnable() {
            public void run() {
                scrollViewParent.smoothScrollTo(0, view.getTop());
            }
        }, 300);

    }

    /**
     * Returns the default locale's language code, such as "en", with "tr" as the fallback when no
     * locale or language is found.
     */
    public static String updateUserDeviceLanguage() {
        if(Locale.getDefault() != null) {
            if(Locale.getDefault().getLanguage() != null)
                return   Locale.getDefault().getLanguage();
        }
        return "tr";
    }

    /**
     * Values below 10^12 are taken as seconds and multiplied by 1000, and times in the future or
     * not positive give null. The elapsed span then falls into a bucket: under 1 minute, under 2
     * minutes, under 50 minutes as a count, under 90 minutes, under 24 hours as a count, under 48
     * hours, otherwise whole days. Counts are truncated and joined directly to the resource text,
     * so 12,000,000 ms (3 h 20 min) gives 3 followed by the hours text.
     */
    public static String getTimeAgo(long time, Context ctx) {
        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= 1000;
        }

        long now = System.currentTimeMillis();
        if (time > now || time <= 0) {
            return null;
        }

        final long diff = now - time;
        if (diff < MINUTE_MILLIS) {
            return ctx.getResources().getString(R.string.notification_now); //just now
        } else if (diff < 2 * MINUTE_MILLIS) {
            return ctx.getResources().getString(R.string.notification_a_minute);
        } else if (diff < 50 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS  + ctx.getResources().getString(R.string.notification_minute); //minutes ago
        } else if (diff < 90 * MINUTE_MILLIS) {
            return ctx.getResources().getString(R.string.notification_an_hour);
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS  + ctx.getResources().getString(R.string.notification_hours);//hours ago
        } else if (diff < 48 * HOUR_MILLIS) {
            return ctx.getResources().getString(R.string.notification_yesterday); //Yesterday
        } else {
            return diff / DAY_MILLIS  + ctx.getResources().getString(R.string.notification_days); //days ago
        }
    }
    /**
     * Same conversion, buckets and string resources as getTimeAgo, so both give identical text for
     * the same input.
     */
    public static String getTimeAgoForMessage(long time, Context ctx) {
        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= 1000;
        }

        long now = System.currentTimeMillis();
        if (time > now || time <= 0) {
            return null;
        }

        final long diff = now - time;
        if (diff < MINUTE_MILLIS) {
            return ctx.getResources().getString(R.string.notification_now); //just now
        } else if (diff < 2 * MINUTE_MILLIS) {
            return ctx.getResources().getString(R.string.notification_a_minute);
        } else if (diff < 50 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS  + ctx.getResources().getString(R.string.notification_minute); //minutes ago
        } else if (diff < 90 * MINUTE_MILLIS) {
            return ctx.getResources().getString(R.string.notification_an_hour);
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS  + ctx.getResources().getString(R.string.notification_hours);//hours ago
        } else if (diff < 48 * HOUR_MILLIS) {
            return ctx.getResources().getString(R.string.notification_yesterday); //Yesterday
        } else {
            return diff / DAY_MILLIS  + ctx.getResources().getString(R.string.notification_days); //days ago
        }
    }

    /**
     * nextInt(5) + 1 yields 1 to 5, so every draw matches a case and the empty starting value is
     * always replaced; case 1 maps to outgoing_text_0 and cases 2 to 5 map to the same-numbered
     * resources.
     */
    public static String getConnectingText(Context ctx) {
        Random random = new Random();
        int NUMBER_OF_CODES = 5;
        int index = random.nextInt(NUMBER_OF_CODES) + 1;
        String connectingText = "";

        switch (index) {
            case 1:
                connectingText = ctx.getResources().getString(R.string.outgoing_text_0);
                break;
            case 2:
                connectingText = ctx.getResources().getString(R.string.outgoing_text_2);
                break;
            case 3:
                connectingText = ctx.getResources().getString(R.string.outgoing_text_3);
                break;
            case 4:
                connectingText = ctx.getResources().getString(R.string.outgoing_text_4);
                break;
            case 5:
                connectingText = ctx.getResources().getString(R.string.outgoing_text_5);
                break;
            default:
        }

        return connectingText;
    }

    /**
     * Keeps unread items in a new list and reverses it, so [A, B, C] with B read becomes [C, A];
     * the input list is left unchanged.
     */
    public static List<Notification> filterNotification(List<Notification> notifications) {

        List<Notification> notificationList = new ArrayList<>();
        for(Notification notification : notifications) {
            if(!notification.isRead()){
                notificationList.add(notification);
            }
        }
        Collections.reverse(notificationList);
        return notificationList;
    }

    /**
     * parseTimestamp is in seconds, and 0 returns false at once. Otherwise returns true while now
     * is before the last reward plus the configured hours, so a 24-hour period ends 86,400,000 ms
     * after it; type only feeds the log line.
     */
    public static boolean checkTimestamp(String type,long parseTimestamp){
        if(parseTimestamp==0) return false ;
        Date lastRewarded=new Date(parseTimestamp * 1000);
        Date now=new Date();
        int limitHour = AppConfigObj.INSTANCE.getRewardClaimPeriod();
        long todayTime = now.getTime() ;
        // 60L makes the product long, so a large hour count cannot overflow int milliseconds.
        long endTimestamp = lastRewarded.getTime() + limitHour * 60L * 60 * 1000;
        Log.printReward( "\ntype: "+type+"\nperiod: "+limitHour+"\n now: "+todayTime+"\n lastRewarded "+endTimestamp + "\n limitHour:" + limitHour * 60L * 60 * 1000+"\n vs:"+(todayTime > endTimestamp));
        if(todayTime < endTimestamp) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Takes seconds and returns true only once now is strictly past the timestamp plus limitHour
     * hours; unlike checkTimestamp, a zero timestamp is not special and counts as long past.
     */
    public static boolean afterXHours(long parseTimestamp, int limitHour){
        Date now=new Date();
        long todayTime = now.getTime() ;
        long endTimestamp = parseTimestamp * 1000 + limitHour * 60L * 60 * 1000;
        Log.printLocation("Last" + endTimestamp);
        Log.printReward( limitHour+"limitHour "+limitHour * 60L * 60 * 1000+" ="+endTimestamp + " "+todayTime);
        if(todayTime > endTimestamp) return true;
        return false;

    }

    /**
     * int is enough here: DAY_MILLIS is 86,400,000, and even 48 * HOUR_MILLIS, 172,800,000, stays
     * below the int limit.
     */
    private final static int SECOND_MILLIS = 1000;
    private final static int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private final static int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private final static int DAY_MILLIS = 24 * HOUR_MILLIS;
    /**
     * Reads the text in the device time zone and rewrites it in UTC with the same pattern, so
     * 12:00:00 on a device at UTC+3 becomes 09:00:00; text that does not parse is returned
     * unchanged.
     */
    public static String localToUTC(String localTime){

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        sdf.setTimeZone(TimeZone.getDefault());
        String gmtTime = localTime;
        try {

            Date date = null;

            // tz will have local timezone

            date = sdf.parse(localTime);

            TimeZone tz = TimeZone.getTimeZone("UTC");

            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

            // this will have gmt

            sdf1.setTimeZone(tz);

            gmtTime = sdf1.format(date);

        } catch (ParseException e) {
            e.printStackTrace();

        }
        return gmtTime;
    }
    /**
     * Matches by fully qualified class name against the services ActivityManager reports as
     * running.
     */
    private static boolean isMyServiceRunning(Class<?> serviceClass, Context ctx) {
        ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.i("Service already","running");
                return true;
            }
        }
        Log.i("Service not","running");
        return false;
    }

    /**
     * Translucent status must be cleared and system bar backgrounds enabled, or setStatusBarColor
     * has no visible effect.
     */
    public static void changeStatusBarColor(int colorResource, AppCompatActivity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorResource));
    }

    /**
     * Parses fixed yyyy-MM-dd'T'HH:mm:ss text as UTC and formats it with the caller's pattern in
     * the device zone; unparsable input is returned unchanged.
     */
    public static String uTCToLocal(String pattern,String time){

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdf1 = new SimpleDateFormat(pattern);
        // this will have local timezone
        sdf1.setTimeZone(TimeZone.getDefault());
        String localTime = time;
        try {

            Date date = null;

            // parsed as UTC

            date = sdf.parse(time);

            localTime = sdf1.format(date);

        } catch (ParseException e) {
            e.printStackTrace();

        }
        return localTime;
    }
    /**
     * Parses the text as UTC and returns that instant, which carries no zone; unparsable input
     * gives the current time instead of null.
     */
    public static Date uTCToLocalDate(String pattern,String time){

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdf1 = new SimpleDateFormat(pattern);
        // this will have local timezone
        sdf1.setTimeZone(TimeZone.getDefault());
        Date date = null;
        try {
            // parsed as UTC
            date = sdf.parse(time);
            sdf1.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
            date= new Date();
        }
        return date;
    }
    /**
     * Splits at '?' and reads only the segment after the first one. Each pair splits at the first
     * '=', both sides are URL-decoded, and a missing '=' gives an empty value. Repeated keys
     * collect values in order, so "p?x=1&x=2&y" gives {x=[1, 2], y=[""]}. A URL with no '?' gives
     * an empty map.
     */
    public static Map<String, List<String>> getUrlParameters(String url)
            throws UnsupportedEncodingException {
        Map<String, List<String>> params = new HashMap<>();
        String[] urlParts = url.split("\\?");
        if (urlParts.length > 1) {
            String query = urlParts[1];
            for (String param : query.split("&")) {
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
     * Keeps alpha and scales each colour channel by 0.8, truncating, so 0xFF64C8FF becomes
     * 0xFF50A0CC.
     */
    public static int returnDarkerColor(int color) {
        return ( ((color >> 24) & 0xff)) << 24 |
                ((int) ((color >> 16 & 0xFF)*0.8f))<<16 |
                ((int)((color>>8 &0xFF)*0.8f))<<8 |
                ((int)((color &0xFF)*0.8f));
    }
    /**
     * Divides the ratio by a further 10, so 45 of 90 gives 0.05; max 0 yields Infinity or NaN
     * rather than an exception.
     */
    public float getScoreCalc(float score , float max) {
     return  (score / max)/10;
    }

    /**
     * Empty body, so errors passed here are dropped.
     */
    public void printError(String TAG, String message){
    }
}
