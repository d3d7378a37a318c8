/*
 * Maps expense types to what the UI needs. findExpenseType picks an entry from a list by its code,
 * and getExpenseTypeIcon turns an ExpenseType2 value into a drawable through a ResourceProvider.
 * The ExpenseTypeUtils object forwards to both top-level functions without change, so either form
 * gives the same result.
 */
package app.expense.type

import com.torrinex.blue.domain.integration.expense.model.ExpenseType
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.expense.type.ExpenseType2
import util.resources.ResourceProvider

/**
 * Scans the list in order and returns the first match, so with duplicate codes the earlier entry
 * wins. A null code, a null or empty list, or no match all give null. For example, code "B"
 * against entries with codes A, B, B returns the second entry.
 */
fun findExpenseType(code: String?, expenseTypes: List<ExpenseType>?): ExpenseType? {
    code?.let {
        // The return inside the forEach lambda is a non-local return: it leaves findExpenseType
        // itself and stops the scan at the first match.
        expenseTypes?.forEach { expenseType -> if (expenseType.code == it) return expenseType }
    }
    return null
}

/**
 * Picks one drawable id per listed type and fetches it through resourceManager. Any ExpenseType2
 * value not listed falls through to the default icon.
 */
fun getExpenseTypeIcon(code: ExpenseType2, resourceManager: ResourceProvider) =
    when (code) {
        ExpenseType2.ACCOMODATION -> resourceManager.getDrawable(R.drawable.blue_ic_expense_accomodation)
        ExpenseType2.ACCOMODATION_WITH_BREAKFAST -> resourceManager.getDrawable(R.drawable.blue_ic_expense_accomodation_including_breakfast)
        ExpenseType2.AIRLINE_TICKETS -> resourceManager.getDrawable(R.drawable.blue_ic_expense_airline_tickets)
        ExpenseType2.FERRY_BOAT -> resourceManager.getDrawable(R.drawable.blue_ic_expense_boat_ferry)
        ExpenseType2.BUS -> resourceManager.getDrawable(R.drawable.blue_ic_expense_bus)
        ExpenseType2.CAR_RENTAL -> resourceManager.getDrawable(R.drawable.blue_ic_expense_car_rental)
        ExpenseType2.TRAIN -> resourceManager.getDrawable(R.drawable.blue_ic_expense_train)
        ExpenseType2.TAXI -> resourceManager.getDrawable(R.drawable.blue_ic_expense_taxi)
        ExpenseType2.OTHER_TRANSPORT -> resourceManager.getDrawable(R.drawable.blue_ic_expense_other_transport)
        ExpenseType2.HOTEL_BREAKFAST -> resourceManager.getDrawable(R.drawable.blue_ic_expense_hotel_breakfast)
        ExpenseType2.FUEL -> resourceManager.getDrawable(R.drawable.blue_ic_expense_fuel)
        ExpenseType2.PARKING -> resourceManager.getDrawable(R.drawable.blue_ic_expense_parking)
        ExpenseType2.ROAD_TOLL -> resourceManager.getDrawable(R.drawable.blue_ic_expense_road_toll)
        // All three toll-charge types share the bridge icon. Giving one of them its own icon needs
        // a new drawable and a change to that branch.
        ExpenseType2.TOLL_CHARGE_FOR_BRIGDE -> resourceManager.getDrawable(R.drawable.blue_ic_expense_toll_charge_for_bridge)
        ExpenseType2.TOLL_CHARGE_FOR_ORESUN -> resourceManager.getDrawable(R.drawable.blue_ic_expense_toll_charge_for_bridge)
        ExpenseType2.TOLL_CHARGE_GREAT_BELT -> resourceManager.getDrawable(R.drawable.blue_ic_expense_toll_charge_for_bridge)
        ExpenseType2.MEAL -> resourceManager.getDrawable(R.drawable.blue_ic_expense_meal)
        ExpenseType2.REPRESENTATION -> resourceManager.getDrawable(R.drawable.blue_ic_expense_representation)
        ExpenseType2.SOCIAL_EVENT -> resourceManager.getDrawable(R.drawable.blue_ic_expense_social_events)
        ExpenseType2.NEWSPAPERS_AND_MAGAZINES -> resourceManager.getDrawable(R.drawable.blue_ic_expense_newspaper)
        ExpenseType2.BROADBAND_TELECOMMUNICATION -> resourceManager.getDrawable(R.drawable.blue_ic_expense_broadband_telecomunication)
        ExpenseType2.HEALTH_SERVICE -> resourceManager.getDrawable(R.drawable.blue_ic_expense_health_service)
        ExpenseType2.GIFTS -> resourceManager.getDrawable(R.drawable.blue_ic_expense_gifts)
        // Gifts for colleagues and gifts for customers both reuse the plain gifts icon.
        ExpenseType2.GIFTS_COLLEAGUES -> resourceManager.getDrawable(R.drawable.blue_ic_expense_gifts)
        ExpenseType2.GIFTS_CUSTOMERS -> resourceManager.getDrawable(R.drawable.blue_ic_expense_gifts)
        ExpenseType2.OFFICE_EQUIPMENT -> resourceManager.getDrawable(R.drawable.blue_ic_expense_office_equipment)
        ExpenseType2.POSTAGE -> resourceManager.getDrawable(R.drawable.blue_ic_expense_postage)
        else -> resourceManager.getDrawable(R.drawable.blue_ic_expense_default)
    }

/**
 * The helpers above under the names their callers use.
 */
object ExpenseTypeUtils {
    /**
     * The package-qualified name makes this call reach the top-level function. Without it, the
     * call would resolve to this member of the same name and recurse.
     */
    fun findExpenseType(code: String?, expenseTypes: List<ExpenseType>?): ExpenseType? = app.expense.type.findExpenseType(code, expenseTypes)

    /**
     * Callers use the name getDrawable, which returns exactly what getExpenseTypeIcon returns.
     */
    fun getDrawable(code: ExpenseType2, resourceManager: ResourceProvider) = getExpenseTypeIcon(code, resourceManager)
}
