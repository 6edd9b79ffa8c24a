/*
 * Gives the current time in milliseconds, and stores and reads long values in one shared
 * preferences file named by TIME_INFO. A time saved by putLong, for example under SAVE_KEY_TIME,
 * can then be read back by getLong.
 */
package com.gallanix.webview;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeHelper {

  public static final String SAVE_KEY_TIME = "SAVE_TIME";
  private static final String TIME_INFO = "TIME_INFO";

  /**
   * 获取当前时间
   */
  public static  long getCurrentTime(){

      TimeZone timezone = TimeZone.getTimeZone("GMT+8");

      Calendar calendar = Calendar.getInstance();
      calendar.setTimeZone(timezone);
      Date currentDate = new Date();
      calendar.setTime(currentDate);

      // The result is the current instant as epoch milliseconds, read through a Calendar set to
      // GMT+8.
      return calendar.getTimeInMillis();

  }


  //存放数据
  public static void putLong(String key, Long value, Context context) {
    final SharedPreferences sharedPreferences = getDataShared(context);
    // commit writes to storage synchronously before it returns.
    sharedPreferences.edit().putLong(key, value).commit();
  }
  //拿取数据
  public static long getLong(String key, Long value, Context context) {
    final SharedPreferences sharedPreferences = getDataShared(context);
    // The value argument is the default that is returned when the key has never been stored.
    return sharedPreferences.getLong(key, value);
  }

  private static SharedPreferences getDataShared(Context context) {
    return context.getSharedPreferences(TIME_INFO, Context.MODE_MULTI_PROCESS);
  }



}
