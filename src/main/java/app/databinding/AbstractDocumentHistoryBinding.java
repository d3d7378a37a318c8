/*
 * Keeps the two views a document history screen switches between, the history list and its
 * empty-state text, plus the view model that the concrete binding reads their visibilities from.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.archive.tabs.history.DocumentHistoryViewModel;

public abstract class AbstractDocumentHistoryBinding extends ViewDataBinding {
    public final RecyclerView historyList;
    public final AppCompatTextView emptyView;
    /**
     * Written by the subclass's setVariable.
     */
    public DocumentHistoryViewModel viewModel;

    public AbstractDocumentHistoryBinding(Object _dataBindingComponent, View root, int localFieldCount, RecyclerView list, AppCompatTextView emptyView) {
        super(_dataBindingComponent, root, localFieldCount);
        this.historyList = list;
        this.emptyView = emptyView;
    }
}
