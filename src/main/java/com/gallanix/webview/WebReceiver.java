/*
 * Handles notification broadcasts. A broadcast that carries a type extra first dismisses the
 * notification with that id. A notification_clicked action then opens the url extra in a viewing
 * activity.
 */
package com.gallanix.webview;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class WebReceiver extends BroadcastReceiver {
  public static final String TYPE = "type";  // 广播携带下来的数据
  public static final String GOTO_URL = "url"; //广播URL数据

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction(); //获取消息广播 的行为

    // -1 marks a missing type extra, so in that case no notification is cancelled.
    int type = intent.getIntExtra(TYPE, -1);
    String url = intent.getStringExtra(GOTO_URL);
    if (type != -1) {
      NotificationManager manager = (NotificationManager) context
          .getSystemService(Context.NOTIFICATION_SERVICE);
      manager.cancel(type);
    }

    if (action.equals("notification_clicked")) {

      Uri platformUri = Uri.parse(url);
      Intent in = new Intent(Intent.ACTION_VIEW, platformUri);
      in.setData(platformUri);
      // NEW_TASK is needed because a receiver's context is not an activity.
      in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(in);
    }

    if (action.equals("notification_cancelled")) {

    }

  }

}
