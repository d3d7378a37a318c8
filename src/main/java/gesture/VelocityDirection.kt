/*
 * The two axes a swipe can be tracked along.
 */
package gesture

enum class VelocityDirection {
    X,
    Y
}
