/*
 * Holds the rooms offered as mention suggestions and binds each one with the shared Suggestible.
 * setRooms, updateRoom and removeRoom change the list without notifying the RecyclerView, so
 * callers must do that themselves, using getItemPosition to find the row.
 */
package com.alreto.aimprosoftchat.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.adapters.viewholders.MentionRoomSuggestionHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.SimplifiedRoom;
import com.alreto.aimprosoftchat.views.messagebar.Suggestible;

import java.util.ArrayList;
import java.util.List;

public class RoomSuggestionListAdapter extends RecyclerView.Adapter<MentionRoomSuggestionHolder> {

    /**
     * Starts empty, so getItemCount is zero until setRooms is called.
     */
    private List<SimplifiedRoom> rooms = new ArrayList<>();
    private final Suggestible suggestible;

    public RoomSuggestionListAdapter(Suggestible suggestible) {
        this.suggestible = suggestible;
    }

    @Override
    public MentionRoomSuggestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new MentionRoomSuggestionHolder(layoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(MentionRoomSuggestionHolder holder, int position) {
        holder.bind(rooms.get(position), suggestible);
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    public void setRooms(List<SimplifiedRoom> rooms) {
        // The given list is stored as is, so later changes made through this adapter act on the
        // caller's list.
        this.rooms = rooms;
    }

    public void updateRoom(SimplifiedRoom updatedRoom) {
        // Uses SimplifiedRoom.equals to find the entry. If found, its name and member count are
        // copied into the stored instance; if not, nothing happens.
        final int roomIndex = rooms.indexOf(updatedRoom);
        if (roomIndex > -1) {
            final SimplifiedRoom cachedRoom = rooms.get(roomIndex);
            if (!cachedRoom.getName().equals(updatedRoom.getName())) {
                cachedRoom.setName(updatedRoom.getName());
            }
            if (cachedRoom.getMembersCount() != updatedRoom.getMembersCount()) {
                cachedRoom.setMembersCount(updatedRoom.getMembersCount());
            }
        }
    }

    public void removeRoom(SimplifiedRoom room) {
        // Removes the first equal entry, if there is one.
        rooms.remove(room);
    }

    public int getItemPosition(SimplifiedRoom room) {
        return rooms.indexOf(room);
    }
}
