/*
 * Gives the licenses fragment its Hilt component and field injection. generatedComponent creates
 * the FragmentComponentManager on first use. onAttach wraps the context and injects the fields.
 * The inflater is wrapped so that views inflated by the fragment reach that same component.
 */
package app.licenses

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import licenses.LicensesFragmentInjector

/**
 * Hilt-style base of the licenses screen: the fragment is injected once on attach through the
 * fragment component.
 */
abstract class BaseFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Set on the first attach and kept after that; until then getContext returns the plain
     * fragment context.
     */
    private var componentContext: ContextWrapper? = null
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var injected = false

    override fun generatedComponent(): Any {
        // The manager field is volatile and rechecked under the lock, so two threads asking at
        // once still create only one manager.
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
        // Injection runs once; a later attach keeps the fields from the first.
        if (!injected) {
            injected = true
            (generatedComponent() as LicensesFragmentInjector).inject(this as LicensesFragment)
        }
    }

    /** The wrapped context once attached, so views reach the fragment component. */
    override fun getContext(): Context? = componentContext ?: super.getContext()

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))
}
