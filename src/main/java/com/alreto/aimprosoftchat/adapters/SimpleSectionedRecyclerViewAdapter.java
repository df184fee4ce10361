/*
 * Wraps a base message adapter and inserts extra rows between its items: date dividers, an
 * unread-messages divider, and upper and lower loader rows. Each extra row is a Section stored in
 * mSections under its row position. prepareSections reads the section list from the base adapter,
 * and setSections sorts it and assigns each header its row. The observer registered in the
 * constructor catches every base change, rebuilds the sections and reports the change in row
 * positions, so the rebuild comes before any position mapping. Binding, view types and item ids
 * for non-header rows go to the base adapter through positionToSectionedPosition and
 * sectionedPositionToPosition.
 */
package com.alreto.aimprosoftchat.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.viewholders.LowerLoaderViewHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.UpperLoaderViewHolder;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SimpleSectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private View.OnClickListener mSectionClickListener;
    /**
     * View types for header rows. onCreateViewHolder checks them before delegating, so a base view
     * type equal to any of them would be built as a header.
     */
    static final int SECTION_TYPE = 777;
    static final int SECTION_UPPER_LOADER = 888;
    static final int SECTION_LOWER_LOADER = 999;

    /**
     * When false, getItemCount reports zero rows.
     */
    private boolean mValid = true;
    private int mSectionResourceId;
    private int dividerMessageContainer;
    private int messageDividerTextId;
    private int dividerNewMessageContainer;
    private int newMessageDividerTextId;


    /**
     * Headers are keyed by their row position (sectionedPosition), so get(row) tells whether a row
     * is a header and valueAt(i) walks the headers in ascending row order.
     */
    private SparseArray<Section> mSections = new SparseArray<>();

    private RecyclerView.Adapter mBaseAdapter;

    public SimpleSectionedRecyclerViewAdapter(Context context, int sectionResourceId,
                                              int dividerContainer, int messageDividerTextId, int
                                                      dividerNewMessageContainer,
                                              int newMessageDividerTextId, RecyclerView.Adapter baseAdapter) {
        mContext = context;
        mSectionResourceId = sectionResourceId;
        this.dividerMessageContainer = dividerContainer;
        this.messageDividerTextId = messageDividerTextId;
        this.dividerNewMessageContainer = dividerNewMessageContainer;
        this.newMessageDividerTextId = newMessageDividerTextId;
        mBaseAdapter = baseAdapter;

        // Keeps this adapter's notifications in step with the base adapter. Each callback rebuilds
        // mSections before mapping positions, so the mapping reflects the base data after the
        // change.
        mBaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                prepareSections();
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                prepareSections();
                // Example: headers at base positions 0 and 3 (rows 0 and 4), and a change to base
                // items 2..3. The start is row 3 and the last is row 5, so the count is 3 and the
                // header at row 4 between them is rebound too.
                int sectionedStart = positionToSectionedPosition(positionStart);
                notifyItemRangeChanged(sectionedStart,
                        positionToSectionedPosition(positionStart + itemCount - 1) - sectionedStart + 1);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                prepareSections();
                int sectionedStart = positionToSectionedPosition(positionStart);
                notifyItemRangeChanged(sectionedStart,
                        positionToSectionedPosition(positionStart + itemCount - 1) - sectionedStart + 1, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                boolean hasAddedHeader = false;
                // The count is taken before the rebuild, so a growth means the insert brought
                // new headers and one extra row is reported for each.
                int prevSize = mSections.size();
                prepareSections();
                int addedHeaders = mSections.size() - prevSize;
                if (addedHeaders > 0) {
                    hasAddedHeader = true;
                }

                notifyItemRangeInserted(positionToSectionedPosition(positionStart), itemCount + (hasAddedHeader ? addedHeaders : 0));
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                boolean containHeader = false;
                // A removal at position 0 comes alone, so the lookup reads the old layout: the
                // header right after the first row goes with it. A message removed further down
                // comes after the change notified for the row above it, which has already rebuilt
                // mSections, so the lookup reads the new layout: a header right above the row.
                if (mSections.get(positionStart == 0 ? 1 : positionToSectionedPosition(positionStart) - 1) != null) {
                    containHeader = true;
                }
                prepareSections();
                notifyItemRangeRemoved(positionToSectionedPosition(positionStart), itemCount + (containHeader ? 1 : 0));
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                prepareSections();
                // Maps only the start and target positions, so one row move is reported whatever
                // itemCount is.
                notifyItemMoved(positionToSectionedPosition(fromPosition), positionToSectionedPosition(toPosition));
            }
        });
    }

    /**
     * Counts all header rows, loader rows included.
     */
    public int getSectionsSize() {
        return mSections.size();
    }

    /**
     * Sets the listener for clicks on section view items
     */
    public void setSectionClickListener(View.OnClickListener sectionClickListener) {
        this.mSectionClickListener = sectionClickListener;
    }

    /**
     * Requires the base adapter to be a ChatMessageAdapter, or the cast fails. setSections sorts
     * the array it is given, not the base adapter's list.
     */
    public void prepareSections() {
        List<Section> sections = ((ChatMessageAdapter) mBaseAdapter).getHeaderSections();
        setSections(sections.toArray(new Section[sections.size()]));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeView) {
        switch (typeView) {
            case SECTION_TYPE:
                // Section rows use the layout id given to the constructor. The click listener is
                // attached only when a view is created, so setSectionClickListener affects only
                // headers created after it is called.
                View view = LayoutInflater.from(mContext).inflate(mSectionResourceId, parent, false);
                if (mSectionClickListener != null) {
                    view.setOnClickListener(mSectionClickListener);
                }
                return new SectionViewHolder(
                        view,
                        dividerMessageContainer,
                        messageDividerTextId,
                        dividerNewMessageContainer,
                        newMessageDividerTextId);
            case SECTION_UPPER_LOADER: {
                View uploadLoaderView = LayoutInflater.from(mContext).inflate(R.layout.loader_upper_layout, parent,
                        false);
                return new UpperLoaderViewHolder(uploadLoaderView);
            }
            case SECTION_LOWER_LOADER: {
                View lowerLoaderView = LayoutInflater.from(mContext).inflate(R.layout.loader_lower_layout, parent,
                        false);
                return new LowerLoaderViewHolder(lowerLoaderView);
            }
            default:
                return mBaseAdapter.onCreateViewHolder(parent, typeView);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder sectionViewHolder, int position) {
        // Passes an empty payload list to the base adapter, with the position mapped back to a
        // base position.
        List<Object> payloadList = new ArrayList<>();
        mBaseAdapter.onBindViewHolder(sectionViewHolder, sectionedPositionToPosition(position),
                payloadList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder sectionViewHolder, int position, List<Object> payloads) {
        // Header rows are bound by holder class: loader holders bind themselves, and any other
        // holder is a divider whose text comes from mSections.
        if (isSectionHeaderPosition(position)) {
            if (sectionViewHolder instanceof UpperLoaderViewHolder) {
                UpperLoaderViewHolder upperLoaderViewHolder = (UpperLoaderViewHolder) sectionViewHolder;
                upperLoaderViewHolder.bind();
            } else if (sectionViewHolder instanceof LowerLoaderViewHolder) {
                LowerLoaderViewHolder lowerLoaderViewHolder = (LowerLoaderViewHolder) sectionViewHolder;
                lowerLoaderViewHolder.bind();
            } else {
                bindSectionHeader(position, sectionViewHolder);
            }
        } else {
            mBaseAdapter.onBindViewHolder(sectionViewHolder, sectionedPositionToPosition(position), payloads);
        }
    }

    private void bindSectionHeader(int position, RecyclerView.ViewHolder sectionViewHolder) {
        // The unread style is chosen only when newMessageDividerText contains the
        // new_messages_title string; otherwise the date text is shown. Both containers are set on
        // every bind because a recycled holder may still show the other style.
        CharSequence messageDividerText = mSections.get(position).messageDividerText;
        CharSequence newMessageDividerText = mSections.get(position).newMessageDividerText;

        SectionViewHolder holder = (SectionViewHolder) sectionViewHolder;

        if (newMessageDividerText != null && newMessageDividerText.toString().contains(mContext.getString(R.string
                .new_messages_title))) {
            holder.dividerContainer.setVisibility(View.GONE);
            holder.newMessageTittle.setText(newMessageDividerText);
            holder.dividerNewMessageContainer.setVisibility(View.VISIBLE);
        } else {
            holder.dividerNewMessageContainer.setVisibility(View.GONE);
            holder.messageDividerText.setText(messageDividerText);
            holder.dividerContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The upper loader flag is checked before the lower one, so a section flagged as both
        // becomes the upper loader.
        Section section = mSections.get(position);
        if (section != null) {
            if (section.isUpperLoader)
                return SECTION_UPPER_LOADER;
            else if (section.isLowerLoader)
                return SECTION_LOWER_LOADER;
            else
                return SECTION_TYPE;
        }

        return mBaseAdapter.getItemViewType(sectionedPositionToPosition(position));
    }

    public SparseArray<Section> getSections() {
        return mSections;
    }

    /**
     * Nothing happens when isSectionEquals reports the same layout, so rebuilds on unchanged data
     * keep the old row positions and send no notifications.
     */
    public void setSections(Section[] sections) {
        if (!isSectionEquals(mSections, sections)) {
            // Sorts the caller's array in place by base position, so row positions can be assigned
            // below in one pass.
            Arrays.sort(sections, (section, section2) -> Integer.compare(section.firstPosition, section2.firstPosition));

            // Runs against the old mSections before it is cleared, so it uses the unread header's
            // old row position.
            changeAdapter(mSections, sections);
            mSections.clear();

            int offset = 0; // offset positions for the headers we're adding
            for (Section section : sections) {
                // Example: firstPositions 0 and 3 become rows 0 and 4, because each earlier header
                // pushes later rows down by one.
                section.sectionedPosition = section.firstPosition + offset;
                mSections.append(section.sectionedPosition, section);
                ++offset;
            }
        }
    }

    /**
     * Acts only when the old layout had an unread header and the new one has none. If a new
     * section has the same nextItemId, the header stays as a plain divider and is rebound;
     * otherwise its row is reported removed.
     */
    private void changeAdapter(SparseArray<Section> sections, Section[] newSections) {
        Section sectionWithUnread = getSectionWithUnread(sections);
        Section sectionWithUnreadNew = getSectionWithUnread(newSections);
        if ((sectionWithUnread != null)
                && (sectionWithUnreadNew == null)) {
            if (isSectionWithNextId(newSections, sectionWithUnread.nextItemId)) {
                notifyItemChanged(sectionWithUnread.sectionedPosition);
            } else {
                notifyItemRemoved(sectionWithUnread.sectionedPosition);
            }
        }
    }

    /**
     * Linear scan. Returns false for a null or empty array.
     */
    private boolean isSectionWithNextId(Section[] sections, long nextItemId) {
        if (sections != null && sections.length > 0) {
            for (Section newSection : sections) {
                if (newSection.nextItemId == nextItemId) return true;
            }
        }
        return false;
    }

    /**
     * Counts rows for the given list without changing mSections, by asking the base adapter for
     * that list's headers.
     */
    public int getCountWithHeaders(List<MessageListViewModel> viewModels) {
        return viewModels.size() + ((ChatMessageAdapter) mBaseAdapter).getHeaderSections(viewModels).size();
    }

    /**
     * Returns the first section that carries unread text, or null when none does or when the input
     * is null or empty.
     */
    private Section getSectionWithUnread(SparseArray<Section> sections) {
        if (sections != null && sections.size() > 0) {
            for (int i = 0; i < sections.size(); i++) {
                if (sections.valueAt(i).newMessageDividerText != null)
                    return sections.valueAt(i);
            }
        }
        return null;
    }

    private Section getSectionWithUnread(Section[] sections) {
        if (sections != null && sections.length > 0) {
            for (Section section : sections) {
                if (section.newMessageDividerText != null)
                    return section;
            }
        }
        return null;
    }

    /**
     * Compares the section count, then firstPosition and messageDividerText index by index against
     * the stored order; unread text and loader flags are not compared. A null messageDividerText
     * throws inside the loop, which is caught and treated as unequal. Two empty layouts also
     * compare unequal, because the loop never sets equals.
     */
    private boolean isSectionEquals(SparseArray<Section> mSections, Section[] sections) {
        if (mSections.size() == sections.length) {
            boolean equals = false;
            for (int i = 0; i < sections.length; i++) {
                try {
                    if (sections[i].firstPosition == mSections.valueAt(i).firstPosition
                            && sections[i].messageDividerText.equals(mSections.valueAt(i).messageDividerText)) {
                        equals = true;
                    } else return false;
                } catch (Exception e) {
                    equals = false;
                    break;
                }
            }

            return equals;
        }
        return false;
    }

    /**
     * Counts the headers whose firstPosition is at or before position. Example: with headers at
     * base 0 and 3, base 2 gets offset 1 and maps to row 3, and base 3 gets offset 2 and maps to
     * row 5.
     */
    public int positionToSectionedPosition(int position) {
        int offset = 0;
        for (int i = 0; i < mSections.size(); i++) {
            if (mSections.valueAt(i).firstPosition > position) {
                break;
            }
            ++offset;
        }
        return position + offset;
    }

    /**
     * Header rows give NO_POSITION. Any other row has the number of headers at or above it
     * subtracted. Example: with headers at rows 0 and 4, row 5 gives 5 − 2 = 3.
     */
    public int sectionedPositionToPosition(int sectionedPosition) {
        if (isSectionHeaderPosition(sectionedPosition)) {
            return RecyclerView.NO_POSITION;
        }

        int offset = 0;
        for (int i = 0; i < mSections.size(); i++) {
            if (mSections.valueAt(i).sectionedPosition > sectionedPosition) {
                break;
            }
            --offset;
        }
        return sectionedPosition + offset;
    }

    public boolean isSectionHeaderPosition(int position) {
        return mSections.get(position) != null;
    }

    /**
     * Requires the base adapter to be a MessageAdapter. Returns the row of the first item whose
     * history id matches, or -1 when none matches.
     */
    public int getItemPosition(long itemId) {
        List<MessageListViewModel> dataSet = ((MessageAdapter) mBaseAdapter).getDataSet();
        for (int i = 0; i < dataSet.size(); i++) {
            if (dataSet.get(i).getHistoryView().getId() == itemId) {
                return positionToSectionedPosition(i);
            }
        }
        return -1;
    }

    @Override
    public long getItemId(int position) {
        // Header ids count down from Integer.MAX_VALUE by header index: the first header gets
        // MAX_VALUE and the second MAX_VALUE − 1.
        return isSectionHeaderPosition(position)
                ? Integer.MAX_VALUE - mSections.indexOfKey(position)
                : mBaseAdapter.getItemId(sectionedPositionToPosition(position));
    }

    @Override
    public int getItemCount() {
        return (mValid ? mBaseAdapter.getItemCount() + mSections.size() : 0);
    }

    public RecyclerView.Adapter getBaseAdapter() {
        return mBaseAdapter;
    }

    /**
     * Drops the context reference. Inflating views and getItemOffset both read mContext, so this
     * call belongs at the end of the adapter's use.
     */
    public void clear() {
        mContext = null;
    }

    /**
     * Returns the section height in pixels for a header row and 0 for any other row.
     */
    public int getItemOffset(int scrollPosition) {
        int offset = 0;
        if (mSections.get(scrollPosition) != null) {
            offset = mContext.getResources().getDimensionPixelSize(R.dimen.section_height);
        }
        return offset;
    }

    public static class Section {
        /**
         * Base position of the first item below this header.
         */
        int firstPosition;
        CharSequence messageDividerText;
        /**
         * When non-null, marks the unread divider for changeAdapter and bindSectionHeader.
         */
        CharSequence newMessageDividerText;
        /**
         * Row position, assigned by setSections.
         */
        int sectionedPosition;
        /**
         * Matched across rebuilds by changeAdapter to tell whether an unread header survives as a
         * plain divider.
         */
        long nextItemId;
        boolean isLowerLoader;
        boolean isUpperLoader;

        public Section(int firstPosition, CharSequence messageDividerText, CharSequence newMessageDividerText, long nextItemId,
                       boolean isLowerLoader, boolean isUpperLoader) {
            this.firstPosition = firstPosition;
            this.messageDividerText = messageDividerText;
            this.newMessageDividerText = newMessageDividerText;
            this.nextItemId = nextItemId;
            this.isLowerLoader = isLowerLoader;
            this.isUpperLoader = isUpperLoader;

        }

        /**
         * Builds a divider section that is neither loader.
         */
        public Section(int firstPosition, CharSequence messageDividerText, CharSequence newMessageDividerText, long nextItemId) {
            this.firstPosition = firstPosition;
            this.messageDividerText = messageDividerText;
            this.newMessageDividerText = newMessageDividerText;
            this.nextItemId = nextItemId;
            this.isLowerLoader = false;
            this.isUpperLoader = false;

        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout dividerContainer;
        RelativeLayout dividerNewMessageContainer;
        TextView messageDividerText;
        TextView newMessageTittle;


        /**
         * The four ids are the ones passed to the adapter constructor. Each lookup is cast to the
         * container or text type that bindSectionHeader uses.
         */
        SectionViewHolder(View view, int dividerMessageContainer, int messageDividerTextId,
                          int dividerNewMessageContainer, int newMessageDividerTextId) {
            super(view);

            dividerContainer = (RelativeLayout) view.findViewById(dividerMessageContainer);
            messageDividerText = (TextView) view.findViewById(messageDividerTextId);

            this.dividerNewMessageContainer = (RelativeLayout) view.findViewById(dividerNewMessageContainer);
            newMessageTittle = (TextView) view.findViewById(newMessageDividerTextId);
        }
    }
}
