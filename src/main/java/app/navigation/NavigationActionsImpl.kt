/*
 * Implements screen navigation with activity intents: opening a target, finishing or clearing the
 * current task, and setting a result. The combined methods start the target before finishing the
 * source, so the new screen is already launched when the old one closes. openCustomTab opens a URL
 * in a Custom Tab only when an installed browser offers the Custom Tabs service, and returns
 * whether it did, leaving any fallback to the caller.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.torrinex.blue.expense.R
import java.util.ArrayList

open class NavigationActionsImpl : NavigationActions {

    /**
     * Open for subclasses; a null bundle starts the target with no extras.
     */
    open fun startActivityWithExtras(source: Context, target: Class<*>, extras: Bundle?) {
        val intent = Intent(source, target)
        extras?.let { intent.putExtras(it) }
        source.startActivity(intent)
    }

    override fun openAndClearTask(source: FragmentActivity, target: Class<*>) {
        openActivity(source, target)
        // finishAffinity also closes the activities below this one in the task that share its
        // affinity.
        source.finishAffinity()
    }

    override fun finishWithTransition(context: FragmentActivity) {
        context.finishAfterTransition()
    }

    override fun openWithFlagsAndClear(source: FragmentActivity, target: Class<*>, flags: Int) {
        val intent = Intent(source, target)
        // setFlags replaces any flags on the intent with exactly the given value.
        intent.setFlags(flags)
        source.startActivity(intent)
        source.finishAffinity()
    }

    override fun finish(context: FragmentActivity) {
        context.finish()
    }

    override fun setResultAndFinish(source: FragmentActivity, resultCode: Int) {
        // The result is set before finishing so that it reaches the calling activity.
        source.setResult(resultCode)
        finishWithTransition(source)
    }

    override fun clearTask(source: FragmentActivity) {
        source.finishAffinity()
    }

    override fun openActivity(source: Context, target: Class<*>) {
        source.startActivity(Intent(source, target))
    }

    override fun openCustomTab(source: Context, url: String): Boolean {
        val customTabColorId = ContextCompat.getColor(source, R.color.color_primary)

        val customTabsIntent = CustomTabsIntent.Builder().setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder().setToolbarColor(customTabColorId).build()
        ).build()

        val pm = source.packageManager
        // A bare http URI matches every app that handles web links, which gives the candidate
        // browsers.
        val activityIntent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))
        val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)

        // Keep only the browsers that also provide a custom tabs service
        val packagesSupportingCustomTabs = ArrayList<ResolveInfo>()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info)
            }
        }

        var customTabsWereOpened = false
        // With no supporting browser nothing is launched and false is returned.
        if (packagesSupportingCustomTabs.size > 0) {
            customTabsIntent.launchUrl(source, Uri.parse(url))
            customTabsWereOpened = true
        }

        return customTabsWereOpened
    }

    override fun openAndFinish(source: FragmentActivity, target: Class<*>) {
        openActivity(source, target)
        finishWithTransition(source)
    }
}
