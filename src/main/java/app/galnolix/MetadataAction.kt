/*
 * Closed set of form actions that showDate dispatches on; the data subclasses carry the value
 * their picker starts from.
 */
package app.galnolix

import java.util.Date

sealed class MetadataAction {
    object NoOpAction : MetadataAction()

    data class TypeClick(val currentType: Int) : MetadataAction()
    data class CurrencyClick(val selectedCurrency: String?) : MetadataAction()
    data class DateUpdate(val date: Date) : MetadataAction()
}
