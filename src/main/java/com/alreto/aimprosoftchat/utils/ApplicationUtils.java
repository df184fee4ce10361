/*
 * Holds app-level helpers built on the injected application: a check for Android 8.0 or later, a
 * foreground test through ActivityManager, and the installed version name. Instances come from
 * Dagger through the constructor.
 */
package com.alreto.aimprosoftchat.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alreto.aimprosoftchat.AimChatApplication;

import java.util.List;

import javax.inject.Inject;

public class ApplicationUtils {

    private Context context;

    @Inject
    public ApplicationUtils(AimChatApplication context) {
        this.context = context;
    }

    /**
     * Static and context-free, so it can be used before injection.
     */
    public static boolean hasOreo() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
    }

    /**
     * Checks whether this app's own process currently has foreground importance and the top task's
     * activity is this app's. The task list holds this app's own tasks and may hold none, or the
     * home screen's.
     */
    public boolean isApplicationInForeground() {
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        boolean isInForeground = false;
        // A missing ActivityManager makes the check report not in foreground.
        if (am != null) {
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            // Fills processInfo with this process's own importance, without listing other
            // processes.
            ActivityManager.getMyMemoryState(processInfo);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            // All three conditions must hold; the isEmpty check short-circuits before get(0) is
            // read.
            isInForeground = processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && !tasks.isEmpty()
                    && tasks.get(0).topActivity.getPackageName().equals(context.getApplicationContext().getPackageName());
        }
        return isInForeground;
    }

    public String getAimChatVersion() {
        // Starts as an empty string, which is returned when the package lookup throws.
        String appVersionName = "";
        try {
            appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Nothing
        }
        return appVersionName;
    }
}
