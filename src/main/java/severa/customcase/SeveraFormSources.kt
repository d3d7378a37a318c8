package severa.customcase

import severa.EvriLinUseCase
import severa.SeveraAllowanceUseCase
import severa.SeveraCustomCaseUseCase
import severa.SeveraExpenseUseCase
import severa.SeveraMileageUseCase

/*
 * The Severa use cases under the names the form's dependency bundle (app.components.AppComponents)
 * takes them by. All of them wrap the one Severa repository; the first three also carry the
 * signed-in user (client) and company (settings) that the local lists are kept for.
 */

/** The cases of the user and company (observeCases). */
typealias CustomCaseContext = SeveraMileageUseCase

/** The products of the user and company (observeProducts). */
typealias CustomCaseContextG = SeveraExpenseUseCase

/** The taxes of the user and company (observeTaxes). */
typealias CustomCaseContextH = SeveraAllowanceUseCase

/** The case list the case picker shows. */
typealias CustomCaseHolderI = EvriLinUseCase

/** The case the case picker starts from. */
typealias CustomCaseHolderJ = SeveraCustomCaseUseCase

/** The case picked in the case picker. */
typealias CustomCaseHolderB = SeveraCustomCaseUseCase
