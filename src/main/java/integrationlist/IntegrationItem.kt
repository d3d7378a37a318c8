package integrationlist

import androidx.databinding.ObservableField
import callbacks.ValueCallback
import integration.data.IntegrationData

/**
 * One row of the integration list: the title, subtitle and icon the row shows, and the integration
 * that clickCallback receives when the row is tapped.
 */
class IntegrationItem(@JvmField val clickCallback: ValueCallback<IntegrationData>) {

    @JvmField
    val title = ObservableField<String>()

    @JvmField
    val subtitle = ObservableField<String>()

    @JvmField
    val icon = ObservableField<Int>()

    lateinit var integrationData: IntegrationData
}
