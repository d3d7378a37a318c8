package photocache

import document.source.DocumentRepository

/**
 * Reads the picture address remembered for a photo id (api.getCachedUrl).
 */
class CachedPhotoUrlUseCase(val api: DocumentRepository)
