/*
 * Base activity for the archive screens that adds a search field and two menu entries, each
 * showing a dialog fragment. Each change to the query text is logged to the event sink and posted
 * on the message bus as a SearchQuery, which archive fragments use to filter their lists.
 * mSearchView is set only in onCreateOptionsMenu, so onClose must not run before the menu exists.
 */
package archive

import adapter.holder.DisposableViewModel
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.analytics.EventSink
import app.analytics.UiEvent
import app.installid.InstallIdFragment
import app.tokenrevoke.TokenRevokeFragment
import app.update.SearchQuery
import com.torrinex.blue.expense.R
import events.MessageBus
import ui.base.BaseBindingActivity

abstract class BaseSearchFragment<T : ViewDataBinding, V : DisposableViewModel> : BaseBindingActivity<T, V>(),
        SearchView.OnQueryTextListener, SearchView.OnCloseListener, ArchiveFragmentCallback {

    lateinit var mSearchView: SearchView

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.blue_menu_archive, menu)
        var menuItem: MenuItem = menu.findItem(R.id.blue_fragment_menu_search)
        // The menu item's action view must be a SearchView, or this cast throws.
        mSearchView = (menuItem.actionView as SearchView)
        mSearchView.setOnQueryTextListener(this)
        mSearchView.setOnCloseListener(this)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled items return true; any other id goes to the superclass, whose result is
        // returned.
        when (item.itemId) {
            R.id.menu_firebase_installation_id -> InstallIdFragment().show(supportFragmentManager, null)
            R.id.menu_token_invalidation -> TokenRevokeFragment().show(supportFragmentManager, null)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Submitting adds nothing, since filtering already follows every text change.
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        logger.handleEvent(UiEvent.Search("search_archive_list", newText))
        MessageBus.getDefault().post(SearchQuery(newText))
        return true
    }

    override fun onClose(): Boolean {
        if (!TextUtils.isEmpty(mSearchView.query)) {
            // Clearing the text calls onQueryTextChange with an empty string, which posts an empty
            // SearchQuery and resets the lists; returning true replaces SearchView's own close
            // handling.
            mSearchView.setQuery(null, true)
        }
        return true
    }

    /** A refresh of the list was asked for; subclasses end their loading state. */
    open fun onRefreshRequested() {}

    /** Ends the refresh indicator of the screen's list. */
    open fun finishRefresh() {}

    /** The screen's event sink, for its observers. */
    fun getAnalytics(): EventSink = logger

    /** The archive does not follow fragments coming and going. */
    override fun onFragmentAdded(fragment: Fragment) {}

    override fun onFragmentRemoved(fragment: Fragment) {}
}
