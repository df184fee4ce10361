// Stand-in for com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter (not served by
// any registry here): an ExpandableLayoutListener whose methods do nothing, to override as needed.
package com.github.aakira.expandablelayout;

public abstract class ExpandableLayoutListenerAdapter implements ExpandableLayoutListener {

    @Override
    public void onPreOpen() {
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onPreClose() {
    }

    @Override
    public void onClosed() {
    }
}
