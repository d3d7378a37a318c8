package app.holders

/**
 * Wraps a CustomDataRepository so it travels as a single dependency.
 */
class StorageModuleHolder(val dependency: datasource.CustomDataRepository,) {
    /** The repository under the names the Zennera screens read it by. */
    val averageRating: datasource.CustomDataRepository get() = dependency
    val getExpenseBasedRepository: datasource.CustomDataRepository get() = dependency
}
