/*
 * Queries the device's external image store for file paths, newest first by date taken, and emits
 * them as one list of models for files that exist and are not empty. The query runs inside an
 * Observable, so it starts again on each subscription. The cursor is closed by try-with-resources
 * once parsing is done. parseDataCursor walks the rows and builds the list that is passed to
 * onNext.
 */
package com.alreto.aimprosoftchat.views.gallery.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryImagesLoader {

    private static final String DATA_PATH = "_data";
    private static final String TIMESTAMP_PATH = "datetaken";
    private static final Uri IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final String[] PROJECTION = {DATA_PATH};
    private static final String SORT_ORDER = TIMESTAMP_PATH + " DESC";

    private Context context;

    public GalleryImagesLoader(Context context) {
        this.context = context;
    }

    public Observable<List<KeyboardGalleryItemModel>> loadImages() {

        // Nothing is queried until something subscribes, and every subscriber triggers its own
        // query. Any exception from the query or from parsing is delivered to onError.
        return Observable.create(e -> {

            try (Cursor cursorData = MediaStore.Images.Media.query(
                    context.getContentResolver(),
                    IMAGES_URI,
                    PROJECTION,
                    null,
                    SORT_ORDER)) {
                e.onNext(parseDataCursor(cursorData));
            } catch (Exception exception) {
                e.onError(exception);
            } finally {
                e.onComplete();
            }
        });
    }

    private List<KeyboardGalleryItemModel> parseDataCursor(Cursor cursorData) {

        List<KeyboardGalleryItemModel> items = new ArrayList<>();

        // A null cursor, or a cursor with no rows, produces an empty list instead of an error.
        if (cursorData != null && cursorData.moveToFirst()) {
            do {
                int column_index_data = cursorData
                        .getColumnIndex(DATA_PATH);

                String filePath = cursorData.getString(column_index_data);

                File imageFile = new File(filePath);

                // Rows whose path points to a missing or zero-length file are dropped, so the list
                // can be shorter than the cursor.
                if (imageFile.exists() && imageFile.length() > 0)
                    items.add(new KeyboardGalleryItemModel(imageFile));

                // The do-while relies on moveToFirst having succeeded. It stops once moveToNext
                // moves past the last row.
                cursorData.moveToNext();
            } while(!cursorData.isAfterLast());
        }

        return items;
    }
}
