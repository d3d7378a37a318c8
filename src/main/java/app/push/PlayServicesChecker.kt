/*
 * A check run against a fragment activity, implemented by PlayServicesCheckerImpl.
 */
package app.push

import androidx.fragment.app.FragmentActivity

interface PlayServicesChecker {
    fun check(activity: FragmentActivity)
}
