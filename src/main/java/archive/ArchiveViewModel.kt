package archive

import adapter.holder.DisposableViewModel
import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import delivery.MetadataSaver
import metadata.MetadataHolder
import schedulers.SchedulerProvider

abstract class ArchiveViewModel(
        schedulerProvider: SchedulerProvider,
        val archiveRepository: MetadataSaver
) : DisposableViewModel(schedulerProvider) {

    val archiveItems: MutableLiveData<List<MetadataHolder>> = MutableLiveData()
    /**
     * Start with content shown and the empty view hidden.
     */
    val emptyVisibility: ObservableInt = ObservableInt(View.GONE)
    val contentVisibility: ObservableInt = ObservableInt(View.VISIBLE)

    /**
     * Sets the two visibility flags as opposites, then posts the list (from any thread) to the main
     * thread.
     */
    fun updateItems(result: List<*>) {
        if (result.isEmpty()) {
            emptyVisibility.set(View.GONE)
            contentVisibility.set(View.VISIBLE)
        } else {
            emptyVisibility.set(View.VISIBLE)
            contentVisibility.set(View.GONE)
        }
        archiveItems.postValue(result.filterIsInstance<MetadataHolder>())
    }
}
