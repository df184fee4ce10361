/*
 * Smooth scroller for the chat list that brings the target item to the top edge of the list. When
 * the scroll stops, it asks the fragment's adapter to animate the given message, but only if
 * animation was requested.
 */
package com.alreto.aimprosoftchat.fragments;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;

class ChatFragment$2 extends LinearSmoothScroller {
	final ChatFragment chatFragment;

	final MessageEntity messageToShow;

	final boolean animateMessage;

	 ChatFragment$2(final ChatFragment chatFragment,
                    Context context,
                    final MessageEntity messageToShow,
                    final boolean animateMessage) {
		super(context);
		this.chatFragment = chatFragment;
		this.messageToShow = messageToShow;
		this.animateMessage = animateMessage;
	}

	 protected int  getVerticalSnapPreference() {
		// SNAP_TO_START aligns the item's top with the list's top instead of scrolling it just
		// into view.
		return LinearSmoothScroller.SNAP_TO_START;
	}

	 @Override
	protected void onStop() {
		super.onStop();
		// When messageToShow is null or animateMessage is false, the scroll still runs but nothing
		// is animated.
		if (messageToShow != null && animateMessage) {
			chatFragment.mAdapter.animatePosition(messageToShow);
		}
	}
}
