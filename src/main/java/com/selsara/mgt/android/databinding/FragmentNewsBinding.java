/*
 * Gives typed access to eleven views of the fragment_news layout, among them a RecyclerView, a
 * SmartRefreshLayout and a BadgeView as well as platform image, text and layout views. inflate
 * builds the tree and passes its root to bind, which resolves each view by id in a fixed order and
 * builds the immutable binding only when all are found. Otherwise bind throws a
 * NullPointerException naming the first missing id. bind can also wrap a tree inflated elsewhere
 * that carries the same ids.
 */
package com.selsara.mgt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsara.mgt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.textview.BadgeView;

public final class FragmentNewsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final LinearLayout llHudong;

  /**
   * Typed as the library's BadgeView, so the layout must declare that widget for this id or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BadgeView payCount;

  @NonNull
  public final RelativeLayout reContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SmartRefreshLayout; as with payCount, another widget type under this id fails the
   * cast in bind.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * viewHight and viewLine are plain View, so any widget with these ids is accepted.
   */
  @NonNull
  public final View viewHight;

  @NonNull
  public final View viewLine;

  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRead, @NonNull LinearLayout llHudong, @NonNull BadgeView payCount,
      @NonNull RelativeLayout reContent, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull View viewHight, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRead = ivRead;
    this.llHudong = llHudong;
    this.payCount = payCount;
    this.reContent = reContent;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.viewHight = viewHight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot false keeps the return value the
    // layout's root, which bind needs, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still holding that view's id; for example, with
    // recyclerView and tvTime both absent, the message names recyclerView.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRead;
      ImageView ivRead = ViewBindings.findChildViewById(rootView, id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.llHudong;
      LinearLayout llHudong = ViewBindings.findChildViewById(rootView, id);
      if (llHudong == null) {
        break missingId;
      }

      id = R.id.payCount;
      // The generic lookup casts to BadgeView at this assignment, so a mismatched type raises
      // ClassCastException rather than the missing-view error.
      BadgeView payCount = ViewBindings.findChildViewById(rootView, id);
      if (payCount == null) {
        break missingId;
      }

      id = R.id.reContent;
      RelativeLayout reContent = ViewBindings.findChildViewById(rootView, id);
      if (reContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewHight;
      View viewHight = ViewBindings.findChildViewById(rootView, id);
      if (viewHight == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentNewsBinding((LinearLayout) rootView, ivIcon, ivRead, llHudong, payCount,
          reContent, recyclerView, smartRefresh, tvContent, tvTime, viewHight, viewLine);
    }
    // The name is looked up only on failure and is given in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
