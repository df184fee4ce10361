/*
 * Runs ChatActivity.requestPostNotification only when POST_NOTIFICATIONS is held: the check method
 * calls it at once if the permission is already granted and otherwise asks the system. The
 * activity must forward its permission result here so the call follows a grant.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ChatActivityPermissionsDispatcher {
  private static final String[] PERMISSION_REQUESTPOSTNOTIFICATION = new String[] {"android.permission.POST_NOTIFICATIONS"};

  private static final int REQUEST_REQUESTPOSTNOTIFICATION = 2;

  private ChatActivityPermissionsDispatcher() {
  }

  static void requestPostNotificationWithPermissionCheck(ChatActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPOSTNOTIFICATION)) {
      target.requestPostNotification();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPOSTNOTIFICATION, REQUEST_REQUESTPOSTNOTIFICATION);
    }
  }

  static void onRequestPermissionsResult(ChatActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTPOSTNOTIFICATION:
      // A denial leaves the call unmade, and request codes other than this one fall through the
      // switch untouched.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestPostNotification();
      }
      break;
        
    }
  }
}
