/*
 * Carries what a mute dialog shows for one item: its name, its mute state and its position in a
 * list.
 */
package com.alreto.aimprosoftchat.mvp.models;

public class MuteDialogViewModel {

    /**
     * Leaves the name null, the mute state false and the position 0 until the setters fill them.
     */
    public MuteDialogViewModel() {
    }

    /**
     * Leaves itemPosition at its default of 0; use the three-argument constructor when the
     * position matters.
     */
    public MuteDialogViewModel(String itemName,
                               boolean itemMuteState) {
        this.itemName = itemName;
        this.itemMuteState = itemMuteState;
    }

    public MuteDialogViewModel(String itemName,
                               boolean itemMuteState,
                               int itemPosition) {
        this.itemName = itemName;
        this.itemMuteState = itemMuteState;
        this.itemPosition = itemPosition;
    }

    /**
     * Название диалога.
     */
    private String itemName;
    /**
     * Состояние диалога.
     */
    private boolean itemMuteState;
    /**
     * Положение диалога в списке.
     */
    private int itemPosition;
    /**
     * Состояние <i>Do Not Disturbed</i>.
     */
    private boolean isDoNotDisturbedEnabled;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean getItemMuteState() {
        return itemMuteState;
    }

    public void setItemMuteState(boolean itemMuteState) {
        this.itemMuteState = itemMuteState;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }
}
