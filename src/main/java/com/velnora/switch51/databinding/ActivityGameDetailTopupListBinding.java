/*
 * Wraps an inflated activity_game_detail_topup_list tree with typed references to four child views
 * and the root. inflate inflates the layout and passes the root to bind, which finds each view by
 * id in a fixed order before calling the private constructor. If a view is missing, bind throws a
 * NullPointerException that names its id instead of returning a partial binding.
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

import com.velnora.switch51.R;

/**
 * An {@link ViewBinding} for {@link R.layout#activity_game_detail_topup_list}.
 */
@SuppressWarnings("unchecked")
public final class ActivityGameDetailTopupListBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the cast root inside bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout titlebarRoot;

  @NonNull
  public final RecyclerView topupList;

  @NonNull
  public final TextView txtTitle;

  private ActivityGameDetailTopupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull RelativeLayout titlebarRoot,
      @NonNull RecyclerView topupList, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.titlebarRoot = titlebarRoot;
    this.topupList = topupList;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailTopupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailTopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the inflater's caller here, so the returned view is the layout
    // root even when a parent is given.
    View root = inflater.inflate(R.layout.activity_game_detail_topup_list, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailTopupListBinding bind(@NonNull View rootView) {
    // Still holds the id of the failed lookup when control breaks out of the block below.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.titlebar_root;
      RelativeLayout titlebarRoot = ViewBindings.findChildViewById(rootView, id);
      if (titlebarRoot == null) {
        break missingId;
      }

      // Only the RecyclerView reference is stored here; the binding sets no adapter or layout
      // manager on it.
      id = R.id.topupList;
      RecyclerView topupList = ViewBindings.findChildViewById(rootView, id);
      if (topupList == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; all four lookups have already
      // succeeded by this point.
      return new ActivityGameDetailTopupListBinding((ConstraintLayout) rootView, btnBack,
          titlebarRoot, topupList, txtTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
