/*
 * Runs the CALL_PHONE check for UserProfileActivity in the PermissionsDispatcher style.
 * makeCallWithPermissionCheck either calls makeCall at once, shows the activity's rationale, or
 * starts a system request tagged REQUEST_MAKECALL. The activity forwards the system result to
 * onRequestPermissionsResult, which then calls makeCall, onPermissionDenied or onNeverAsk.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UserProfileActivityPermissionsDispatcher {
  /**
   * Request code that links this class's requestPermissions calls to its own result handling;
   * results with other codes are ignored.
   */
  private static final int REQUEST_MAKECALL = 9;

  private static final String[] PERMISSION_MAKECALL = new String[]{"android.permission.CALL_PHONE"};

  private UserProfileActivityPermissionsDispatcher() {
  }

  static void makeCallWithPermissionCheck(@NonNull UserProfileActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_MAKECALL)) {
      target.makeCall();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_MAKECALL)) {
        target.onShowRationale(new UserProfileActivityMakeCallPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_MAKECALL, REQUEST_MAKECALL);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull UserProfileActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_MAKECALL:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.makeCall();
        } else {
          // After a denial, a false rationale flag means the user chose not to be asked again, so
          // onNeverAsk runs; otherwise it is a plain denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_MAKECALL)) {
            target.onNeverAsk();
          } else {
            target.onPermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Holds the activity weakly so the rationale dialog's callbacks do not keep a destroyed activity
   * alive; if it has been collected, proceed and cancel do nothing.
   */
  private static final class UserProfileActivityMakeCallPermissionRequest implements PermissionRequest {
    private final WeakReference<UserProfileActivity> weakTarget;

    private UserProfileActivityMakeCallPermissionRequest(UserProfileActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      UserProfileActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      ActivityCompat.requestPermissions(target, PERMISSION_MAKECALL, REQUEST_MAKECALL);
    }

    @Override
    public void cancel() {
      UserProfileActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.onPermissionDenied();
    }
  }
}
