/*
 * Declares the title, subtitle and avatar views and the Engagement variable of a story info row.
 * The 1 passed up reserves one observed slot, which the subclass's onFieldChange reads as slot 0.
 * setItem is left to that subclass.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.home.db.Engagement;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutStoryInfoListItemBinding extends ViewDataBinding {
    protected LayoutStoryInfoListItemBinding(DataBindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView, CircleImageView avatarView) {
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.avatarView = avatarView;
    }
    public abstract void setItem(Engagement item);
    public Engagement getItem() { return item; }
    public final TextView titleView;
    public final TextView subtitleView;
    public final CircleImageView avatarView;
    protected Engagement item;
}
