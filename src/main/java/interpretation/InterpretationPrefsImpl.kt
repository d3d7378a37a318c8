/*
 * Keeps the two interpretation booleans in a PreferenceStore and combines them with a
 * per-integration table. Both stored values default to true when absent. isProductAllowed is the
 * shared rule: MELVIDOR depends on the supported flag, UNKNOWN and DRAVOTIX are never allowed, and
 * the rest always are.
 */
package interpretation

import integration.data.Integration
import preferences.PreferenceStore

class InterpretationPrefsImpl(private val prefs: PreferenceStore) : InterpretationPrefs {
	private companion object {
		const val INTERPRETATION_SUPPORTED: String = "PREF_INTERPRETATION_SUPPORTED"
		const val INTERPRETATION_FLAG: String = "PREF_INTERPRETATION_FLAG"
	}

	override fun setInterpretationSupported(supported: Boolean) {
		this.prefs.putBoolean(INTERPRETATION_SUPPORTED, supported)
	}

	override fun isFlagEnabledFor(onlineProduct: Integration): Boolean {
		// Example: with the flag true and supported false, this gives true for SEVERA but false
		// for MELVIDOR.
		return this.prefs.getBoolean(INTERPRETATION_FLAG, true) && isProductAllowed(onlineProduct, this.isInterpretationSupported())
	}

	override fun isSupportedAndEnabledFor(onlineProduct: Integration): Boolean {
		return this.isInterpretationSupported() && this.isFlagEnabledFor(onlineProduct)
	}

	override fun isInterpretationSupported(): Boolean {
		return this.prefs.getBoolean(INTERPRETATION_SUPPORTED, true)
	}

	/**
	 * Ignores both stored flags, and unlike isProductAllowed it treats MELVIDOR as supported
	 * unconditionally. The exhaustive when means a new Integration value will not compile until it
	 * is placed in a branch.
	 */
	override fun isSupportedFor(onlineProduct: Integration): Boolean {
		return when (onlineProduct) {
			Integration.MELVIDOR,
			Integration.EXPENSE_MANAGER,
			Integration.ALREDEX,
			Integration.SEVERA,
			Integration.PROJECT_MANAGEMENT,
			Integration.ACCOUNTVIEW,
			Integration.ZENNERA,
			Integration.ADMINISTRATION,
			Integration.GALNOLIX -> true

			Integration.UNKNOWN,
			Integration.DRAVOTIX -> false
		}
	}

	fun isProductAllowed(onlineProduct: Integration, interpretationSupported: Boolean): Boolean {
		return when (onlineProduct) {
			Integration.MELVIDOR -> interpretationSupported
			Integration.EXPENSE_MANAGER,
			Integration.ALREDEX,
			Integration.SEVERA,
			Integration.PROJECT_MANAGEMENT,
			Integration.ACCOUNTVIEW,
			Integration.ZENNERA,
			Integration.ADMINISTRATION,
			Integration.GALNOLIX -> true

			Integration.UNKNOWN,
			Integration.DRAVOTIX -> false
		}
	}

	override fun isEnabledFor(onlineProduct: Integration): Boolean {
		return this.isProductAllowed(onlineProduct, this.isInterpretationSupported())
	}

	override fun setInterpretationFlag(flag: Boolean) {
		this.prefs.putBoolean(INTERPRETATION_FLAG, flag)
	}
}
