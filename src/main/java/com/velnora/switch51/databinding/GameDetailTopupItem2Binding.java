/*
 * Wraps the views of the game_detail_topup_item2 layout in typed references. inflate builds the
 * view tree and hands it to bind, which checks that the one required child exists and wraps it
 * together with the root. The root is exposed twice, through getRoot and as topUpItem, and both
 * point at the same ConstraintLayout.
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

public final class GameDetailTopupItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by looking up a child.
   */
  @NonNull
  public final ConstraintLayout topUpItem;

  @NonNull
  public final TextView txtTopupName;

  private GameDetailTopupItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topUpItem, @NonNull TextView txtTopupName) {
    this.rootView = rootView;
    this.topUpItem = topUpItem;
    this.txtTopupName = txtTopupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailTopupItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailTopupItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters; attaching is done by hand
    // below, so attachToParent true with a null parent ends in a NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.game_detail_topup_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailTopupItem2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so one error path can report it.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of the missing-view check.
      ConstraintLayout topUpItem = (ConstraintLayout) rootView;

      id = R.id.txtTopupName;
      TextView txtTopupName = ViewBindings.findChildViewById(rootView, id);
      if (txtTopupName == null) {
        break missingId;
      }

      return new GameDetailTopupItem2Binding((ConstraintLayout) rootView, topUpItem,
          txtTopupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
