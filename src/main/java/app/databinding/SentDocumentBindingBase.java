/*
 * Base for a sent-documents list binding that holds the document RecyclerView, an optional
 * empty-state text view and the bindable SentDocumentViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.archive.tabs.sent.SentDocumentViewModel;

/**
 * SentDocumentBinding Binding.
 */
public abstract class SentDocumentBindingBase extends ViewDataBinding {

    // views
    @Nullable
    public final AppCompatTextView emptyText;

    @NonNull
    public final RecyclerView documentList;

    // variables
    @Bindable
    public SentDocumentViewModel viewModel;

    /**
     * emptyText may be passed as null, as its annotation allows, so callers have to check it
     * before using it. documentList is expected to be non-null.
     */
    public SentDocumentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView emptyText, RecyclerView documentList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.documentList = documentList;
    }

}
