package app.severa.ui

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import app.common.UniqueEvent
import app.model.ProductItem
import app.ui.fragment.FragmentResults
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The observers of SeveraProductsFragment: kind 0 a tapped product (its guid), kind 1 a search
 * event, any other kind the loaded product list.
 */
class ProductsObserver(private val fragment: SeveraProductsFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Only the product guid goes back, under the key the Severa form reads.
                val bundle = Bundle()
                bundle.putString("SELECTED_SEVERA_PRODUCT", value as String?)
                fragment.setFragmentResult(FragmentResults.getResultCode(fragment), bundle)
                fragment.setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN)
            }
            1 -> {
                when (val event = (value as UniqueEvent<*>).value as SearchEvent) {
                    // Focusing the search field only expands the sheet.
                    SearchEvent.ClearSearch -> fragment.setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
                    is SearchEvent.Searched -> fragment.mProductAdapter.CurrencyFilter().filter(event.searchValue)
                }
            }
            else -> {
                val products = (value as List<*>).filterIsInstance<ProductItem>()
                val adapter = fragment.mProductAdapter
                adapter.allItems.clear()
                adapter.allItems.addAll(products)
                adapter.items.clear()
                adapter.items.addAll(products)
                // The product chosen on the form is marked and scrolled to.
                adapter.query = fragment.viewModel.selectedProductId
                adapter.notifyDataSetChanged()
                val selected = adapter.items.indexOfFirst { it.guid == adapter.query }
                fragment.binding.recyclerView.scrollToPosition(if (selected < 0) 0 else selected)
            }
        }
    }
}
