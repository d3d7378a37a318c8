/*
 * Handles list taps in three picker screens, chosen by which constructor built it. Currency taps
 * return the tapped ISO 4217 code under SELECTED_CURRENCY and close the screen. Case and phase
 * taps write the choice into the activity's view model and push the next level's phases, level,
 * case and tasks into its use-case models. If the tapped node has subtasks, they open a further
 * SeveraPhaseActivity for result; otherwise they set RESULT_OK and close.
 */
package app.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import com.torrinex.blue.domain.currency.model.CurrencyIso4217
import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomCase
import com.torrinex.blue.metadata.content.alredex.currency.ElreTixActivity
import com.torrinex.blue.metadata.content.severa.cases.EvriLinActivity
import com.torrinex.blue.metadata.content.severa.cases.EvriLinViewModel
import com.torrinex.blue.metadata.content.severa.phases.SeveraPhaseActivity
import com.torrinex.blue.metadata.content.severa.phases.SeveraPhaseViewModel
import app.model.CaseItem
import app.model.TaskNode
import app.metadata.severa.EvriLinResultCallback
import severa.phases.ui.ActivityResultHandler
import app.task.CustomTask

class PickerItemClickListener : AdapterView.OnItemClickListener {
    private val target: Any
    /**
     * One of the MODE_ constants, fixed by the constructor; onItemClick casts target to the
     * matching activity type, so the two must agree.
     */
    private val mode: Int

    constructor(moduleActivity: ElreTixActivity) {
        mode = MODE_CURRENCY
        target = moduleActivity
    }

    internal constructor(moduleActivity: EvriLinActivity) {
        mode = MODE_CASE
        target = moduleActivity
    }

    constructor(moduleActivity: SeveraPhaseActivity) {
        mode = MODE_PHASE
        target = moduleActivity
    }

    /**
     * Casts the adapter item to the type each mode's list holds: CurrencyIso4217, CaseItem or
     * TaskNode. Any other item type throws ClassCastException.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val currentMode: Int = mode
        if (currentMode == MODE_CURRENCY) {
            val defaultFlag: Int
            val selectedCurrency: String?
            val bundle: Bundle
            val intent: Intent

            val activity: ElreTixActivity = target as ElreTixActivity

            defaultFlag = ElreTixActivity.DEFAULT_FLAG
            val selectedItem: CurrencyIso4217 = parent.getItemAtPosition(position) as CurrencyIso4217
            selectedCurrency = selectedItem.currencyCode
            bundle = Bundle()
            bundle.putString("SELECTED_CURRENCY",
                    selectedCurrency)
            intent = Intent()
            intent.putExtras(bundle)
            // The caller gets RESULT_OK with only the currency code, under the SELECTED_CURRENCY
            // key.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        } else if (currentMode == MODE_CASE) {
            val activity: EvriLinActivity = target as EvriLinActivity
            val INITIAL_INDEX: Int = EvriLinActivity.INITIAL_INDEX
            val selectedItem: CaseItem = parent.getItemAtPosition(position) as CaseItem
            var caseSelected: SeveraCustomCase? = null
            // An empty guid leaves selectedCase null; otherwise the case gets one level-0 task
            // built from the item's tasks node.
            if (selectedItem.guid.length > 0) {
                caseSelected = SeveraCustomCase(selectedItem.guid, selectedItem.caseName, ArrayList())
                val caseTask = CustomTask(selectedItem.tasks.guid, selectedItem.tasks
                        .name, 0)
                caseSelected.tasks.add(caseTask)
            }
            activity.viewModel!!.selectedCase = caseSelected

            // Sets up the next level: the tapped case's subtasks become the phases at level 1,
            // with the selected case and the default case's tasks when it has any, else null.
            activity.viewModel!!.phaseUseCase.model.setPhases(selectedItem.tasks.subtasks)
            activity.viewModel!!.casesUseCase.model.setLevel(1)
            activity.viewModel!!.caseUseCase.model.setCustomCase(activity.viewModel!!.selectedCase)
            activity.viewModel!!.taskUseCase.model.setTasks(
                    if (activity.viewModel!!.defaultCase.let { it != null && it.tasks.size > 0 }) activity.viewModel!!.defaultCase?.tasks else null)
            // If selected case does not have tasks return case only
            if (selectedItem.tasks.subtasks.size > 0) {
                // With subtasks, a phase screen opens for result and this screen stays open, with
                // EvriLinResultCallback passed as the result handler.
                activity.navigator.openForResult(activity, SeveraPhaseActivity::class.java,
                        EvriLinResultCallback(activity))
            } else {
                activity.setResult(Activity.RESULT_OK)
                // The keyboard is hidden only when the search view is expanded, before the
                // activity finishes.
                if (activity.searchItem?.isActionViewExpanded == true) {
                    val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                            activity.searchView?.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS)
                }
                activity.finish()
            }
        } else if (currentMode == MODE_PHASE) {
            val activity: SeveraPhaseActivity = target as SeveraPhaseActivity
            val phase: TaskNode = parent.getItemAtPosition(position) as TaskNode
            // Appends the tapped phase at the current level to the case's task path; if customCase
            // is null nothing is added, but navigation continues.
            val task = CustomTask(phase.guid, phase.name,
                    activity.viewModel!!.level)
            activity.viewModel!!.customCase?.tasks?.add(task)
            // A phase with subtasks opens another phase screen one level deeper with the same case
            // and server tasks; a leaf finishes through the navigator.
            if (phase.subtasks.size > 0) {
                activity.viewModel!!.phaseUseCase.model.setPhases(phase.subtasks)
                activity.viewModel!!.casesUseCase.model.setLevel(activity.viewModel!!.level + 1)
                activity.viewModel!!.caseUseCase.model.setCustomCase(activity.viewModel!!.customCase)
                activity.viewModel!!.taskUseCase.model.setTasks(activity.viewModel!!.serverTasks)
                activity.navigator.openForResult(activity,
                        SeveraPhaseActivity::class.java,
                        ActivityResultHandler(activity))
            } else {
                activity.setResult(Activity.RESULT_OK)
                if (activity.searchMenuItem?.isActionViewExpanded == true) {
                    val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                            activity.searchView?.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS)
                }
                activity.navigator.finish(activity)
            }
        }
    }

    /**
     * Mode values stay private; only the constructors choose them.
     */
    companion object {
        private const val MODE_CURRENCY: Int = 0
        private const val MODE_CASE: Int = 1
        private const val MODE_PHASE: Int = 2
    }
}

// The activities' view models under the name this listener reads them by.
private val EvriLinActivity.viewModel: EvriLinViewModel? get() = getViewModel()
/**
 * The view model is read anew on every access, so each !! use throws if it is null at that moment.
 */
private val SeveraPhaseActivity.viewModel: SeveraPhaseViewModel? get() = getViewModel()
