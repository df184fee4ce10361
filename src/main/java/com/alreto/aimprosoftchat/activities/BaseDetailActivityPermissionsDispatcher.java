/*
 * Runs BaseDetailActivity.startFileLoading only when WRITE_EXTERNAL_STORAGE is held. If the
 * permission is granted, it loads right away. If the system advises a rationale, it shows the
 * activity's rationale dialog. Otherwise it requests the permission. onRequestPermissionsResult
 * must be called from the activity with the result, and it then either loads or reports a plain
 * denial or a never-ask-again denial.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseDetailActivityPermissionsDispatcher {
  /**
   * The request code sent to requestPermissions. onRequestPermissionsResult ignores any other
   * code.
   */
  private static final int REQUEST_STARTFILELOADING = 0;

  private static final String[] PERMISSION_STARTFILELOADING = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private BaseDetailActivityPermissionsDispatcher() {
  }

  static void startFileLoadingWithPermissionCheck(BaseDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTFILELOADING)) {
      target.startFileLoading();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTFILELOADING)) {
        target.showRationaleForExternalStorage(new BaseDetailActivityStartFileLoadingPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_STARTFILELOADING, REQUEST_STARTFILELOADING);
      }
    }
  }

  static void onRequestPermissionsResult(BaseDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTFILELOADING:
      // If the request is denied and no rationale is advised any more, the user has chosen not to
      // be asked again. If a rationale is still advised, it is an ordinary denial.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startFileLoading();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTFILELOADING)) {
          target.onNeverAskStorage();
        } else {
          target.onStoragePermissionDenied();
        }
      }
      // The granted and denied paths fall through to this break, which does nothing.
      default:
      break;
    }
  }

  /**
   * Holds the activity only weakly, so an open rationale dialog does not keep a finished activity
   * alive. If the activity has been collected, proceed and cancel return silently.
   */
  private static final class BaseDetailActivityStartFileLoadingPermissionRequest implements PermissionRequest {
    private final WeakReference<BaseDetailActivity> weakTarget;

    private BaseDetailActivityStartFileLoadingPermissionRequest(BaseDetailActivity target) {
      this.weakTarget = new WeakReference<BaseDetailActivity>(target);
    }

    @Override
    public void proceed() {
      BaseDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTFILELOADING, REQUEST_STARTFILELOADING);
    }

    @Override
    public void cancel() {
      BaseDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.onStoragePermissionDenied();
    }
  }
}
