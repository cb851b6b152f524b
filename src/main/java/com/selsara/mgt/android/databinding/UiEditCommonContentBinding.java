/*
 * Inflates a screen layout holding an ImageView, a LinearLayout, a RecyclerView and a plain View
 * under a LinearLayout root, and keeps them in final fields. The inflate overloads hand the tree
 * to bind, which checks the four children in order and throws naming the first one absent.
 */
package com.selsara.mgt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsara.mgt.android.R;

public final class UiEditCommonContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Found by id under the root, unlike the root itself, which is a separate LinearLayout.
   */
  @NonNull
  public final LinearLayout llCommit;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Any view type with this id passes, since the field is a plain View.
   */
  @NonNull
  public final View viewHeight;

  private UiEditCommonContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCommit, @NonNull RecyclerView recyclerView,
      @NonNull View viewHeight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llCommit = llCommit;
    this.recyclerView = recyclerView;
    this.viewHeight = viewHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiEditCommonContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiEditCommonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root; attachToParent true then adds it
    // to parent, which must be non-null.
    View root = inflater.inflate(R.layout.ui_edit_common_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiEditCommonContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Checks run ivBack, llCommit, recyclerView, viewHeight, and the id of the first null result
    // is what the exception reports.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llCommit;
      LinearLayout llCommit = ViewBindings.findChildViewById(rootView, id);
      if (llCommit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // If a view with this id is not a RecyclerView, the assignment throws ClassCastException
      // instead of reaching the null check.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new UiEditCommonContentBinding((LinearLayout) rootView, ivBack, llCommit, recyclerView,
          viewHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
