/*
 * Shows one page of search results, either text or file search as chosen by the newInstance
 * argument, as a message list in a RecyclerView. The host activity must implement
 * OnSearchFragmentCallback, and most MessageAdapter callbacks are forwarded to it. Results come in
 * from outside: setData takes ready view models and setAndMapData maps raw messages asynchronously
 * first, and both refresh mData and the adapter. Tapping a result runs ShowMessageUseCase and then
 * finishes the host activity. Every Rx subscription ends up in one CompositeDisposable that
 * onDestroy clears.
 */
package com.alreto.aimprosoftchat.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.MessageAdapter;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.ShowMessageUseCase;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.params.ShowMessageUseCaseParams;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.utils.mappers.MessageListModelMapper;

import dagger.android.support.DaggerFragment;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchPageFragment extends DaggerFragment implements MessageAdapter.OnPresenterCallback {

    private static final String LOG_TAG = SearchPageFragment.class.getName();

    private static final String FILE_SEARCH_DATA = "searchData";

    private static final String FILE_SEARCH_ARG = "isFileSearchFragment";

    /**
     * Mirrors the last list handed to the adapter. It is replaced wholesale on each update.
     */
    private ArrayList<MessageListViewModel> mData = new ArrayList<>();

    private MessageAdapter mAdapter;

    private ProgressBar mProgressBar;

    /**
     * Remembered so a view created after setLoading still shows the right progress state.
     */
    private boolean isLoading;

    /**
     * Collects the click and mapping subscriptions so onDestroy can cancel them together.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Inject ChatroomsRepository chatroomsRepository;
    @Inject ShowMessageUseCase showMessageUseCase;
    @Inject AimChatApplication aimChatApplication;
    @Inject MessageListModelMapper messageModelMapper;
    private OnSearchFragmentCallback onSearchFragmentCallback;

    public static SearchPageFragment newInstance(boolean isFileSearch) {
        SearchPageFragment fragment = new SearchPageFragment();
        Bundle args = new Bundle();
        args.putBoolean(FILE_SEARCH_ARG, isFileSearch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement OnSearchFragmentCallback. The
        // Activity overload below assigns the same object.
        onSearchFragmentCallback = (OnSearchFragmentCallback) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onSearchFragmentCallback = (OnSearchFragmentCallback) activity;
    }

    /**
     * Package-private and false by default. onCreate sets it from saved state first, and from
     * arguments only on a fresh start.
     */
    boolean isFileSearch;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            isFileSearch = savedInstanceState.getBoolean(FILE_SEARCH_ARG);
        } else if (getArguments() != null) {
            isFileSearch = getArguments().getBoolean(FILE_SEARCH_ARG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_search_page, container, false);
        // The tag ends in "File" or "Text", so the two result pages' views can be told apart, for
        // example by a findViewWithTag lookup.
        view.setTag(LOG_TAG + (isFileSearch ? "File" : "Text"));

        mProgressBar = view.findViewById(R.id.search_progress);
        // Applies any setLoading call that arrived before the view existed.
        mProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        RecyclerView recyclerView = view.findViewById(R.id.searchlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().registerForContextMenu(recyclerView);
        }
        mAdapter = new MessageAdapter(getLifecycleActivity(), true);
        mAdapter.setOnPresenterCallback(this);

        mAdapter.setOnClickListener(view1 -> {
            // The clicked row's tag must hold its MessageEntity. It uses a local
            // CompositeDisposable, held by the field so onDestroy disposes it, and disposed when
            // the use case completes.
            // The host activity then finishes.
            MessageEntity messageEntity = (MessageEntity) view1.getTag();

            CompositeDisposable disposable = new CompositeDisposable();
            this.disposable.add(disposable);
            disposable.add(((Completable) showMessageUseCase.execute(new ShowMessageUseCaseParams(messageEntity.getRoomId(), messageEntity)))
                    .subscribe(() -> {
                                disposable.dispose();
                                getLifecycleActivity().finish();
                            },
                            ErrorReportingTool::report));
        });

        if (savedInstanceState != null) {
            // Restores the saved list. If nothing was saved, getSerializable returns null and
            // setData clears mData and passes null to the adapter.
            setData((ArrayList<MessageListViewModel>) savedInstanceState.getSerializable(FILE_SEARCH_DATA));
        }
        // The adapter is attached only after any restored data has been pushed into it.
        recyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keep the search type so onCreate restores it
        outState.putBoolean(FILE_SEARCH_ARG, isFileSearch);
        ArrayList<MessageListViewModel> dataSet = mAdapter.getDataSet();
        // Only a non-empty list is saved, so an empty result restores as null.
        if (dataSet != null && !dataSet.isEmpty()) {
            outState.putSerializable(FILE_SEARCH_DATA, dataSet);
        }
    }

    public int getCount() {
        // Returns 0 before onCreateView has created the adapter.
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    public boolean isFileSearch() {
        return isFileSearch;
    }

    /**
     * Callable before the view exists. The adapter is then null and only mData changes.
     */
    public void setData(ArrayList<MessageListViewModel> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) mData.addAll(data);
        if (mAdapter != null) {
            mAdapter.onRepositoryUpdated(data);
        }
    }

    public void setAndMapData(ArrayList<MessageEntity> data) {
        messageModelMapper.setAutoLinkClickCallback(null);
        // Each call adds a new subscription without cancelling earlier ones, so with overlapping
        // calls the last mapping to emit wins.
        disposable.add(messageModelMapper.mapMessagesAsync(data)
                .subscribe(messageListViewModels -> {
                    mData.clear();
                    if (!messageListViewModels.isEmpty()) mData.addAll(messageListViewModels);
                    if (mAdapter != null) {
                        mAdapter.onRepositoryUpdated(messageListViewModels);
                    }
                },
                ErrorReportingTool::report));
    }

    public void setLoading(boolean loading) {
        // Stored even without a view, so onCreateView can apply it later.
        isLoading = loading;
        if (mProgressBar != null) {
            mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void removePendingMessage(MessageEntity historyObj) {
        if (onSearchFragmentCallback != null) {
            onSearchFragmentCallback.removePendingMessage(historyObj);
        }
    }

    @Override
    public void loadAvatar(UserEntity user, ImageView imageView, boolean strokeShown, boolean useBadging) {
        if (onSearchFragmentCallback != null) {
            onSearchFragmentCallback.loadAvatar(user, imageView, strokeShown, useBadging);
        }
    }

    @Override
    public void createEmoticonView(MessageListViewModel messageModel, ViewGroup parentView, MessageEntity historyObj, boolean isSelected) {
        if (onSearchFragmentCallback != null) {
            onSearchFragmentCallback.createEmoticonView(messageModel, parentView, historyObj, isSelected);
        }
    }

    @Override
    public boolean isPreviewVisible() {
        // Returns false when no host is set.
        return onSearchFragmentCallback != null && onSearchFragmentCallback.isPreviewVisible();
    }

    @Override
    public Drawable getEmotionDrawable(String imageId, boolean isEmote) {
        if (onSearchFragmentCallback != null) {
            return onSearchFragmentCallback.getEmotionDrawable(imageId, isEmote);
        }
        // Without a host there is no emoticon source, so the adapter gets null.
        return null;
    }

    @Override
    public void setBorderedBackground(View v) {
        if (onSearchFragmentCallback != null) {
            onSearchFragmentCallback.setBorderedBackground(v);
        }
    }

    @Override
    public void hideBorderedBackground(View v) {
        if (onSearchFragmentCallback != null) {
            onSearchFragmentCallback.hideBorderedBackground(v);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every tracked subscription but, unlike dispose, leaves the container able
        // to accept new ones.
        disposable.clear();
    }

    /**
     * Must be implemented by the activity hosting this fragment, as the onAttach casts require.
     */
    public interface OnSearchFragmentCallback {
        void removePendingMessage(MessageEntity historyObj);
        boolean isPreviewVisible();
        void loadAvatar(UserEntity user, ImageView imageView, boolean strokeShown, boolean useBadging);
        Drawable getEmotionDrawable(String imageId, boolean isEmote);
        void createEmoticonView(MessageListViewModel messageModel, ViewGroup parentView, MessageEntity historyObj, boolean isSelected);
        void setBorderedBackground(View v);
        void hideBorderedBackground(View v);
    }

    protected FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
