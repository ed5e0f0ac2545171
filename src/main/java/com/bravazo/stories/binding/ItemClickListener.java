package com.bravazo.stories.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * afterTextChanged passes the position fixed at construction, so one listener never reports any other position.
 */
public final class ItemClickListener implements TextViewBindingAdapter.AfterTextChanged {
    final ClickCallback callback;
    final int position;

    public ItemClickListener(ClickCallback clickCallback, int position) {
        this.callback = clickCallback;
        this.position = position;
    }

    @Override
    public final void afterTextChanged(android.text.Editable s) {
        this.callback.onItemClick(this.position);
    }

    public interface ClickCallback {
        void onItemClick(int position);
    }
}
