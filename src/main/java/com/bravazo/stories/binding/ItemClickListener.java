package com.bravazo.stories.binding;

import androidx.databinding.a.b_2;

/**
 * a() passes the position fixed at construction, so one listener never reports any other position.
 */
public final class ItemClickListener implements b_2.a_2 {
    final ClickCallback callback;
    final int position;

    public ItemClickListener(ClickCallback clickCallback, int position) {
        this.callback = clickCallback;
        this.position = position;
    }

    @Override
    public final void a() {
        this.callback.onItemClick(this.position);
    }

    public interface ClickCallback {
        void onItemClick(int position);
    }
}
