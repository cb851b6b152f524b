/*
 * Gives typed access to twelve views of the fragment_set layout: two ImageViews, six
 * RelativeLayouts, three TextViews and one plain View. inflate builds the tree and passes its root
 * to bind, which finds each view by id in a fixed order. Only when every lookup succeeds does bind
 * create the immutable binding; the first missing id ends the search with a NullPointerException
 * naming it. bind can also be used on an existing tree with the same ids.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsara.mgt.android.R;

public final class FragmentSetBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv111;

  @NonNull
  public final ImageView iv222;

  /**
   * The six RelativeLayout fields must be declared with that exact container type in the layout,
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout reAboutUs;

  @NonNull
  public final RelativeLayout reAccount;

  @NonNull
  public final RelativeLayout reCheckOut;

  @NonNull
  public final RelativeLayout reCleanCache;

  @NonNull
  public final RelativeLayout rePolicy;

  @NonNull
  public final RelativeLayout reXieyi;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvVersion;

  /**
   * Plain View, so any widget carrying this id passes the lookup.
   */
  @NonNull
  public final View viewHight;

  /**
   * Private, so every instance comes from bind after all twelve lookups have returned non-null.
   */
  private FragmentSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv111,
      @NonNull ImageView iv222, @NonNull RelativeLayout reAboutUs, @NonNull RelativeLayout reAccount,
      @NonNull RelativeLayout reCheckOut, @NonNull RelativeLayout reCleanCache,
      @NonNull RelativeLayout rePolicy, @NonNull RelativeLayout reXieyi, @NonNull TextView tvCache,
      @NonNull TextView tvLoginOut, @NonNull TextView tvVersion, @NonNull View viewHight) {
    this.rootView = rootView;
    this.iv111 = iv111;
    this.iv222 = iv222;
    this.reAboutUs = reAboutUs;
    this.reAccount = reAccount;
    this.reCheckOut = reCheckOut;
    this.reCleanCache = reCleanCache;
    this.rePolicy = rePolicy;
    this.reXieyi = reXieyi;
    this.tvCache = tvCache;
    this.tvLoginOut = tvLoginOut;
    this.tvVersion = tvVersion;
    this.viewHight = viewHight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than the parent; the parent only
    // supplies layout params, and attaching happens next if requested.
    View root = inflater.inflate(R.layout.fragment_set, parent, false);
    if (attachToParent) {
      // Runs only with attachToParent true; a null parent then throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup leaves the block with id naming that view; if reAccount and tvVersion are both
    // absent, the message names reAccount because it is checked earlier.
    missingId: {
      id = R.id.iv111;
      // findChildViewById is generic, so the ImageView type is checked by a cast at this
      // assignment, and a mismatched widget throws ClassCastException instead of counting as
      // missing.
      ImageView iv111 = ViewBindings.findChildViewById(rootView, id);
      if (iv111 == null) {
        break missingId;
      }

      id = R.id.iv222;
      ImageView iv222 = ViewBindings.findChildViewById(rootView, id);
      if (iv222 == null) {
        break missingId;
      }

      id = R.id.reAboutUs;
      RelativeLayout reAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (reAboutUs == null) {
        break missingId;
      }

      id = R.id.reAccount;
      RelativeLayout reAccount = ViewBindings.findChildViewById(rootView, id);
      if (reAccount == null) {
        break missingId;
      }

      id = R.id.reCheckOut;
      RelativeLayout reCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (reCheckOut == null) {
        break missingId;
      }

      id = R.id.reCleanCache;
      RelativeLayout reCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (reCleanCache == null) {
        break missingId;
      }

      id = R.id.rePolicy;
      RelativeLayout rePolicy = ViewBindings.findChildViewById(rootView, id);
      if (rePolicy == null) {
        break missingId;
      }

      id = R.id.reXieyi;
      RelativeLayout reXieyi = ViewBindings.findChildViewById(rootView, id);
      if (reXieyi == null) {
        break missingId;
      }

      id = R.id.tvCache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tvLoginOut;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.viewHight;
      View viewHight = ViewBindings.findChildViewById(rootView, id);
      if (viewHight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentSetBinding((LinearLayout) rootView, iv111, iv222, reAboutUs, reAccount,
          reCheckOut, reCleanCache, rePolicy, reXieyi, tvCache, tvLoginOut, tvVersion, viewHight);
    }
    // Resolved only on the failure path, giving the id's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
