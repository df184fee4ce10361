/*
 * Builds toolbar titles as SpannableStrings in which one padding space is replaced by an icon: an
 * at-sign icon for direct rooms, and a hashtag or lock icon for public or private rooms. Each
 * public method picks a prefix string resource, or none, and a drawable. The private helpers join
 * the prefix, spaces and roomName, then set an ImageSpan over exactly one space so the icon sits
 * between prefix and name.
 */
package com.alreto.aimprosoftchat.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.alreto.aimprosoftchat.R;

import javax.inject.Inject;

public class ToolbarTitleComposer {

    private final ResourceUtils resourceUtils;

    @Inject
    ToolbarTitleComposer(final ResourceUtils resourceUtils) {
        this.resourceUtils = resourceUtils;
    }

    public SpannableString getInDirectWithTitle(final String roomName) {
        return getInDirectWithTitleInternal(R.string.toolbar_direct_room, roomName);
    }

    public SpannableString getInDirectWithTitleForSettings(final String roomName) {
        return getInDirectWithTitleInternal(R.string.toolbar_direct_settings, roomName);
    }

    /**
     * With a prefix of length 2, the text is the prefix, two spaces and the name. The span covers
     * index 3, the second space, so index 2 stays as a gap before the icon and the name starts
     * right after it.
     */
    private SpannableString getInDirectWithTitleInternal(final int inString, final String roomName) {
        final String withInder = resourceUtils.getString(inString);
        final int withInderSize = withInder.length();
        final String subtitle = withInder + "  " + roomName;

        final SpannableString spannableSubtitle = new SpannableString(subtitle);

        final ImageSpan atImage = resourceUtils.getImageSpanFromResource(R.drawable.ic_direct_menu_at);
        spannableSubtitle.setSpan(atImage, withInderSize + 1, withInderSize + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableSubtitle;
    }

    public SpannableString getInPublicRoomTitle(final String roomName) {
        return getInPublicRoomTitleInternal(true, roomName);
    }

    public SpannableString getInPublicRoomTitleForSettings(final String roomName) {
        return getInPublicRoomTitleInternal(false, roomName);
    }

    private SpannableString getInPublicRoomTitleInternal(final boolean needInString, final String roomName) {
        return getTitleForRoom(needInString, roomName, R.drawable.ic_hashtag_detail_toolbar);
    }

    public SpannableString getInPrivateRoomTitle(final String roomName) {
        return getInPrivateRoomTitleInternal(true, roomName);
    }

    public SpannableString getInPrivateRoomTitleForSettings(final String roomName) {
        return getInPrivateRoomTitleInternal(false, roomName);
    }

    public SpannableString getInPrivateRoomTitleInternal(final boolean needInString, final String roomName) {
        return getTitleForRoom(needInString, roomName, R.drawable.ic_lock_detail_toolbar);
    }

    /**
     * With needInString and a prefix of length 2, the text is the prefix, three spaces and the
     * name, and the icon goes on index 3, the middle space, leaving one space on each side.
     * Without the prefix, the text is two spaces and the name, and the icon goes on index 0.
     * createSubtitle and getImageStartPosition must change together, or the span lands on a
     * letter.
     */
    private SpannableString getTitleForRoom(final boolean needInString, final String roomName, final int drawableImage) {
        final String inString = needInString ? resourceUtils.getString(R.string.toolbar_message_preposition) : "";
        final int inStringSize = inString.length();

        final String subtitle = createSubtitle(needInString, inString, roomName);

        final SpannableString spannableSubtitle = new SpannableString(subtitle);

        final ImageSpan roomImage = resourceUtils.getImageSpanFromResource(drawableImage);
        final int start = getImageStartPosition(needInString, inStringSize);
        spannableSubtitle.setSpan(roomImage, start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableSubtitle;
    }

    private String createSubtitle(final boolean needInString, final String inString, final String roomName) {
        return needInString ? inString + "   " + roomName : "  " + roomName;
    }

    private int getImageStartPosition(final boolean needInString, final int inStringSize) {
        return needInString ? inStringSize + 1 : 0;
    }
}
