/*
 * Forwards integration events: enabling or disabling a type switches the PDF component for that
 * integration, and a reset clears the file storage cache.
 */
package app.integration

import integration.data.Integration
import pdf.files.FileStorage
import pdf.files.PdfComponentToggle
import session.components.AppTypeListener

class IntegrationDelegate(
    private val primary: FileStorage,

    private val secondary: PdfComponentToggle
) : AppTypeListener {

    override fun onTypeEnabled(integration: Integration) {
        secondary.enableFor(integration)
    }

    override fun onReset() {
        primary.clearCache()
    }

    override fun onTypeDisabled(integration: Integration) {
        secondary.disableFor(integration)
    }

}
