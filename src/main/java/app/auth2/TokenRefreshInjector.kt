package app.auth2

/**
 * The fragment component from generatedComponent() is cast to this to inject the token refresh
 * screen.
 */
interface TokenRefreshInjector {
    fun inject(fragment: TokenRefreshFragment)
}
