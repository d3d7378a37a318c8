package about

import app.about.AboutFragment

/**
 * Implemented by the fragment component; app.about.BaseFragment casts the component to it.
 */
interface AboutFragmentInjector {
    fun inject(fragment: AboutFragment)
}
