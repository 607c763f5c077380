/*
 * Holds typed references to the views of the fragment_mod layout: a LinearLayout root and the
 * RecyclerView with id modList. An instance comes from one of two paths. inflate builds the layout
 * and hands it to bind, or the caller passes an already built tree straight to bind. bind looks up
 * every required child before the private constructor runs, so a returned instance never holds a
 * null field.
 */
package com.velnora.switch51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnora.switch51.R;

public final class FragmentModBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView modList;

    /**
     * Only bind calls this, after the lookup has succeeded, so both arguments are already checked
     * as non-null.
     */
    private FragmentModBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView modList) {
        this.rootView = rootView;
        this.modList = modList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentModBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent LayoutParams to build from, so the root's
        // layout_ attributes in the XML are dropped until the root is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentModBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the real parent but attach set to false lets the root get layout params
        // sized for that parent without adding it yet. Adding is done below, and attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_mod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentModBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // findChildViewById searches rootView's descendants, not rootView itself, and returns
            // null when rootView is not a ViewGroup.
            RecyclerView modList = ViewBindings.findChildViewById(rootView, R.id.modList);
            if (modList == null) {
                id = R.id.modList;
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentModBinding((LinearLayout) rootView, modList);
        }
        // getResourceName turns the int id into its full resource name, one ending in id/modList
        // here, so the exception text names the view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
