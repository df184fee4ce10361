/*
 * Holds typed references to the views of the app_bar_main layout, so callers reach the toolbar,
 * connection bar, subheaders and other widgets through fields instead of repeated lookups. A
 * caller either inflates the layout through one of the inflate overloads, which hand the new root
 * to bind, or passes an already inflated root straight to bind. bind looks up each required id in
 * a fixed order, stops at the first one it cannot find and throws with that id's resource name;
 * otherwise it builds the binding from every view it found. The root must be a CoordinatorLayout,
 * because bind casts it to one.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every field is final and is set once by the private constructor, and only bind calls that
 * constructor, so each instance comes from a successful bind.
 */
public final class AppBarMainBinding implements ViewBinding {
  /**
   * The inflated layout root; it stays private and is exposed through getRoot, which narrows the
   * ViewBinding return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below refers to the view with the matching id in the layout, looked up once
   * in bind; none can be null after construction, because bind throws before building if any
   * lookup fails.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView btnCancelEditMode;

  @NonNull
  public final RelativeLayout connectionBar;

  @NonNull
  public final ImageView connectionLostImg;

  @NonNull
  public final TextView connectionLostText;

  @NonNull
  public final TextView directName;

  @NonNull
  public final TextView directStatus;

  @NonNull
  public final LinearLayout directTitleLayout;

  @NonNull
  public final ImageView directTypeIcon;

  @NonNull
  public final LinearLayout editMessageToolbarContainer;

  @NonNull
  public final FrameLayout frontFragContainer;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final RelativeLayout preloaderLayout;

  @NonNull
  public final LinearLayout roomToolbar;

  @NonNull
  public final LinearLayout roomToolbarTitle;

  @NonNull
  public final ImageView roomTypeIcon;

  @NonNull
  public final LinearLayout statusDirectView;

  @NonNull
  public final ProgressBar subheaderDirectProgressView;

  @NonNull
  public final TextView subheaderDirectTitleView;

  @NonNull
  public final LinearLayout subheaderDirectView;

  @NonNull
  public final ProgressBar subheaderProgressView;

  @NonNull
  public final ImageView subheaderStatusView;

  @NonNull
  public final TextView subheaderTitleView;

  @NonNull
  public final LinearLayout subheaderView;

  @NonNull
  public final ImageView titleButton;

  @NonNull
  public final FrameLayout titleButtonContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView unreadCountIcon;

  /**
   * Only stores the views it is given; all the null checks happen earlier in bind, so the
   * constructor performs no checks of its own.
   */
  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView btnCancelEditMode,
      @NonNull RelativeLayout connectionBar, @NonNull ImageView connectionLostImg,
      @NonNull TextView connectionLostText, @NonNull TextView directName,
      @NonNull TextView directStatus, @NonNull LinearLayout directTitleLayout,
      @NonNull ImageView directTypeIcon, @NonNull LinearLayout editMessageToolbarContainer,
      @NonNull FrameLayout frontFragContainer, @NonNull ImageView iconStatus,
      @NonNull RelativeLayout preloaderLayout, @NonNull LinearLayout roomToolbar,
      @NonNull LinearLayout roomToolbarTitle, @NonNull ImageView roomTypeIcon,
      @NonNull LinearLayout statusDirectView, @NonNull ProgressBar subheaderDirectProgressView,
      @NonNull TextView subheaderDirectTitleView, @NonNull LinearLayout subheaderDirectView,
      @NonNull ProgressBar subheaderProgressView, @NonNull ImageView subheaderStatusView,
      @NonNull TextView subheaderTitleView, @NonNull LinearLayout subheaderView,
      @NonNull ImageView titleButton, @NonNull FrameLayout titleButtonContainer,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView unreadCountIcon) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnCancelEditMode = btnCancelEditMode;
    this.connectionBar = connectionBar;
    this.connectionLostImg = connectionLostImg;
    this.connectionLostText = connectionLostText;
    this.directName = directName;
    this.directStatus = directStatus;
    this.directTitleLayout = directTitleLayout;
    this.directTypeIcon = directTypeIcon;
    this.editMessageToolbarContainer = editMessageToolbarContainer;
    this.frontFragContainer = frontFragContainer;
    this.iconStatus = iconStatus;
    this.preloaderLayout = preloaderLayout;
    this.roomToolbar = roomToolbar;
    this.roomToolbarTitle = roomToolbarTitle;
    this.roomTypeIcon = roomTypeIcon;
    this.statusDirectView = statusDirectView;
    this.subheaderDirectProgressView = subheaderDirectProgressView;
    this.subheaderDirectTitleView = subheaderDirectTitleView;
    this.subheaderDirectView = subheaderDirectView;
    this.subheaderProgressView = subheaderProgressView;
    this.subheaderStatusView = subheaderStatusView;
    this.subheaderTitleView = subheaderTitleView;
    this.subheaderView = subheaderView;
    this.titleButton = titleButton;
    this.titleButtonContainer = titleButtonContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.unreadCountIcon = unreadCountIcon;
  }

  /**
   * Returns the same root object that was passed to bind, so the caller can place it in the view
   * hierarchy.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_* attributes therefore have no parent to be
   * resolved against, and the root is left unattached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root's layout parameters are built against
   * it. attachToRoot is always false, which makes inflate return the layout root rather than the
   * parent; attaching, if requested, is done afterwards.
   */
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only from root downward, so it finds this layout's own views even when the
    // parent holds other views with the same ids.
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below it, and reaching the
    // return inside the block means every lookup succeeded.
    missingId: {
      // Lookups run in the order written, and only the first missing id is reported; for example,
      // if both connection_bar and toolbar are absent, the error names connection_bar, because it
      // is checked first.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel_edit_mode;
      ImageView btnCancelEditMode = rootView.findViewById(id);
      if (btnCancelEditMode == null) {
        break missingId;
      }

      id = R.id.connection_bar;
      RelativeLayout connectionBar = rootView.findViewById(id);
      if (connectionBar == null) {
        break missingId;
      }

      id = R.id.connection_lost_img;
      ImageView connectionLostImg = rootView.findViewById(id);
      if (connectionLostImg == null) {
        break missingId;
      }

      id = R.id.connection_lost_text;
      TextView connectionLostText = rootView.findViewById(id);
      if (connectionLostText == null) {
        break missingId;
      }

      id = R.id.direct_name;
      TextView directName = rootView.findViewById(id);
      if (directName == null) {
        break missingId;
      }

      id = R.id.direct_status;
      TextView directStatus = rootView.findViewById(id);
      if (directStatus == null) {
        break missingId;
      }

      id = R.id.direct_title_layout;
      LinearLayout directTitleLayout = rootView.findViewById(id);
      if (directTitleLayout == null) {
        break missingId;
      }

      id = R.id.direct_type_icon;
      ImageView directTypeIcon = rootView.findViewById(id);
      if (directTypeIcon == null) {
        break missingId;
      }

      id = R.id.edit_message_toolbar_container;
      LinearLayout editMessageToolbarContainer = rootView.findViewById(id);
      if (editMessageToolbarContainer == null) {
        break missingId;
      }

      id = R.id.front_frag_container;
      FrameLayout frontFragContainer = rootView.findViewById(id);
      if (frontFragContainer == null) {
        break missingId;
      }

      id = R.id.icon_status;
      ImageView iconStatus = rootView.findViewById(id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.preloader_layout;
      RelativeLayout preloaderLayout = rootView.findViewById(id);
      if (preloaderLayout == null) {
        break missingId;
      }

      id = R.id.room_toolbar;
      LinearLayout roomToolbar = rootView.findViewById(id);
      if (roomToolbar == null) {
        break missingId;
      }

      id = R.id.room_toolbar_title;
      LinearLayout roomToolbarTitle = rootView.findViewById(id);
      if (roomToolbarTitle == null) {
        break missingId;
      }

      id = R.id.room_type_icon;
      ImageView roomTypeIcon = rootView.findViewById(id);
      if (roomTypeIcon == null) {
        break missingId;
      }

      id = R.id.status_direct_view;
      LinearLayout statusDirectView = rootView.findViewById(id);
      if (statusDirectView == null) {
        break missingId;
      }

      id = R.id.subheader_direct_progress_view;
      ProgressBar subheaderDirectProgressView = rootView.findViewById(id);
      if (subheaderDirectProgressView == null) {
        break missingId;
      }

      id = R.id.subheader_direct_title_view;
      TextView subheaderDirectTitleView = rootView.findViewById(id);
      if (subheaderDirectTitleView == null) {
        break missingId;
      }

      id = R.id.subheader_direct_view;
      LinearLayout subheaderDirectView = rootView.findViewById(id);
      if (subheaderDirectView == null) {
        break missingId;
      }

      id = R.id.subheader_progress_view;
      ProgressBar subheaderProgressView = rootView.findViewById(id);
      if (subheaderProgressView == null) {
        break missingId;
      }

      id = R.id.subheader_status_view;
      ImageView subheaderStatusView = rootView.findViewById(id);
      if (subheaderStatusView == null) {
        break missingId;
      }

      id = R.id.subheader_title_view;
      TextView subheaderTitleView = rootView.findViewById(id);
      if (subheaderTitleView == null) {
        break missingId;
      }

      id = R.id.subheader_view;
      LinearLayout subheaderView = rootView.findViewById(id);
      if (subheaderView == null) {
        break missingId;
      }

      id = R.id.title_button;
      ImageView titleButton = rootView.findViewById(id);
      if (titleButton == null) {
        break missingId;
      }

      id = R.id.title_button_container;
      FrameLayout titleButtonContainer = rootView.findViewById(id);
      if (titleButtonContainer == null) {
        break missingId;
      }

      // The view with this id must be an appcompat Toolbar; if the layout declares another class
      // for it, the typed assignment throws ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.unread_count_icon;
      TextView unreadCountIcon = rootView.findViewById(id);
      if (unreadCountIcon == null) {
        break missingId;
      }

      // The root is cast here, not checked: a root that is not a CoordinatorLayout throws
      // ClassCastException, but only after all of the lookups have succeeded.
      return new AppBarMainBinding((CoordinatorLayout) rootView, appbarLayout, btnCancelEditMode,
          connectionBar, connectionLostImg, connectionLostText, directName, directStatus,
          directTitleLayout, directTypeIcon, editMessageToolbarContainer, frontFragContainer,
          iconStatus, preloaderLayout, roomToolbar, roomToolbarTitle, roomTypeIcon, statusDirectView,
          subheaderDirectProgressView, subheaderDirectTitleView, subheaderDirectView,
          subheaderProgressView, subheaderStatusView, subheaderTitleView, subheaderView,
          titleButton, titleButtonContainer, toolbar, toolbarTitle, unreadCountIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing toolbar
    // gives a message ending in id/toolbar instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no catch block, and a layout that lacks a
    // required view fails when it is bound rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
