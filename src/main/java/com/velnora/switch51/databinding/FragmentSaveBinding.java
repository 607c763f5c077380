/*
 * Holds typed references to the fragment_save layout: a LinearLayout root and the RecyclerView
 * with id saveList. inflate builds the layout and passes it to bind, and bind also accepts a tree
 * built elsewhere. bind checks that saveList exists before constructing, so a returned binding
 * never holds a null field.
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

public final class FragmentSaveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView saveList;

    /**
     * Only bind calls this, after saveList has been found, so both arguments are already checked
     * as non-null.
     */
    private FragmentSaveBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView saveList) {
        this.rootView = rootView;
        this.saveList = saveList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes in the XML are dropped, because there
        // are no parent LayoutParams to build from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false in the inflater call; the parent only shapes the layout params,
        // and attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSaveBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // findChildViewById searches only rootView's descendants and returns null if rootView
            // is not a ViewGroup.
            RecyclerView saveList = ViewBindings.findChildViewById(rootView, R.id.saveList);
            if (saveList == null) {
                id = R.id.saveList;
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException
            // is thrown.
            return new FragmentSaveBinding((LinearLayout) rootView, saveList);
        }
        // The full resource name, one ending in id/saveList, is used so the message names the
        // missing view rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
