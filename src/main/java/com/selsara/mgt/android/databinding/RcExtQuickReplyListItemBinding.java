/*
 * Inflates a list-item layout with a RelativeLayout root and one TextView, exposing both as final
 * fields. Both inflate overloads end in bind, which looks up the TextView and throws if it is
 * missing.
 */
package com.selsara.mgt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsara.mgt.android.R;

public final class RcExtQuickReplyListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rcPhrasesTv;

  private RcExtQuickReplyListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rcPhrasesTv) {
    this.rootView = rootView;
    this.rcPhrasesTv = rcPhrasesTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtQuickReplyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtQuickReplyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps the returned view the item root; the parent, if given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.rc_ext_quick_reply_list_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that flag with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtQuickReplyListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // With a single lookup, the only id that can appear in the exception is rc_phrases_tv.
    missingId: {
      id = R.id.rc_phrases_tv;
      TextView rcPhrasesTv = ViewBindings.findChildViewById(rootView, id);
      if (rcPhrasesTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new RcExtQuickReplyListItemBinding((RelativeLayout) rootView, rcPhrasesTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
