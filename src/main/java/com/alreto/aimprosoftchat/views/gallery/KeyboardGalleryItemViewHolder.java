/*
 * Shows one gallery image in a square cell, with an overlay marking whether it is selected.
 */
package com.alreto.aimprosoftchat.views.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.viewholders.BaseViewHolder;
import com.alreto.aimprosoftchat.views.gallery.util.KeyboardGalleryItemModel;
import com.squareup.picasso.Picasso;

public class KeyboardGalleryItemViewHolder extends BaseViewHolder<KeyboardGalleryItemModel, KeyboardGalleryItemClickListener> {

    private final ImageView ivGalleryItem;
    private final ViewGroup vgOverlay;
    private final int cellSize;
    private boolean selected;

    KeyboardGalleryItemViewHolder(View itemView, int cellSize) {
        super(itemView);
        this.cellSize = cellSize;
        ivGalleryItem = (ImageView) itemView.findViewById(R.id.iv_gallery_item);
        vgOverlay = (ViewGroup) itemView.findViewById(R.id.vg_gallery_item_overlay);
    }

    @Override
    public void onBind(KeyboardGalleryItemModel item, KeyboardGalleryItemClickListener galleryItemClickListener) {
        // Loads the file scaled to the cell size and center-cropped to fill the square, falling
        // back to a broken-image drawable on failure.
        Picasso.get()
                .load(item.getImageFile())
                .resize(cellSize, cellSize)
                .error(R.drawable.ic_broken_image)
                .centerCrop()
                .into(ivGalleryItem);

        // Reads the flag the adapter set just before this bind, so a redrawn cell shows the
        // current selection state.
        int overlayVisibility = selected ? View.VISIBLE : View.GONE;
        vgOverlay.setVisibility(overlayVisibility);

        itemView.setOnClickListener(v -> {
            // The position is read at tap time, not bind time, so it stays correct after items
            // move; taps while the position is NO_POSITION, such as on a holder being removed, are
            // ignored.
            if (galleryItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                galleryItemClickListener.onImageClicked(getAdapterPosition());
            }
        });
    }

    void setSelected(boolean selected) {
        this.selected = selected;
    }
}
