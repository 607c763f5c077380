/*
 * Binds the information_item_01 layout, which holds an inner ConstraintLayout plus date and title
 * texts; the root itself is also exposed as informationItem. inflate builds the tree and delegates
 * to bind. bind checks constraintLayout8, tvDate and tvToolsTitle in that order and throws on the
 * first one that is missing.
 */
package com.velnora.switch51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnora.switch51.R;

public final class InformationItem01Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a separate container from rootView and
   * informationItem.
   */
  @NonNull
  public final ConstraintLayout constraintLayout8;

  /**
   * Same object as rootView; no lookup is made for it, so it can never be the missing view that
   * gets reported.
   */
  @NonNull
  public final ConstraintLayout informationItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvToolsTitle;

  private InformationItem01Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout8,
      @NonNull ConstraintLayout informationItem, @NonNull TextView tvDate,
      @NonNull TextView tvToolsTitle) {
    this.rootView = rootView;
    this.constraintLayout8 = constraintLayout8;
    this.informationItem = informationItem;
    this.tvDate = tvDate;
    this.tvToolsTitle = tvToolsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationItem01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationItem01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false gives the root the parent's layout parameters
    // without attaching it; the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.information_item_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationItem01Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so one error path can report it.
    int id;
    missingId: {
      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      // This cast follows the constraintLayout8 lookup, so a missing constraintLayout8 is reported
      // before a root that is not a ConstraintLayout would raise ClassCastException.
      ConstraintLayout informationItem = (ConstraintLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvToolsTitle;
      TextView tvToolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsTitle == null) {
        break missingId;
      }

      return new InformationItem01Binding((ConstraintLayout) rootView, constraintLayout8,
          informationItem, tvDate, tvToolsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
