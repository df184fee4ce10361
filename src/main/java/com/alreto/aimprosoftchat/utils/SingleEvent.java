/*
 * Throttles a callback so it runs only when more than the interval, 1000 ms by default, has passed
 * since the last run that was let through. Dropped calls do not restart the wait.
 */
package com.alreto.aimprosoftchat.utils;

public class SingleEvent {
  private long interval = DEFAULT_INTERVAL;
  private long lastEventTime;
  private static final long DEFAULT_INTERVAL = 1000L;

  public static SingleEvent newInstance() {
    return new SingleEvent();
  }

  public SingleEvent setInterval(long interval) {
    this.interval = interval;
    return this;
  }

  public void run(Runnable eventCallback) {
    long now = System.currentTimeMillis();
    // The comparison is strict: with the last run at 5000 and an interval of 1000, a call at 6000
    // is dropped and one at 6001 runs.
    if (lastEventTime + interval < now) {
      lastEventTime = now;
      eventCallback.run();
    }
  }
}
