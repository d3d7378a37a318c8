package connect

import com.torrinex.blue.login.type.connect.auth.ConnectAuthActivity

/**
 * The activity component from generatedComponent() is cast to this to inject the Connect login
 * page.
 */
interface ConnectAuthInjector {
    fun inject(activity: ConnectAuthActivity)
}
