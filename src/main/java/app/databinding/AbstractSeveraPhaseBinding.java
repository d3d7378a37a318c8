/*
 * Holds the views of a phase screen: a container, a list, a name text and a phase names text;
 * SeveraPhaseBinding sets the container's visibility and both texts from its view model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.metadata.content.severa.phases.SeveraPhaseViewModel;

public abstract class AbstractSeveraPhaseBinding extends ViewDataBinding {
    public final LinearLayout phasesContainer;
    public final ListView phaseList;
    public final TextView nameView;
    public final TextView phaseNamesView;
    public SeveraPhaseViewModel viewModel;

    public AbstractSeveraPhaseBinding(Object _dataBindingComponent, View root, int localFieldCount, LinearLayout recyclerViewContainer, ListView recyclerView, TextView phaseName, TextView phases, View toolbar) {
        super(_dataBindingComponent, root, localFieldCount);
        // The LinearLayout passed as recyclerViewContainer becomes phasesContainer, the view whose
        // visibility SeveraPhaseBinding toggles.
        this.phasesContainer = recyclerViewContainer;
        this.phaseList = recyclerView;
        this.nameView = phaseName;
        this.phaseNamesView = phases;
    }
}
