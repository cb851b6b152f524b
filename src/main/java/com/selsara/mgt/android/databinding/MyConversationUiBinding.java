/*
 * Inflates or wraps the conversation screen layout and exposes its frame container, back and
 * complain images, nickname text and a plain View as final fields, with a LinearLayout as root.
 * inflate always passes the inflated tree to bind, which resolves the five children by id in
 * declaration order. bind throws naming the first missing id, or constructs the binding once all
 * are present.
 */
package com.selsara.mgt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsara.mgt.android.R;

public final class MyConversationUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComplain;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final View viewHight;

  private MyConversationUiBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivBack, @NonNull ImageView ivComplain, @NonNull TextView tvNickName,
      @NonNull View viewHight) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivComplain = ivComplain;
    this.tvNickName = tvNickName;
    this.viewHight = viewHight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyConversationUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyConversationUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflated root as the returned view, so bind runs on it
    // even when it is then added to the parent.
    View root = inflater.inflate(R.layout.my_conversation_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyConversationUiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Both images must exist; a layout variant without the complain icon fails here with
      // R.id.ivComplain named in the exception.
      id = R.id.ivComplain;
      ImageView ivComplain = ViewBindings.findChildViewById(rootView, id);
      if (ivComplain == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.viewHight;
      View viewHight = ViewBindings.findChildViewById(rootView, id);
      if (viewHight == null) {
        break missingId;
      }

      // Every argument is non-null at this point, because each null lookup breaks out of the block
      // before reaching the constructor.
      return new MyConversationUiBinding((LinearLayout) rootView, container, ivBack, ivComplain,
          tvNickName, viewHight);
    }
    // Converts the last id tried into its resource name; getResourceName itself throws
    // Resources.NotFoundException if that id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
