/*
 * Appends log records to a text file named for the current day, under the app's folder on external
 * storage. addRecordToLog rebuilds the folder and file paths on every call and creates them when
 * missing. It stores the file in logFile, which writeToLog then opens for appending. Each record
 * is written, flushed and closed within one call.
 */
package com.alreto.aimprosoftchat.loger;

import android.os.Environment;
import android.util.Log;

import com.alreto.aimprosoftchat.BuildConfig;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FileLogger extends BaseLogger {

    private static final String TAG = "FileLogger";
    private File logFile;

    @Override
    public void addRecordToLog(final String tag, final String message, int priority) {
        // The date in the default locale names the file, so a call after midnight starts a new
        // file.
        final String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        final File logDir = new File(Environment.getExternalStorageDirectory()
                + "/Android/data/"
                + BuildConfig.APPLICATION_ID
                + "/Files/Logs");

        // When the folder neither exists nor can be created, the record is dropped without any
        // message.
        if (logDir.exists() || logDir.mkdirs()) {

            logFile = new File(logDir, currentDate + ".txt");

            boolean isFileExists = logFile.exists();
            if (!isFileExists) {
                try {
                    // createNewFile returns false when the file already exists. isFileExists then
                    // stays false and this record is skipped.
                    isFileExists = logFile.createNewFile();
                } catch (IOException e) {
                    Log.e(TAG, "Failed to create new file", e);
                }
            }

            if (isFileExists) {
                this.writeToLog(tag, message, priority);
            }
        }
    }

    private void writeToLog(final String tag, final String message, int priority) {

        // The second FileWriter argument, true, appends to the file. try-with-resources closes the
        // writer even when a write fails.
        try (BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true))) {

            String priorityString = "";
            // A priority outside 2 to 6 leaves the label empty, giving a line like "<time>: : tag:
            // message".
            switch (priority) {
                case VERBOSE:
                    priorityString = "VERBOSE/";
                    break;
                case DEBUG:
                    priorityString = "DEBUG/";
                    break;
                case INFO:
                    priorityString = "INFO/";
                    break;
                case WARN:
                    priorityString = "WARN/";
                    break;
                case ERROR:
                    priorityString = "ERROR/";
                    break;
            }

            buf.write(Calendar.getInstance().getTime() +
                    ": " + priorityString +
                    ": " + tag +
                    ":  " + message);

            buf.newLine();
            buf.flush();
        } catch (IOException e) {
            Log.e(TAG, "Failed to write to the file", e);
        }
    }
}
