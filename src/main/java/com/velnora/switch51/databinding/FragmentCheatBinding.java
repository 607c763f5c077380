package com.velnora.switch51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velnora.switch51.R;

/**
 * Binding for R.layout.fragment_cheat. Its screen reads only the root, so no child is bound.
 */
public final class FragmentCheatBinding implements ViewBinding {
    /**
     * The layout's root is itself the RecyclerView, so it is the only view held.
     */
    @NonNull
    private final RecyclerView rootView;

    private FragmentCheatBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only resolves the root's layout params. attachToParent true needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.fragment_cheat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheatBinding bind(@NonNull View rootView) {
        // No child is required, so there is nothing to look up; only the root is cast.
        if (rootView == null) {
            // Reached only when null is passed despite the annotation; the message names the
            // parameter.
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout's root is not a RecyclerView.
        return new FragmentCheatBinding((RecyclerView) rootView);
    }
}
