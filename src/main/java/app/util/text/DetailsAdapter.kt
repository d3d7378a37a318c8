package app.util.text

/**
 * Adapter a details screen creates through its view model; it carries no state of its own.
 */
class DetailsAdapter
