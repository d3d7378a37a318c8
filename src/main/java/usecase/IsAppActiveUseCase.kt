package usecase

import app.settings.session.SessionSettings

/**
 * The app is active while its main (scanner) screen runs: MainAppViewModel.setActive switches the
 * stored scanner state on when the screen is created and off when it finishes.
 */
class IsAppActiveUseCase(private val scannerState: SessionSettings) {

    fun isAppActive(): Boolean = scannerState.isReady()
}
