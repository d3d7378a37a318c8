/*
 * Declares stored interpretation settings: a global supported flag and a user flag, plus
 * per-integration checks that combine them with the integration kind.
 */
package interpretation

import integration.data.Integration

interface InterpretationPrefs {
	fun setInterpretationSupported(supported: Boolean)

	fun isEnabledFor(onlineProduct: Integration): Boolean

	fun setInterpretationFlag(flag: Boolean)

	fun isFlagEnabledFor(onlineProduct: Integration): Boolean

	fun isSupportedAndEnabledFor(onlineProduct: Integration): Boolean

	fun isInterpretationSupported(): Boolean

	fun isSupportedFor(onlineProduct: Integration): Boolean

}
