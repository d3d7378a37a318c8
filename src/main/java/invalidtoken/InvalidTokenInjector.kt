package invalidtoken

import com.torrinex.blue.authentication.token.invalid.InvalidTokenActivity

/**
 * The activity component from generatedComponent() is cast to this to inject the invalid-token
 * screen.
 */
interface InvalidTokenInjector {
    fun inject(activity: InvalidTokenActivity)
}
