/*
 * Gives typed access to six views of the fragment_haofang_login layout: three EditTexts, one
 * ImageView and two TextViews. inflate builds the tree and hands its root to bind, which looks
 * each view up by id in a fixed order and builds the immutable binding only after all six are
 * found. bind may also be called on a tree inflated elsewhere.
 */
package com.selsara.mgt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsara.mgt.android.R;

public final class FragmentHaofangLoginBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComplan;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivSelcet;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLogin;

  private FragmentHaofangLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etComplan,
      @NonNull EditText etName, @NonNull EditText etPwd, @NonNull ImageView ivSelcet,
      @NonNull TextView tvContent, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.etComplan = etComplan;
    this.etName = etName;
    this.etPwd = etPwd;
    this.ivSelcet = ivSelcet;
    this.tvContent = tvContent;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHaofangLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHaofangLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root rather than the parent; any
    // attaching follows on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_haofang_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHaofangLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup exits with id naming that view, so if etName and tvLogin are both absent only
    // etName is reported.
    missingId: {
      id = R.id.etComplan;
      // The generic lookup casts at this assignment, so a view of another type with this id throws
      // ClassCastException.
      EditText etComplan = ViewBindings.findChildViewById(rootView, id);
      if (etComplan == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ivSelcet;
      ImageView ivSelcet = ViewBindings.findChildViewById(rootView, id);
      if (ivSelcet == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentHaofangLoginBinding((LinearLayout) rootView, etComplan, etName, etPwd,
          ivSelcet, tvContent, tvLogin);
    }
    // The resource name is fetched only here, on failure, and comes back in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
