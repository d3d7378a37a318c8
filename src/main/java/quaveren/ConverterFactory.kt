package quaveren

import integration.data.Integration as IntegrationType

/**
 * Depending to current integration defines
 * the type of metadata converter
 */
interface ConverterFactory {

    /**
     * create a specific implementation of metadata converter,
     * depending on specified integration [integration]
     *
     * @return returned type is set according to the integration type
     */
    fun <T : Any> forIntegration(integration: IntegrationType): T
}
