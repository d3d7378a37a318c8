package alredex.login

/** The AlreDex login screen's observer of its events (see CountrySelectObserver). */
typealias LoginObserver = CountrySelectObserver
