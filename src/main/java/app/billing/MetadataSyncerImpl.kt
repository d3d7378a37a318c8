package app.billing

import integration.data.IntegrationDataManager
import java.util.concurrent.Callable
import sync.SyncRepository
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Completable

internal class MetadataSyncerImpl(
        private val dataSource: SyncRepository,
        private val metadataMapper: IntegrationDataManager,
        private val metadataProvider: MetadataProvider,
        private val metadataRemote: MetadataRemote,
        private val metadataSaver: MetadataSaver,
        private val scheduler: SchedulerProvider
) : MetadataSyncer {

    /**
     * Loaded once on the first sync and reused by later calls, so later changes are not picked up
     * by this instance.
     */
    val metadataList by lazy { metadataProvider.loadMetadata() }

    // Single built from a callable, run on the io scheduler and reduced to a completable
    override fun sync(): Completable = lo.a_2(Callable { metadataMapper.syncMetadata(metadataList) })
            .j(scheduler.io())
            .d(metadataSaver::save)
            .e { metadataRemote.fetch(dataSource.accountId) }
            .e { metadataMapper.syncStates(it) }
            .h()
}
