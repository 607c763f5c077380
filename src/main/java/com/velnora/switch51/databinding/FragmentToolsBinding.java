/*
 * Holds typed references to the fragment_tools layout: a LinearLayout root and the RecyclerView
 * with id toolsList. Callers either inflate, which builds the tree and then binds it, or call bind
 * on a tree they already have. bind confirms toolsList exists before the private constructor
 * stores it, so a returned binding has no null fields.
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

public final class FragmentToolsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView toolsList;

    /**
     * Reached only from bind once toolsList has been found, so neither argument is null here.
     */
    private FragmentToolsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView toolsList) {
        this.rootView = rootView;
        this.toolsList = toolsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes from the XML are dropped until the root
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params, and attach is always false here. With
        // attachToParent true, a null parent throws NullPointerException at addView below.
        View root = inflater.inflate(R.layout.fragment_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The search covers rootView's descendants, not rootView itself, and yields null when
            // rootView is not a ViewGroup.
            RecyclerView toolsList = ViewBindings.findChildViewById(rootView, R.id.toolsList);
            if (toolsList == null) {
                id = R.id.toolsList;
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or ClassCastException is
            // thrown.
            return new FragmentToolsBinding((LinearLayout) rootView, toolsList);
        }
        // getResourceName gives the full name, ending in id/toolsList, so the exception identifies
        // the view in the XML.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
