/*
 * Exposes the source's label, reading it again on every access.
 */
package app.text.wrap

import app.label.LabelSource

class DelegatingLabelProvider(private val delegate: LabelSource): LabelProvider {
	override val label: String get() = delegate.label
}
