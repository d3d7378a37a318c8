/*
 * Holds one integration's display data, with value equality over all four constructor fields.
 */
package integration.data

class IntegrationData(
    val name: String,
    val description: String,
    val iconResId: Int,
    val id: Int
) {
    /**
     * The name, as the screens that show it as a title read it.
     */
    val title: String get() = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntegrationData) return false

        if (name != other.name) return false
        if (description != other.description) return false
        if (iconResId != other.iconResId) return false
        return id == other.id
    }

    /**
     * Combines the same four fields as equals with multiplier 31, so equal instances hash alike;
     * title is left out because it only repeats name.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + iconResId
        result = 31 * result + id
        return result
    }

    override fun toString(): String {
        return "IntegrationData(name=$name, description=$description, iconResId=$iconResId, id=$id)"
    }
}
