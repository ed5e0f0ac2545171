/*
 * Declares the views of a story list row together with its CompanyStory variable: title and
 * subtitle text, an icon image, a constraint Barrier, and two circular images for avatar and
 * cover. A subclass implements setItem to bind them. The 0 passed to the parent means this binding
 * observes no object, so a changed story reaches the views only through setItem.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.story_view.model.CompanyStory;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutStoryListItemBinding extends ViewDataBinding {
    protected LayoutStoryListItemBinding(DataBindingComponent bindingComponent, View root, TextView titleView, ImageView iconView, Barrier barrier, TextView subtitleView, CircleImageView avatarView, CircleImageView coverView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.barrier = barrier;
        this.subtitleView = subtitleView;
        this.avatarView = avatarView;
        this.coverView = coverView;
    }
    public abstract void setItem(CompanyStory item);
    public CompanyStory getItem() { return item; }
    public final TextView titleView;
    public final ImageView iconView;
    public final Barrier barrier;
    public final TextView subtitleView;
    public final CircleImageView avatarView;
    public final CircleImageView coverView;
    protected CompanyStory item;
}
