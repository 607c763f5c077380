/*
 * Holds typed references to the game_detail_layout views under a ConstraintLayout root. The
 * children are two TextView controls, three nested ConstraintLayout sections, three images and a
 * title TextView. inflate builds the layout and calls bind, and bind also accepts a tree inflated
 * elsewhere. bind resolves all nine required children in a fixed order and stops at the first
 * missing one. It throws with that view's resource name, so a returned binding never holds a null
 * field.
 */
package com.velnora.switch51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnora.switch51.R;

public final class GameDetailLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a TextView rather than a Button, as is btnBaidu, so only TextView and View members
     * are available on them.
     */
    @NonNull
    public final TextView btnAli;

    @NonNull
    public final TextView btnBaidu;

    /**
     * This and constraintLayout3 and constraintLayout6 share one type, so each must be looked up
     * by its own id. Mixing them up would bind the wrong section without any compile error.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ConstraintLayout constraintLayout6;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imgCover;

    @NonNull
    public final TextView txtTitle;

    /**
     * Parameter order must match bind's argument list. Because several parameters share a type,
     * swapping two of them would compile and silently bind the wrong views. This applies to the
     * two TextView controls, the three ConstraintLayout sections and the three ImageView fields.
     */
    private GameDetailLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAli,
            @NonNull TextView btnBaidu, @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout3,
            @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView imageView2,
            @NonNull ImageView imageView6, @NonNull ImageView imgCover,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnAli = btnAli;
        this.btnBaidu = btnBaidu;
        this.constraintLayout = constraintLayout;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout6 = constraintLayout6;
        this.imageView2 = imageView2;
        this.imageView6 = imageView6;
        this.imgCover = imgCover;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes in the XML are dropped, as there are no
        // parent LayoutParams to build them from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout params, since attach is always false here.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.game_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameDetailLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Searches rootView's descendants only. If rootView is not a ViewGroup every lookup is
            // null, and the error names btnAli.
            TextView btnAli = ViewBindings.findChildViewById(rootView, R.id.btnAli);
            if (btnAli == null) {
                id = R.id.btnAli;
                break missingId;
            }

            TextView btnBaidu = ViewBindings.findChildViewById(rootView, R.id.btnBaidu);
            if (btnBaidu == null) {
                id = R.id.btnBaidu;
                break missingId;
            }

            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
            if (constraintLayout == null) {
                id = R.id.constraintLayout;
                break missingId;
            }

            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout3);
            if (constraintLayout3 == null) {
                id = R.id.constraintLayout3;
                break missingId;
            }

            ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout6);
            if (constraintLayout6 == null) {
                id = R.id.constraintLayout6;
                break missingId;
            }

            ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);
            if (imageView2 == null) {
                id = R.id.imageView2;
                break missingId;
            }

            ImageView imageView6 = ViewBindings.findChildViewById(rootView, R.id.imageView6);
            if (imageView6 == null) {
                id = R.id.imageView6;
                break missingId;
            }

            // The ImageView type is checked on assignment, so a view of an unrelated class with id
            // imgCover throws ClassCastException instead of the missing-view message.
            ImageView imgCover = ViewBindings.findChildViewById(rootView, R.id.imgCover);
            if (imgCover == null) {
                id = R.id.imgCover;
                break missingId;
            }

            TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
            if (txtTitle == null) {
                id = R.id.txtTitle;
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; reached only after all
            // nine lookups succeed.
            return new GameDetailLayoutBinding((ConstraintLayout) rootView, btnAli, btnBaidu,
                    constraintLayout, constraintLayout3, constraintLayout6, imageView2, imageView6,
                    imgCover, txtTitle);
        }
        // getResourceName converts the first missing id into its full name, such as one ending in
        // id/imgCover, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
