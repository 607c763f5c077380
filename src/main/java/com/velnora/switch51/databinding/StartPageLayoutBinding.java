package com.velnora.switch51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velnora.switch51.R;

/**
 * Binding for R.layout.start_page_layout. Its screen reads only the root, so no child is bound.
 */
public final class StartPageLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private StartPageLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StartPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StartPageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // As in every generated binding, the view is inflated unattached. A true attachToParent
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.start_page_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StartPageLayoutBinding bind(@NonNull View rootView) {
        // No child is required, so there is nothing to look up; only the root is cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any root that is not a ConstraintLayout fails this cast with ClassCastException.
        return new StartPageLayoutBinding((ConstraintLayout) rootView);
    }
}
