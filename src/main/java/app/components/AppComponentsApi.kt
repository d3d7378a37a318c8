package app.components

/**
 * The Severa form's dependency bundle; AppComponents is the one the program creates.
 */
interface AppComponentsApi
