/*
 * Displays one kind of history list, chosen by the typeData string (such as starred, pinned or
 * uploaded), in a RecyclerView inside the right drawer, driven by a presenter each subclass
 * supplies. onAttach takes the presenter from getPresenter after Dagger injection and casts the
 * host to OnRightDrawerFragmentCallback. onCreate restores the two type strings, and onCreateView
 * builds the list, attaches the view and asks the presenter to load and subscribe. The presenter
 * answers through showHistoryData, showEmptyLabel, updatePagingData and resetLoadingFlag, while a
 * scroll listener requests further pages. Adapter callbacks are forwarded to the host, or ignored
 * when none is attached.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.MessageAdapter;
import com.alreto.aimprosoftchat.adapters.UpdatableMessageAdapter;
import com.alreto.aimprosoftchat.databinding.FragItemsInRightPanelPageBinding;
import com.alreto.aimprosoftchat.injectors.scopes.PinnedContainerScope;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.mvp.presenters.HistoryBasePresenter;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.views.MVPHistoryItemView;
import com.alreto.aimprosoftchat.views.PreCachingLayoutManager;

import dagger.android.support.DaggerFragment;

import java.util.List;

@PinnedContainerScope
public abstract class RightDrawerHistoryItemsBaseFragment extends DaggerFragment implements
    MVPHistoryItemView, MessageAdapter.OnPresenterCallback {
  /**
   * With typeFragment appended, this becomes the tag of the root view; that tag is typeFragment's
   * only use in this class.
   */
  private static final String LOG_TAG = RightDrawerHistoryItemsBaseFragment.class.getCanonicalName();
  /**
   * loadMoreItems always requests this many items, whatever the pageSize field holds.
   */
  public static final int ITEMS_PAGE_SIZE_BY_DEFAULT = 20;
  /**
   * Keys shared by the arguments bundle and the saved-state bundle, so onCreate can read either
   * source the same way.
   */
  protected static final String ARG_TYPE = "pinnedTypeFragment";
  private String typeFragment;
  /**
   * Selects what the presenter loads and subscribes to, which loadMore call paging makes and which
   * empty text shows; getEmptyLabel and loadMoreItems switch on it, so it must be non-null when
   * they run.
   */
  protected String typeData;
  protected static final String DATA_TYPE = "dataType";
  private FragItemsInRightPanelPageBinding binding;
  private UpdatableMessageAdapter adapter;

  protected int pageSize = 20;
  /**
   * Raised by the scroll listener before a page request and lowered only by resetLoadingFlag, so
   * at most one page request is outstanding at a time.
   */
  protected boolean isDataLoading = false;
  /**
   * Set through updatePagingData; once true, the scroll listener stops requesting pages.
   */
  protected boolean isLastPage = false;
  /**
   * Holds the PreCachingLayoutManager installed in onCreateView; the scroll listener reads its
   * counts, so it must be the manager actually set on the RecyclerView.
   */
  private PreCachingLayoutManager layoutManager;
  private OnRightDrawerFragmentCallback onRightDrawerFragmentCallback;
  private HistoryBasePresenter presenter;

  /**
   * Services the host activity must implement; onAttach casts the context to this type, so a host
   * that does not implement it fails there with ClassCastException.
   */
  public interface OnRightDrawerFragmentCallback {
    void removePendingMessage(MessageEntity historyMessageEntity);
    void loadAvatar(UserEntity conversationUserEntity, ImageView avatar, boolean isTransform, boolean isCircular);
    void createEmoticonView(MessageListViewModel receivedMessage, ViewGroup content, MessageEntity historyObject, boolean isUseStubImages);
    boolean isPreviewVisible();
    Drawable getEmotionDrawable(String key, boolean isStub);
    void setBorderedBackground(View view);
    void hideBorderedBackground(View view);
    void showLoadingFragment();
    void hideLoadingFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Saved state is checked first and holds the same two keys written by onSaveInstanceState;
    // with neither bundle present, both strings stay null.
    if (savedInstanceState != null) {
      typeFragment = savedInstanceState.getString(ARG_TYPE);
      typeData = savedInstanceState.getString(DATA_TYPE);
    } else {
      if (getArguments() != null) {
        typeFragment = getArguments().getString(ARG_TYPE);
        typeData = getArguments().getString(DATA_TYPE);
      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = FragItemsInRightPanelPageBinding.inflate(inflater, container, false);
    final View view = binding.getRoot();

    view.setTag(LOG_TAG + typeFragment);

    initParams();
    // Must run before adapterItemClick, which sets its listener on the adapter created here.
    initRecyclerView();
    adapterItemClick();
    // The view is attached before loading starts, so results sent back through showHistoryData or
    // showEmptyLabel have a view to reach.
    presenter.attachView(this);
    presenter.loadHistoryData(typeData);
    presenter.subscribeToChanges(typeData);

    // Replaces the LinearLayoutManager set in initRecyclerView; the field keeps this instance for
    // the scroll listener's position checks.
    layoutManager = new PreCachingLayoutManager(getLifecycleActivity(), false);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.addOnScrollListener(getOnScrollListener());
    binding.recyclerView.setAdapter(adapter);

    return view;
  }

  private void initParams() {

  }

  /**
   * Returns the subclass's injected presenter; onAttach calls it after super.onAttach, by which
   * point DaggerFragment has injected the field.
   */
  protected abstract HistoryBasePresenter getPresenter();

  private void adapterItemClick() {
    adapter.setOnClickListener(this::onAdapterItemClicked);
  }

  private void onAdapterItemClicked(View view) {
    // The cast relies on the adapter tagging each clicked view with its MessageEntity.
    MessageEntity historyEntity = (MessageEntity) view.getTag();
    presenter.onHistoryItemClicked(historyEntity);
  }

  private void initRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
    binding.recyclerView.setLayoutManager(layoutManager);
    if (getLifecycleActivity() != null) {
      adapter = new UpdatableMessageAdapter(getLifecycleActivity(), true);
      // The fragment registers itself as the adapter's callback target; onDestroy clears this
      // link.
      adapter.setOnPresenterCallback(this);
    }
  }

  /**
   * A size below 1 hides the list and shows getEmptyLabel(); any positive size does the reverse.
   */
  public void updateEmptyLabel(int size) {
    if (size < 1) {
      binding.recyclerView.setVisibility(View.GONE);
      binding.emptyItemListLabel.setText(getEmptyLabel());
      binding.emptyItemListLabel.setVisibility(View.VISIBLE);
    } else {
      binding.emptyItemListLabel.setVisibility(View.GONE);
      binding.recyclerView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(ARG_TYPE, typeFragment);
    outState.putString(DATA_TYPE, typeData);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    presenter.onDetach();
  }

  /**
   * A null list changes nothing. An empty list shows the empty text, and a non-empty one re-shows
   * the list only when the list is currently hidden; the adapter receives the data only if it was
   * created.
   */
  public void setData(List<MessageListViewModel> historyEntities) {

    if (historyEntities != null) {
      if (!historyEntities.isEmpty()) {
        if (binding.recyclerView.getVisibility() == View.GONE) {
          updateEmptyLabel(historyEntities.size());
        }
      } else {
        updateEmptyLabel(historyEntities.size());
      }
    }
    if (adapter != null && historyEntities != null) {
      adapter.updateData(historyEntities);
    }
  }

  @Override
  public void onDestroy() {
    if (adapter != null) {
      // Clearing the callback drops the adapter's reference back to this fragment.
      adapter.setOnPresenterCallback(null);
    }
    binding = null;
    super.onDestroy();
  }

  public String getEmptyLabel() {
    String emptyLabel;
    emptyLabel = getString(R.string.empty_list);

    // Types other than the three listed keep the general empty-list text.
    switch (typeData) {
      case "starred":
        emptyLabel = getString(R.string.empty_starred_messages_list);
        break;
      case "pinned":
        emptyLabel = getString(R.string.empty_pinned_messages);
        break;
      case "uploaded":
        emptyLabel = getString(R.string.empty_upload_all_list);
        break;
    }

    return emptyLabel;
  }

  public RecyclerView.OnScrollListener getOnScrollListener() {
    return new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // Example: 8 visible children starting at position 12 of 20 items gives 8 + 12 = 20 ≥ 20,
        // so the next page is requested; starting at position 10 gives 18, and nothing happens.
        // The position check excludes -1, which RecyclerView layout managers report when nothing
        // is visible.
        if (!isDataLoading && !isLastPage) {
          if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
              && firstVisibleItemPosition >= 0) {
            // The flag is raised before the request, so further scroll events do not ask for the
            // same page again.
            isDataLoading = true;
            loadMoreItems(typeData);
          }
        }
      }
    };
  }

  @Override
  public void showHistoryData(List<MessageListViewModel> items) {
    // The list is forced visible first, so an empty list passed here still ends up showing the
    // empty text through setData.
    binding.emptyItemListLabel.setVisibility(View.GONE);
    binding.recyclerView.setVisibility(View.VISIBLE);
    setData(items);
  }

  @Override
  public void showEmptyLabel() {
    binding.recyclerView.setVisibility(View.GONE);
    binding.emptyItemListLabel.setText(getEmptyLabel());
    binding.emptyItemListLabel.setVisibility(View.VISIBLE);
  }

  @Override
  public void resetLoadingFlag() {
    isDataLoading = false;
  }

  protected void loadMoreItems(String type) {

    // Types other than the three listed request nothing.
    switch (type) {
      case "starred":
        presenter.loadMoreStarred(ITEMS_PAGE_SIZE_BY_DEFAULT);
        break;
      case "pinned":
        presenter.loadMorePinned(ITEMS_PAGE_SIZE_BY_DEFAULT);
        break;
      case "uploaded":
        presenter.loadMoreUploaded(ITEMS_PAGE_SIZE_BY_DEFAULT);
        break;
    }
  }

  @Override
  public void finishParentActivity() {
    if (getLifecycleActivity() != null) {
      getLifecycleActivity().finish();
    }
  }

  @Override
  public void updatePagingData(boolean isLastPage, int pageSize) {
    this.isLastPage = isLastPage;
    this.pageSize = pageSize;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.presenter = getPresenter();
    // super.onAttach runs DaggerFragment's injection, so getPresenter has to come after it to see
    // the injected field.
    this.onRightDrawerFragmentCallback = (OnRightDrawerFragmentCallback) context;
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // This Activity overload repeats the host cast but does not fetch the presenter.
    this.onRightDrawerFragmentCallback = (OnRightDrawerFragmentCallback) activity;
  }

  /**
   * Each forwarder from here down does nothing when no host callback is set; the value-returning
   * ones fall back to false or null.
   */
  @Override
  public void removePendingMessage(MessageEntity historyMessageEntity) {
    if (onRightDrawerFragmentCallback != null) {
      onRightDrawerFragmentCallback.removePendingMessage(historyMessageEntity);
    }
  }

  @Override
  public void loadAvatar(UserEntity user, ImageView userAvatar, boolean isVisibleInGroup, boolean isGroup) {
    if (onRightDrawerFragmentCallback != null) {
      onRightDrawerFragmentCallback.loadAvatar(user, userAvatar, isVisibleInGroup, isGroup);
    }
  }

  @Override
  public void createEmoticonView(MessageListViewModel model, ViewGroup container, MessageEntity historyObject, boolean isUseStubImages) {
    if (onRightDrawerFragmentCallback != null) {
      onRightDrawerFragmentCallback.createEmoticonView(model, container, historyObject, isUseStubImages);
    }
  }

  @Override
  public boolean isPreviewVisible() {
    return onRightDrawerFragmentCallback != null
        && onRightDrawerFragmentCallback.isPreviewVisible();
  }

  @Override
  public Drawable getEmotionDrawable(String key, boolean isStub) {
    return onRightDrawerFragmentCallback != null ?
        onRightDrawerFragmentCallback.getEmotionDrawable(key, isStub) : null;
  }

  @Override
  public void setBorderedBackground(View view) {
    if (onRightDrawerFragmentCallback != null) {
      onRightDrawerFragmentCallback.setBorderedBackground(view);
    }
  }

  @Override
  public void hideBorderedBackground(View view) {
    if (onRightDrawerFragmentCallback != null) {
      onRightDrawerFragmentCallback.hideBorderedBackground(view);
    }
  }

  @Override
  public void showLoadingFragment() {
    if (onRightDrawerFragmentCallback != null) {
      onRightDrawerFragmentCallback.showLoadingFragment();
    }
  }

  @Override
  public void hideLoadingFragment() {
    if (onRightDrawerFragmentCallback != null) {
      onRightDrawerFragmentCallback.hideLoadingFragment();
    }
  }

  /**
   * Overridable access to the host activity; the adapter, both layout managers and
   * finishParentActivity all obtain it through this method.
   */
  protected FragmentActivity getLifecycleActivity() {
    return getActivity();
  }
}
