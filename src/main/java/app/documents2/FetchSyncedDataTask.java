/*
 * Defers a local-store query until call() runs: the constructor captures the repository, user
 * name, company id and a millisecond cutoff, and call() hands them unchanged to localStore.getData
 * and returns its result.
 */
package app.documents2;

import java.util.concurrent.Callable;

public final class FetchSyncedDataTask implements Callable {
    public final DocumentRepositoryImpl repository;
    public final String userName;
    public final String companyId;
    public final long sinceMillis;

    public FetchSyncedDataTask(DocumentRepositoryImpl repository, String userName, String companyId, long sinceMillis) {
        this.repository = repository;
        this.userName = userName;
        this.companyId = companyId;
        this.sinceMillis = sinceMillis;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DocumentRepositoryImpl repository = this.repository;
        String userName = this.userName;
        String companyId = this.companyId;
        long sinceMillis = this.sinceMillis;
        // Unchecked exceptions from getData propagate out of call() untouched.
        return repository.localStore.getData(userName, companyId, sinceMillis);
    }
}
