/*
 * Builds the intent used to attach an image and reads a result intent to tell whether it came from
 * the camera. The chooser offers a camera capture as its main target plus one gallery picker as an
 * extra option. createChooserIntent(File) queries the gallery handlers through
 * PackageManagerHelper, keeps one of them, points the capture intent at the given file through a
 * FileProvider URI and wraps both in a system chooser. getBrowserIntent is a standalone static
 * helper for viewing a URI.
 */
package com.alreto.aimprosoftchat.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class IntentUtils {
  private final AimChatApplication aimChatApplication;
  private final PackageManagerHelper packageManagerHelper;

  @Inject
  public IntentUtils(final AimChatApplication aimChatApplication, final PackageManagerHelper packageManagerHelper) {
    this.aimChatApplication = aimChatApplication;
    this.packageManagerHelper = packageManagerHelper;
  }

  private Intent createGalleryIntent() {
    final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    galleryIntent.setType("image/*");
    return galleryIntent;
  }

  /**
   * Adds at most one intent to listIntents: a copy of galleryIntent bound to the first resolved
   * activity whose package name contains "gallery", or failing that to the first resolved
   * activity; an empty list adds nothing.
   */
  private void prepareFileIntent(final List<ResolveInfo> listRi, final Intent galleryIntent,
                                 final List<Intent> listIntents) {
    boolean founded = false;
    for (final ResolveInfo ri : listRi) {
      // prefer a gallery application, otherwise fall back to the first one
      final String packageName = ri.activityInfo.packageName;
      if (packageName.contains("gallery")) {
        // Copying leaves the shared galleryIntent itself unbound.
        final Intent intent = new Intent(galleryIntent);
        intent.setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
        intent.setPackage(packageName);
        listIntents.add(intent);
        founded = true;
        break;
      }
    }
    if (!founded && listRi.size() > 0) {
      final ResolveInfo ri = listRi.get(0);
      final String packageName = ri.activityInfo.packageName;
      final Intent intent = new Intent(galleryIntent);
      intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
      intent.setPackage(packageName);
      listIntents.add(intent);
    }
  }

  /**
   * The loop does not stop at a match, so when several packages contain "camera" the capture
   * intent is pinned to the last one the query returned; with none, it stays open to any camera
   * app.
   */
  private void addDataToCaptureIntent(Context context, PackageManager packageManager, Intent intent, File photoFile) {
    final List<ResolveInfo> listRi = packageManager.queryIntentActivities(intent, 0);
    for (ResolveInfo ri : listRi) {
      final String packageName = ri.activityInfo.packageName;
      if (packageName.contains("camera")) {
        intent.setPackage(packageName);
      }
    }
    // The camera writes the full image to this content URI. getUriForFile throws
    // IllegalArgumentException if the file lies outside the paths configured for that provider
    // authority.
    intent.putExtra(MediaStore.EXTRA_OUTPUT,
        FileProvider.getUriForFile(context, "com.alreto.aimchat.provider", photoFile));
  }

  private Intent createChooserIntent(final Context context, final Intent captureIntent, final List<Intent> listIntents) {
    Intent chooserIntent = Intent.createChooser(captureIntent, context.getString(R.string.pick_file_title));
    // EXTRA_INITIAL_INTENTS shows the gallery intent next to the capture target in the chooser.
    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, listIntents.toArray(new Parcelable[0]));
    return chooserIntent;
  }

  public Intent createChooserIntent(final File photoFile) {
    final List<Intent> listIntents = new ArrayList<>();
    final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    final Intent galleryIntent = createGalleryIntent();
    final List<ResolveInfo> listRi = packageManagerHelper.queryIntentActivities(galleryIntent, 0);
    prepareFileIntent(listRi, galleryIntent, listIntents);
    addDataToCaptureIntent(aimChatApplication, packageManagerHelper.getPackageManager(), captureIntent, photoFile);
    return createChooserIntent(aimChatApplication, captureIntent, listIntents);
  }

  /**
   * Treats the result as a camera capture when there is no result intent, when it carries any
   * action, or when it has neither data nor extras; a result with a data URI and no action gives
   * false.
   */
  public boolean isCameraUsed(final Intent data) {
    return data == null || data.getAction() != null
        || MediaStore.ACTION_IMAGE_CAPTURE.equals(data.getAction())
        || data.getData() == null && data.getExtras() == null;
  }

  public static Intent getBrowserIntent(final Uri data) {
    final Intent browserIntent = new Intent(Intent.ACTION_VIEW);
    browserIntent.setData(data);
    return browserIntent;
  }
}
