/*
 * Fragment add and remove callbacks; both default to no-ops, so implementers override only what
 * they need.
 */
package app.ui.fragment2

import androidx.fragment.app.Fragment

interface FragmentListener {
        fun onFragmentAdded(fragment: Fragment) {}
        fun onFragmentRemoved(fragment: Fragment) {}
    }
