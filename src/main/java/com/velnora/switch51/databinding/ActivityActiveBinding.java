/*
 * Gives typed access to the views of the activity_active layout: its ConstraintLayout root, four
 * buttons, a back image button, the code panel and its text field, the remark image and the web
 * view. inflate builds the layout, adds it to the parent if asked, and passes the root to bind.
 * bind looks up each id in a fixed order and either builds the binding or throws, naming the first
 * id it could not find.
 */
package com.velnora.switch51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnora.switch51.R;

/**
 * An {@link ViewBinding} for {@link R.layout#activity_active}.
 */
@SuppressWarnings("unchecked")
public final class ActivityActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActive;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnCodeActive;

  @NonNull
  public final LinearLayout codePanel;

  @NonNull
  public final ImageView imgRemark;

  @NonNull
  public final EditText txtCode;

  @NonNull
  public final WebView webView;

  /**
   * Private, so a binding can only come from bind once every view has been found.
   */
  private ActivityActiveBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnActive,
      @NonNull ImageButton btnBack, @NonNull Button btnBuy, @NonNull Button btnCode,
      @NonNull Button btnCodeActive, @NonNull LinearLayout codePanel, @NonNull ImageView imgRemark,
      @NonNull EditText txtCode, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnActive = btnActive;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.btnCode = btnCode;
    this.btnCodeActive = btnCodeActive;
    this.codePanel = codePanel;
    this.imgRemark = imgRemark;
    this.txtCode = txtCode;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters set on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the layout root, not the parent, is returned;
    // it is then added by hand. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the missing view.
    int id;
    // A null from any lookup breaks out of this block to the throw below; the return is reached
    // only when all nine views exist.
    missingId: {
      id = R.id.btnActive;
      Button btnActive = ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnCode;
      Button btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btnCodeActive;
      Button btnCodeActive = ViewBindings.findChildViewById(rootView, id);
      if (btnCodeActive == null) {
        break missingId;
      }

      id = R.id.codePanel;
      LinearLayout codePanel = ViewBindings.findChildViewById(rootView, id);
      if (codePanel == null) {
        break missingId;
      }

      id = R.id.imgRemark;
      ImageView imgRemark = ViewBindings.findChildViewById(rootView, id);
      if (imgRemark == null) {
        break missingId;
      }

      id = R.id.txtCode;
      EditText txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityActiveBinding((ConstraintLayout) rootView, btnActive, btnBack, btnBuy,
          btnCode, btnCodeActive, codePanel, imgRemark, txtCode, webView);
    }
    // getResourceName gives the full package:type/entry name for the message, such as one ending
    // in :id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
