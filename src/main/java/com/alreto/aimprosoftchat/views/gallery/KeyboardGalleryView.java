/*
 * Shows the device's images in a three-column grid of square cells. init builds the grid with an
 * even-spacing decoration and a KeyboardGalleryAdapter, then loads images only if read-storage
 * permission is already granted; otherwise a caller must call loadGalleryData once it is. Reading
 * selected files, clearing the selection and registering the selection listener all pass straight
 * through to the adapter.
 */
package com.alreto.aimprosoftchat.views.gallery;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.views.MessageBarFrameLayout;
import com.alreto.aimprosoftchat.views.gallery.util.GalleryImagesLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class KeyboardGalleryView extends MessageBarFrameLayout {

    private static final int COLUMNS_COUNT = 3;

    private KeyboardGalleryAdapter adapter;
    private GalleryImagesLoader galleryImagesLoader;
    private Disposable subscription;


    public KeyboardGalleryView(Context context) {
        this(context, null);
    }

    public KeyboardGalleryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardGalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        inflate(context, R.layout.layout_gallery_keyboard, this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_images_gallery);

        // Cell side is the first value from calculateScreenDimensions divided by the column count,
        // e.g. 1080 / 3 = 360 pixels, so three cells span that dimension before spacing.
        int cellSize = calculateCellSize();

        adapter = new KeyboardGalleryAdapter(getContext(), cellSize);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS_COUNT));
        recyclerView.addItemDecoration(new GalleryItemOffsetDecoration(getContext(), R.dimen.gallery_items_spacing, COLUMNS_COUNT));
        recyclerView.setAdapter(adapter);

        if (galleryImagesLoader == null) {
            galleryImagesLoader = new GalleryImagesLoader(getContext());
        }

        // Without permission nothing loads here, and the grid stays empty until loadGalleryData is
        // called.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            loadGalleryData();
        }
    }

    public void loadGalleryData() {
        // Loads on an io thread and delivers on the main thread; the first emission disposes the
        // subscription before handing its list to the adapter, so later emissions are ignored, and
        // each call replaces the stored subscription.
        subscription = galleryImagesLoader.loadImages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        items -> {
                            if (subscription != null) {
                                subscription.dispose();
                            }
                            adapter.setItems(items);
                        },
                        ErrorReportingTool::report
                );
    }

    public void setGallerySelectionChangeListener(KeyboardGalleryAdapter.GallerySelectionChangeListener gallerySelectionChangeListener) {
        adapter.setGallerySelectionChangeListener(gallerySelectionChangeListener);
    }

    private int calculateCellSize() {
        return calculateScreenDimensions().first / COLUMNS_COUNT;
    }

    public List<File> getSelectedGalleryImages() {
        return adapter.getSelectedItems();
    }

    public void clearSelection() {
        adapter.clearSelection();
    }
}
