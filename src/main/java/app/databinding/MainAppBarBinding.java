/*
 * Base binding for the main screen's app bar layout. It holds the fragment container, the app bar,
 * the toolbar, the navigation-drawer menu icon, its badge text and the frame around them as public
 * final fields. It keeps no view-model field; setViewModel is abstract, and MainBindingImpl
 * supplies the concrete view lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinex.blue.main.bar.MainAppBarViewModel;

public abstract class MainAppBarBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView contentHolder;
    @NonNull
    public final AppBarLayout mainAppBarLayout;
    @NonNull
    public final ImageView navDrawerMenu;
    @NonNull
    public final TextView navMenuDrawerBadge;
    @NonNull
    public final FrameLayout navMenuLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Each argument is stored under the field of the same name, so the argument order decides
     * which view each field holds.
     */
    public MainAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView contentHolder, AppBarLayout mainAppBarLayout, ImageView navDrawerMenu, TextView navMenuDrawerBadge, FrameLayout navMenuLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentHolder = contentHolder;
        this.mainAppBarLayout = mainAppBarLayout;
        this.navDrawerMenu = navDrawerMenu;
        this.navMenuDrawerBadge = navMenuDrawerBadge;
        this.navMenuLayout = navMenuLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable MainAppBarViewModel viewModel);

}
