/*
 * Holds the application context and its PackageManager so that other utilities can resolve
 * activities and get the app's own launch intent. queryIntentActivities and getPackageManager are
 * package-private, and IntentUtils in the same package calls them.
 */
package com.alreto.aimprosoftchat.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.alreto.aimprosoftchat.AimChatApplication;

import java.util.List;

import javax.inject.Inject;

public class PackageManagerHelper {
  private final Context context;
  private final PackageManager packageManager;

  @Inject
  public PackageManagerHelper(final AimChatApplication context) {
    this.context = context;
    this.packageManager = context.getPackageManager();
  }

  List<ResolveInfo> queryIntentActivities(Intent intent, int flag) {
    return packageManager.queryIntentActivities(intent, flag);
  }

  /**
   * Returns null when the package has no launch intent; flags are added only when there is one.
   */
  public Intent getLaunchIntent(int intentFlag) {
    Intent launchIntent = packageManager.getLaunchIntentForPackage(context.getPackageName());
    if (launchIntent != null) {
      launchIntent.addFlags(intentFlag);
    }
    return launchIntent;
  }

  PackageManager getPackageManager() {
    return packageManager;
  }
}
