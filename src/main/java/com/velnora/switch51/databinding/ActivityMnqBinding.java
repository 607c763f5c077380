/*
 * Wraps an inflated activity_mnq tree with typed references to sixteen child views, including a
 * SpinKitView, an ImageView, an inner ConstraintLayout and many TextViews. inflate inflates the
 * layout and passes its root to bind, which checks every required id in a fixed order and calls
 * the private constructor only once all are found. The first missing view makes bind throw a
 * NullPointerException that names its id, so a returned binding never holds null references.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.velnora.switch51.R;

/**
 * An {@link ViewBinding} for {@link R.layout#activity_mnq}.
 */
@SuppressWarnings("unchecked")
public final class ActivityMnqBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once from a non-null lookup result in bind.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final RelativeLayout titlebarRoot;

  @NonNull
  public final TextView txtAliDown;

  @NonNull
  public final TextView txtEnglish;

  @NonNull
  public final TextView txtEnglishDown;

  @NonNull
  public final TextView txtMachine;

  @NonNull
  public final TextView txtMnqTitle;

  @NonNull
  public final TextView txtRemark;

  @NonNull
  public final TextView txtRemmand;

  @NonNull
  public final TextView txtTips;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private; bind is the sole caller, and it supplies arguments in the same order as its lookups.
   */
  private ActivityMnqBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imgCover,
      @NonNull SpinKitView spinKit, @NonNull TextView textView5,
      @NonNull RelativeLayout titlebarRoot, @NonNull TextView txtAliDown,
      @NonNull TextView txtEnglish, @NonNull TextView txtEnglishDown, @NonNull TextView txtMachine,
      @NonNull TextView txtMnqTitle, @NonNull TextView txtRemark, @NonNull TextView txtRemmand,
      @NonNull TextView txtTips, @NonNull TextView txtTitle, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.constraintLayout2 = constraintLayout2;
    this.imgCover = imgCover;
    this.spinKit = spinKit;
    this.textView5 = textView5;
    this.titlebarRoot = titlebarRoot;
    this.txtAliDown = txtAliDown;
    this.txtEnglish = txtEnglish;
    this.txtEnglishDown = txtEnglishDown;
    this.txtMachine = txtMachine;
    this.txtMnqTitle = txtMnqTitle;
    this.txtRemark = txtRemark;
    this.txtRemmand = txtRemmand;
    this.txtTips = txtTips;
    this.txtTitle = txtTitle;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMnqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMnqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned view is the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_mnq, parent, false);
    // A true flag requires a non-null parent because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMnqBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the throw below can name it.
    int id;
    // Any failed lookup breaks to the statement after this block; only full success returns from
    // inside it.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches below rootView; a null result means no view with this id is
      // present in that tree.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // The snake_case id spin_kit is bound to the camelCase field spinKit, as titlebar_root is
      // bound to titlebarRoot further down.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.titlebar_root;
      RelativeLayout titlebarRoot = ViewBindings.findChildViewById(rootView, id);
      if (titlebarRoot == null) {
        break missingId;
      }

      // Lookups keep their fixed sequence, so if txtAliDown and txtVersion are both absent, the
      // message names txtAliDown because it is checked first.
      id = R.id.txtAliDown;
      TextView txtAliDown = ViewBindings.findChildViewById(rootView, id);
      if (txtAliDown == null) {
        break missingId;
      }

      id = R.id.txtEnglish;
      TextView txtEnglish = ViewBindings.findChildViewById(rootView, id);
      if (txtEnglish == null) {
        break missingId;
      }

      id = R.id.txtEnglishDown;
      TextView txtEnglishDown = ViewBindings.findChildViewById(rootView, id);
      if (txtEnglishDown == null) {
        break missingId;
      }

      id = R.id.txtMachine;
      TextView txtMachine = ViewBindings.findChildViewById(rootView, id);
      if (txtMachine == null) {
        break missingId;
      }

      id = R.id.txtMnqTitle;
      TextView txtMnqTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMnqTitle == null) {
        break missingId;
      }

      id = R.id.txtRemark;
      TextView txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      id = R.id.txtRemmand;
      TextView txtRemmand = ViewBindings.findChildViewById(rootView, id);
      if (txtRemmand == null) {
        break missingId;
      }

      id = R.id.txtTips;
      TextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The last of sixteen checks; passing it means every field argument below is non-null.
      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a non-ConstraintLayout root throws
      // ClassCastException only after all sixteen lookups have succeeded.
      return new ActivityMnqBinding((ConstraintLayout) rootView, btnBack, constraintLayout2,
          imgCover, spinKit, textView5, titlebarRoot, txtAliDown, txtEnglish, txtEnglishDown,
          txtMachine, txtMnqTitle, txtRemark, txtRemmand, txtTips, txtTitle, txtVersion);
    }
    // getResourceName gives the package:type/entry form of the failing id for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull contract, since no binding is returned with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
