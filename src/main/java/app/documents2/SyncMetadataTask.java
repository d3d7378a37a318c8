/*
 * Deferred removal of already-synced metadata: the constructor captures the repository, user name,
 * company id and the list of synced metadata ids, and run(), invoked by whatever executes this
 * RxJava Action, passes them to localStore.deleteAll.
 */
package app.documents2;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Action;

public final class SyncMetadataTask implements Action {
    public final DocumentRepositoryImpl repository;
    public final String userName;
    public final String companyId;
    public final ArrayList syncedMetadataIds;

    public SyncMetadataTask(DocumentRepositoryImpl repository, String userName, String companyId, ArrayList syncedMetadataIds) {
        this.repository = repository;
        this.userName = userName;
        this.companyId = companyId;
        this.syncedMetadataIds = syncedMetadataIds;
    }

    @Override
    public final void run() {
        DocumentRepositoryImpl repository = this.repository;
        String userName = this.userName;
        String companyId = this.companyId;
        ArrayList syncedMetadataIds = this.syncedMetadataIds;
        // Any exception from deleteAll propagates out of run().
        repository.localStore.deleteAll(userName, companyId, syncedMetadataIds);
    }
}
