/*
 * Inflates or wraps a layout whose root is a single TextView and exposes that view both as the
 * root and as tvTitle. bind performs no child lookups and only checks for null and casts.
 */
package com.selsara.mgt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selsara.mgt.android.R;

public final class RongimCustomMsgTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private RongimCustomMsgTabBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RongimCustomMsgTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RongimCustomMsgTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rongim_custom_msg_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RongimCustomMsgTabBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly with the message "rootView", because the cast below would let
    // null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle is the root itself, so tvTitle and getRoot return the same object; a non-TextView
    // root throws ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new RongimCustomMsgTabBinding((TextView) rootView, tvTitle);
  }
}
