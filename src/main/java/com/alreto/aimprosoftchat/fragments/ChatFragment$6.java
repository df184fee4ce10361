/*
 * Adapter observer that completes a Completable emitter on the first item-range change in
 * mAdapter. It then unregisters itself, so it fires at most once.
 */
package com.alreto.aimprosoftchat.fragments;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.CompletableEmitter;

class ChatFragment$6 extends RecyclerView.AdapterDataObserver {
	final ChatFragment chatFragment;

	final CompletableEmitter emitter;

	 ChatFragment$6(final ChatFragment chatFragment, final CompletableEmitter emitter) {
		super();
		this.chatFragment = chatFragment;
		this.emitter = emitter;
	}

	 @Override
	public void onItemRangeChanged(int positionStart, int itemCount) {
		super.onItemRangeChanged(positionStart, itemCount);
		// The disposed check keeps onComplete from going to a cancelled subscriber.
		if (!emitter.isDisposed()) {
			emitter.onComplete();
		}
		chatFragment.mAdapter.unregisterAdapterDataObserver(this);
	}
}
