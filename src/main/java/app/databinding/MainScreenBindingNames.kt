package app.databinding

import android.view.View
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView

// The names under which the main screen and its controllers read the views of the
// activity_main_app bindings.

val MainDrawerBinding.mainBar: MainAppBarBinding get() = appBar

val MainDrawerBinding.mainMenu: MainAppMenuBinding get() = appMenu

val MainDrawerBinding.drawerLayout: DrawerLayout get() = rootView

val MainDrawerBinding.navigationDrawerView: DrawerLayout get() = rootView

val MainDrawerBinding.navigationMenuHolderView: NavigationView get() = navType

/** Snackbars of the main screen anchor to the content under the app bar. */
val MainDrawerBinding.anchorView: View get() = appBar.contentHolder

val MainAppBarBinding.menuIcon: ImageView get() = navDrawerMenu

val MainAppBarBinding.navDrawerButton: View get() = navMenuLayout

/** The bar's menu row, narrowed when a display cutout reaches into it. */
val MainAppBarBinding.cameraMenugraph: View get() = toolbar

val MainAppMenuBinding.companiesList: RecyclerView get() = menuList
