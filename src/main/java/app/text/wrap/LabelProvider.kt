package app.text.wrap

/**
 * Supplies the label shown for a wrapped text.
 */
interface LabelProvider {
    val label: String
}
