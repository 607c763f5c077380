/*
 * Binds the game_item_layout tree, exposing two images, four text views and a plain View under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which looks up the seven
 * children one by one and stops at the first one that is absent. The topup bindings mirror the
 * root into a field of its own, but this binding does not; here the root is reachable only through
 * getRoot.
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

public final class GameItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtDownloadSource;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUploadUser;

  /**
   * Declared as plain View, so a widget of any type with this id satisfies the lookup; the typed
   * fields above throw ClassCastException on assignment if their id belongs to a different widget
   * class.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to create an instance, which is what lets every field be
   * marked non-null.
   */
  private GameItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView4,
      @NonNull ImageView imgCover, @NonNull TextView txtCategory,
      @NonNull TextView txtDownloadSource, @NonNull TextView txtTitle,
      @NonNull TextView txtUploadUser, @NonNull View view) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.imgCover = imgCover;
    this.txtCategory = txtCategory;
    this.txtDownloadSource = txtDownloadSource;
    this.txtTitle = txtTitle;
    this.txtUploadUser = txtUploadUser;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so one error path can report it.
    int id;
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // Example: if imageView4 and imgCover are found but txtCategory is absent, id is
      // R.id.txtCategory at the break, and the exception reads Missing required view with ID:
      // followed by a name of the form package:id/txtCategory.
      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtDownloadSource;
      TextView txtDownloadSource = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadSource == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUploadUser;
      TextView txtUploadUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadUser == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups, so a missing child is reported before
      // a wrong root type is noticed.
      return new GameItemLayoutBinding((ConstraintLayout) rootView, imageView4, imgCover,
          txtCategory, txtDownloadSource, txtTitle, txtUploadUser, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
