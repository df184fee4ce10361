/*
 * A one-shot adapter observer that completes a Completable emitter the first time items are
 * inserted into the chat fragment's mAdapter. After that it unregisters itself.
 */
package com.alreto.aimprosoftchat.fragments;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.CompletableEmitter;

class ChatFragment$10 extends RecyclerView.AdapterDataObserver {
	final ChatFragment chatFragment;

	final CompletableEmitter emitter;

	 ChatFragment$10(final ChatFragment chatFragment, final CompletableEmitter emitter) {
		super();
		this.chatFragment = chatFragment;
		this.emitter = emitter;
	}

	 @Override
	public void onItemRangeInserted(int positionStart, int itemCount) {
		super.onItemRangeInserted(positionStart, itemCount);
		// A disposed emitter gets no signal, but the observer still removes itself.
		if (!emitter.isDisposed()) {
			emitter.onComplete();
		}
		// Unregistering inside the callback means later inserts never reach this emitter again.
		chatFragment.mAdapter.unregisterAdapterDataObserver(this);
	}
}
