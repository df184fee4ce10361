/*
 * Adapter for the keyboard gallery grid that lets the user pick up to ten images. It registers
 * itself as the click listener, so a holder's tap comes back to onImageClicked, which toggles that
 * position in a sparse selection map, redraws the cell and reports the new count. Selection is
 * keyed by adapter position, so setItems discards it, and getSelectedItems turns the marked
 * positions back into image files.
 */
package com.alreto.aimprosoftchat.views.gallery;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.BaseRecyclerAdapter;
import com.alreto.aimprosoftchat.views.gallery.util.KeyboardGalleryItemModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class KeyboardGalleryAdapter
        extends BaseRecyclerAdapter<KeyboardGalleryItemModel, KeyboardGalleryItemClickListener, KeyboardGalleryItemViewHolder>
        implements KeyboardGalleryItemClickListener {

    private static final int MAX_SELECTED_ITEMS_COUNT = 10;

    /**
     * Square side in pixels, applied to every cell's layout params and passed to holders for image
     * resizing.
     */
    private final int cellSize;
    private GallerySelectionChangeListener gallerySelectionChangeListener;
    private SparseBooleanArray selectedItems;
    private int selectedItemsCount;

    KeyboardGalleryAdapter(Context context, int cellSize) {
        super(context);
        this.cellSize = cellSize;
        setListener(this);
    }

    @Override
    public KeyboardGalleryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflate(R.layout.layout_gallery_keyboard_item, parent, false);
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
        layoutParams.height = cellSize;
        layoutParams.width = cellSize;
        itemView.setLayoutParams(layoutParams);
        return new KeyboardGalleryItemViewHolder(itemView, cellSize);
    }

    @Override
    public void setItems(List<KeyboardGalleryItemModel> items) {
        // Positions from a previous list would point at other images, so the selection restarts
        // with each new list.
        selectedItems = new SparseBooleanArray(items.size());
        selectedItemsCount = 0;
        super.setItems(items);
    }

    @Override
    public void onBindViewHolder(KeyboardGalleryItemViewHolder holder, int position) {
        // Set before the base binding runs so the holder's overlay reflects the stored flag;
        // positions never touched read as false.
        holder.setSelected(selectedItems.get(position));
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onImageClicked(int position) {
        // An unselected position is marked only while fewer than ten are chosen; at the limit the
        // tap changes nothing, but the cell is still redrawn and the unchanged count still
        // reported.
        if (!selectedItems.get(position)) {
            if (selectedItemsCount < MAX_SELECTED_ITEMS_COUNT) {
                selectedItems.put(position, true);
                selectedItemsCount++;
            }
        } else {
            selectedItems.put(position, false);
            selectedItemsCount--;
        }
        notifyItemChanged(position);
        if (gallerySelectionChangeListener != null) {
            gallerySelectionChangeListener.onSelectionCountChanged(selectedItemsCount);
        }
    }

    void setGallerySelectionChangeListener(GallerySelectionChangeListener gallerySelectionChangeListener) {
        this.gallerySelectionChangeListener = gallerySelectionChangeListener;
    }

    void clearSelection() {
        // The null check covers a call before any list was set; notifyDataSetChanged then redraws
        // every overlay.
        if (selectedItems != null) {
            selectedItems.clear();
        }
        selectedItemsCount = 0;
        notifyDataSetChanged();
    }

    /**
     * Walks the sparse map in ascending position order, skips entries set back to false and stops
     * after ten files.
     */
    List<File> getSelectedItems() {
        List<File> selectedItemsFiles = new ArrayList<>();
        if (selectedItems != null) {
            int selectedItemsCount = 0;
            for (int index = 0; index < selectedItems.size(); index++) {
                boolean selected = selectedItems.valueAt(index);
                int position = selectedItems.keyAt(index);
                if (selected) {
                    KeyboardGalleryItemModel item = getItem(position);
                    selectedItemsFiles.add(item.getImageFile());
                    selectedItemsCount++;
                    if (selectedItemsCount == MAX_SELECTED_ITEMS_COUNT) {
                        break;
                    }
                }
            }
        }
        return selectedItemsFiles;
    }

    public interface GallerySelectionChangeListener {
        void onSelectionCountChanged(int selectedItemsCount);
    }
}
