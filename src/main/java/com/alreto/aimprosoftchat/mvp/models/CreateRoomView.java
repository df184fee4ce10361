/*
 * Request body for creating a room: name, channel type, description and member ids.
 */
package com.alreto.aimprosoftchat.mvp.models;

import java.util.List;

public class CreateRoomView {

    String name;
    Long[] members;
    String channelType;
    String description;

    public CreateRoomView(final String name, final String channelType, final List<Long> members, final String description) {
        this.name = name;
        // Copies the list into an array, so later changes to the list do not reach this object.
        this.members = members.toArray(new Long[members.size()]);
        this.channelType = channelType;
        this.description = description;
    }
}
