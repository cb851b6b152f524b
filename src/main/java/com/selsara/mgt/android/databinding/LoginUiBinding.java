/*
 * Inflates or wraps the login screen layout and exposes its image, nested linear container, tab
 * strip, two text views, a plain View and a ViewPager2 as final fields. Both inflate overloads go
 * through bind, which resolves all seven children by id in a fixed order. It then either builds
 * the binding or throws, naming the first absent id. The class does no wiring between the tab
 * strip and the pager; it only holds the references.
 */
package com.selsara.mgt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selsara.mgt.android.R;
import com.google.android.material.tabs.TabLayout;

public final class LoginUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final LinearLayout llApi;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvJicaiShop;

  @NonNull
  public final TextView tvWuhanHouse;

  @NonNull
  public final View viewHeight;

  @NonNull
  public final ViewPager2 viewPager2;

  private LoginUiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLabel,
      @NonNull LinearLayout llApi, @NonNull TabLayout tabLayout, @NonNull TextView tvJicaiShop,
      @NonNull TextView tvWuhanHouse, @NonNull View viewHeight, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.llApi = llApi;
    this.tabLayout = tabLayout;
    this.tvJicaiShop = tvJicaiShop;
    this.tvWuhanHouse = tvWuhanHouse;
    this.viewHeight = viewHeight;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout params from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes layout params here; the root is attached by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginUiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its id, so the catch-all throw after the block can report which
      // of the seven children stopped the bind.
      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.llApi;
      LinearLayout llApi = ViewBindings.findChildViewById(rootView, id);
      if (llApi == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // findChildViewById returns whatever type the variable declares; a view with this id of
      // another class fails with ClassCastException, not with the missing-view error.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvJicaiShop;
      TextView tvJicaiShop = ViewBindings.findChildViewById(rootView, id);
      if (tvJicaiShop == null) {
        break missingId;
      }

      id = R.id.tvWuhanHouse;
      TextView tvWuhanHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWuhanHouse == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed, and the LinearLayout cast fails if the layout's
      // root is another type.
      return new LoginUiBinding((LinearLayout) rootView, ivLabel, llApi, tabLayout, tvJicaiShop,
          tvWuhanHouse, viewHeight, viewPager2);
    }
    // getResourceName turns the failing numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
