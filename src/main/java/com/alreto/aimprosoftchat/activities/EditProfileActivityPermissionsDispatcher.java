/*
 * Lets EditProfileActivity's prepareImagePicker run only while the storage read permission is
 * held. If the permission is missing, the dispatcher either shows the activity's rationale with a
 * request object or asks the system directly. The activity must forward its permission result
 * here, so the answer under request code 7 is mapped to prepareImagePicker, onNeverAskAgain or
 * onStoragePermissionDenied.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Guards prepareImagePicker behind the external storage read permission and routes the result
 * back to the activity.
 */
final class EditProfileActivityPermissionsDispatcher {
    /**
     * Request code shared by the direct request, the rationale's proceed() and the result switch,
     * which must all use the same value.
     */
    private static final int REQUEST_PREPAREIMAGEPICKER = 7;

    private static final String[] PERMISSION_PREPAREIMAGEPICKER = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

    private EditProfileActivityPermissionsDispatcher() {
    }

    static void prepareImagePickerWithPermissionCheck(EditProfileActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PREPAREIMAGEPICKER)) {
            target.prepareImagePicker();
        } else {
            // A rationale is shown only when the system says one is due. Otherwise the permission
            // is requested at once.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PREPAREIMAGEPICKER)) {
                target.showRationaleForExternalStorage(new EditProfileActivityPrepareImagePickerPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_PREPAREIMAGEPICKER, REQUEST_PREPAREIMAGEPICKER);
            }
        }
    }

    /**
     * A denial for which the system no longer offers a rationale is treated as never ask again; a
     * denial that still allows one counts as a plain denial. Other request codes fall through and
     * are ignored.
     */
    static void onRequestPermissionsResult(EditProfileActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PREPAREIMAGEPICKER:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.prepareImagePicker();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PREPAREIMAGEPICKER)) {
                        target.onNeverAskAgain();
                    } else {
                        target.onStoragePermissionDenied();
                    }
                }
                break;
            default:
        }
    }

    /**
     * Holds the activity weakly so a pending rationale does not keep a destroyed activity alive.
     * Both actions do nothing once the activity has been collected.
     */
    private static final class EditProfileActivityPrepareImagePickerPermissionRequest implements PermissionRequest {
        private final WeakReference<EditProfileActivity> weakTarget;

        private EditProfileActivityPrepareImagePickerPermissionRequest(EditProfileActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            EditProfileActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_PREPAREIMAGEPICKER, REQUEST_PREPAREIMAGEPICKER);
        }

        @Override
        public void cancel() {
            EditProfileActivity target = weakTarget.get();
            if (target == null) return;
            target.onStoragePermissionDenied();
        }
    }
}
