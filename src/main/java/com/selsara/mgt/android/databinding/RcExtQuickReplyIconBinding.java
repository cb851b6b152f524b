/*
 * Inflates a small layout whose RelativeLayout root holds one TextView and exposes both through
 * final fields. The inflate overloads pass the new tree to bind, which fails fast if the TextView
 * is absent.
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

public final class RcExtQuickReplyIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView extCommonPhrases;

  private RcExtQuickReplyIconBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView extCommonPhrases) {
    this.rootView = rootView;
    this.extCommonPhrases = extCommonPhrases;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtQuickReplyIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtQuickReplyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so bind always receives the inflated root, never the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_ext_quick_reply_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtQuickReplyIconBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If ext_common_phrases is absent, id still holds its value when the block is left, and that
    // id's resource name goes into the exception.
    missingId: {
      id = R.id.ext_common_phrases;
      TextView extCommonPhrases = ViewBindings.findChildViewById(rootView, id);
      if (extCommonPhrases == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new RcExtQuickReplyIconBinding((RelativeLayout) rootView, extCommonPhrases);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
