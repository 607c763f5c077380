/*
 * Binds the information_item_02 layout. Its ConstraintLayout root is reachable both through
 * getRoot and as informationItem, and it holds a cover image, two more images, a date text, a
 * title text and a labelBox container with three label texts. inflate builds the tree and calls
 * bind, which resolves ten children by id and builds the binding only when all of them are
 * present. The field set matches InformationItem03Binding; only the inflated layout differs.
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

public final class InformationItem02Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ConstraintLayout informationItem;

  /**
   * A container found among the root's descendants; tvLabel1 to tvLabel3 are looked up from the
   * root, not from labelBox, so their lookups succeed wherever they sit in the tree.
   */
  @NonNull
  public final ConstraintLayout labelBox;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvToolsTitle;

  private InformationItem02Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ImageView imageView20,
      @NonNull ImageView imageView22, @NonNull ImageView imgCover,
      @NonNull ConstraintLayout informationItem, @NonNull ConstraintLayout labelBox,
      @NonNull TextView tvDate, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
      @NonNull TextView tvLabel3, @NonNull TextView tvToolsTitle) {
    this.rootView = rootView;
    this.constraintLayout8 = constraintLayout8;
    this.imageView20 = imageView20;
    this.imageView22 = imageView22;
    this.imgCover = imgCover;
    this.informationItem = informationItem;
    this.labelBox = labelBox;
    this.tvDate = tvDate;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvToolsTitle = tvToolsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationItem02Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationItem02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView runs, and addView comes before bind, so a bind
    // failure still leaves the root inside parent. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.information_item_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationItem02Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so one error path can report it.
    int id;
    missingId: {
      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // Cast after four successful lookups: a missing child among the first four is reported
      // before the root type is checked, and later children are checked only after it.
      ConstraintLayout informationItem = (ConstraintLayout) rootView;

      id = R.id.labelBox;
      ConstraintLayout labelBox = ViewBindings.findChildViewById(rootView, id);
      if (labelBox == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Example: with tvLabel1 and tvLabel3 both absent, the block breaks at tvLabel1 with id
      // equal to R.id.tvLabel1, and tvLabel3 is never looked up, so the message names only
      // tvLabel1.
      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLabel3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tvToolsTitle;
      TextView tvToolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsTitle == null) {
        break missingId;
      }

      return new InformationItem02Binding((ConstraintLayout) rootView, constraintLayout8, imageView20,
          imageView22, imgCover, informationItem, labelBox, tvDate, tvLabel1, tvLabel2, tvLabel3,
          tvToolsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
