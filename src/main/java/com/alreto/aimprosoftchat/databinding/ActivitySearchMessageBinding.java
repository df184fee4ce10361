/*
 * Collects the views of the message-search screen layout into one object with a typed field for
 * each, so callers reach them without their own lookups. Callers either use inflate, which builds
 * the layout and hands its top view to bind, or call bind directly on a view tree they already
 * have. bind looks up each required ID in a fixed order and either returns a fully populated
 * instance or throws naming the first ID it could not find. The included subheader is held as its
 * own binding object, not as a plain view.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.CustomViewPager;
import com.alreto.aimprosoftchat.views.search.SearchTagsLayout;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.lapism.searchview.widget.SearchView;

/**
 * Instances are immutable once built: every field is final and set only in the private
 * constructor, so a binding always reflects the tree it was bound to.
 */
public final class ActivitySearchMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind requires it to be a LinearLayout because it
   * casts the top view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button filesBtn;

  @NonNull
  public final ImageView filtersBtn;

  @NonNull
  public final TextView filtersDescr;

  @NonNull
  public final SearchView messageSearch;

  @NonNull
  public final Button messagesBtn;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ExpandableRelativeLayout searchExpandable;

  @NonNull
  public final CustomViewPager searchPager;

  @NonNull
  public final TextView searchResultsDescr;

  @NonNull
  public final SearchTagsLayout searchTags;

  @NonNull
  public final ImageView statusFileImg;

  @NonNull
  public final ImageView statusMessageImg;

  /**
   * A nested binding rather than a view, so the subheader layout's own children are reached
   * through this object instead of by further lookups.
   */
  @NonNull
  public final ToolbarSubheaderStatusBinding subheader;

  @NonNull
  public final Toolbar toolbarSearchRoom;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each argument was found.
   */
  private ActivitySearchMessageBinding(@NonNull LinearLayout rootView, @NonNull Button filesBtn,
      @NonNull ImageView filtersBtn, @NonNull TextView filtersDescr,
      @NonNull SearchView messageSearch, @NonNull Button messagesBtn,
      @NonNull RelativeLayout relativeLayout, @NonNull ExpandableRelativeLayout searchExpandable,
      @NonNull CustomViewPager searchPager, @NonNull TextView searchResultsDescr,
      @NonNull SearchTagsLayout searchTags, @NonNull ImageView statusFileImg,
      @NonNull ImageView statusMessageImg, @NonNull ToolbarSubheaderStatusBinding subheader,
      @NonNull Toolbar toolbarSearchRoom) {
    this.rootView = rootView;
    this.filesBtn = filesBtn;
    this.filtersBtn = filtersBtn;
    this.filtersDescr = filtersDescr;
    this.messageSearch = messageSearch;
    this.messagesBtn = messagesBtn;
    this.relativeLayout = relativeLayout;
    this.searchExpandable = searchExpandable;
    this.searchPager = searchPager;
    this.searchResultsDescr = searchResultsDescr;
    this.searchTags = searchTags;
    this.statusFileImg = statusFileImg;
    this.statusMessageImg = statusMessageImg;
    this.subheader = subheader;
    this.toolbarSearchRoom = toolbarSearchRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the layout gets no parent layout params and stays
    // detached until the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent instead
    // of the inflated view when attaching; this way root is the layout's own top view, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_search_message, parent, false);
    // Attaching happens here instead, so passing true expects a non-null parent to add the root
    // to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMessageBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: any failed lookup breaks out past the return to the throw below, while id
    // still holds the ID that failed, so one error path serves all fourteen checks.
    missingId: {
      id = R.id.files_btn;
      Button filesBtn = rootView.findViewById(id);
      // findViewById searches the root and all its descendants and yields null when no view
      // carries the ID, which is the only case that leaves the block.
      if (filesBtn == null) {
        break missingId;
      }

      id = R.id.filters_btn;
      ImageView filtersBtn = rootView.findViewById(id);
      if (filtersBtn == null) {
        break missingId;
      }

      id = R.id.filters_descr;
      TextView filtersDescr = rootView.findViewById(id);
      if (filtersDescr == null) {
        break missingId;
      }

      id = R.id.message_search;
      SearchView messageSearch = rootView.findViewById(id);
      if (messageSearch == null) {
        break missingId;
      }

      id = R.id.messages_btn;
      Button messagesBtn = rootView.findViewById(id);
      if (messagesBtn == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.search_expandable;
      ExpandableRelativeLayout searchExpandable = rootView.findViewById(id);
      if (searchExpandable == null) {
        break missingId;
      }

      id = R.id.search_pager;
      CustomViewPager searchPager = rootView.findViewById(id);
      if (searchPager == null) {
        break missingId;
      }

      id = R.id.search_results_descr;
      TextView searchResultsDescr = rootView.findViewById(id);
      if (searchResultsDescr == null) {
        break missingId;
      }

      id = R.id.search_tags;
      SearchTagsLayout searchTags = rootView.findViewById(id);
      if (searchTags == null) {
        break missingId;
      }

      id = R.id.status_file_img;
      ImageView statusFileImg = rootView.findViewById(id);
      if (statusFileImg == null) {
        break missingId;
      }

      id = R.id.status_message_img;
      ImageView statusMessageImg = rootView.findViewById(id);
      if (statusMessageImg == null) {
        break missingId;
      }

      id = R.id.subheader;
      View subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }
      // The subheader is first checked as a plain view, then handed to the nested binding's bind,
      // which does its own lookups inside that subtree.
      ToolbarSubheaderStatusBinding binding_subheader = ToolbarSubheaderStatusBinding.bind(subheader);

      id = R.id.toolbar_search_room;
      Toolbar toolbarSearchRoom = rootView.findViewById(id);
      if (toolbarSearchRoom == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the bound
      // root is not a LinearLayout.
      return new ActivitySearchMessageBinding((LinearLayout) rootView, filesBtn, filtersBtn,
          filtersDescr, messageSearch, messagesBtn, relativeLayout, searchExpandable, searchPager,
          searchResultsDescr, searchTags, statusFileImg, statusMessageImg, binding_subheader,
          toolbarSearchRoom);
    }
    // id is the first ID that came back null, since the checks stop at the first miss; if
    // files_btn is found but filters_btn is not, the message names filters_btn, not any later
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
