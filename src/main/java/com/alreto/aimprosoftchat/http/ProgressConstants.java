/*
 * Holds 100 as the maximum value for upload progress.
 */
package com.alreto.aimprosoftchat.http;

public class ProgressConstants {
    public static final int UPLOADING_MAX_PROGRESS = 100;
}
