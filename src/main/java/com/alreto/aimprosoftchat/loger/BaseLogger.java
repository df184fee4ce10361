/*
 * Routes the five level methods into one priority-tagged hook, addRecordToLog. The hook does
 * nothing here, and subclasses override it to store records.
 */
package com.alreto.aimprosoftchat.loger;

public class BaseLogger {

    /**
     * Priorities 2 through 6 are the same values android.util.Log uses for these levels.
     * FileLogger switches on them to label each record.
     */
    static final int VERBOSE = 2;
    static final int DEBUG = 3;
    static final int INFO = 4;
    static final int WARN = 5;
    static final int ERROR = 6;

    public void v(String tag, String message) {
        addRecordToLog(tag, message, VERBOSE);
    }

    public void d(String tag, String message) {
        addRecordToLog(tag, message, DEBUG);
    }

    public void i(String tag, String message) {
        addRecordToLog(tag, message, INFO);
    }

    public void w(String tag, String message) {
        addRecordToLog(tag, message, WARN);
    }

    public void e(String tag, String message) {
        addRecordToLog(tag, message, ERROR);
    }

    protected void addRecordToLog(String tag, String message, int priority) {}
}
