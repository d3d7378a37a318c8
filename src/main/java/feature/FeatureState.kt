/*
 * Feature states as the strings that FeatureRegistryImpl.stateOf returns.
 */
package feature

enum class FeatureState(val state : String){
    ON("On"),
    OFF("Off"),
    NOT_SUPPORTED("Not_supported")
}
