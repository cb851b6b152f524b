/*
 * Gives typed access to fifteen views of the fragment_anjucai_login layout: four EditTexts, four
 * ImageViews, two nested LinearLayouts, four TextViews and one plain View. inflate builds the tree
 * and passes its root to bind, which resolves each view by id in a fixed order. Only when every
 * lookup succeeds does bind build the immutable binding; otherwise it throws before any object
 * exists. Callers may also bind a tree inflated elsewhere, provided it holds all fifteen ids.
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

public final class FragmentAnjucaiLoginBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivLabel222;

  @NonNull
  public final ImageView ivPwdIcon;

  @NonNull
  public final ImageView ivSelcet;

  /**
   * Bound as LinearLayout, so if the layout declares another container type for this id, bind
   * fails with ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final LinearLayout llAccountPwdLogin;

  @NonNull
  public final LinearLayout llSmsCodeLogin;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginLabel;

  @NonNull
  public final TextView tvgetcode;

  /**
   * Declared as plain View, so whatever widget carries this id is accepted without a type check.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentAnjucaiLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull ImageView ivLabel, @NonNull ImageView ivLabel222, @NonNull ImageView ivPwdIcon,
      @NonNull ImageView ivSelcet, @NonNull LinearLayout llAccountPwdLogin,
      @NonNull LinearLayout llSmsCodeLogin, @NonNull TextView tvContent, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginLabel, @NonNull TextView tvgetcode, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivLabel = ivLabel;
    this.ivLabel222 = ivLabel222;
    this.ivPwdIcon = ivPwdIcon;
    this.ivSelcet = ivSelcet;
    this.llAccountPwdLogin = llAccountPwdLogin;
    this.llSmsCodeLogin = llSmsCodeLogin;
    this.tvContent = tvContent;
    this.tvLogin = tvLogin;
    this.tvLoginLabel = tvLoginLabel;
    this.tvgetcode = tvgetcode;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnjucaiLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnjucaiLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachToRoot false makes the inflater return the
    // layout's root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_anjucai_login, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnjucaiLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup that returns null exits this block with id still set to the id just tried; for
    // example, if etPwd and tvLogin are both absent, the message names etPwd because it is checked
    // first.
    missingId: {
      id = R.id.etAccount;
      // findChildViewById is generic, so the EditText type is enforced by a cast at this
      // assignment; a view with this id of another type throws ClassCastException, not a null
      // result.
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivLabel222;
      ImageView ivLabel222 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel222 == null) {
        break missingId;
      }

      id = R.id.ivPwdIcon;
      ImageView ivPwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdIcon == null) {
        break missingId;
      }

      id = R.id.ivSelcet;
      ImageView ivSelcet = ViewBindings.findChildViewById(rootView, id);
      if (ivSelcet == null) {
        break missingId;
      }

      id = R.id.llAccountPwdLogin;
      LinearLayout llAccountPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (llAccountPwdLogin == null) {
        break missingId;
      }

      id = R.id.llSmsCodeLogin;
      LinearLayout llSmsCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (llSmsCodeLogin == null) {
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

      id = R.id.tvLoginLabel;
      TextView tvLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLabel == null) {
        break missingId;
      }

      id = R.id.tvgetcode;
      TextView tvgetcode = ViewBindings.findChildViewById(rootView, id);
      if (tvgetcode == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Assigned to View, so this lookup fails only if no view carries the id.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentAnjucaiLoginBinding((LinearLayout) rootView, etAccount, etCode, etPhone,
          etPwd, ivLabel, ivLabel222, ivPwdIcon, ivSelcet, llAccountPwdLogin, llSmsCodeLogin,
          tvContent, tvLogin, tvLoginLabel, tvgetcode, viewLine);
    }
    // Resolved only on the failure path; the name appears in package:type/entry form after the
    // fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
