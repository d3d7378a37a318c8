/*
 * Enumerates the divider modes a list can choose between.
 */
package app.ui.divider

enum class DividerMode {
    LAST_ROW_EXCLUDE_DIVIDER,
    SECTION_DIVIDER
}
