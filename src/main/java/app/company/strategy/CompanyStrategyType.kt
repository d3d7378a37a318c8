package app.company.strategy

/**
 * Enum class to distinguish different strategies.
 */
enum class CompanyStrategyType {
    /**
     * Picks which CompanyStrategy CompanyStrategyFactoryImpl builds for a session.
     */
    SELECT, ADD, REMOVE
}
