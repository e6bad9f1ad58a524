/*
 * Sends each debug, error, info and warning message to Android's Log and also adds it, with its
 * tag and the time of the call, to one shared in-memory history that code in this package reads
 * through getLogHistory.
 */
package com.orhanobut.bee;

import android.util.Log;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public final class BeeLog
{
  private static final List<ContentHolder> LOG_HISTORY = new LinkedList();
  
  private BeeLog()
  {
  }
  
  public static void d(String tag, String message)
  {
    Log.d(tag, message);
    addToHistory(tag, message);
  }
  
  public static void e(String tag, String message)
  {
    Log.e(tag, message);
    addToHistory(tag, message);
  }
  
  /**
   * Hands out the live list rather than a copy, so callers see entries added later.
   */
  static List<ContentHolder> getLogHistory()
  {
    return LOG_HISTORY;
  }
  
  public static void i(String tag, String message)
  {
    Log.i(tag, message);
    addToHistory(tag, message);
  }
  
  public static void w(String tag, String message)
  {
    Log.w(tag, message);
    addToHistory(tag, message);
  }
  
  private static void addToHistory(String tag, String message)
  {
    LOG_HISTORY.add(new LogHistory(tag, message, new Date()));
  }
}
