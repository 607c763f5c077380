/*
 * Holds typed references to the 18 required child views of the fragment_my layout, plus its
 * ConstraintLayout root. The children are buttons, text fields, images, seven ConstraintLayout
 * items and a loading spinner. inflate builds the layout and calls bind, and bind can also be
 * given a tree built elsewhere. bind resolves each child by id in a fixed order and fails fast on
 * the first one it cannot find. A binding returned from here therefore has every field set. All
 * fields are final, so the object only carries references and keeps no other state.
 */
package com.velnora.switch51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.velnora.switch51.Models.CircleImageView;
import com.velnora.switch51.R;

public final class FragmentMyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final ImageView btnLogout;

    /**
     * Typed as a TextView, not a Button, so only TextView members are available on it; the same
     * holds for btnLogout, which is an ImageView.
     */
    @NonNull
    public final TextView btnTopup;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    /**
     * Typed as the app's CircleImageView, so whatever view carries id imageView must be that class
     * or a subclass, or bind throws ClassCastException when assigning it.
     */
    @NonNull
    public final CircleImageView imageView;

    @NonNull
    public final ImageView imageView12;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ConstraintLayout itemActive;

    @NonNull
    public final ConstraintLayout itemCollect;

    @NonNull
    public final ConstraintLayout itemCustom;

    @NonNull
    public final ConstraintLayout itemFeedback;

    @NonNull
    public final ConstraintLayout itemPcClient;

    @NonNull
    public final ConstraintLayout itemScan;

    @NonNull
    public final ConstraintLayout itemShare;

    /**
     * Filled from the layout id spin_kit; the rank and topup bindings use the same id, but each
     * bind searches only its own root.
     */
    @NonNull
    public final SpinKitView spinKit;

    @NonNull
    public final TextView txtDiamond;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtVersion;

    /**
     * Takes the 19 views in the same order bind passes them. Several parameters share a type, such
     * as the seven ConstraintLayout items and the three TextView fields. Swapping two of them
     * would still compile but would silently bind the wrong views.
     */
    private FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
            @NonNull ImageView btnLogout, @NonNull TextView btnTopup,
            @NonNull ConstraintLayout constraintLayout4, @NonNull CircleImageView imageView,
            @NonNull ImageView imageView12, @NonNull ImageView imageView3,
            @NonNull ConstraintLayout itemActive, @NonNull ConstraintLayout itemCollect,
            @NonNull ConstraintLayout itemCustom, @NonNull ConstraintLayout itemFeedback,
            @NonNull ConstraintLayout itemPcClient, @NonNull ConstraintLayout itemScan,
            @NonNull ConstraintLayout itemShare, @NonNull SpinKitView spinKit,
            @NonNull TextView txtDiamond, @NonNull TextView txtName, @NonNull TextView txtVersion) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnLogout = btnLogout;
        this.btnTopup = btnTopup;
        this.constraintLayout4 = constraintLayout4;
        this.imageView = imageView;
        this.imageView12 = imageView12;
        this.imageView3 = imageView3;
        this.itemActive = itemActive;
        this.itemCollect = itemCollect;
        this.itemCustom = itemCustom;
        this.itemFeedback = itemFeedback;
        this.itemPcClient = itemPcClient;
        this.itemScan = itemScan;
        this.itemShare = itemShare;
        this.spinKit = spinKit;
        this.txtDiamond = txtDiamond;
        this.txtName = txtName;
        this.txtVersion = txtVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes in the XML have no parent LayoutParams
        // to apply to and are dropped until the root is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout params matching it; attach is always
        // false here, and the manual addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_my, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // findChildViewById searches the descendants of rootView, not rootView itself. If
            // rootView is not a ViewGroup every lookup returns null, and the error reports
            // btnLogin, the first id checked.
            Button btnLogin = ViewBindings.findChildViewById(rootView, R.id.btnLogin);
            if (btnLogin == null) {
                id = R.id.btnLogin;
                break missingId;
            }

            ImageView btnLogout = ViewBindings.findChildViewById(rootView, R.id.btnLogout);
            if (btnLogout == null) {
                id = R.id.btnLogout;
                break missingId;
            }

            TextView btnTopup = ViewBindings.findChildViewById(rootView, R.id.btnTopup);
            if (btnTopup == null) {
                id = R.id.btnTopup;
                break missingId;
            }

            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout4);
            if (constraintLayout4 == null) {
                id = R.id.constraintLayout4;
                break missingId;
            }

            // The generic lookup is checked against the declared type on assignment, so a plain
            // ImageView with this id fails here with ClassCastException rather than with the
            // missing-view message.
            CircleImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView == null) {
                id = R.id.imageView;
                break missingId;
            }

            ImageView imageView12 = ViewBindings.findChildViewById(rootView, R.id.imageView12);
            if (imageView12 == null) {
                id = R.id.imageView12;
                break missingId;
            }

            ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);
            if (imageView3 == null) {
                id = R.id.imageView3;
                break missingId;
            }

            ConstraintLayout itemActive = ViewBindings.findChildViewById(rootView, R.id.itemActive);
            if (itemActive == null) {
                id = R.id.itemActive;
                break missingId;
            }

            ConstraintLayout itemCollect = ViewBindings.findChildViewById(rootView, R.id.itemCollect);
            if (itemCollect == null) {
                id = R.id.itemCollect;
                break missingId;
            }

            ConstraintLayout itemCustom = ViewBindings.findChildViewById(rootView, R.id.itemCustom);
            if (itemCustom == null) {
                id = R.id.itemCustom;
                break missingId;
            }

            ConstraintLayout itemFeedback = ViewBindings.findChildViewById(rootView, R.id.itemFeedback);
            if (itemFeedback == null) {
                id = R.id.itemFeedback;
                break missingId;
            }

            ConstraintLayout itemPcClient = ViewBindings.findChildViewById(rootView, R.id.itemPcClient);
            if (itemPcClient == null) {
                id = R.id.itemPcClient;
                break missingId;
            }

            ConstraintLayout itemScan = ViewBindings.findChildViewById(rootView, R.id.itemScan);
            if (itemScan == null) {
                id = R.id.itemScan;
                break missingId;
            }

            ConstraintLayout itemShare = ViewBindings.findChildViewById(rootView, R.id.itemShare);
            if (itemShare == null) {
                id = R.id.itemShare;
                break missingId;
            }

            // The layout uses the snake_case id spin_kit while the field is spinKit; a rename in
            // the XML must change this id, not the field name.
            SpinKitView spinKit = ViewBindings.findChildViewById(rootView, R.id.spin_kit);
            if (spinKit == null) {
                id = R.id.spin_kit;
                break missingId;
            }

            TextView txtDiamond = ViewBindings.findChildViewById(rootView, R.id.txtDiamond);
            if (txtDiamond == null) {
                id = R.id.txtDiamond;
                break missingId;
            }

            TextView txtName = ViewBindings.findChildViewById(rootView, R.id.txtName);
            if (txtName == null) {
                id = R.id.txtName;
                break missingId;
            }

            TextView txtVersion = ViewBindings.findChildViewById(rootView, R.id.txtVersion);
            if (txtVersion == null) {
                id = R.id.txtVersion;
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, otherwise
            // ClassCastException is thrown after all lookups have passed.
            return new FragmentMyBinding((ConstraintLayout) rootView, btnLogin, btnLogout, btnTopup,
                    constraintLayout4, imageView, imageView12, imageView3, itemActive, itemCollect,
                    itemCustom, itemFeedback, itemPcClient, itemScan, itemShare, spinKit,
                    txtDiamond, txtName, txtVersion);
        }
        // getResourceName gives the full name of the first missing id, for example one ending in
        // id/txtName, so the message points at the view in the XML.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
