// Stand-in for com.lapism.searchview.widget.SearchItem (lapism SearchView 2.x, not served by any
// registry here): one search suggestion with an icon, a title and a subtitle.
package com.lapism.searchview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SearchItem {

    private Drawable icon1Drawable;
    private CharSequence title;
    private CharSequence subtitle;

    public SearchItem(Context context) {
    }

    public void setIcon1Drawable(Drawable icon1Drawable) {
        this.icon1Drawable = icon1Drawable;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }
}
