/*
 * Holds a mutable section title that a header view binds to.
 */
package ui.sections

class Section {
    var title: String? = null
}
