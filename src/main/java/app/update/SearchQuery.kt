/*
 * Carries one search string as an immutable value.
 */
package app.update

class SearchQuery(val searchValue: String)
