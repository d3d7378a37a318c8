/*
 * Base binding for a drawer screen that keeps the DrawerLayout root, a navigation view and the app
 * bar and menu includes as their own bindings, plus one view model field for each include that the
 * two abstract setters leave to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.torrinex.blue.main.bar.MainAppBarViewModel;
import com.torrinex.blue.main.menu.MainAppMenuViewModel;

public abstract class MainDrawerBinding extends ViewDataBinding {

  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final MainAppBarBinding appBar;

  @NonNull
  public final MainAppMenuBinding appMenu;

  @NonNull
  public final NavigationView navType;

  public MainAppMenuViewModel menuViewModel;

  public MainAppBarViewModel appBarViewModel;

  /**
   * drawerLayout becomes rootView and navigationView becomes navType; the fields are final, so
   * these references stay fixed for the binding's life.
   */
  public MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              DrawerLayout drawerLayout, MainAppBarBinding appBarBinding, MainAppMenuBinding menuLayout,
                              NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = drawerLayout;
    this.appBar = appBarBinding;
    // The menuLayout argument is stored as appMenu.
    this.appMenu = menuLayout;
    this.navType = navigationView;
  }

  public abstract void setMenuViewModel(@Nullable MainAppMenuViewModel MenuViewModel);

  public abstract void setAppBarViewModel(@Nullable MainAppBarViewModel AppBarViewModel);

}
