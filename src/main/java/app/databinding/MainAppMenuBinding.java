/*
 * Declares the views of the main menu layout (a RecyclerView for companies, a container layout and
 * eight text rows) and the MainAppMenuViewModel they bind to. The constructor stores each view as
 * passed, and MainAppMenuBindingImpl implements setViewModel and the binding work.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.main.menu.MainAppMenuViewModel;

public abstract class MainAppMenuBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView menuList;
    public final android.widget.LinearLayout container;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;

    // bindable

    public MainAppMenuViewModel viewModel;

    /**
     * Field names follow argument names, so the order in which the caller passes views decides
     * which layout view becomes textOne through textEight.
     */
    public MainAppMenuBinding(Object localFieldId, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView menuList, android.widget.LinearLayout container, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven, TextView textEight) {
        super(localFieldId, root, localFieldCount);
        this.menuList = menuList;
        this.container = container;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
    }

    public abstract void setViewModel(@Nullable MainAppMenuViewModel viewModel);

}
