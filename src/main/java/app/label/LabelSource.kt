package app.label

/**
 * Anything that supplies a label text.
 */
interface LabelSource {
    val label: String
}
