package datasource

/**
 * The Zennera custom-data repository (its payloads and the values picked in the form) under the
 * name the module holders carry it by.
 */
typealias CustomDataRepository = zennera.contract.ZenneraRepositoryContract
