/*
 * Wraps an inflated activity_game_detail tree and holds typed references to twenty-two of its
 * views plus the root. An instance comes from inflate, which inflates the layout and hands its
 * root to bind, or from calling bind directly on an existing tree. bind looks up each view by id
 * in a fixed order and calls the private constructor only after every lookup has succeeded. A
 * failed lookup ends in a NullPointerException that names the missing id, so no field is ever left
 * null.
 */
package com.velnora.switch51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnora.switch51.R;

/**
 * An {@link ViewBinding} for {@link R.layout#activity_game_detail}.
 */
@SuppressWarnings("unchecked")
public final class ActivityGameDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind casts the passed view to
   * ConstraintLayout only after all lookups pass, so a root of another type fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCollect;

  @NonNull
  public final ImageButton btnDownload;

  @NonNull
  public final TextView btnWeb;

  @NonNull
  public final ConstraintLayout cheatContent;

  @NonNull
  public final ConstraintLayout handleBox;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ConstraintLayout modContent;

  @NonNull
  public final ConstraintLayout saveContent;

  @NonNull
  public final RelativeLayout titlebarRoot;

  @NonNull
  public final TextView tvlinks;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtCheatsCount;

  @NonNull
  public final TextView txtCheatsTop;

  @NonNull
  public final TextView txtGameTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtmodsCount;

  @NonNull
  public final TextView txtmodsTop;

  @NonNull
  public final TextView txtsavesCount;

  @NonNull
  public final TextView txtsavesTop;

  /**
   * Private, so bind is the only way to build an instance; arguments arrive in lookup order and
   * are stored without further checks.
   */
  private ActivityGameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerView, @NonNull ImageButton btnBack, @NonNull ImageButton btnCollect,
      @NonNull ImageButton btnDownload, @NonNull TextView btnWeb,
      @NonNull ConstraintLayout cheatContent, @NonNull ConstraintLayout handleBox,
      @NonNull ImageView imageView17, @NonNull ImageView imageView19,
      @NonNull ConstraintLayout modContent, @NonNull ConstraintLayout saveContent,
      @NonNull RelativeLayout titlebarRoot, @NonNull TextView tvlinks, @NonNull TextView txtCategory,
      @NonNull TextView txtCheatsCount, @NonNull TextView txtCheatsTop,
      @NonNull TextView txtGameTitle, @NonNull TextView txtTitle, @NonNull TextView txtmodsCount,
      @NonNull TextView txtmodsTop, @NonNull TextView txtsavesCount, @NonNull TextView txtsavesTop) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.btnCollect = btnCollect;
    this.btnDownload = btnDownload;
    this.btnWeb = btnWeb;
    this.cheatContent = cheatContent;
    this.handleBox = handleBox;
    this.imageView17 = imageView17;
    this.imageView19 = imageView19;
    this.modContent = modContent;
    this.saveContent = saveContent;
    this.titlebarRoot = titlebarRoot;
    this.tvlinks = tvlinks;
    this.txtCategory = txtCategory;
    this.txtCheatsCount = txtCheatsCount;
    this.txtCheatsTop = txtCheatsTop;
    this.txtGameTitle = txtGameTitle;
    this.txtTitle = txtTitle;
    this.txtmodsCount = txtmodsCount;
    this.txtmodsTop = txtmodsTop;
    this.txtsavesCount = txtsavesCount;
    this.txtsavesTop = txtsavesTop;
  }

  /**
   * Returns exactly the ConstraintLayout that bind received, narrowing the plain View type
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root takes no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent only supplies layout params, and
    // attaching happens by hand below so that bind still gets the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below it, which skips construction;
    // success returns from inside the block.
    missingId: {
      id = R.id.bannerView;
      // findChildViewById searches below the root, not the root itself; null means no view with
      // this id sits under it.
      ImageView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing the message names the
      // first one reached; for example, bannerView present and btnBack absent reports btnBack.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCollect;
      ImageButton btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      ImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnWeb;
      TextView btnWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnWeb == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase; mod_content, save_content and
      // titlebar_root below follow the same pattern.
      id = R.id.cheat_content;
      ConstraintLayout cheatContent = ViewBindings.findChildViewById(rootView, id);
      if (cheatContent == null) {
        break missingId;
      }

      id = R.id.handleBox;
      ConstraintLayout handleBox = ViewBindings.findChildViewById(rootView, id);
      if (handleBox == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.mod_content;
      ConstraintLayout modContent = ViewBindings.findChildViewById(rootView, id);
      if (modContent == null) {
        break missingId;
      }

      id = R.id.save_content;
      ConstraintLayout saveContent = ViewBindings.findChildViewById(rootView, id);
      if (saveContent == null) {
        break missingId;
      }

      id = R.id.titlebar_root;
      RelativeLayout titlebarRoot = ViewBindings.findChildViewById(rootView, id);
      if (titlebarRoot == null) {
        break missingId;
      }

      id = R.id.tvlinks;
      TextView tvlinks = ViewBindings.findChildViewById(rootView, id);
      if (tvlinks == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtCheatsCount;
      TextView txtCheatsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCheatsCount == null) {
        break missingId;
      }

      id = R.id.txtCheatsTop;
      TextView txtCheatsTop = ViewBindings.findChildViewById(rootView, id);
      if (txtCheatsTop == null) {
        break missingId;
      }

      id = R.id.txtGameTitle;
      TextView txtGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGameTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtmodsCount;
      TextView txtmodsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtmodsCount == null) {
        break missingId;
      }

      id = R.id.txtmodsTop;
      TextView txtmodsTop = ViewBindings.findChildViewById(rootView, id);
      if (txtmodsTop == null) {
        break missingId;
      }

      id = R.id.txtsavesCount;
      TextView txtsavesCount = ViewBindings.findChildViewById(rootView, id);
      if (txtsavesCount == null) {
        break missingId;
      }

      id = R.id.txtsavesTop;
      TextView txtsavesTop = ViewBindings.findChildViewById(rootView, id);
      if (txtsavesTop == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null; the root is not looked up but
      // cast and stored as rootView.
      return new ActivityGameDetailBinding((ConstraintLayout) rootView, bannerView, btnBack,
          btnCollect, btnDownload, btnWeb, cheatContent, handleBox, imageView17, imageView19,
          modContent, saveContent, titlebarRoot, tvlinks, txtCategory, txtCheatsCount, txtCheatsTop,
          txtGameTitle, txtTitle, txtmodsCount, txtmodsTop, txtsavesCount, txtsavesTop);
    }
    // getResourceName turns the int id into its package:type/entry name so that the message can be
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
