package com.bravazo.stories.binding;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;

import com.bravazo.stories.adapters.BindingAdapters;
import com.bravazo.stories.adapters.IconBindings;

/**
 * The binding component a fragment passes to DataBindingUtil: its adapters load images for
 * that fragment and in its context.
 */
public final class BindingComponent implements DataBindingComponent {
    private final Fragment fragment;

    public BindingComponent(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public BindingAdapters getBindingAdapters() {
        return new BindingAdapters(fragment);
    }

    @Override
    public IconBindings getIconBindings() {
        return new IconBindings(fragment.requireContext());
    }
}
