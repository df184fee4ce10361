/*
 * Fills a fixed-size grid with emoji. Positions listed by the image provider as category starts
 * become title rows, and the rest show an emoji. Tapping an emoji emits a ToggleReaction with its
 * text through a PublishSubject, which callers reach via getSmileClickObservable; subscribers get
 * only taps made after they subscribe.
 */
package com.alreto.aimprosoftchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.models.ToggleReaction;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SmileViewAdapter extends RecyclerView.Adapter<SmileViewAdapter.ViewHolder> {

    public final static int VIEW_TYPE_HEADER = 1;
    public final static int VIEW_TYPE_NORMAL = 2;

    private final PublishSubject<ToggleReaction> onClickPublisher = PublishSubject.create();
    private ImageProvider mImageProvider;
    private Context mContext;

    public SmileViewAdapter(ImageProvider imageProvider) {
        this.mImageProvider = imageProvider;
    }

    @Override
    public int getItemViewType(final int position) {
        // A position is a title row when it equals a category's start position in
        // getSmileDelimeters.
        return (mImageProvider.getSmileDelimeters().values().contains(position)) ? VIEW_TYPE_HEADER : VIEW_TYPE_NORMAL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        mContext = viewGroup.getContext();
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_smileview, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Resets both views first, because a recycled holder may come from the other row type.
        viewHolder.getLabel().setVisibility(View.GONE);
        viewHolder.getIcon().setVisibility(View.VISIBLE);
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            viewHolder.getLabel().setVisibility(View.VISIBLE);
            viewHolder.getIcon().setVisibility(View.GONE);
            viewHolder.getLabel().setText(getTitle(position));
        } else {
            String unicode = mImageProvider.getEmojiUnicode(position);
            viewHolder.getIcon().setText(unicode);
            viewHolder.getView().setOnClickListener(view -> onClickPublisher.onNext(new ToggleReaction(unicode)));
        }
    }

    /**
     * Walks the categories in the map's iteration order and keeps the last one whose start is at
     * or before position, so the map must iterate in ascending start order. Example: with starts
     * A→0 and B→10, position 12 gives B and position 5 gives A. A position before every start
     * gives the empty string.
     */
    public String getTitle(int position) {
        String title = "";
        for (String key : mImageProvider.getSmileDelimeters().keySet()) {
            if (position < mImageProvider.getSmileDelimeters().get(key)) {
                break;
            }
            title = key;
        }
        return title;
    }

    public Observable<ToggleReaction> getSmileClickObservable() {
        return onClickPublisher;
    }

    @Override
    public int getItemCount() {
        // The count includes title rows, since they take positions in the same range.
        return ImageProvider.SIZE;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        EmojiAppCompatTextView icon;
        TextView label;

        public ViewHolder(View v) {
            super(v);
            icon = (EmojiAppCompatTextView) v.findViewById(R.id.emoji_icon);
            label = (TextView) v.findViewById(R.id.smile_label);
        }

        public TextView getLabel() {
            return label;
        }

        public EmojiAppCompatTextView getIcon() {
            return icon;
        }

        public View getView() {
            return itemView;
        }
    }

}
