/*
 * Reads the SIM card's country code from the telephony service and normalises it to upper case. If
 * the SIM gives no usable code, it falls back to the default locale's country.
 */
package com.gallanix.webview;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * 判断手机当前国家/地区
 */
public class JudgeCountryUtil {

  private static final String TAG = "JudgeCountryUtil";

  //判断当前所在区域
  public static String judgeSimCountryIso(Context context){
    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    return telephonyManager.getSimCountryIso();
  }

  //获取国家
  public static String judgeCountry(Context context){

    String country = judgeSimCountryIso(context);
    // Only a two-letter code is kept, so "us" becomes "US"; null or any other length uses the
    // locale's country instead.
    if (country != null && country.length() == 2) { //防呆
      country = country.toUpperCase();
    } else {
      country = Locale.getDefault().getCountry();
    }
    
    return country;
  }

  public static String getDeviceId(Context context) {
    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    return telephonyManager.getDeviceId();
  }



}
