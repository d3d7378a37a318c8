/*
 * Supplies the payloads screen with the saved state, the module bundle, the shared adapters map
 * and the stored custom data. The activity reads the custom data once while building its spinners,
 * and it fills the adapters map itself.
 */
package com.torrinex.blue.metadata.content.zennera.payloads

import adapter.holder.DisposableViewModel
import androidx.lifecycle.SavedStateHandle
import app.holders.AppModuleHolder
import app.holders.ModuleBundle
import app.holders.StorageModuleHolder
import app.ui.zennera.NothingChosenSpinnerAdapter
import com.torrinex.blue.domain.integration.zennera.model.ZenneraCustomDataValue
import dagger.hilt.android.lifecycle.HiltViewModel
import schedulers.SchedulerProvider
import java.util.WeakHashMap
import javax.inject.Inject

/**
 * The adapters map is shared with ZenneraPayloadsActivity, which fills it while building the
 * spinners.
 */
@HiltViewModel
class ZenneraPayloadsViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    val savedStateHandle: SavedStateHandle,
    val interactor: ModuleBundle,
    val adapters: WeakHashMap<String, NothingChosenSpinnerAdapter>,
    val repository: StorageModuleHolder,
    val mapper: AppModuleHolder
) : DisposableViewModel(schedulerProvider) {

    /**
     * Reads the list from the storage holder on every call without caching; the activity keeps
     * only the entries of type 0.
     */
    fun getCustomDataValues(): List<ZenneraCustomDataValue> {
        return this.repository.dependency.getCustomData()
    }
}
