/*
 * Drops uncaught NoInternetConnectionException and passes every other uncaught error to the
 * handler that was default before this one.
 */
package com.alreto.aimprosoftchat.utils;

import com.alreto.aimprosoftchat.mvp.providers.NoInternetConnectionException;

public class CrutchUncaughtErrorHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler oldHandler;

    public CrutchUncaughtErrorHandler() {
        // Captures whichever handler is default at construction, so this object must be built
        // before it is installed; if none exists, all errors are swallowed.
        oldHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable exception) {
        if (oldHandler != null && !(exception instanceof NoInternetConnectionException)) {// filtering error
            oldHandler.uncaughtException(t, exception);// pass to first handler
        }
    }
}
