/*
 * Holds typed references to the citation_view layout: a border image, a header text, an
 * emoji-capable description text and a preview image, all under a RelativeLayout root. inflate
 * creates the layout, optionally adds it to a parent and passes the root to bind. bind looks up
 * the four ids in order, throwing NullPointerException with the name of the first one absent, and
 * otherwise builds the binding.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class CitationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView border;

  /**
   * Declared as EmojiAppCompatTextView, so the layout must use that class for this id, or the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final EmojiAppCompatTextView linkDescription;

  @NonNull
  public final TextView linkHeader;

  @NonNull
  public final ImageView preview;

  private CitationViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView border,
      @NonNull EmojiAppCompatTextView linkDescription, @NonNull TextView linkHeader,
      @NonNull ImageView preview) {
    this.rootView = rootView;
    this.border = border;
    this.linkDescription = linkDescription;
    this.linkHeader = linkHeader;
    this.preview = preview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false makes inflate return the layout root rather than the parent; a true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static CitationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.citation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id the error names when several are missing; for
      // example, with both border and preview absent, only border is reported.
      id = R.id.border;
      ImageView border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.link_description;
      EmojiAppCompatTextView linkDescription = rootView.findViewById(id);
      if (linkDescription == null) {
        break missingId;
      }

      id = R.id.link_header;
      TextView linkHeader = rootView.findViewById(id);
      if (linkHeader == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so any other root type throws ClassCastException after
      // the lookups succeed.
      return new CitationViewBinding((RelativeLayout) rootView, border, linkDescription,
          linkHeader, preview);
    }
    // id still holds the lookup that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
