/*
 * Puts section header rows above the rows of a RoomMembersAdapter, taking the headers from that
 * adapter's getHeaderSections(). The position mapping allows for at most two headers: one at the
 * top and, optionally, one before the second section's first item. Binding sends header positions
 * to SectionMembersViewHolder and all other positions to the base adapter at their mapped index.
 */
package com.alreto.aimprosoftchat.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;

import java.util.ArrayList;
import java.util.List;

public class RoomMembersSectionAdapter extends SimpleSectionedRecyclerViewAdapter {

    private int mSectionResourceId;
    private Context mContext;

    public RoomMembersSectionAdapter(Context context, int sectionResourceId, int dividerResourceId,
                      int textResourceId, int dividerNewMessageResourceId,
                      int textNewMessageResourceId, RecyclerView.Adapter baseAdapter) {

        super(context, sectionResourceId, dividerResourceId, textResourceId, dividerNewMessageResourceId,
                textNewMessageResourceId, baseAdapter);

        mContext = context;
        mSectionResourceId = sectionResourceId;
    }

    @Override
    public void prepareSections() {
         // The base adapter must be a RoomMembersAdapter, or this cast throws ClassCastException.
         List<SimpleSectionedRecyclerViewAdapter.Section> sectionsList = ((RoomMembersAdapter)getBaseAdapter()).getHeaderSections();
        Section[] sArray = new Section[sectionsList.size()];
        setSections(sectionsList.toArray(sArray));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder sectionViewHolder, int position) {
        // A bind without payloads goes through the payload overload with an empty list.
        onBindViewHolder(sectionViewHolder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder sectionViewHolder, int position,
                                 List<Object> payloads) {
        // Out-of-range positions bind nothing.
        if (position >= 0 && position < getItemCount()) {
            if (isSectionHeaderPosition(position)) {
                // The section is looked up in the SparseArray using the sectioned position as the
                // key.
                Section section = getSections().get(position);
                CharSequence messageDividerText = section.messageDividerText;
                ((SectionMembersViewHolder)sectionViewHolder).dividerText.setText(messageDividerText);
            } else {
                getBaseAdapter().onBindViewHolder(sectionViewHolder, sectionedPositionToPosition(position), payloads);
            }
        }
    }

    @Override
    public void setSections(SimpleSectionedRecyclerViewAdapter.Section[] sections) {
        // Old sections are cleared first so headers from an earlier member list don't remain
        // alongside the new ones.
        this.getSections().clear();
        super.setSections(sections);
    }


    @Override
    public int positionToSectionedPosition(int position) {
        // One header always sits above, and a second one is added once the position reaches the
        // second section's first item. Example with sections at items 0 and 3: item 2 maps to 3,
        // and item 3 maps to 5, because headers occupy sectioned positions 0 and 4.
        int offset = 1;

        SparseArray<Section> sections = getSections();

        if (sections != null && sections.size() > 1 && sections.valueAt(1) != null
                && position >= sections.valueAt(1).firstPosition) {
            offset = 2;
        }
        return position + offset;
    }

    @Override
    public int sectionedPositionToPosition(int sectionedPosition) {
        // Header rows have no item in the base adapter.
        if (isSectionHeaderPosition(sectionedPosition)) {
            return RecyclerView.NO_POSITION;
        }

        int offset = -1;

        SparseArray<Section> sections = getSections();

        // Compares a sectioned position with a base index. This still splits correctly, because
        // items after the second header sit at least two past its firstPosition. Example with
        // sections at items 0 and 3: sectioned 5 maps to 3, and sectioned 3 maps to 2.
        if (sections != null && sections.size() > 1 && sections.valueAt(1) != null
                && sectionedPosition > sections.valueAt(1).firstPosition) {
            offset = -2;
        }
        return sectionedPosition + offset;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeView) {
        if (typeView == SECTION_TYPE) {
            final View view = LayoutInflater.from(mContext).inflate(mSectionResourceId, parent, false);
            return new SectionMembersViewHolder(view);
        } else {
            // Any type other than SECTION_TYPE reaches the base adapter reduced by one, so the
            // incoming value must be the base type plus one.
            return getBaseAdapter().onCreateViewHolder(parent, typeView - 1);
        }
    }

    /**
     * Holder for header rows; dividerText shows the section's title text.
     */
    public static class SectionMembersViewHolder extends RecyclerView.ViewHolder {

        TextView dividerText;
        SectionMembersViewHolder(View itemView) {
            super(itemView);
            dividerText = itemView.findViewById(R.id.message_divider_text);
        }

    }
}
