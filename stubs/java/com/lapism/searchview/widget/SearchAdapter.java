// Stand-in for com.lapism.searchview.widget.SearchAdapter (lapism SearchView 2.x, not served by
// any registry here). Only its click listener interface is used, by the vendored SearchViewHolder.
package com.lapism.searchview.widget;

public class SearchAdapter {

    private SearchAdapter() {
    }

    public interface OnSearchItemClickListener {

        /** Called when the suggestion at this position is tapped. */
        void onSearchItemClick(int position, CharSequence title, CharSequence subtitle);
    }
}
