/*
 * Inflates or wraps a layout whose only bound view is its TitleBarFrameLayout root, exposed
 * through getRoot. Both inflate overloads go through bind, which checks for null and casts.
 */
package com.selsara.mgt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selsara.mgt.android.R;
import com.mpaas.mriver.base.view.TitleBarFrameLayout;

public final class TitleMyH5Binding implements ViewBinding {
  @NonNull
  private final TitleBarFrameLayout rootView;

  private TitleMyH5Binding(@NonNull TitleBarFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TitleBarFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleMyH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleMyH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_my_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleMyH5Binding bind(@NonNull View rootView) {
    // The explicit null check gives a clear "rootView" message, because the cast alone would
    // accept null and build a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's root is not a TitleBarFrameLayout; no child
    // views are looked up.
    return new TitleMyH5Binding((TitleBarFrameLayout) rootView);
  }
}
