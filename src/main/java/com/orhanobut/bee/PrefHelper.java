/*
 * Reads and writes boolean and int settings in one private SharedPreferences file; keys never
 * written read back as false or 0.
 */
package com.orhanobut.bee;

import android.content.Context;
import android.content.SharedPreferences;

final class PrefHelper
{
  private static final String KEY_PREFS = "BeeConfigPrefs";
  
  private PrefHelper()
  {
  }
  
  static boolean getBoolean(Context context, String key)
  {
    return getPrefs(context).getBoolean(key, false);
  }
  
  static int getInt(Context context, String key)
  {
    return getPrefs(context).getInt(key, 0);
  }
  
  static SharedPreferences getPrefs(Context context)
  {
    // The name must match getEditor's so reads see writes.
    return context.getSharedPreferences("BeeConfigPrefs", Context.MODE_PRIVATE);
  }
  
  /**
   * Each call makes a new editor, so each setter commits only its own key.
   */
  private static SharedPreferences.Editor getEditor(Context context)
  {
    return context.getSharedPreferences("BeeConfigPrefs", Context.MODE_PRIVATE).edit();
  }
  
  static void setBoolean(Context context, String key, boolean value)
  {
    // commit writes to disk before it returns, so a getBoolean that follows sees the new value.
    getEditor(context).putBoolean(key, value).commit();
  }
  
  static void setInt(Context context, String key, int value)
  {
    getEditor(context).putInt(key, value).commit();
  }
}
