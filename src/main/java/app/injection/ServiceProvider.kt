package app.injection

/**
 * A bundle of shared dependencies handed to a view model as one value; ServiceBundle is the one
 * the program creates.
 */
interface ServiceProvider

/** The bundle under the name the Zennera view model takes it by. */
typealias InjectionBundle = ServiceProvider
