/*
 * Sends exceptions to Firebase Crashlytics and checks that work runs on the thread it was meant
 * for. report skips NoInternetConnectionException. The flag-based wrapRequest records a made-up
 * exception when the thread is main but background was expected, or the reverse. The five RxJava
 * overloads attach that check with doOnSubscribe, so it runs when each subscription happens, not
 * when the wrapper is built.
 */
package com.alreto.aimprosoftchat.loger;

import android.os.Looper;

import com.alreto.aimprosoftchat.mvp.providers.NoInternetConnectionException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public final class ErrorReportingTool {

    public static void report(final Throwable throwable) {

        // Connectivity failures are left out so they do not appear as crashes. Every other
        // throwable is recorded.
        if (!(throwable instanceof NoInternetConnectionException)) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }

    private static boolean isMainThread() {
        // Compares the calling thread's Looper with the main one. A thread without a Looper gets
        // null, which never equals the main Looper, so it counts as background.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static String getCurrentThreadName() {
        return isMainThread() ? "main" : "background";
    }

    public static void wrapRequest(final String functionName, final boolean executesOnBackground) {

        boolean isMainThread = isMainThread();

        // Records only on a mismatch: expected background but on main, or expected main but off
        // it. Example: with true on the main thread, the record reads "fetchX is executing on the
        // illegal thread: main".
        if (executesOnBackground && isMainThread || !executesOnBackground && !isMainThread) {

            FirebaseCrashlytics.getInstance().recordException(new Exception(functionName + " is executing on the illegal thread: " + getCurrentThreadName()));
        }
    }

    public static Completable wrapRequest(final Completable singleContinuation,
                                          final String functionName,
                                          final boolean executesOnBackground) {

        // The check fires once for each subscriber, so a source subscribed twice is checked twice.
        return singleContinuation

                .doOnSubscribe((ignored) -> wrapRequest(functionName, executesOnBackground));
    }

    public static <T> Maybe<T> wrapRequest(final Maybe<T> singleContinuation,
                                           final String functionName,
                                           final boolean executesOnBackground) {

        return singleContinuation

                .doOnSubscribe((ignored) -> wrapRequest(functionName, executesOnBackground));
    }

    public static <T> Single<T> wrapRequest(final Single<T> singleContinuation,
                                            final String functionName,
                                            final boolean executesOnBackground) {

        return singleContinuation

                .doOnSubscribe((ignored) -> wrapRequest(functionName, executesOnBackground));
    }

    public static <T> Observable<T> wrapRequest(final Observable<T> singleContinuation,
                                                final String functionName,
                                                final boolean executesOnBackground) {

        return singleContinuation

                .doOnSubscribe((ignored) -> wrapRequest(functionName, executesOnBackground));
    }

    public static <T> Flowable<T> wrapRequest(final Flowable<T> singleContinuation,
                                              final String functionName,
                                              final boolean executesOnBackground) {

        return singleContinuation

                .doOnSubscribe((ignored) -> wrapRequest(functionName, executesOnBackground));
    }
}
