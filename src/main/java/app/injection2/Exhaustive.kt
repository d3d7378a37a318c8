package app.injection2

/**
 * Makes a `when` an expression, so the compiler demands a branch for every subtype of a sealed
 * class.
 */
val <T> T.exhaustive: T
    get() = this
