/*
 * Features, each with a key that FeatureRegistryImpl.featureFromKey matches against.
 */
package feature

enum class Feature(val featureKey: String) {
    AUTOMATICALLY_VERIFY_EMAILED_DOCUMENTS("AutomaticallyVerifyEmailedDocuments"),
    INTERPRET_PHOTO("InterpretPhoto")
}
