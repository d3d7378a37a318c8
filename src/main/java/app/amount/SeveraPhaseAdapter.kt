package app.amount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.BlueListItemSeveraPhaseBinding
import app.model.TaskNode
import app.task.CustomTask
import com.torrinex.blue.expense.R
import java.util.Locale

/**
 * Phases of one Severa case level for SeveraPhaseActivity. tasks holds every phase of the level and
 * filteredTasks the rows shown; positions index filteredTasks. serverTasks are the tasks already
 * chosen for the document, shown highlighted; doneTasks are done phases with nothing left to pick
 * below them, shown disabled.
 */
class SeveraPhaseAdapter(context: Context) : ArrayAdapter<TaskNode>(context, R.layout.blue_list_item_severa_phase) {

    val tasks = ArrayList<TaskNode>()
    val filteredTasks = ArrayList<TaskNode>()
    val serverTasks = ArrayList<CustomTask>()
    val doneTasks = ArrayList<TaskNode>()

    override fun getCount(): Int = filteredTasks.size

    override fun getItem(position: Int): TaskNode = filteredTasks[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getFilter(): Filter = PhaseFilter()

    override fun isEnabled(position: Int): Boolean {
        val phase = filteredTasks[position]
        return doneTasks.none { phase.guid == it.guid }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: BlueListItemSeveraPhaseBinding = if (convertView == null) {
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.blue_list_item_severa_phase, parent, false)
        } else {
            DataBindingUtil.getBinding(convertView)!!
        }
        val phase = filteredTasks[position]
        // Disabled rows are grey even when they were chosen before.
        val textColor = when {
            !isEnabled(position) -> ContextCompat.getColor(context, R.color.bright_foreground_disabled_nc_light)
            serverTasks.any { it.guid == phase.guid } -> ContextCompat.getColor(context, R.color.nc_blue)
            else -> ContextCompat.getColor(context, R.color.primary_text_nc_light)
        }
        binding.severaPhaseName.text = phase.name
        binding.severaPhaseName.setTextColor(textColor)
        return binding.root
    }

    /**
     * True when some phase below task is not done, directly or further down.
     */
    fun isVisible(task: TaskNode): Boolean = task.subtasks.any { !it.done || isVisible(it) }

    inner class PhaseFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            if (constraint.isNullOrEmpty()) {
                results.values = ArrayList(tasks)
            } else {
                // Case-insensitive substring match on the phase name.
                val query = constraint.toString().uppercase(Locale.getDefault())
                results.values = tasks.filter { it.name.uppercase(Locale.getDefault()).contains(query) }
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            filteredTasks.clear()
            filteredTasks.addAll((results.values as List<*>).filterIsInstance<TaskNode>())
            notifyDataSetChanged()
        }
    }
}
