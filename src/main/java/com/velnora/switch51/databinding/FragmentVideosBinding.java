/*
 * Holds typed references to the fragment_videos layout: a FrameLayout root, a LinearLayout with id
 * tagList and a RecyclerView with id videosList. inflate builds the layout and passes it to bind,
 * and bind also takes an existing tree. bind looks up both children in order and throws naming the
 * first missing one. A returned binding therefore has both fields set.
 */
package com.velnora.switch51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnora.switch51.R;

public final class FragmentVideosBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A LinearLayout, not a list widget, so any entries shown in it are added to it as child views
     * directly.
     */
    @NonNull
    public final LinearLayout tagList;

    @NonNull
    public final RecyclerView videosList;

    /**
     * Only bind calls this, once both children have been found.
     */
    private FragmentVideosBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout tagList,
            @NonNull RecyclerView videosList) {
        this.rootView = rootView;
        this.tagList = tagList;
        this.videosList = videosList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes in the XML are dropped until the root
        // is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only, and attach is always false here. With
        // attachToParent true, a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideosBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // findChildViewById searches rootView's descendants and returns null when rootView is
            // not a ViewGroup.
            LinearLayout tagList = ViewBindings.findChildViewById(rootView, R.id.tagList);
            if (tagList == null) {
                id = R.id.tagList;
                break missingId;
            }

            RecyclerView videosList = ViewBindings.findChildViewById(rootView, R.id.videosList);
            if (videosList == null) {
                id = R.id.videosList;
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new FragmentVideosBinding((FrameLayout) rootView, tagList, videosList);
        }
        // The full resource name, for example one ending in id/videosList, makes the exception
        // name the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
