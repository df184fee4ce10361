/*
 * Gates ShareFileActivity.uploadFile behind the WRITE_EXTERNAL_STORAGE permission.
 * uploadFileWithPermissionCheck calls it at once if the permission is held; otherwise it shows the
 * activity's rationale dialog or requests the permission under REQUEST_UPLOADFILE.
 * onRequestPermissionsResult, fed by the activity, then either uploads or reports the denial.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ShareFileActivityPermissionsDispatcher {
  /**
   * Request code that onRequestPermissionsResult matches; results with any other code are ignored.
   */
  private static final int REQUEST_UPLOADFILE = 8;

  private static final String[] PERMISSION_UPLOADFILE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private ShareFileActivityPermissionsDispatcher() {
  }

  static void uploadFileWithPermissionCheck(ShareFileActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_UPLOADFILE)) {
      target.uploadFile();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_UPLOADFILE)) {
        target.showRationaleForExternalStorage(new ShareFileActivityUploadFilePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_UPLOADFILE, REQUEST_UPLOADFILE);
      }
    }
  }

  static void onRequestPermissionsResult(ShareFileActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_UPLOADFILE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.uploadFile();
      } else {
          // After a denial, a rationale no longer being due means the user chose not to be asked
          // again, so the never-ask message replaces the plain denial message.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_UPLOADFILE)) {
              target.onNeverAskStorage();
          } else {
              target.onStoragePermissionDenied();
          }
      }
      break;
      default:
      break;
    }
  }

  /**
   * Handed to the rationale dialog. It holds the activity weakly, so a dialog callback that
   * arrives after the activity is collected does nothing instead of keeping the activity alive.
   */
  private static final class ShareFileActivityUploadFilePermissionRequest implements PermissionRequest {
    private final WeakReference<ShareFileActivity> weakTarget;

    private ShareFileActivityUploadFilePermissionRequest(ShareFileActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ShareFileActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_UPLOADFILE, REQUEST_UPLOADFILE);
    }

    @Override
    public void cancel() {
      ShareFileActivity target = weakTarget.get();
      if (target == null) return;
      target.onStoragePermissionDenied();
    }
  }
}
