/*
 * Binds the item_search_taglist layout to a holder over its LinearLayout root, holding a CheckBox,
 * three TextViews and a nested RelativeLayout. The inflate overloads inflate the layout and hand
 * the root to bind. bind looks up the five children in field order and either constructs the
 * holder or throws an NPE naming the first absent ID. Fields are final, so a holder stays tied to
 * the views it was bound to.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ItemSearchTaglistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox criteriaCb;

  @NonNull
  public final TextView filterContent;

  @NonNull
  public final TextView filterEtc;

  @NonNull
  public final RelativeLayout filterItem;

  @NonNull
  public final TextView filterType;

  private ItemSearchTaglistBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox criteriaCb, @NonNull TextView filterContent, @NonNull TextView filterEtc,
      @NonNull RelativeLayout filterItem, @NonNull TextView filterType) {
    this.rootView = rootView;
    this.criteriaCb = criteriaCb;
    this.filterContent = filterContent;
    this.filterEtc = filterEtc;
    this.filterItem = filterItem;
    this.filterType = filterType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTaglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTaglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses parent for layout params only. The following addView attaches on request,
    // so attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_taglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTaglistBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so each ID may be at any depth.
      CheckBox criteriaCb = rootView.findViewById(R.id.criteria_cb);
      if (criteriaCb == null) {
        id = R.id.criteria_cb;
        break missingId;
      }
      TextView filterContent = rootView.findViewById(R.id.filter_content);
      if (filterContent == null) {
        id = R.id.filter_content;
        break missingId;
      }
      TextView filterEtc = rootView.findViewById(R.id.filter_etc);
      if (filterEtc == null) {
        id = R.id.filter_etc;
        break missingId;
      }
      RelativeLayout filterItem = rootView.findViewById(R.id.filter_item);
      if (filterItem == null) {
        id = R.id.filter_item;
        break missingId;
      }
      TextView filterType = rootView.findViewById(R.id.filter_type);
      if (filterType == null) {
        id = R.id.filter_type;
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSearchTaglistBinding((LinearLayout) rootView, criteriaCb, filterContent,
          filterEtc, filterItem, filterType);
    }
    // For a layout missing both filter_etc and filter_type, only filter_etc is named, because the
    // chain stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
