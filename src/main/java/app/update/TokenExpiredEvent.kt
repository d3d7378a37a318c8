package app.update

/**
 * Posted on the EventBus when the stored token is no longer accepted; the open screen then sends
 * the user to InvalidTokenActivity.
 */
class TokenExpiredEvent
