/*
 * Robolectric tests for JudgeCountryUtil and TimeHelper, driven by the application context and a
 * shadowed TelephonyManager. The country and device-id checks first set SIM values on the shadow,
 * then call the helper. The time checks need no setup.
 */
package com.gallanix.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The shadow lets each test set the SIM country and device id that the helpers read through this
   * same system service.
   */
  private final ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));

  @Test
  public void judgeCountryUpperCasesTwoLetterSimElseUsesLocale() {
    telephony.setSimCountryIso("tw");
    assertEquals("TW", JudgeCountryUtil.judgeCountry(app));
    // The default locale is set only before the fallback cases, so "JP" here can come only from
    // the locale, while "TW" above came from upper-casing the SIM value "tw".
    Locale.setDefault(Locale.JAPAN);
    telephony.setSimCountryIso("");
    assertEquals("JP", JudgeCountryUtil.judgeCountry(app));
    // A three-letter SIM value such as "twn" is not used either, so the result falls back to the
    // locale's country just as for the empty value.
    telephony.setSimCountryIso("twn");
    assertEquals("JP", JudgeCountryUtil.judgeCountry(app));
  }

  @Test
  public void getDeviceIdReadsTelephony() {
    telephony.setDeviceId("356938035643809");
    assertEquals("356938035643809", JudgeCountryUtil.getDeviceId(app));
  }

  @Test
  public void getCurrentTimeIsNow() {
    long before = System.currentTimeMillis();
    long now = TimeHelper.getCurrentTime();
    // Reading the clock before and after the call accepts any value taken from the same clock
    // within that window.
    assertTrue(before <= now && now <= System.currentTimeMillis());
  }

  @Test
  public void putLongReadsBackAndAbsentKeyGivesDefault() {
    TimeHelper.putLong(TimeHelper.SAVE_KEY_TIME, 42L, app);
    assertEquals(42L, TimeHelper.getLong(TimeHelper.SAVE_KEY_TIME, 0L, app));
    // This key was never written, so the passed default of 7 comes back.
    assertEquals(7L, TimeHelper.getLong("never", 7L, app));
  }
}
