/*
 * Binds one room row in a share-target list: name, description, a tinted icon for public or
 * private rooms, and a selection marker. The base class BaseShareMessageViewHolder binds first.
 * The marker then follows its isItemSelected field. Icons are tinted through the ResourceUtils
 * passed to the constructor.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnListItemClickListener;
import com.alreto.aimprosoftchat.mvp.models.RoomNamesModel;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

public class RoomNamesViewHolder extends BaseShareMessageViewHolder<RoomNamesModel> {

    TextView roomName;
    ImageView roomIcon;
    TextView roomDescription;
    ImageView roomSelector;
    ImageView descrDivider;
    private final ResourceUtils resourceUtils;

    public RoomNamesViewHolder(View itemView, ResourceUtils resourceUtils) {
        super(itemView);
        roomName = itemView.findViewById(R.id.room_name);
        roomIcon = itemView.findViewById(R.id.room_type_icon);
        roomDescription = itemView.findViewById(R.id.roomDescription);
        roomSelector = itemView.findViewById(R.id.select_rooms_btn);
        descrDivider = itemView.findViewById(R.id.description_divider);
        this.resourceUtils = resourceUtils;
    }

    @Override
    public void onBind(RoomNamesModel roomNamesModel, OnListItemClickListener<RoomNamesModel> listListener) {
        // The base bind runs before the fields here are set; the selection marker below depends on
        // the base class's isItemSelected.
        super.onBind(roomNamesModel, listListener);
        roomName.setText(roomNamesModel.getRoomName());
        descrDivider.setVisibility(View.VISIBLE);
        roomDescription.setText(roomNamesModel.getDescriptionText());
        // A room that is neither public nor private leaves this null, which clears any icon kept
        // from a recycled row.
        Drawable drawable = null;
        if (roomNamesModel.isPublic()) {
            drawable = resourceUtils.getDrawableFromResourceWithColor(R.drawable.icon_hashtag, R.color.snippet_text_color);
        } else if (roomNamesModel.isPrivate()) {
            drawable = resourceUtils.getDrawableFromResourceWithColor(R.drawable.icon_lock, R.color.snippet_text_color);
        }
        roomIcon.setImageDrawable(drawable);
        // The marker is hidden first and shown only for selected rows, so recycled rows do not
        // keep it.
        roomSelector.setVisibility(View.GONE);
        if (isItemSelected) {
            roomSelector.setVisibility(View.VISIBLE);
        }
    }
}
