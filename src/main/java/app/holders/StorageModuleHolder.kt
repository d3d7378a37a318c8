package app.holders

/**
 * Wraps a CustomDataRepository so it travels as a single dependency.
 */
class StorageModuleHolder(val dependency: datasource.CustomDataRepository,)
