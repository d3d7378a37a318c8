/*
 * Base binding for the tabbed archive screen. It keeps the pager, add button, coordinator layout,
 * refresh layout, tabs and toolbar as final fields, plus a TabbedArchiveViewModel slot. The app
 * bar is accepted by the constructor but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.torrinex.blue.archive.tabs.TabbedArchiveViewModel;
import com.torrinex.blue.ui.custom.swipe.TabbedArchiveListRefresh;

public abstract class TabbedArchiveBaseBinding extends ViewDataBinding {

    /**
     * Not final; the subclass's setVariable assigns it, and its listeners read it when an event
     * fires.
     */
    public TabbedArchiveViewModel mViewModel;
    public final ViewPager2 archivePager;
    public final FloatingActionButton addButton;
    public final CoordinatorLayout coordinatorLayout;
    public final TabbedArchiveListRefresh swipeRefresh;
    public final TabLayout tabs;
    public final Toolbar toolbar;

    /**
     * The argument order follows the subclass's casts of the binding-array slots.
     */
    public TabbedArchiveBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar, ViewPager2 archivePager, FloatingActionButton addButton, CoordinatorLayout coordinatorLayout, TabbedArchiveListRefresh swipeRefresh, TabLayout tabs, Toolbar toolbar        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.archivePager = archivePager;
        this.addButton = addButton;
        this.coordinatorLayout = coordinatorLayout;
        this.swipeRefresh = swipeRefresh;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }
}
