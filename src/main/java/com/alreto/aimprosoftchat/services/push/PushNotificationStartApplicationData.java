/*
 * Describes what a tap on a notification should start: an activity (by class or by name) or a
 * broadcast receiver, an intent action and flags, long extras, an optional data URI with its type,
 * and the request code and flags for the pending intent. The nested Builder collects these, and
 * build passes them to the public constructor. The getters return the stored values as they are.
 * If never set, flags comes out as -1, while requestCode and pendingFlags come out as 0.
 */
package com.alreto.aimprosoftchat.services.push;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class PushNotificationStartApplicationData
{

    /**
     * Chainable builder in which each setter stores its argument and returns this.
     */
    public static class Builder
    {
        private String activityName;
        private Class<? extends Activity> activity;
        private Class<? extends BroadcastReceiver> broadcastReceiver;
        private String action;
        /**
         * build passes -1 when setFlags is never called, unlike requestCode and pendingFlags,
         * which default to 0.
         */
        private int flags = -1;

        /**
         * Stays null until the first putLongExtra call, so getLongExtras on the built object
         * returns null when no extra was added.
         */
        private Map<String, Long> longExtras;
        private int requestCode = 0;
        private int pendingFlags = 0;

        private Uri uri;
        private String type;

        public Builder()
        {
        }

        public Builder setActivityName(String activityName)
        {
            this.activityName = activityName;
            return this;
        }

        public Builder setActivity(final Class<? extends Activity> activity)
        {
            this.activity = activity;
            return this;
        }

        public Builder setBroadcastReceiver(final Class<? extends BroadcastReceiver> broadcastReceiver)
        {
            this.broadcastReceiver = broadcastReceiver;
            return this;
        }

        public Builder setAction(final String action)
        {
            this.action = action;
            return this;
        }

        public Builder setFlags(final int flags)
        {
            this.flags = flags;
            return this;
        }

        public Builder setRequestCode(final int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setPendingFlags(final int pendingFlags) {
            this.pendingFlags = pendingFlags;
            return this;
        }

        public Builder putLongExtra(final String key, final long value)
        {
            // The map is created on first use, and putting a key that is already there replaces
            // its earlier value.
            if (longExtras == null)
            {
                longExtras = new HashMap<>();
            }
            longExtras.put(key, value);
            return this;
        }

        public Builder setDataAndType(final Uri uri, final String type)
        {
            this.uri = uri;
            this.type = type;
            return this;
        }

        /**
         * The extras map is passed by reference, so calling putLongExtra again on this builder
         * also changes the map held by objects built earlier.
         */
        public PushNotificationStartApplicationData build()
        {
            return new PushNotificationStartApplicationData(activityName, activity, broadcastReceiver, action, flags,
                    longExtras, requestCode, pendingFlags, uri, type);
        }
    }

    private final String activityName;
    private final Class<? extends Activity> activity;
    private final Class<? extends BroadcastReceiver> broadcastReceiver;
    private final String action;
    private final int flags;
    private final Uri uri;
    private final String type;
    private final Map<String, Long> longExtras;
    private final int requestCode;
    private final int pendingFlags;

    public PushNotificationStartApplicationData(final String activityName,
                                                final Class<? extends Activity> activity,
                                                final Class<? extends BroadcastReceiver> broadcastReceiver,
                                                final String action,
                                                final int flags,
                                                final Map<String, Long> longExtras,
                                                final int requestCode,
                                                final int pendingFlags,
                                                final Uri uri,
                                                final String type)
    {
        this.activityName = activityName;
        this.activity = activity;
        this.broadcastReceiver = broadcastReceiver;
        this.action = action;
        this.flags = flags;
        this.longExtras = longExtras;
        this.requestCode = requestCode;
        this.pendingFlags = pendingFlags;
        this.uri = uri;
        this.type = type;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getPendingFlags() {
        return pendingFlags;
    }

    public String getActivityName()
    {
        return activityName;
    }

    public Class<? extends Activity> getActivity()
    {
        return activity;
    }

    public Class<? extends BroadcastReceiver> getBroadcastReceiver()
    {
        return broadcastReceiver;
    }

    public String getAction()
    {
        return action;
    }

    public int getFlags()
    {
        return flags;
    }

    public Uri getData()
    {
        return uri;
    }

    public String getType()
    {
        return type;
    }

    /**
     * True only when a URI is set and the type is non-null and non-empty; for example, a URI with
     * type "" gives false.
     */
    public boolean hasDataAndType()
    {
        return this.getData() != null && this.getType() != null && !this.getType().isEmpty();
    }

    public Map<String, Long> getLongExtras()
    {
        return longExtras;
    }
}
