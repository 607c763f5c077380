/*
 * Binds the fragment_information layout, a ConstraintLayout root with a TabLayout, an EditText and
 * a ViewPager2, into final typed fields. inflate builds the tree and forwards its root to bind.
 * bind checks the ids in order and sets id only when a lookup comes back null. A null result jumps
 * to the shared error path, which turns the id into its resource name and throws; otherwise the
 * private constructor receives all the views.
 */
package com.velnora.switch51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velnora.switch51.R;

/**
 * Binding for R.layout.fragment_information with three required views.
 */
public final class FragmentInformationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabMode;

    @NonNull
    public final EditText txtNameKey;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentInformationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout tabMode, @NonNull EditText txtNameKey,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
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
    public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only contributes layout parameters here. Adding the root to it happens
        // separately when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInformationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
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

            // Reached only when tabMode and txtNameKey were found; if tabMode, txtNameKey and
            // viewPager are all missing, the message names tabMode.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
            if (viewPager == null) {
                id = R.id.viewPager;
                break missingId;
            }

            // The root is cast rather than looked up, so a root of another class fails with
            // ClassCastException even when all children are present.
            return new FragmentInformationBinding((ConstraintLayout) rootView, tabMode, txtNameKey,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
