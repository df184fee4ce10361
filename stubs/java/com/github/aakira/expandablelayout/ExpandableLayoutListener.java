// Stand-in for com.github.aakira.expandablelayout.ExpandableLayoutListener (not served by any
// registry here). Told when an ExpandableRelativeLayout starts and ends opening or closing.
package com.github.aakira.expandablelayout;

public interface ExpandableLayoutListener {

    /** Called before the layout starts to open. */
    void onPreOpen();

    /** Called once the layout is fully open. */
    void onOpened();

    /** Called before the layout starts to close. */
    void onPreClose();

    /** Called once the layout is fully closed. */
    void onClosed();
}
