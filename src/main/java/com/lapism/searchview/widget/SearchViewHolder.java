/*
 * Looks up one search result row's two icons, title and subtitle once, at construction, and passes
 * a tap on the row to an optional click listener together with the row's current position and the
 * texts it shows.
 */
package com.lapism.searchview.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lapism.searchview.R;

public class SearchViewHolder extends RecyclerView.ViewHolder {

    final ImageView icon_1;
    final ImageView icon_2;
    final TextView title;
    final TextView subtitle;

    SearchViewHolder(View itemView, final SearchAdapter.OnSearchItemClickListener listener) {
        super(itemView);
        icon_1 = itemView.findViewById(R.id.search_icon_1);
        icon_2 = itemView.findViewById(R.id.search_icon_2);
        title = itemView.findViewById(R.id.search_title);
        subtitle = itemView.findViewById(R.id.search_subtitle);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps are ignored.
                if (listener != null) {
                    // The position is read at click time, so it matches the current layout even if
                    // rows moved after binding.
                    int position = getLayoutPosition();
                    listener.onSearchItemClick(position, title.getText(), subtitle.getText());
                }
            }
        });
    }

}
