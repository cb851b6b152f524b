/*
 * Inflates or wraps the web page screen layout and exposes its back image, title bar container,
 * title text, a plain View and an AUWebView as final fields, under a LinearLayout root. Both
 * inflate overloads end in bind, which locates the five children by id. bind aborts at the first
 * one missing with an exception naming it; otherwise it builds the binding.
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

import com.alipay.mobile.antui.basic.AUWebView;
import com.selsara.mgt.android.R;

public final class MyWebviewUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHeight;

  @NonNull
  public final AUWebView webView;

  private MyWebviewUiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout reTitle, @NonNull TextView tvTitle, @NonNull View viewHeight,
      @NonNull AUWebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.reTitle = reTitle;
    this.tvTitle = tvTitle;
    this.viewHeight = viewHeight;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWebviewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWebviewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false and adding manually below means attachToParent true needs a non-null
    // parent, while the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.my_webview_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWebviewUiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names the
      // earliest, such as R.id.ivBack before R.id.webView.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.reTitle;
      RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      id = R.id.webView;
      // The web view class comes from the AntUI library, so this lookup fails with
      // ClassCastException if the layout declares a plain WebView under this id.
      AUWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast is the last check; a non-LinearLayout root throws only after all five
      // children were found.
      return new MyWebviewUiBinding((LinearLayout) rootView, ivBack, reTitle, tvTitle, viewHeight,
          webView);
    }
    // id holds the failing lookup's value because every lookup assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
