/*
 * Highlights either the home tab or the engagement tab from the string in
 * homeViewModel.currentScreen. Setting the model, or a whole-object change on it, sets dirty bit
 * 0x1 under a lock and requests a rebind. executeBindings() then compares the screen name to
 * "engagement" and "home", ignoring case. It picks black or edit_icon colors and one of two glyphs
 * for each tab, and writes them to the four tab views. A null model or an unmatched name leaves
 * both tabs in the unselected style.
 */
package com.bravazo.stories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.R;
import com.bravazo.stories.adapters.BindingAdapters;
import com.bravazo.stories.home.viewmodel.SelectionViewModel;

/**
 * Sets colors and icons for the home and engagement tabs from homeViewModel.currentScreen. Dirty
 * bits are 0x1 for the view model and 0x2 for a full refresh, and 0x3 means either. Bits from 0x4
 * up exist only in the local copy inside executeBindings().
 */
public final class FragmentHomeMainBindingImpl extends FragmentHomeMainBinding  {

    /**
     * No included layouts; mapBindings is given null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll() narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    static {
        sIncludes = null;
        // Slots 5 to 10 come from these ids. Slots 0 to 4 are the root and the four views executeBindings()
        // writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bravazo.stories.R.id.coordinator, 5);
        sViewsWithIds.put(com.bravazo.stories.R.id.bottomAppBar, 6);
        sViewsWithIds.put(com.bravazo.stories.R.id.home, 7);
        sViewsWithIds.put(com.bravazo.stories.R.id.textView2, 8);
        sViewsWithIds.put(com.bravazo.stories.R.id.engagement, 9);
        sViewsWithIds.put(com.bravazo.stories.R.id.setWallpaper, 10);
    }
    /**
     * Eleven slots cover indexes 0 to 10 used by the constructor.
     */
    public FragmentHomeMainBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (android.view.View) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (TextView) bindings[8]
            );
        // Fails at construction when no binding component is given, since executeBindings() calls
        // mBindingComponent.getBindingAdapters().
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.engagementIcon.setTag(null);
        this.engagementLabel.setTag(null);
        this.homeIcon.setTag(null);
        this.homeLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after the tags are cleared and rootLayout is set, so the first pass sees
        // every view assigned.
        invalidateAll();
    }

    /**
     * 0x2 alone satisfies the 0x3 mask, so every tab view is written on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags are checked, as this layout declares no included bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void setHomeViewModel(@Nullable SelectionViewModel HomeViewModel) {
        // Registers local field id 0, so a whole-object change on the model reaches
        // onChangeHomeViewModel.
        updateRegistration(0, HomeViewModel);
        // Stored before the bit is set, so executeBindings() reads the new model.
        this.homeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 5 is the only variable id this layout accepts; any other returns false.
        if (5 == variableId) {
            setHomeViewModel((SelectionViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Local field id 0 is the only registration; other ids return false and trigger no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeHomeViewModel(int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the tabs dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so a change arriving mid-pass keeps its bit for
     * the next pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String homeViewModelCurrentScreen = null;
        boolean homeViewModelCurrentScreenEqualsIgnoreCaseEngagement1 = false;
        boolean homeViewModelCurrentScreenEqualsIgnoreCaseHome1 = false;
        SelectionViewModel homeViewModel = this.homeViewModel;

        int engagementIconColor = 0;
        java.lang.String engagementIconText = null;
        int engagementLabelColor = 0;
        int homeIconColor = 0;
        java.lang.String homeIconText = null;
        int homeLabelColor = 0;
        if ((dirtyFlags & 0x3L) != 0) {



                    // A null model leaves the screen name null, which the null checks below turn
                    // into false for both tabs.
                    if (homeViewModel != null) {
                        // read homeViewModel.currentScreen
                        homeViewModelCurrentScreen = homeViewModel.currentScreen;
                    }


                    // read homeViewModel.currentScreen.equalsIgnoreCase("engagement")
                    homeViewModelCurrentScreenEqualsIgnoreCaseEngagement1 = homeViewModelCurrentScreen != null ? homeViewModelCurrentScreen.equalsIgnoreCase("engagement") : false;
                    // read homeViewModel.currentScreen.equalsIgnoreCase("home")
                    homeViewModelCurrentScreenEqualsIgnoreCaseHome1 = homeViewModelCurrentScreen != null ? homeViewModelCurrentScreen.equalsIgnoreCase("home") : false;
            // The high bits set here record which branch was taken and live only in this local
            // copy, never in mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(homeViewModelCurrentScreenEqualsIgnoreCaseEngagement1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(homeViewModelCurrentScreenEqualsIgnoreCaseHome1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: currentScreen "Engagement" gives black engagement colors and edit_icon home
            // colors; "HOME" gives the reverse; any other value gives edit_icon for both.
            engagementLabelColor = (homeViewModelCurrentScreenEqualsIgnoreCaseEngagement1) ? (getColorFromResource(this.engagementLabel, R.color.black)) : (getColorFromResource(this.engagementLabel, R.color.edit_icon));
            engagementIconColor = (homeViewModelCurrentScreenEqualsIgnoreCaseEngagement1) ? (getColorFromResource(this.engagementIcon, R.color.black)) : (getColorFromResource(this.engagementIcon, R.color.edit_icon));
            // Each tab icon switches between two fixed glyph strings depending on whether that tab
            // is current.
            engagementIconText = ((homeViewModelCurrentScreenEqualsIgnoreCaseEngagement1) ? ("\ue826") : ("\ue827"));
            homeLabelColor = (homeViewModelCurrentScreenEqualsIgnoreCaseHome1) ? (getColorFromResource(this.homeLabel, R.color.black)) : (getColorFromResource(this.homeLabel, R.color.edit_icon));
            homeIconText = ((homeViewModelCurrentScreenEqualsIgnoreCaseHome1) ? ("\ue838") : ("\ue839"));
            homeIconColor = (homeViewModelCurrentScreenEqualsIgnoreCaseHome1) ? (getColorFromResource(this.homeIcon, R.color.black)) : (getColorFromResource(this.homeIcon, R.color.edit_icon));
        }
        // Colors and glyphs are written together under the same 0x3 mask that computed them, so no
        // view gets a stale value.
        if ((dirtyFlags & 0x3L) != 0) {

            this.engagementIcon.setTextColor(engagementIconColor);
            // setIcon is called statically on BindingAdapters; the call before it only reaches the
            // binding component.
            mBindingComponent.getBindingAdapters();
            BindingAdapters.setIcon(this.engagementIcon, engagementIconText);
            this.engagementLabel.setTextColor(engagementLabelColor);
            this.homeIcon.setTextColor(homeIconColor);
            mBindingComponent.getBindingAdapters();
            BindingAdapters.setIcon(this.homeIcon, homeIconText);
            this.homeLabel.setTextColor(homeLabelColor);
        }
    }
}
