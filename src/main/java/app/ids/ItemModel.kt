package app.ids

/**
 * The result of a session call that has nothing to return (a token revoke, a logout): it only tells the
 * observer that the call finished.
 */
class ItemModel
