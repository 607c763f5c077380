/*
 * Binds the activity_topup_detail layout under a ConstraintLayout root; the layout mixes platform
 * widgets with a Banner and a SpinKitView from third-party libraries. Creation always ends in
 * bind: the inflate overloads build the tree and pass its root along. bind checks eleven child ids
 * in the same order as the fields are declared and hands the found views to the private
 * constructor. The first missing id stops the search and becomes the subject of a
 * NullPointerException message, so later children are never looked up. Every field is final and
 * assigned once, so an instance stays tied to the one tree it was bound from.
 */
package com.velnora.switch51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.velnora.switch51.R;
import com.youth.banner.Banner;

/**
 * An {@link ViewBinding} for {@link R.layout#activity_topup_detail}.
 */
@SuppressWarnings("unchecked")
public final class ActivityTopupDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCollect;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRemark;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUploadUser;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded; the
   * parameters arrive in the same order as the fields.
   */
  private ActivityTopupDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnCollect, @NonNull Button btnDownload,
      @NonNull ImageView imgCover, @NonNull SpinKitView spinKit, @NonNull TextView txtName,
      @NonNull TextView txtRemark, @NonNull TextView txtTitle, @NonNull TextView txtUploadUser,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.btnCollect = btnCollect;
    this.btnDownload = btnDownload;
    this.imgCover = imgCover;
    this.spinKit = spinKit;
    this.txtName = txtName;
    this.txtRemark = txtRemark;
    this.txtTitle = txtTitle;
    this.txtUploadUser = txtUploadUser;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout parameters
    // without adding it yet.
    View root = inflater.inflate(R.layout.activity_topup_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopupDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerView;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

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
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // The layout id spin_kit differs from the field name spinKit; both refer to the same view.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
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

      id = R.id.txtUploadUser;
      TextView txtUploadUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadUser == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Every local here is non-null, because each null triggered a break above; the root must be
      // a ConstraintLayout for the cast to succeed.
      return new ActivityTopupDetailBinding((ConstraintLayout) rootView, bannerView, btnBack,
          btnCollect, btnDownload, imgCover, spinKit, txtName, txtRemark, txtTitle, txtUploadUser,
          txtVersion);
    }
    // For example, a tree that has bannerView but lacks btnBack leaves id at btnBack. The message
    // then names btnBack's resource, and no further views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
