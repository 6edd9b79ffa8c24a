/*
 * Robolectric tests for WebReceiver. Each case posts notifications 1 to 3, broadcasts an intent
 * whose TYPE extra names a notification id, and checks which ids stay active and whether an
 * activity was started. A clicked intent with a GOTO_URL cancels its id and opens that URL, a
 * cancelled intent only cancels its id, and an intent without TYPE cancels nothing.
 */
package com.gallanix.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebReceiverTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final NotificationManager manager = app.getSystemService(NotificationManager.class);

  // Posts notifications 1 to 3, sends the broadcast through the host and gives the ids left.
  private List<Integer> send(Intent intent) {
    for (int id = 1; id <= 3; id++) {
      manager.notify(id, new Notification());
    }
    app.sendBroadcast(intent);
    // Robolectric queues the broadcast on the main looper, so the looper must be run before the
    // active notifications are read.
    shadowOf(Looper.getMainLooper()).idle();
    List<Integer> ids = new ArrayList<>();
    for (StatusBarNotification notification : manager.getActiveNotifications()) {
      ids.add(notification.getId());
    }
    // Sorting lets the result equal a List.of in ascending order, whatever order
    // getActiveNotifications returns.
    ids.sort(null);
    return ids;
  }

  @Test
  public void clickedCancelsItsNotificationAndOpensUrl() {
    String url = "https://example.com/page";
    // TYPE 2 names the notification to cancel, so ids 1 and 3 stay.
    assertEquals(List.of(1, 3), send(new Intent("notification_clicked")
        .putExtra(WebReceiver.TYPE, 2).putExtra(WebReceiver.GOTO_URL, url)));
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals(Uri.parse(url), started.getData());
    // The flags are compared exactly, so any further flag set by the receiver fails this check.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
  }

  @Test
  public void cancelledCancelsItsNotificationOnly() {
    assertEquals(List.of(1, 3), send(new Intent("notification_cancelled").putExtra(WebReceiver.TYPE, 2)));
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void noTypeCancelsNothing() {
    // Without a TYPE extra, all three ids remain active.
    assertEquals(List.of(1, 2, 3), send(new Intent("notification_cancelled")));
  }
}
