package licenses

import app.licenses.LicensesFragment

/**
 * Implemented by the fragment component; app.licenses.BaseFragment casts the component to it.
 */
interface LicensesFragmentInjector {
    fun inject(fragment: LicensesFragment)
}
