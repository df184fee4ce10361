// Stand-in for com.lapism.searchview.Search (lapism SearchView 2.x, not served by any registry
// here): holds the query listener interface that widget.SearchView reports to.
package com.lapism.searchview;

public final class Search {

    private Search() {
    }

    public interface OnQueryTextListener {

        /** Called on every change of the query text, with the whole new text. */
        void onQueryTextChange(CharSequence newText);

        /**
         * Called when the user submits the query from the keyboard. Return true when the query was
         * handled; on false the search view only hides the keyboard.
         */
        boolean onQueryTextSubmit(CharSequence query);
    }
}
