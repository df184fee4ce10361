/*
 * Callback for a tap on a gallery cell, given the cell's adapter position.
 */
package com.alreto.aimprosoftchat.views.gallery;

import com.alreto.aimprosoftchat.adapters.listenersContracts.BaseRecyclerListener;

public interface KeyboardGalleryItemClickListener extends BaseRecyclerListener {

    void onImageClicked(int position);
}
