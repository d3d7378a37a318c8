/*
 * Screen actions: a type click carrying the current type, or none.
 */
package dravotix

sealed class MetadataAction {
    data class TypeClick(
        val currentType: Int
    ) : MetadataAction()

    object NoneAction : MetadataAction()
}
