/*
 * Abstract binding for the unsent documents list, holding an emptyText view, the RecyclerView and
 * a view model reference that the constructor leaves unset.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.archive.tabs.unsent.UnsentDocumentViewModel;

public abstract class UnsentDocumentBinding2 extends ViewDataBinding {
    public UnsentDocumentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView emptyText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }
    public final AppCompatTextView emptyText;
    public final RecyclerView recyclerView;
    public UnsentDocumentViewModel viewModel;
}
