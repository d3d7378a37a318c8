package com.torrinex.blue.services

import android.content.Intent
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import com.torrinex.blue.launcher.BlueMainActivity
import app.crashreport.CrashReporter
import app.crashreport.ErrorType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import usecase.IsAppActiveUseCase

/**
 * Quick settings slide-down menu tile.
 *
 * It opens the app only if the device is unlocked, otherwise a click does nothing.
 */
@AndroidEntryPoint
internal class QuickSettingsService: BaseQuickSettingsService() {

    @Inject lateinit var crashReporter: CrashReporter
    @Inject lateinit var mIsAppActiveUseCase: IsAppActiveUseCase

    override fun onStartListening() = refreshTile()

    override fun onStopListening() = refreshTile()

    override fun onTileAdded() = refreshTile()

    override fun onClick() {
        // While the device is locked, a click does nothing, matching the unavailable state that
        // refreshTile sets.
        if (isLocked().not()) {
            val intent = Intent(this, BlueMainActivity::class.java).apply {
                // NEW_TASK is required when starting an activity from a service context. CLEAR_TOP
                // removes activities above an existing BlueMainActivity in that task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivityAndCollapse(intent)
        }
    }

    /**
     * Method that will switch quick settings tile state based on the lock state and whether the app is active.
     */
    private fun refreshTile() {
        if (isLocked()) setTileState(Tile.STATE_UNAVAILABLE)
        else if (mIsAppActiveUseCase.isAppActive()) setTileState(Tile.STATE_ACTIVE)
        else setTileState(Tile.STATE_INACTIVE)
    }

    private fun setTileState(value: Int) {
        // qsTile can be null, and then no state change is made.
        qsTile?.let { tile ->
            try {
                if (tile.contentDescription == null) {
                    tile.contentDescription = ""
                }
                tile.state = value
                tile.updateTile()
            } catch (exception: NullPointerException) {
                crashReporter.recordError(ErrorType.QUICK_SETTINGS_UPDATE_ERROR, exception.toString())
            }
        }
    }
}
