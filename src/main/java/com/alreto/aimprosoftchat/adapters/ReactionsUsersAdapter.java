/*
 * Shows one row per reaction: its emoji, a pluralized count and a comma-separated list of
 * clickable @username mentions. updateData must run before rows bind. It supplies the reaction
 * models that fix the row count, the reactions that map each emoji to user ids, the id-to-user map
 * and the current user. Each bound row collects users from every reaction whose unicode matches
 * the row's model. Each name becomes a span that reports the user id to OnUsernameClickListener,
 * and the current user's own mention is highlighted.
 */
package com.alreto.aimprosoftchat.adapters;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.models.EmojiButtonModel;
import com.alreto.aimprosoftchat.mvp.models.ReactionView;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.views.XiaomiCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReactionsUsersAdapter extends RecyclerView.Adapter<ReactionsUsersAdapter.ViewHolder> {

    private Context context;
    private List<ReactionView> reactionsList;
    private OnUsernameClickListener onUsernameClickListener;
    private ResourceUtils resourceUtils;
    private ImageProvider imageProvider;
    /**
     * Starts empty, so getItemCount returns 0 and no row binds until updateData fills it.
     */
    private ArrayList<EmojiButtonModel> reactionsViewModels = new ArrayList<>();
    private LongSparseArray<UserEntity> reactedUsers;
    private UserEntity currentUser;
    private String tempCode;

    public ReactionsUsersAdapter(Context context, ImageProvider imageProvider, ResourceUtils resourceUtils, OnUsernameClickListener onUsernameClickListener) {
        this.context = context;
        this.resourceUtils = resourceUtils;
        this.imageProvider = imageProvider;
        this.onUsernameClickListener = onUsernameClickListener;
    }

    public void updateData(final List<ReactionView> reactionsList, final List<EmojiButtonModel> reactionsViewModels,
                           final LongSparseArray<UserEntity> reactedUsers, final UserEntity currentUser) {
        // Reaction models replace the contents of the existing list, and the other three fields
        // are replaced on each call.
        this.reactionsViewModels.clear();
        this.reactionsViewModels.addAll(reactionsViewModels);
        this.reactionsList = reactionsList;
        this.reactedUsers = reactedUsers;
        this.currentUser = currentUser;
        // Redraws every row, since all four data sources may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reaction_users_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ArrayList<UserEntity> userEntities = new ArrayList<>();
        EmojiButtonModel item = reactionsViewModels.get(position);
        // The shown count comes from the model, not from the number of users collected below.
        int usersCount = reactionsViewModels.get(position).getReactUserCount();

        // Every reaction whose unicode matches this row adds its users, so repeated entries for
        // one emoji are merged in list order.
        for (ReactionView reactionView : reactionsList) {
            if (reactionView.getReactionUnicode().equals(item.getUnicode())) {
                userEntities.addAll(getAllUserModelsFromReaction(reactionView));
            }
        }
        String pluralString = resourceUtils.getQuantityString(R.plurals.reactions_count_plural, usersCount, usersCount);
        holder.getDescriptionText().setText(pluralString);
        String delimiter = "";
        // Cleared first because holders are reused and the loop below only appends.
        holder.getUsersWhoReactedText().setText(delimiter);
        for (UserEntity userEntity : userEntities) {
            //set clickable mentions text
            Spanned sp = Html.fromHtml("@" + userEntity.getUsername());
            SpannableString cs = new SpannableString(sp);
            // Throws NullPointerException if updateData was given a null current user.
            String currentUserUsername = Objects.requireNonNull(currentUser).getUsername();

            Integer bgColor = resourceUtils.getColorResource(R.color.colorMentionHighlight);
            // The pattern matches the first run of non-whitespace from the start, so for "@name"
            // the span covers the whole mention. Mentions containing "room" or "online" get no
            // span and stay plain text.
            Matcher matcher = Pattern.compile("\\S*").matcher(cs);
            ClickableSpan span = null;
            if (matcher.find()) {
                if (!cs.subSequence(matcher.start(), matcher.end()).toString().contains("room")
                        && !cs.subSequence(matcher.start(), matcher.end()).toString().contains("online")) {

                    // The highlight colour is kept only for the current user's mention, compared
                    // case-insensitively. Other mentions get a null colour and so only an
                    // underline.
                    if (TextUtils.equals(currentUserUsername.toLowerCase(), userEntity.getUsername().toLowerCase())) {
                        bgColor = bgColor;
                    } else {
                        bgColor = null;
                    }
                    span = new ClickableColoredSpan(bgColor, getShowUserClickListener(userEntity));

                }
                if (span != null) {
                    cs.setSpan(span, matcher.start(), matcher.end(), 0);
                }
            }

            // The first mention gets no prefix and switches the delimiter to a comma; later ones
            // get a comma and then a space. So users a, b and c read "@a, @b, @c", with one more
            // space appended after the loop.
            holder.getUsersWhoReactedText().append(delimiter);
            if (!delimiter.contains(",")) {
                delimiter = ",";
            } else {
                holder.getUsersWhoReactedText().append(" ");
            }

            // LinkMovementMethod is what routes taps on the text to the ClickableSpan's onClick.
            holder.getUsersWhoReactedText().setMovementMethod(LinkMovementMethod.getInstance());
            holder.getUsersWhoReactedText().append(cs);
        }
        holder.getUsersWhoReactedText().append(" ");
        holder.getEmotionView().setText(item.getUnicode());
    }

    private ArrayList<UserEntity> getAllUserModelsFromReaction(ReactionView reactionView) {
        ArrayList<UserEntity> userEntities = new ArrayList<>();
        // Users are looked up by id in reactedUsers, in the reaction's order; an id absent from
        // the map adds null.
        for (Long userId : reactionView.getUsersId()) {
            userEntities.add(reactedUsers.get(userId));
        }
        return userEntities;
    }

    @Override
    public int getItemCount() {
        return reactionsViewModels != null ? reactionsViewModels.size() : 0;
    }

    private View.OnClickListener getShowUserClickListener(UserEntity user) {
        return v -> {
            // Clicks with no listener or no user are ignored.
            if (onUsernameClickListener != null && user != null) {
                onUsernameClickListener.onUserNameClick(user.getId());
            }
        };
    }

    public interface OnUsernameClickListener {
        void onUserNameClick(long userId);
    }

    /**
     * Always underlines, and fills the background only when a colour was given.
     */
    private class ClickableColoredSpan extends ClickableSpan {
        private View.OnClickListener mListener;
        private final Integer mColor;

        ClickableColoredSpan(Integer color, View.OnClickListener listener) {
            this.mColor = color;
            this.mListener = listener;
        }

        @Override
        public void onClick(View widget) {
            if (mListener != null) mListener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
            if (mColor != null) {
                ds.bgColor = mColor;
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final EmojiAppCompatTextView emotionView;
        private final XiaomiCompatTextView descriptionText;
        private final XiaomiCompatTextView usersWhoReactedText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            emotionView = itemView.findViewById(R.id.emotionIcon);
            descriptionText = itemView.findViewById(R.id.description_emotion);
            usersWhoReactedText = itemView.findViewById(R.id.usersWhoReacted);
        }

        EmojiAppCompatTextView getEmotionView() {
            return emotionView;
        }

        XiaomiCompatTextView getDescriptionText() {
            return descriptionText;
        }

        XiaomiCompatTextView getUsersWhoReactedText() {
            return usersWhoReactedText;
        }
    }
}
