/*
 * Gives code direct access to the twelve views of an engagement list row, covering its title,
 * icons, avatar, nested item list, dividers and layout helpers. It also holds the
 * EngagementWithSubParts that the row shows. Implementations supply setHomeSection to store the
 * section and schedule a rebind, and getHomeSection returns the stored value, possibly null. The 0
 * passed to the base means no observable fields are tracked, so edits made inside a section reach
 * the views only through another setHomeSection call.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravazo.stories.home.db.EngagementWithSubParts;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutEngagementListItemBinding extends ViewDataBinding {
    public final TextView titleView;
    public final View emptyView;
    public final Guideline guideline;
    public final TextView sectionIconView;
    public final TextView expandIconView;
    public final TextView arrowIconView;
    public final Barrier labelBarrier;
    public final View lastDivider;
    public final CircleImageView avatarView;
    public final RecyclerView itemsList;
    public final View textClickArea;
    public final TextView updatedView;
    /**
     * The last section given to setHomeSection. A null value is allowed and leaves the row with
     * null text and hidden indicators.
     */
    protected EngagementWithSubParts homeSection;

    protected LayoutEngagementListItemBinding(DataBindingComponent bindingComponent, View root, TextView titleView, View emptyView, Guideline guideline, TextView sectionIconView, TextView expandIconView, TextView arrowIconView, Barrier labelBarrier, View lastDivider, CircleImageView avatarView, RecyclerView itemsList, View textClickArea, TextView updatedView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.emptyView = emptyView;
        this.guideline = guideline;
        this.sectionIconView = sectionIconView;
        this.expandIconView = expandIconView;
        this.arrowIconView = arrowIconView;
        this.labelBarrier = labelBarrier;
        this.lastDivider = lastDivider;
        this.avatarView = avatarView;
        this.itemsList = itemsList;
        this.textClickArea = textClickArea;
        this.updatedView = updatedView;

    }

    public abstract void setHomeSection(@Nullable EngagementWithSubParts homeSection);
    public EngagementWithSubParts getHomeSection() { return homeSection; }

}
