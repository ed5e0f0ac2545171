/*
 * Declares the title and thumbnail views and the Post variable of a post list row; the subclass
 * implements setItem. The 0 passed up means this binding observes no object.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.home.db.Post;

public abstract class LayoutPostListItemBinding extends ViewDataBinding {
    protected LayoutPostListItemBinding(DataBindingComponent bindingComponent, View root, TextView titleView, ImageView thumbnailView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.thumbnailView = thumbnailView;
    }
    public abstract void setItem(Post item);
    public Post getItem() { return item; }
    public final TextView titleView;
    public final ImageView thumbnailView;
    protected Post item;
}
