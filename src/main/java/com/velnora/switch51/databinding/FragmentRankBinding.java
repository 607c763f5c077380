/*
 * Holds typed references to the fragment_rank layout under its ConstraintLayout root: a back
 * control, the gamesList RecyclerView, a TabLayout, a RelativeLayout and a loading spinner.
 * inflate builds the layout and hands it to bind, or a caller binds an existing tree directly.
 * bind checks the five required children in order and throws naming the first one that is missing.
 * The private constructor only stores what bind found, so every field of a returned binding is
 * set.
 */
package com.velnora.switch51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;
import com.velnora.switch51.R;

public final class FragmentRankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a TextView, so clicks on it use the plain View listener API and no Button-specific
     * members exist on it.
     */
    @NonNull
    public final TextView btnBack;

    @NonNull
    public final RecyclerView gamesList;

    @NonNull
    public final TabLayout rankTab;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Read from id spin_kit, the same id the my and topup layouts use; lookups stay within this
     * binding's own root, so there is no clash.
     */
    @NonNull
    public final SpinKitView spinKit;

    /**
     * Parameter order matches the argument list in bind; none of the five share a type, so a
     * mismatch would fail to compile.
     */
    private FragmentRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack,
            @NonNull RecyclerView gamesList, @NonNull TabLayout rankTab,
            @NonNull RelativeLayout relativeLayout, @NonNull SpinKitView spinKit) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.gamesList = gamesList;
        this.rankTab = rankTab;
        this.relativeLayout = relativeLayout;
        this.spinKit = spinKit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to size the root's layout params; attachToParent true with a
        // null parent throws NullPointerException at addView below.
        View root = inflater.inflate(R.layout.fragment_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRankBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Searches rootView's descendants only; a non-ViewGroup rootView makes this return
            // null and the error names btnBack.
            TextView btnBack = ViewBindings.findChildViewById(rootView, R.id.btnBack);
            if (btnBack == null) {
                id = R.id.btnBack;
                break missingId;
            }

            RecyclerView gamesList = ViewBindings.findChildViewById(rootView, R.id.gamesList);
            if (gamesList == null) {
                id = R.id.gamesList;
                break missingId;
            }

            // The TabLayout type is checked on assignment, so a different view class with id
            // rankTab throws ClassCastException instead of the missing-view message.
            TabLayout rankTab = ViewBindings.findChildViewById(rootView, R.id.rankTab);
            if (rankTab == null) {
                id = R.id.rankTab;
                break missingId;
            }

            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.relativeLayout);
            if (relativeLayout == null) {
                id = R.id.relativeLayout;
                break missingId;
            }

            SpinKitView spinKit = ViewBindings.findChildViewById(rootView, R.id.spin_kit);
            if (spinKit == null) {
                id = R.id.spin_kit;
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new FragmentRankBinding((ConstraintLayout) rootView, btnBack, gamesList, rankTab,
                    relativeLayout, spinKit);
        }
        // getResourceName converts the int id into the full resource name, such as one ending in
        // id/rankTab, which becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
