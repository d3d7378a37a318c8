package customdata

/**
 * The custom data sync under the name the Severa form's dependency bundle takes it by: its
 * getPendingItems() replays the state of the last download (loading, success or the error).
 */
typealias CustomDataEvents = app.remote.SyncApi
