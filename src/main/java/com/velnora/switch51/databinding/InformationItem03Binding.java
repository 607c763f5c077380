/*
 * Binds the information_item_03 layout into twelve final view references, the same set that
 * InformationItem02Binding exposes, with informationItem aliasing the root. Both inflate overloads
 * lead into bind, which walks the ten required ids in field order and keeps the current one in id,
 * so the first absent view can be named in the thrown NullPointerException. A binding object
 * therefore exists only for a tree in which every listed id resolves.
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

public final class InformationItem03Binding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns it, and informationItem
   * holds the same reference.
   */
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

  private InformationItem03Binding(@NonNull ConstraintLayout rootView,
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
  public static InformationItem03Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached, and no container supplies
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationItem03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; it only decides whether addView runs, and
    // addView comes before bind, so a failing bind can leave the root already inside parent. A
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.information_item_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationItem03Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so one error path can report it.
    int id;
    missingId: {
      // Each lookup stores its id before the search, and the error path after the block reads that
      // value.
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

      // The root is cast, not looked up, so a root of another view type throws ClassCastException
      // here, after constraintLayout8 and the three images have been found.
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

      // This is the last check, so reaching the return below means all ten ids were found; a tree
      // missing only tvToolsTitle still fails here, with that single name in the message.
      id = R.id.tvToolsTitle;
      TextView tvToolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsTitle == null) {
        break missingId;
      }

      return new InformationItem03Binding((ConstraintLayout) rootView, constraintLayout8, imageView20,
          imageView22, imgCover, informationItem, labelBox, tvDate, tvLabel1, tvLabel2, tvLabel3,
          tvToolsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
