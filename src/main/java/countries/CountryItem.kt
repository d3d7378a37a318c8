package countries

/** The country-selection screen's name for model.Country. */
typealias CountryItem = model.Country
