/*
 * Binds list_norecord_item, a ConstraintLayout root that holds an image and a tips text, with the
 * root also published as noRecordsView. inflate hands the new tree to bind, which requires
 * imageView5 and txtTips and throws, naming the first one it cannot find.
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

public final class ListNorecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  /**
   * Alias of rootView, obtained by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout noRecordsView;

  @NonNull
  public final TextView txtTips;

  private ListNorecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView5, @NonNull ConstraintLayout noRecordsView,
      @NonNull TextView txtTips) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.noRecordsView = noRecordsView;
    this.txtTips = txtTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNorecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNorecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent only for layout parameters and is not attached; when
    // attaching is requested, the addView call below does it.
    View root = inflater.inflate(R.layout.list_norecord_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNorecordItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so one error path can report it.
    int id;
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a missing imageView5 is reported first, and
      // otherwise a root that is not a ConstraintLayout throws ClassCastException before txtTips
      // is searched.
      ConstraintLayout noRecordsView = (ConstraintLayout) rootView;

      id = R.id.txtTips;
      TextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      // Reached only when both children are found, so the constructor never receives null.
      return new ListNorecordItemBinding((ConstraintLayout) rootView, imageView5, noRecordsView,
          txtTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
