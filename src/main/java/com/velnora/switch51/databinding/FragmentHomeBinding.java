/*
 * Gives the fragment_home layout a typed binding over a ConstraintLayout root with ten required
 * children, including a Banner, a RecyclerView, a NestedScrollView and an EditText. Both inflate
 * overloads end in bind. bind looks up each child in turn, assigns id only on the branch where a
 * lookup returned null, and then breaks to the shared throw. On success the private constructor
 * stores all views in final fields; on failure no instance is created.
 */
package com.velnora.switch51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnora.switch51.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;

import java.util.HashMap;

/**
 * Binding for R.layout.fragment_home. bannerView carries the type arguments HomeFragment assigns it
 * to (Kotlin 2 rejects a raw Banner there); tvBannerTitle binds the id tv_banner_title.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The type arguments must stay identical across the field, the constructor parameter and the
     * local in bind, because generic types are invariant and the assignments would not compile
     * otherwise.
     */
    @NonNull
    public final Banner<HashMap<String, Object>, BannerImageAdapter<HashMap<String, Object>>> bannerView;

    @NonNull
    public final TextView btnChinese;

    @NonNull
    public final TextView btnLasest;

    @NonNull
    public final TextView btnMnq;

    @NonNull
    public final TextView btnRank;

    @NonNull
    public final LinearLayout categoryBox;

    @NonNull
    public final RecyclerView gamesList;

    @NonNull
    public final NestedScrollView nestedView;

    @NonNull
    public final TextView tvBannerTitle;

    @NonNull
    public final EditText txtNameKey;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; the argument
     * order matches the field order.
     */
    private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Banner<HashMap<String, Object>, BannerImageAdapter<HashMap<String, Object>>> bannerView,
            @NonNull TextView btnChinese, @NonNull TextView btnLasest, @NonNull TextView btnMnq,
            @NonNull TextView btnRank, @NonNull LinearLayout categoryBox,
            @NonNull RecyclerView gamesList, @NonNull NestedScrollView nestedView,
            @NonNull TextView tvBannerTitle, @NonNull EditText txtNameKey) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.btnChinese = btnChinese;
        this.btnLasest = btnLasest;
        this.btnMnq = btnMnq;
        this.btnRank = btnRank;
        this.categoryBox = categoryBox;
        this.gamesList = gamesList;
        this.nestedView = nestedView;
        this.tvBannerTitle = tvBannerTitle;
        this.txtNameKey = txtNameKey;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout parameters are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; the optional addView below does that, so with attachToParent
        // true the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The return type of findChildViewById is inferred from this declaration, so the
            // parameterized Banner needs no explicit cast.
            Banner<HashMap<String, Object>, BannerImageAdapter<HashMap<String, Object>>> bannerView =
                    ViewBindings.findChildViewById(rootView, R.id.bannerView);
            if (bannerView == null) {
                // id is written only on failure branches. Java's definite-assignment rules still
                // accept the read after the block, because each break path sets id first and the
                // normal path returns.
                id = R.id.bannerView;
                break missingId;
            }

            TextView btnChinese = ViewBindings.findChildViewById(rootView, R.id.btnChinese);
            if (btnChinese == null) {
                id = R.id.btnChinese;
                break missingId;
            }

            TextView btnLasest = ViewBindings.findChildViewById(rootView, R.id.btnLasest);
            if (btnLasest == null) {
                id = R.id.btnLasest;
                break missingId;
            }

            TextView btnMnq = ViewBindings.findChildViewById(rootView, R.id.btnMnq);
            if (btnMnq == null) {
                id = R.id.btnMnq;
                break missingId;
            }

            TextView btnRank = ViewBindings.findChildViewById(rootView, R.id.btnRank);
            if (btnRank == null) {
                id = R.id.btnRank;
                break missingId;
            }

            LinearLayout categoryBox = ViewBindings.findChildViewById(rootView, R.id.categoryBox);
            if (categoryBox == null) {
                id = R.id.categoryBox;
                break missingId;
            }

            RecyclerView gamesList = ViewBindings.findChildViewById(rootView, R.id.gamesList);
            if (gamesList == null) {
                id = R.id.gamesList;
                break missingId;
            }

            NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, R.id.nestedView);
            if (nestedView == null) {
                id = R.id.nestedView;
                break missingId;
            }

            TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, R.id.tv_banner_title);
            if (tvBannerTitle == null) {
                id = R.id.tv_banner_title;
                break missingId;
            }

            EditText txtNameKey = ViewBindings.findChildViewById(rootView, R.id.txtNameKey);
            if (txtNameKey == null) {
                id = R.id.txtNameKey;
                break missingId;
            }

            // All ten locals are non-null here; the cast requires the root itself to be a
            // ConstraintLayout, which nothing else checks.
            return new FragmentHomeBinding((ConstraintLayout) rootView, bannerView, btnChinese,
                    btnLasest, btnMnq, btnRank, categoryBox, gamesList, nestedView, tvBannerTitle,
                    txtNameKey);
        }
        // For example, a layout that has every view except txtNameKey reaches the last branch, so
        // the message ends with id/txtNameKey.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
