/*
 * Gives each update stage, and a finished count, a fixed Int value.
 */
package app.update

internal enum class UpdateStatus(val value: Int) {
    STARTED_UPDATE(0), FINISHED_UPDATE(1), UPDATE_ERROR(2), FINISHED_COUNT(3)
}
