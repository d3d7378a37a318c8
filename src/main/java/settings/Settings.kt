package settings

/**
 * The employee settings the backend keeps for the user (GET/PUT employeeSettings).
 */
data class Settings(
    val scanDirectlyToSystem: Boolean,
    val defaultDocumentType: Int,
    val requiresApproval: Boolean,
    val interpretationSupported: Boolean,
    val scanDirectlyToSystemForced: Boolean
)
