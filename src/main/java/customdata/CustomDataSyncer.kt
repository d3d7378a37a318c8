package customdata

/**
 * The custom-data sync (expense types and currencies, Severa cases, products and taxes, Zennera
 * payloads) as the screens and the launcher hold it. They only keep a reference to it; none of
 * them calls a member.
 */
interface CustomDataSyncer
