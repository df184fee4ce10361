/*
 * Turns a content URI into a file path by reading the media DATA column, and falls back to the
 * URI's own path.
 */
package com.alreto.aimprosoftchat.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class ContentResolverUtils {

    public static String getPathFromUri(final Context context, final Uri uri) {
        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};
        String returnValue = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (null != cursor) {
                // Throws if the provider has no DATA column; the catch below then leaves
                // returnValue null.
                int column_index = cursor.getColumnIndexOrThrow(column);
                if (cursor.moveToFirst()) {
                    returnValue = cursor.getString(column_index);
                }
            }
        } catch (Exception ignore) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // When the query fails, returns no row or gives a null value, this returns uri.getPath(),
        // for example the path part of a file URI.
        return returnValue == null ? uri.getPath() : returnValue;
    }

}
