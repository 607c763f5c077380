/*
 * Holds typed references to the fragment_topup layout under a ConstraintLayout root. The children
 * are a search button, its search_bar container, a text field, a TabLayout, a ViewPager2 and a
 * loading spinner. inflate builds the layout and calls bind, or a caller binds an existing tree.
 * bind resolves the six required children in order and throws naming the first missing one. Only
 * after all six are found does the private constructor store them.
 */
package com.velnora.switch51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;
import com.velnora.switch51.R;

public final class FragmentTopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnSearch;

    /**
     * Filled from the snake_case id search_bar; renaming it in the XML means changing the id used
     * in bind, not this field.
     */
    @NonNull
    public final RelativeLayout searchBar;

    /**
     * Read from id spin_kit, also used by the my and rank layouts; each bind searches only its own
     * root, so the ids do not collide.
     */
    @NonNull
    public final SpinKitView spinKit;

    @NonNull
    public final TabLayout tabMode;

    /**
     * An EditText, so its content is read through getText, which returns an Editable rather than a
     * String.
     */
    @NonNull
    public final EditText txtNameKey;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameter order matches bind's argument list. All seven types differ, so a mismatch would
     * not compile.
     */
    private FragmentTopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnSearch,
            @NonNull RelativeLayout searchBar, @NonNull SpinKitView spinKit,
            @NonNull TabLayout tabMode, @NonNull EditText txtNameKey,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.searchBar = searchBar;
        this.spinKit = spinKit;
        this.tabMode = tabMode;
        this.txtNameKey = txtNameKey;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes in the XML are dropped, as there are no
        // parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false in this call, with the parent used only for layout params.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_topup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTopupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Searches rootView's descendants only; a non-ViewGroup rootView makes every lookup
            // null, and btnSearch is reported.
            ImageButton btnSearch = ViewBindings.findChildViewById(rootView, R.id.btnSearch);
            if (btnSearch == null) {
                id = R.id.btnSearch;
                break missingId;
            }

            RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, R.id.search_bar);
            if (searchBar == null) {
                id = R.id.search_bar;
                break missingId;
            }

            SpinKitView spinKit = ViewBindings.findChildViewById(rootView, R.id.spin_kit);
            if (spinKit == null) {
                id = R.id.spin_kit;
                break missingId;
            }

            TabLayout tabMode = ViewBindings.findChildViewById(rootView, R.id.tabMode);
            if (tabMode == null) {
                id = R.id.tabMode;
                break missingId;
            }

            EditText txtNameKey = ViewBindings.findChildViewById(rootView, R.id.txtNameKey);
            if (txtNameKey == null) {
                id = R.id.txtNameKey;
                break missingId;
            }

            // The ViewPager2 type is checked on assignment, so another view class with id
            // viewPager throws ClassCastException rather than the missing-view message.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
            if (viewPager == null) {
                id = R.id.viewPager;
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, otherwise
            // ClassCastException is thrown.
            return new FragmentTopupBinding((ConstraintLayout) rootView, btnSearch, searchBar, spinKit,
                    tabMode, txtNameKey, viewPager);
        }
        // getResourceName turns the int id into its full name, such as one ending in
        // id/search_bar, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
