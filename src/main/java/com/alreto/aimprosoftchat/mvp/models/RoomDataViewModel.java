/*
 * Base for room view models that share a fixed room id and a mutable header container height;
 * subclasses report their kind through getType, and 0 and 1 are defined here for direct and public
 * rooms.
 */
package com.alreto.aimprosoftchat.mvp.models;

public abstract class RoomDataViewModel {

    public static final int DIRECT_ROOM_VIEW_MODEL = 0;
    public static final int PUBLIC_ROOM_VIEW_MODEL = 1;

    private final long roomId;
    private int headerContainerHeight;

    protected RoomDataViewModel(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return roomId;
    }

    abstract public int getType();

    public int getHeaderContainerHeight() {
        return headerContainerHeight;
    }

    public void setHeaderContainerHeight(int headerContainerHeight) {
        this.headerContainerHeight = headerContainerHeight;
    }
}
