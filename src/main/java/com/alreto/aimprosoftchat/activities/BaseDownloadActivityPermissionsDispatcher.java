/*
 * Runs initiateLoading on a BaseDownloadActivity only once the write-external-storage permission
 * is held. A check either loads at once, shows the activity's rationale dialog with a pending
 * request object, or asks the system directly. The system's answer comes back through
 * onRequestPermissionsResult, which the activity forwards here. It ends in loading or in one of
 * two denial callbacks.
 */
package com.alreto.aimprosoftchat.activities;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseDownloadActivityPermissionsDispatcher {
    private static final int REQUEST_INITIATELOADING = 1;

    private static final String[] PERMISSION_INITIATELOADING = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private BaseDownloadActivityPermissionsDispatcher() {
    }

    /**
     * Three outcomes: if the permission is already granted, loading starts now. If a rationale is
     * wanted, the dialog opens and its buttons drive the request object below. Otherwise the
     * system prompt opens under request code 1.
     */
    static void initiateLoadingWithPermissionCheck(BaseDownloadActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITIATELOADING)) {
            target.initiateLoading();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITIATELOADING)) {
            target.showRationaleForExternalStorage(new BaseDownloadActivityInitiateLoadingPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITIATELOADING, REQUEST_INITIATELOADING);
        }
    }

    /**
     * Only request code 1 is handled. A refusal with no rationale wanted means the user chose not
     * to be asked again, so onNeverAskStorage runs; any other refusal shows the plain denial
     * message.
     */
    static void onRequestPermissionsResult(BaseDownloadActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITIATELOADING:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initiateLoading();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITIATELOADING)) {
                    target.onNeverAskStorage();
                } else {
                    target.onStoragePermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly, so a dialog left open does not keep it alive. Both actions do
     * nothing once the activity has been collected.
     */
    private static final class BaseDownloadActivityInitiateLoadingPermissionRequest implements PermissionRequest {
        private final WeakReference<BaseDownloadActivity> weakTarget;

        private BaseDownloadActivityInitiateLoadingPermissionRequest(BaseDownloadActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            BaseDownloadActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_INITIATELOADING, REQUEST_INITIATELOADING);
        }

        @Override
        public void cancel() {
            BaseDownloadActivity target = weakTarget.get();
            if (target == null) return;
            target.onStoragePermissionDenied();
        }
    }
}
