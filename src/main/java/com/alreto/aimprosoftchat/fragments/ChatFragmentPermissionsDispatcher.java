/*
 * Gates four ChatFragment actions behind Android storage permissions using the
 * PermissionsDispatcher library. Each WithPermissionCheck method runs its action at once if the
 * permission is already held. Otherwise it either shows the fragment's rationale, passing a
 * PermissionRequest object, or asks the system directly using that action's request code. The
 * system's answer comes back through onRequestPermissionsResult, which maps the code back to the
 * same action or to a never-ask or denied callback. The request objects hold the fragment only
 * weakly, so a pending rationale does not keep the fragment reachable.
 */
package com.alreto.aimprosoftchat.fragments;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ChatFragmentPermissionsDispatcher {
	/**
	 * Request codes 3 to 6 tell onRequestPermissionsResult which action a result belongs to, so
	 * each code must stay distinct.
	 */
	private static final int REQUEST_INITIATELOADING = 3;

	/**
	 * Loading, attachment and camera all need write storage. Gallery loading alone needs read
	 * storage and uses its own rationale and denial callbacks.
	 */
	private static final String[] PERMISSION_INITIATELOADING = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

	private static final int REQUEST_LOADGALLERYDATA = 4;

	private static final String[] PERMISSION_LOADGALLERYDATA = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

	private static final int REQUEST_PICKATTACHMENT = 5;

	private static final String[] PERMISSION_PICKATTACHMENT = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

	private static final int REQUEST_STARTCAMERA = 6;

	private static final String[] PERMISSION_STARTCAMERA = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

	/**
	 * Private constructor; only the static methods are used.
	 */
	private ChatFragmentPermissionsDispatcher() {
	}

	 /**
	  * There are three outcomes. If the permission is held, pickAttachment runs now. If a
	  * rationale is due, showRationaleForExternalStorage gets a request that can re-ask or cancel.
	  * Otherwise requestPermissions is called with code 5, and its answer arrives in
	  * onRequestPermissionsResult.
	  */
	 static void pickAttachmentWithPermissionCheck(@NonNull ChatFragment target) {
		if (PermissionUtils.hasSelfPermissions(target.getLifecycleActivity(), PERMISSION_PICKATTACHMENT)) {
			target.pickAttachment();
		} else {
			if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PICKATTACHMENT)) {
				target.showRationaleForExternalStorage(new ChatFragmentPermissionsDispatcher.ChatFragmentPickAttachmentPermissionRequest(target));
			} else {
				target.requestPermissions(PERMISSION_PICKATTACHMENT, REQUEST_PICKATTACHMENT);
			}
		}
	}

	 /**
	  * Follows the same flow as the attachment check but ends in startCamera and uses request code
	  * 6.
	  */
	 static void startCameraWithPermissionCheck(@NonNull ChatFragment target) {
		if (PermissionUtils.hasSelfPermissions(target.getLifecycleActivity(), PERMISSION_STARTCAMERA)) {
			target.startCamera();
		} else {
			if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
				target.showRationaleForExternalStorage(new ChatFragmentPermissionsDispatcher.ChatFragmentStartCameraPermissionRequest(target));
			} else {
				target.requestPermissions(PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
			}
		}
	}

	 /**
	  * Follows the same flow for the gallery but with read storage, request code 4, and the
	  * read-specific rationale.
	  */
	 static void loadGalleryDataWithPermissionCheck(@NonNull ChatFragment target) {
		if (PermissionUtils.hasSelfPermissions(target.getLifecycleActivity(), PERMISSION_LOADGALLERYDATA)) {
			target.loadGalleryData();
		} else {
			if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOADGALLERYDATA)) {
				target.showRationaleForReadExternalStorage(new ChatFragmentPermissionsDispatcher.ChatFragmentLoadGalleryDataPermissionRequest(target));
			} else {
				target.requestPermissions(PERMISSION_LOADGALLERYDATA, REQUEST_LOADGALLERYDATA);
			}
		}
	}

	 /**
	  * Follows the same flow for initiateLoading with write storage and request code 3.
	  */
	 static void initiateLoadingWithPermissionCheck(@NonNull ChatFragment target) {
		if (PermissionUtils.hasSelfPermissions(target.getLifecycleActivity(), PERMISSION_INITIATELOADING)) {
			target.initiateLoading();
		} else {
			if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITIATELOADING)) {
				target.showRationaleForExternalStorage(new ChatFragmentPermissionsDispatcher.ChatFragmentInitiateLoadingPermissionRequest(target));
			} else {
				target.requestPermissions(PERMISSION_INITIATELOADING, REQUEST_INITIATELOADING);
			}
		}
	}

	 /**
	  * Only the four codes above are handled. Any other request code reaches default and is
	  * ignored. Each case either reruns its action or reports one of two failure callbacks.
	  */
	 static void onRequestPermissionsResult(@NonNull ChatFragment target, int requestCode, @NonNull int[] grantResults) {
		switch (requestCode) {
			case REQUEST_INITIATELOADING:
				// verifyPermissions decides whether grantResults counts as granted for this
				// request.
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.initiateLoading();
				} else {
					// After a denial, a false rationale flag is the platform's sign that the user
					// chose not to be asked again. In that case the fragment gets
					// onNeverAskStorage instead of onPermissionDenied.
					if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITIATELOADING)) {
						target.onNeverAskStorage();
					} else {
						target.onPermissionDenied();
					}
				}
				break;
			case REQUEST_LOADGALLERYDATA:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.loadGalleryData();
				} else {
					if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOADGALLERYDATA)) {
						// Read-storage refusals go to their own callbacks, keeping gallery
						// messages apart from write-storage ones.
						target.onNeverAskReadStorage();
					} else {
						target.onReadStoragePermissionDenied();
					}
				}
				break;
			case REQUEST_PICKATTACHMENT:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.pickAttachment();
				} else {
					if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PICKATTACHMENT)) {
						target.onNeverAskStorage();
					} else {
						target.onPermissionDenied();
					}
				}
				break;
			case REQUEST_STARTCAMERA:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.startCamera();
				} else {
					if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
						target.onNeverAskStorage();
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
	 * Handed to the rationale UI. proceed re-issues the system request with code 3, and cancel
	 * reports a denial.
	 */
	private static final class ChatFragmentInitiateLoadingPermissionRequest implements PermissionRequest {
		private final WeakReference<ChatFragment> weakTarget;

		private ChatFragmentInitiateLoadingPermissionRequest(ChatFragment target) {
			this.weakTarget = new WeakReference<>(target);
		}

		 /**
		  * Both methods return silently if the fragment has already been garbage-collected.
		  */
		 public void proceed() {
			ChatFragment target = weakTarget.get();
			if (target == null) {
				return;
			}
			target.requestPermissions(PERMISSION_INITIATELOADING, REQUEST_INITIATELOADING);
		}

		 public void cancel() {
			ChatFragment target = weakTarget.get();
			if (target == null) {
				return;
			}
			target.onPermissionDenied();
		}
	}

	/**
	 * Gallery variant. proceed asks again with code 4, and cancel calls
	 * onReadStoragePermissionDenied rather than onPermissionDenied.
	 */
	private static final class ChatFragmentLoadGalleryDataPermissionRequest implements PermissionRequest {
		private final WeakReference<ChatFragment> weakTarget;

		private ChatFragmentLoadGalleryDataPermissionRequest(ChatFragment target) {
			this.weakTarget = new WeakReference<>(target);
		}

		 public void proceed() {
			ChatFragment target = weakTarget.get();
			if (target == null) {
				return;
			}
			target.requestPermissions(PERMISSION_LOADGALLERYDATA, REQUEST_LOADGALLERYDATA);
		}

		 public void cancel() {
			ChatFragment target = weakTarget.get();
			if (target == null) {
				return;
			}
			target.onReadStoragePermissionDenied();
		}
	}

	/**
	 * Attachment variant: re-asks with code 5 or reports onPermissionDenied.
	 */
	private static final class ChatFragmentPickAttachmentPermissionRequest implements PermissionRequest {
		private final WeakReference<ChatFragment> weakTarget;

		private ChatFragmentPickAttachmentPermissionRequest(ChatFragment target) {
			this.weakTarget = new WeakReference<>(target);
		}

		 public void proceed() {
			ChatFragment target = weakTarget.get();
			if (target == null) {
				return;
			}
			target.requestPermissions(PERMISSION_PICKATTACHMENT, REQUEST_PICKATTACHMENT);
		}

		 public void cancel() {
			ChatFragment target = weakTarget.get();
			if (target == null) {
				return;
			}
			target.onPermissionDenied();
		}
	}

	/**
	 * Camera variant: re-asks with code 6 or reports onPermissionDenied.
	 */
	private static final class ChatFragmentStartCameraPermissionRequest implements PermissionRequest {
		private final WeakReference<ChatFragment> weakTarget;

		private ChatFragmentStartCameraPermissionRequest(ChatFragment target) {
			this.weakTarget = new WeakReference<>(target);
		}

		 public void proceed() {
			ChatFragment target = weakTarget.get();
			if (target == null) {
				return;
			}
			target.requestPermissions(PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
		}

		 public void cancel() {
			ChatFragment target = weakTarget.get();
			if (target == null) {
				return;
			}
			target.onPermissionDenied();
		}
	}
}
