/*
 * Binds the game_detail_topup_item layout, which holds a name text and a version text under a
 * ConstraintLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * confirms that both texts exist, checking txtTopupName and then txtVersion, and returns a binding
 * whose fields are all non-null.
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

public final class GameDetailTopupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView, taken by casting the root rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout topUpItem;

  @NonNull
  public final TextView txtTopupName;

  @NonNull
  public final TextView txtVersion;

  private GameDetailTopupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topUpItem, @NonNull TextView txtTopupName,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.topUpItem = topUpItem;
    this.txtTopupName = txtTopupName;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so no container supplies layout parameters for the root and
   * it is left detached.
   */
  @NonNull
  public static GameDetailTopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailTopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_detail_topup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailTopupItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so one error path can report it.
    int id;
    missingId: {
      ConstraintLayout topUpItem = (ConstraintLayout) rootView;

      // Lookups run in field order; if both texts are missing, id still holds R.id.txtTopupName
      // when the block breaks, so only that name appears in the message.
      id = R.id.txtTopupName;
      TextView txtTopupName = ViewBindings.findChildViewById(rootView, id);
      if (txtTopupName == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      return new GameDetailTopupItemBinding((ConstraintLayout) rootView, topUpItem, txtTopupName,
          txtVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
