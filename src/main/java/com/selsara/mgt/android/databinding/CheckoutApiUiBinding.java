/*
 * Holds typed references to the six views of the checkout_api_ui layout, whose root is a
 * LinearLayout. inflate builds the layout detached, adds it to the parent if asked, then hands the
 * root to bind. bind looks up each required child by id in a fixed order and fails on the first id
 * it cannot find. All fields are final and set once by the private constructor, so an instance
 * exists only when every view was found.
 */
package com.selsara.mgt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsara.mgt.android.R;

/**
 * Binds checkout_api_ui: the current environment, the two addresses, the two switches and the scan entry.
 */
public final class CheckoutApiUiBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot for setContentView or as a fragment's view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCheckoutTest;

  @NonNull
  public final TextView tvCheckoutUat;

  @NonNull
  public final TextView tvOpenScan;

  @NonNull
  public final TextView tvTestUrl;

  @NonNull
  public final TextView tvUatUrl;

  @NonNull
  public final TextView tvVersion;

  private CheckoutApiUiBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCheckoutTest, @NonNull TextView tvCheckoutUat, @NonNull TextView tvOpenScan, @NonNull TextView tvTestUrl, @NonNull TextView tvUatUrl, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvCheckoutTest = tvCheckoutTest;
    this.tvCheckoutUat = tvCheckoutUat;
    this.tvOpenScan = tvOpenScan;
    this.tvTestUrl = tvTestUrl;
    this.tvUatUrl = tvUatUrl;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutApiUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutApiUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and added by hand. This way bind receives
    // the layout root rather than the parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.checkout_api_ui, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutApiUiBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each null result breaks out of this labelled block. Only when all six views are found does
    // the method return from inside it.
    missingId: {
      id = R.id.tvCheckoutTest;
      TextView tvCheckoutTest = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutTest == null) {
        break missingId;
      }

      id = R.id.tvCheckoutUat;
      TextView tvCheckoutUat = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutUat == null) {
        break missingId;
      }

      id = R.id.tvOpenScan;
      TextView tvOpenScan = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenScan == null) {
        break missingId;
      }

      id = R.id.tvTestUrl;
      TextView tvTestUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvTestUrl == null) {
        break missingId;
      }

      id = R.id.tvUatUrl;
      TextView tvUatUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUatUrl == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new CheckoutApiUiBinding((LinearLayout) rootView, tvCheckoutTest, tvCheckoutUat, tvOpenScan, tvTestUrl, tvUatUrl, tvVersion);
    }
    // getResourceName gives the package:type/name form, for example
    // com.selsara.mgt.android:id/tvOpenScan, which goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
