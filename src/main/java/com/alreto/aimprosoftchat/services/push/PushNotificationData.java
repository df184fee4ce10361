/*
 * Immutable description of one notification, put together through the nested Builder and read back
 * through plain getters. A caller either starts from an empty Builder or copies an existing
 * instance into one, changes some fields, and calls build. build hands every builder field to the
 * private constructor in one step. The start-application data is passed by reference, so a copy
 * and its source share the same object. Integer fields that are never set stay at -1, and boolean
 * fields stay false.
 */
package com.alreto.aimprosoftchat.services.push;

public class PushNotificationData
{

    /**
     * Holds mutable copies of every outer field, and each setter returns this builder so calls can
     * be chained. build can be called more than once, and each call takes a separate snapshot of
     * the current values.
     */
    public static class Builder
    {
        private String title;
        private String text;
        private PushNotificationStartApplicationData startApplicationData;
        private String group;
        private boolean ongoing;
        private boolean alertOnce;
        /**
         * build passes -1 on when setPriority is never called, and the same holds for progressMax,
         * progress and notificationId.
         */
        private int priority = -1;
        private int progressMax = -1;
        private int progress = -1;
        private boolean progressIndeterminate;
        private int notificationId = -1;
        private boolean autoCancel = false;
        private String tag;


        public Builder()
        {
        }

        /**
         * Copies every field from data, including the shared start-data reference, so a variant
         * (for example with new text) can be built without repeating the rest; data must not be
         * null.
         */
        public Builder(final PushNotificationData data)
        {
            this.title = data.title;
            this.text = data.text;
            this.startApplicationData = data.startApplicationData;
            this.group = data.group;
            this.ongoing = data.ongoing;
            this.alertOnce = data.alertOnce;
            this.priority = data.priority;
            this.progressMax = data.progressMax;
            this.progress = data.progress;
            this.progressIndeterminate = data.progressIndeterminate;
            this.notificationId = data.notificationId;
            this.autoCancel = data.autoCancel;
            this.tag = data.tag;
        }

        public Builder setTitle(final String title)
        {
            this.title = title;
            return this;
        }

        public Builder setText(final String text)
        {
            this.text = text;
            return this;
        }

        public Builder setStartApplicationData(final PushNotificationStartApplicationData data)
        {
            this.startApplicationData = data;
            return this;
        }

        public Builder setGroup(final String group)
        {
            this.group = group;
            return this;
        }

        public Builder setOngoing(final boolean ongoing)
        {
            this.ongoing = ongoing;
            return this;
        }

        public Builder setAlertOnce(final boolean alertOnce)
        {
            this.alertOnce = alertOnce;
            return this;
        }

        public Builder setPriority(final int priority)
        {
            this.priority = priority;
            return this;
        }

        /**
         * The three progress values are always set together, so a later call replaces all three,
         * including the indeterminate flag.
         */
        public Builder setProgress(final int max, final int progress, final boolean indeterminate)
        {
            this.progressMax = max;
            this.progress = progress;
            this.progressIndeterminate = indeterminate;
            return this;
        }

        public Builder setNotificationId(final int id)
        {
            this.notificationId = id;
            return this;
        }

        /**
         * {@link android.app.Notification.Builder#setAutoCancel(boolean)}
         * @return  builder
         */

        public Builder enableAutoRemove()
        {
            // Can only switch the flag on; no builder call turns it off again, so a builder copied
            // from data whose autoCancel is true keeps it true.
            this.autoCancel = true;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Each call creates a new instance, so setter calls made afterwards do not change objects
         * already built.
         */
        public PushNotificationData build()
        {
            return new PushNotificationData(title, text, startApplicationData, group, ongoing, alertOnce, priority,
                    progressMax, progress, progressIndeterminate, notificationId, autoCancel, tag);
        }
    }

    /**
     * All fields are final and assigned only in the private constructor, so Builder.build is the
     * only way to create an instance.
     */
    private final String title;
    private final String text;
    private final PushNotificationStartApplicationData startApplicationData;
    private final String group;
    private final boolean ongoing;
    private final boolean alertOnce;
    private final int priority;
    private final int progressMax;
    private final int progress;
    private final boolean progressIndeterminate;
    private final int notificationId;
    private final boolean autoCancel;
    private final String tag;

    private PushNotificationData(final String title,
                                 final String text,
                                 final PushNotificationStartApplicationData startApplicationData,
                                 final String group,
                                 final boolean ongoing,
                                 final boolean alertOnce,
                                 final int priority,
                                 final int progressMax,
                                 final int progress,
                                 final boolean progressIndeterminate,
                                 final int notificationId,
                                 final boolean autoCancel,
                                 final String tag)
    {
        this.title = title;
        this.text = text;
        this.startApplicationData = startApplicationData;
        this.group = group;
        this.ongoing = ongoing;
        this.alertOnce = alertOnce;
        this.priority = priority;
        this.progressMax = progressMax;
        this.progress = progress;
        this.progressIndeterminate = progressIndeterminate;
        this.notificationId = notificationId;
        this.autoCancel = autoCancel;
        this.tag = tag;
    }

    public String getTitle(){ return title; }
    public String getText(){ return text; }
    public PushNotificationStartApplicationData getStartApplicationData(){ return startApplicationData; }
    public String getGroup(){ return group; }
    public boolean isOngoing(){ return ongoing; }
    public boolean isAlertOnce(){ return alertOnce; }
    public int getPriority(){ return priority; }
    public int getProgressMax(){ return progressMax; }
    public int getProgress(){ return progress; }
    public boolean isProgressIndeterminate(){ return progressIndeterminate; }
    public int getNotificationId(){ return notificationId; }
    public boolean isAutoCancel() {return autoCancel;}
    public String getTag(){ return tag; }
}
