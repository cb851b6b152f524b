/*
 * Holds typed references to the views of ui_home_activity: one fragment container plus five tabs,
 * each made of a clickable container, an icon and a text. inflate builds the layout detached and
 * passes its root to bind. bind checks all sixteen child ids in a fixed order and throws on the
 * first one missing, so a constructed instance always has every field set. HomeActivity relies on
 * these fields to wire tab clicks, switch the selected state and host the tab fragments.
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

/**
 * Binds ui_home_activity: the page frame and the five bottom tabs, each with its icon and text.
 */
public final class UiHomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container that HomeActivity adds its tab fragments to by the id R.id.frameLayout.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Tab icons. HomeActivity marks only the one matching the current tab index as selected, so the
   * layout's selectors decide how the icons look.
   */
  @NonNull
  public final ImageView ivAddresList;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivStatistics;

  @NonNull
  public final ImageView ivWorkbench;

  /**
   * Clickable tab containers. HomeActivity listens to all five and maps their ids to positions 0
   * to 4: news, workbench, statistics, address list, set.
   */
  @NonNull
  public final LinearLayout llAddressList;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final LinearLayout llWorkbench;

  /**
   * Tab labels, selected together with the icon at the same position.
   */
  @NonNull
  public final TextView tvAddressList;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvStatistics;

  @NonNull
  public final TextView tvWorkbeanch;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private UiHomeActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout, @NonNull ImageView ivAddresList, @NonNull ImageView ivNews, @NonNull ImageView ivSet, @NonNull ImageView ivStatistics, @NonNull ImageView ivWorkbench, @NonNull LinearLayout llAddressList, @NonNull LinearLayout llNews, @NonNull LinearLayout llSet, @NonNull LinearLayout llStatistics, @NonNull LinearLayout llWorkbench, @NonNull TextView tvAddressList, @NonNull TextView tvNews, @NonNull TextView tvSet, @NonNull TextView tvStatistics, @NonNull TextView tvWorkbeanch) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivAddresList = ivAddresList;
    this.ivNews = ivNews;
    this.ivSet = ivSet;
    this.ivStatistics = ivStatistics;
    this.ivWorkbench = ivWorkbench;
    this.llAddressList = llAddressList;
    this.llNews = llNews;
    this.llSet = llSet;
    this.llStatistics = llStatistics;
    this.llWorkbench = llWorkbench;
    this.tvAddressList = tvAddressList;
    this.tvNews = tvNews;
    this.tvSet = tvSet;
    this.tvStatistics = tvStatistics;
    this.tvWorkbeanch = tvWorkbeanch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container resolves the root's layout attributes. This suits
    // setContentView, which HomeActivity uses.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root itself and not the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.ui_home_activity, parent, false);
    // attachToParent true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiHomeActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so once the loop is left by a break it still names the view that was
    // not found.
    int id;
    // The sixteen lookups run from frameLayout to tvWorkbeanch. If, for example, llSet is absent,
    // the eight views before it are found and the break happens at llSet.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivAddresList;
      ImageView ivAddresList = ViewBindings.findChildViewById(rootView, id);
      if (ivAddresList == null) {
        break missingId;
      }

      id = R.id.ivNews;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ivStatistics;
      ImageView ivStatistics = ViewBindings.findChildViewById(rootView, id);
      if (ivStatistics == null) {
        break missingId;
      }

      id = R.id.ivWorkbench;
      ImageView ivWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkbench == null) {
        break missingId;
      }

      id = R.id.llAddressList;
      LinearLayout llAddressList = ViewBindings.findChildViewById(rootView, id);
      if (llAddressList == null) {
        break missingId;
      }

      id = R.id.llNews;
      LinearLayout llNews = ViewBindings.findChildViewById(rootView, id);
      if (llNews == null) {
        break missingId;
      }

      id = R.id.llSet;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.llStatistics;
      LinearLayout llStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.llWorkbench;
      LinearLayout llWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (llWorkbench == null) {
        break missingId;
      }

      id = R.id.tvAddressList;
      TextView tvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressList == null) {
        break missingId;
      }

      id = R.id.tvNews;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvStatistics;
      TextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      id = R.id.tvWorkbeanch;
      TextView tvWorkbeanch = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkbeanch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new UiHomeActivityBinding((LinearLayout) rootView, frameLayout, ivAddresList, ivNews, ivSet, ivStatistics, ivWorkbench, llAddressList, llNews, llSet, llStatistics, llWorkbench, tvAddressList, tvNews, tvSet, tvStatistics, tvWorkbeanch);
    }
    // Turns the numeric id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
