package com.alreto.aimprosoftchat.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alreto.aimprosoftchat.AimChatApplication;

import javax.inject.Inject;

public class ApplicationUtils {

    private Context context;

    @Inject
    public ApplicationUtils(AimChatApplication context) {
        this.context = context;
    }

    /**
     * True on API 26 and above.
     */
    public static boolean hasOreo() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
    }

    /**
     * Compares the top activity's package with this app's package. get(0) assumes at least one
     * running task.
     */
    public boolean isApplicationInForeground() {
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        boolean isInForeground = false;
        if (am != null) {
            isInForeground = am.getRunningTasks(1).get(0).topActivity.getPackageName().equals(context.getApplicationContext().getPackageName());
        }
        return isInForeground;
    }

    /**
     * Returns an empty string when the package info lookup fails.
     */
    public String getAimChatVersion() {
        String appVersionName = "";
        try {
            appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Nothing
        }
        return appVersionName;
    }
}
