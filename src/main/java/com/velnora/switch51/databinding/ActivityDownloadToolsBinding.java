/*
 * Gives typed access to the activity_download_tools layout: a LinearLayout root, the install
 * button, a progress bar, and the tvResult and txtMissionName text views. inflate creates the
 * layout without attaching, adds it to the parent when asked, and hands it to bind. bind checks
 * the four ids in order and returns the binding only when all are found; otherwise it throws,
 * naming the first one missing.
 */
package com.velnora.switch51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnora.switch51.R;

/**
 * An {@link ViewBinding} for {@link R.layout#activity_download_tools}.
 */
@SuppressWarnings("unchecked")
public final class ActivityDownloadToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView txtMissionName;

  /**
   * Private, so every instance has passed bind's checks.
   */
  private ActivityDownloadToolsBinding(@NonNull LinearLayout rootView, @NonNull Button btnInstall,
      @NonNull ProgressBar progressBar, @NonNull TextView tvResult,
      @NonNull TextView txtMissionName) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.progressBar = progressBar;
    this.tvResult = tvResult;
    this.txtMissionName = txtMissionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout itself; attaching it by hand below means the
    // method returns the same view either way.
    View root = inflater.inflate(R.layout.activity_download_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadToolsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found.
    missingId: {
      id = R.id.btnInstall;
      Button btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.txtMissionName;
      TextView txtMissionName = ViewBindings.findChildViewById(rootView, id);
      if (txtMissionName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityDownloadToolsBinding((LinearLayout) rootView, btnInstall, progressBar,
          tvResult, txtMissionName);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
