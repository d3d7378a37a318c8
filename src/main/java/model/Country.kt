package model

/**
 * A country a user can pick on the AlreDex login: its name as shown and its ISO 3166 code as sent
 * to the backend (customersng?country=).
 */
data class Country(val name: String, val code: String)
