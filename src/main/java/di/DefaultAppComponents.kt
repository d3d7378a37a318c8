package di

/**
 * The Severa form's dependency bundle under the name its view model reads it by.
 */
typealias DefaultAppComponents = app.components.AppComponents
