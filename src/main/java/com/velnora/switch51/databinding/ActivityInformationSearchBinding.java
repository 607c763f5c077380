/*
 * Wraps an inflated activity_information_search tree with typed references to five child views,
 * among them a SpinKitView from the spinkit library, a RecyclerView and a title bar. inflate
 * inflates the layout and passes its root to bind, which finds each view by id in a fixed order
 * and builds the binding only once all of them are present. A missing view makes bind throw a
 * NullPointerException that names the id, so every field of a returned binding is non-null.
 */
package com.velnora.switch51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.velnora.switch51.R;

/**
 * An {@link ViewBinding} for {@link R.layout#activity_information_search}.
 */
@SuppressWarnings("unchecked")
public final class ActivityInformationSearchBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final RelativeLayout titlebarRoot;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final RecyclerView videosList;

  /**
   * Reachable only from bind, which passes views that have already been checked for null.
   */
  private ActivityInformationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull SpinKitView spinKit,
      @NonNull RelativeLayout titlebarRoot, @NonNull TextView tvLabelName,
      @NonNull RecyclerView videosList) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.spinKit = spinKit;
    this.titlebarRoot = titlebarRoot;
    this.tvLabelName = tvLabelName;
    this.videosList = videosList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the layout root, and the
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_information_search, parent, false);
    // addView is called on the parent directly, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationSearchBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the throw after the block reports the id that failed.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The id spin_kit maps to the field spinKit; a view of another type with this id would fail
      // the implicit cast from findChildViewById's generic result.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.titlebar_root;
      RelativeLayout titlebarRoot = ViewBindings.findChildViewById(rootView, id);
      if (titlebarRoot == null) {
        break missingId;
      }

      id = R.id.tvLabelName;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      // Checked last, so when it is missing alone the exception reports videosList after the other
      // four lookups have passed.
      id = R.id.videosList;
      RecyclerView videosList = ViewBindings.findChildViewById(rootView, id);
      if (videosList == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ActivityInformationSearchBinding((ConstraintLayout) rootView, btnBack, spinKit,
          titlebarRoot, tvLabelName, videosList);
    }
    // Converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
