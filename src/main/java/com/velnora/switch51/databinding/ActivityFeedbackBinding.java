/*
 * Gives typed access to the activity_feedback layout: a LinearLayout root, a back image button,
 * the btnMyfeedback text view, the send button, a radio group, four radio buttons and the
 * tvContent text field. inflate builds the layout unattached, adds it to the parent when asked,
 * and passes it to bind. bind checks the nine ids in order and either builds the binding or
 * throws, naming the first one absent.
 */
package com.velnora.switch51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnora.switch51.R;

/**
 * An {@link ViewBinding} for {@link R.layout#activity_feedback}.
 */
@SuppressWarnings("unchecked")
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed as a TextView, not a Button.
   */
  @NonNull
  public final TextView btnMyfeedback;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final RadioButton rbAli;

  @NonNull
  public final RadioButton rbBaidu;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbPwd;

  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final EditText tvContent;

  /**
   * Private, so instances exist only once bind has found all nine views.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView btnMyfeedback, @NonNull Button btnSend, @NonNull RadioButton rbAli,
      @NonNull RadioButton rbBaidu, @NonNull RadioButton rbOther, @NonNull RadioButton rbPwd,
      @NonNull RadioGroup rgOptions, @NonNull EditText tvContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMyfeedback = btnMyfeedback;
    this.btnSend = btnSend;
    this.rbAli = rbAli;
    this.rbBaidu = rbBaidu;
    this.rbOther = rbOther;
    this.rbPwd = rbPwd;
    this.rgOptions = rgOptions;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the returned view is always the layout root; it
    // is attached by hand below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still holding that view's id, which the code after the
    // block turns into the error.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMyfeedback;
      TextView btnMyfeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnMyfeedback == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.rbAli;
      RadioButton rbAli = ViewBindings.findChildViewById(rootView, id);
      if (rbAli == null) {
        break missingId;
      }

      id = R.id.rbBaidu;
      RadioButton rbBaidu = ViewBindings.findChildViewById(rootView, id);
      if (rbBaidu == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbPwd;
      RadioButton rbPwd = ViewBindings.findChildViewById(rootView, id);
      if (rbPwd == null) {
        break missingId;
      }

      id = R.id.rgOptions;
      // The radio group is found by its own id from the root, separately from the radio buttons
      // looked up above.
      RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
        break missingId;
      }

      id = R.id.tvContent;
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnBack, btnMyfeedback, btnSend,
          rbAli, rbBaidu, rbOther, rbPwd, rgOptions, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the full resource name, such
    // as one ending in :id/tvContent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
