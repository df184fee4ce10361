/*
 * Runs named java.util.Timer jobs, each under a string key, and reports every firing to one shared
 * TimerCallback. startNewTimer replaces any timer already under the same key, so timersMap holds
 * at most one timer per key. stopTimer and stopAllTimer cancel timers and forget them. Each Timer
 * owns its own background thread, so callbacks arrive off the calling thread.
 */
package com.alreto.aimprosoftchat.utils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class TimerUtils {

    private HashMap<String, Timer> timersMap;

    private TimerCallback timerCallback;

    @Inject
    public TimerUtils() {
        timersMap = new HashMap<>();
    }

    /**
     * A timer already under this key is cancelled before the arguments are checked, so a call with
     * delayTime 0 only stops that key. A period of 0 or less gives a single run: (key, 5000, 0)
     * fires once after 5 s, while (key, 5000, 1000) fires after 5 s and then every second.
     */
    public void startNewTimer(String timerKey, long delayTime, long period) {
        if (timersMap.containsKey(timerKey)) {
            timersMap.get(timerKey).cancel();
            timersMap.remove(timerKey);
        }
        if (timerKey.isEmpty() || delayTime <= 0)
            return;
        TimerTask timerTask = new AimTimerTask(timerKey);
        Timer timer = new Timer(timerKey);

        timersMap.put(timerKey, timer);
        if (period <= 0) {
            timer.schedule(timerTask, delayTime);
        } else {
            timer.schedule(timerTask, delayTime, period);
        }
    }

    public void stopTimer(String timerKey) {
        if (timersMap.get(timerKey) != null) {
            timersMap.get(timerKey).cancel();
            timersMap.remove(timerKey);
        }
    }

    /**
     * This also drops the callback, so any task still running afterwards finds it null and reports
     * nothing.
     */
    public void stopAllTimer() {
        for (Timer timer : timersMap.values()) {
            timer.cancel();
        }
        timersMap.clear();
        timerCallback = null;
    }

    public void setTimerCallback(TimerCallback timerCallback) {
        this.timerCallback = timerCallback;
    }

    class AimTimerTask extends TimerTask {

        private String timerKey;

        AimTimerTask(String timerKey) {
            this.timerKey = timerKey;
        }

        @Override
        public void run() {
            // The field is read once into a local so the null check and the call see the same
            // value, even if stopAllTimer clears the field in the meantime.
            TimerCallback callback = timerCallback;
            if (callback != null)
                callback.timerIterationCallback(timerKey);
        }

        @Override
        public boolean cancel() {
            timerCallback.timerCancelCallback(timerKey);
            return super.cancel();
        }
    }

    public interface TimerCallback {

        void timerIterationCallback(String timerKey);

        void timerCancelCallback(String timerKey);
    }
}
