/*
 * Binds a phase view model to a screen showing a case name, a newline-separated list of phase
 * names, and a container hidden unless the case has more than one task. No observables are
 * registered, so the views update only when setVariable marks bit 1 or invalidateAll marks bit 2.
 * executeBindings then rebuilds all three values from the view model's custom case in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.task.CustomTask;
import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomCase;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.severa.phases.SeveraPhaseViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;


public class SeveraPhaseBinding extends AbstractSeveraPhaseBinding {
    /**
     * Untagged views found by id: the toolbar goes to index 5 and the phase list to index 6 of the
     * bindings array.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.toolbarSeveraPhase, 5);
        viewIds.put(R.id.severa_phase_list, 6);
    }

    public SeveraPhaseBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: indexes 0 to 4 hold tagged views, and 5 and 6 hold the views found through
        // viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    private SeveraPhaseBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false: changes inside
        // the view model are not observed.
        super(bindingComponent, view, 0, (LinearLayout) bindings[3], (ListView) bindings[6], (TextView) bindings[2], (TextView) bindings[4], (View) bindings[5]);
        ((LinearLayout) bindings[3]).setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        ((LinearLayout) bindings[1]).setTag((Object) null);
        ((TextView) bindings[2]).setTag((Object) null);
        ((TextView) bindings[4]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            this.viewModel = (SeveraPhaseViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        int noDataViewVisibleVisible;
        String phasesStringValue;
        String headerTextStringValue = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SeveraPhaseViewModel viewModel = this.viewModel;
        // With no view model the container is made visible and both texts are set to null.
        if ((dirtyFlags & 3) == 0 || viewModel == null) {
            noDataViewVisibleVisible = 0;
            phasesStringValue = null;
        } else {
            noDataViewVisibleVisible = 0;
            SeveraCustomCase severaCustomCase = viewModel.getCustomCase();
            // the phases container is only shown when the case has more than one task
            if (severaCustomCase == null || severaCustomCase.getTasks().size() <= 1) {
                // 8 is View.GONE; the 0 used elsewhere is View.VISIBLE.
                noDataViewVisibleVisible = 8;
            }
            StringBuilder phasesBuilder = new StringBuilder();
            SeveraCustomCase severaCustomCase1 = viewModel.getCustomCase();
            if (severaCustomCase1 != null && severaCustomCase1.getTasks().size() > 1) {
                // The name of the task at index 1 starts the text, then each task with a hierarchy
                // level above 1 follows on its own line. Example: tasks A (level 1), B (level 1),
                // C (level 2) give B, a newline, then C.
                phasesBuilder.append(viewModel.getCustomCase().getTasks().get(1).getName());
                for (CustomTask task : viewModel.getCustomCase().getTasks()) {
                    if (task.getHierarchyLevel() > 1) {
                        phasesBuilder.append("\n");
                        phasesBuilder.append(task.getName());
                    }
                }
            }
            phasesStringValue = phasesBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(phasesStringValue, "phasesNames.toString()");
            SeveraCustomCase severaCustomCase2 = viewModel.getCustomCase();
            // A missing case or case name gives an empty header rather than null.
            if (severaCustomCase2 == null || (headerTextStringValue = severaCustomCase2.getName()) == null) {
                headerTextStringValue = "";
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // All three views share bits 1 and 2, so they are always set together.
            this.phasesContainer.setVisibility(noDataViewVisibleVisible);
            TextViewBindingAdapter.setText(this.nameView, headerTextStringValue);
            TextViewBindingAdapter.setText(this.phaseNamesView, phasesStringValue);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 replaces the -1 start value, so the first pass runs with flags equal
            // to 2.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
