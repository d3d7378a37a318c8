package customdata2

import com.torrinex.blue.domain.integration.zennera.model.ZenneraPayLoad

/**
 * Zennera data consists only of the list of payloads.
 */
data class ZenneraCustomData(val payLoads: List<ZenneraPayLoad>)
