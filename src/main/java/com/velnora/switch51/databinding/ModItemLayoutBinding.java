/*
 * Binds mod_item_layout, which has three images, four texts and a nested ConstraintLayout named
 * modItem, all under a ConstraintLayout root. inflate creates the tree and passes it to bind,
 * which resolves the eight children in field order and stops at the first missing one, naming it
 * in a NullPointerException. The root is cast and the binding built only after all eight are
 * found.
 */
package com.velnora.switch51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnora.switch51.R;

public final class ModItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imgCover;

  /**
   * The item-named fields in the other bindings alias the root, but this one is looked up by id
   * among the root's descendants, so it is a child container and not rootView.
   */
  @NonNull
  public final ConstraintLayout modItem;

  @NonNull
  public final TextView txtDownloadSource;

  @NonNull
  public final TextView txtRemark;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUploadUser;

  /**
   * Private; the only caller is bind, after every argument has been checked for null.
   */
  private ModItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView14, @NonNull ImageView imageView15, @NonNull ImageView imgCover,
      @NonNull ConstraintLayout modItem, @NonNull TextView txtDownloadSource,
      @NonNull TextView txtRemark, @NonNull TextView txtTitle, @NonNull TextView txtUploadUser) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imgCover = imgCover;
    this.modItem = modItem;
    this.txtDownloadSource = txtDownloadSource;
    this.txtRemark = txtRemark;
    this.txtTitle = txtTitle;
    this.txtUploadUser = txtUploadUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so with true the parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.mod_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so one error path can report it.
    int id;
    missingId: {
      id = R.id.imageView14;
      // The result is cast to ImageView on assignment, so a view of another class with this id
      // throws ClassCastException instead of being treated as missing.
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.modItem;
      ConstraintLayout modItem = ViewBindings.findChildViewById(rootView, id);
      if (modItem == null) {
        break missingId;
      }

      id = R.id.txtDownloadSource;
      TextView txtDownloadSource = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadSource == null) {
        break missingId;
      }

      id = R.id.txtRemark;
      TextView txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Example: if every lookup up to txtTitle succeeds and txtUploadUser is absent, id is
      // R.id.txtUploadUser when the block breaks, and that is the one name reported.
      id = R.id.txtUploadUser;
      TextView txtUploadUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadUser == null) {
        break missingId;
      }

      return new ModItemLayoutBinding((ConstraintLayout) rootView, imageView14, imageView15,
          imgCover, modItem, txtDownloadSource, txtRemark, txtTitle, txtUploadUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
