/*
 * Routes each LinkingResult from the launcher to its next screen or setup step, and every branch
 * first logs a crash-reporter breadcrumb. Company switches and re-logins pass their activity
 * results to CompanySwitchResultHandler and LoginResultHandler. On success, both handlers call
 * checkLaunchState and then registerMainAppResult.
 */
package launcher

import android.content.Intent
import android.widget.Toast
import app.analytics.UiEvent
import app.linking.LinkingResult
import com.torrinex.blue.expense.R
import com.torrinex.blue.launcher.BlueMainActivity
import com.torrinex.blue.login.tutorial.LoginTutorialActivity
import com.torrinex.blue.main.MainAppActivity
import customdata2.CustomDataType
import integration.data.Integration

class LauncherStateHandler(private val activity: BlueMainActivity) : (LinkingResult) -> Unit {

    override fun invoke(state: LinkingResult) {

        when(state) {
            LinkingResult.Finished -> {
                activity.crashReporter.log("onMainAppOpen")
                activity.navigator.startActivity(
                    startingActivity = activity,
                    destinationClass = MainAppActivity::class.java,
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
            is LinkingResult.ForceSwitchCompany -> {
                activity.crashReporter.log("onForceSwitchCompany")
                // The switch result comes back through CompanySwitchResultHandler, which either
                // stores the new guid or opens home.
                activity.navigator.switchCompany(
                    previousActivity = activity,
                    userName = state.userName,
                    guid = state.companyGuid,
                    callback = CompanySwitchResultHandler(activity)
                )
            }
            LinkingResult.NoAction -> {
                // This branch is handled as a forced logout: registerDevice runs, a UserLoggedOut
                // event with reason "Force" is sent, and the login tutorial starts in a new task.
                activity.crashReporter.log("onForceLogOut")
                activity.viewModel.run {
                    registerDevice()
                }
                activity.logger.handleEvent(UiEvent.UserLoggedOut("Force"))
                activity.navigator.startActivity(
                    startingActivity = activity,
                    destinationClass = LoginTutorialActivity::class.java,
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
            is LinkingResult.ReLoginNeeded -> {
                activity.crashReporter.log("onReLoginNeeded")
                activity.viewModel.run {
                    registerDevice()
                }
                // Re-login uses the app id, e-mail and company guid from the result; on success,
                // LoginResultHandler runs the launch check again.
                activity.navigator.showReLogin(
                    previousActivity = activity,
                    appId = state.appId,
                    userName = state.userEmail,
                    guid = state.companyGuid,
                    callback = LoginResultHandler(activity)
                )
            }
            is LinkingResult.AppLinkingError -> {
                activity.crashReporter.log("onAppLinkError")
                // The toast names the error through state.error.name, and the start screen opens
                // in either case.
                Toast.makeText(activity.applicationContext,
                    activity.getString(R.string.error_app_link, state.error.name),
                    Toast.LENGTH_LONG
                )
                    .show()
                activity.navigator.openStartScreen(activity)
            }
            LinkingResult.Proceed -> {
                activity.crashReporter.log("onAppUpgrade")
                activity.viewModel.run {
                    var shouldUpdateConfiguration = false
                    // Picks the custom-data set for the selected integration, with SEVERA and
                    // PROJECT_MANAGEMENT sharing SEVERA_CUSTOM_DATA. The conditions exclude each
                    // other, so at most one branch runs, and any other integration sets nothing.
                    when {
                        integrationManager.selectedItem == Integration.SEVERA ||
                                integrationManager.selectedItem == Integration.PROJECT_MANAGEMENT -> {
                            shouldUpdateConfiguration = true
                            sessionStore.setCustomData(CustomDataType.SEVERA_CUSTOM_DATA)
                        }
                        integrationManager.selectedItem == Integration.ZENNERA -> {
                            shouldUpdateConfiguration = true
                            sessionStore.setCustomData(CustomDataType.ZENNERA_CUSTOM_DATA)
                        }
                        integrationManager.selectedItem == Integration.EXPENSE_MANAGER -> {
                            shouldUpdateConfiguration = true
                            sessionStore.setCustomData(CustomDataType.EXPENSE_CUSTOM_DATA)
                        }
                    }

                    // Feature flags are refreshed only when one of the four integrations above
                    // matched. An integration outside them skips both the custom data and this
                    // update.
                    if (shouldUpdateConfiguration) {
                        featureFlags.forIntegration(integrationManager.selectedItem).update()
                    }
                }

                // Company ids are synced on every Proceed result, whatever the integration.
                activity.viewModel.analyticsTracker.syncCompanyIds()
            }
            is LinkingResult.AutoCompanySwitch -> {
                activity.crashReporter.log("onAutoCompanySwitch")
                activity.viewModel.run {
                    // Follows the same steps as the success path of CompanySwitchResultHandler,
                    // but the guid comes straight from the linking result and no switch screen is
                    // opened.
                    userRepository.saveCompanyIdentification(state.companyGuid)
                    checkLaunchState()
                }
                activity.registerMainAppResult()
            }
        }
    }

}
