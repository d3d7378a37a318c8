package forgotpass.ui

/**
 * The fragment component from generatedComponent() is cast to this to inject the forgotten
 * password screen.
 */
internal interface ForgotPassFragmentInjector {
    fun inject(fragment: ForgotPassFragment)
}
