package bindingadapters;

import android.widget.SearchView;

import androidx.databinding.adapters.SearchViewBindingAdapter;

/**
 * Search-view binding adapters called by the data-binding classes, handed to the data-binding
 * library's SearchViewBindingAdapter.
 */
public final class AdapterBindings {

    private AdapterBindings() {
    }

    public static void setOnQueryTextListener(SearchView view, SearchViewBindingAdapter.OnQueryTextSubmit submit,
            SearchViewBindingAdapter.OnQueryTextChange change) {
        SearchViewBindingAdapter.setOnQueryTextListener(view, submit, change);
    }

    /** The same adapter, under the name some bindings call. */
    public static void bindSearchView(SearchView view, SearchViewBindingAdapter.OnQueryTextSubmit submit,
            SearchViewBindingAdapter.OnQueryTextChange change) {
        setOnQueryTextListener(view, submit, change);
    }
}
