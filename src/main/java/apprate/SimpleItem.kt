package apprate

/** The app-rate row of an archive list: its card reports every action to [listener]. */
class SimpleItem(val listener: AppRateListener)
