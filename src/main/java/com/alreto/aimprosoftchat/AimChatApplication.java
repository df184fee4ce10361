/*
 * Process-wide application object that supplies the dependency-injection root and runs one-time
 * startup setup: crash handler, bundled emoji, code highlighting and Firebase. It also holds
 * session flags that activities reach through AppBridge: authorized, chat opened, foreground and a
 * pending dialog intent. These are plain fields with no locking, so each holds whatever its last
 * setter wrote. The foreground flag is driven by process lifecycle callbacks, which are registered
 * at the end of onCreate.
 */
package com.alreto.aimprosoftchat;

import android.content.Intent;
import android.provider.Settings;

import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.alreto.aimprosoftchat.injectors.components.DaggerIAimAppComponent;
import com.alreto.aimprosoftchat.injectors.components.IAimAppComponent;
import com.alreto.aimprosoftchat.utils.CrutchUncaughtErrorHandler;
import com.google.firebase.FirebaseApp;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import io.github.kbiakov.codeview.classifier.CodeProcessor;

import javax.inject.Inject;
import javax.inject.Singleton;

public class AimChatApplication extends DaggerApplication implements AppBridge, LifecycleObserver {

    @Inject
    IAimAppComponent mAppComponent;

    private String androidId;

    private boolean mChatOpened = false;

    private boolean isAuthorized = false;

    private boolean isInForeground;

    private Intent pendingDialogIntent;

    /**
     * DaggerApplication uses this injector to inject this object and the Android components below
     * it; the application instance is bound into the graph before build.
     */
    @Override
    @Singleton
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerIAimAppComponent.builder().application(this).build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the libraries below are initialized, so an exception thrown while they start
        // reaches this handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrutchUncaughtErrorHandler());
        BundledEmojiCompatConfig config = new BundledEmojiCompatConfig(this);
        EmojiCompat.init(config);
        CodeProcessor.init(this);
        FirebaseApp.initializeApp(this);

        // Read once per process; getAndroidId and getMessageUid return this cached value.
        androidId = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);

        // ProcessLifecycleOwner reports on the app as a whole, so the pause and resume methods
        // below fire for the whole process rather than for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public String getAndroidId() {
        return androidId;
    }

    @Override
    public String getMessageUid(long messageSentTime) {
        return getAndroidId() + "_" + messageSentTime;
    }

    @Override
    public void setAutorized(boolean autorized) {
        isAuthorized = autorized;
    }

    @Override
    public boolean isAuthorized() {
        return isAuthorized;
    }

    public boolean isChatOpened() {
        return mChatOpened;
    }

    @Override
    public void setChatOpened(boolean chatOpened) {
        mChatOpened = chatOpened;
    }

    @Override
    public boolean isInForeground() {
        return isInForeground;
    }

    @Override
    public void setInForeground(boolean inForeground) {
        isInForeground = inForeground;
    }

    @Override
    public Intent getPendingDialog() {
        return pendingDialogIntent;
    }

    /**
     * Not declared in AppBridge, so a caller needs the concrete class to store the intent that
     * getPendingDialog later returns.
     */
    public void setPendingDialog(Intent pendingDialogIntent) {
        this.pendingDialogIntent = pendingDialogIntent;
    }

    @Override
    public IAimAppComponent getAppComponent() {
        return mAppComponent;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onLifecycleEventPause() {
        setInForeground(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onLifecycleEventResume() {
        setInForeground(true);
    }
}
