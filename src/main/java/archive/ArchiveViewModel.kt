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
     * Start with the list hidden and the empty text shown.
     */
    val contentVisibility: ObservableInt = ObservableInt(View.GONE)
    val emptyVisibility: ObservableInt = ObservableInt(View.VISIBLE)

    /**
     * Sets the two visibility flags as opposites, then posts the list (from any thread) to the main
     * thread.
     */
    fun updateItems(result: List<*>) {
        if (result.isEmpty()) {
            contentVisibility.set(View.GONE)
            emptyVisibility.set(View.VISIBLE)
        } else {
            contentVisibility.set(View.VISIBLE)
            emptyVisibility.set(View.GONE)
        }
        archiveItems.postValue(result.filterIsInstance<MetadataHolder>())
    }
}
