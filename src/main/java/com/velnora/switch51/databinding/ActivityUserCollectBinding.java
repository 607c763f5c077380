/*
 * Exposes the four required children of the activity_user_collect layout, including a TabLayout
 * and a RecyclerView, as final fields over a ConstraintLayout root. inflate builds the tree and
 * always passes it to bind. bind resolves the ids one after another and builds the binding through
 * the private constructor when all of them are present. Otherwise it throws with the first absent
 * id.
 */
package com.velnora.switch51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.velnora.switch51.R;

/**
 * An {@link ViewBinding} for {@link R.layout#activity_user_collect}.
 */
@SuppressWarnings("unchecked")
public final class ActivityUserCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Named exactly as its layout id btnRefersh, which bind looks up.
   */
  @NonNull
  public final ImageButton btnRefersh;

  @NonNull
  public final RecyclerView gamesList;

  @NonNull
  public final TabLayout tabMode;

  private ActivityUserCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnRefersh,
      @NonNull RecyclerView gamesList, @NonNull TabLayout tabMode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefersh = btnRefersh;
    this.gamesList = gamesList;
    this.tabMode = tabMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from the XML are not applied and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCollectBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it holds the id that failed. With
    // btnBack and btnRefersh present but gamesList missing, the error names gamesList.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRefersh;
      ImageButton btnRefersh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefersh == null) {
        break missingId;
      }

      id = R.id.gamesList;
      RecyclerView gamesList = ViewBindings.findChildViewById(rootView, id);
      if (gamesList == null) {
        break missingId;
      }

      id = R.id.tabMode;
      TabLayout tabMode = ViewBindings.findChildViewById(rootView, id);
      if (tabMode == null) {
        break missingId;
      }

      return new ActivityUserCollectBinding((ConstraintLayout) rootView, btnBack, btnRefersh,
          gamesList, tabMode);
    }
    // Converts the numeric id into its resource name, so the message identifies the missing view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
