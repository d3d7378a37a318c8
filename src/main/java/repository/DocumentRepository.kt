package repository

/**
 * The document repository's interface, declared as storage.MetadataDao (the type the use-case
 * holders keep); DocumentRepositoryImpl implements it under this name.
 */
typealias DocumentRepository = storage.MetadataDao
