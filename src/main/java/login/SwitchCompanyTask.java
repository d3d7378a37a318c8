/*
 * A deferred task that switches the selected integration company, starts a background data fetch
 * and notifies listeners. The steps run in a fixed order. The fetch and the listener use whatever
 * selection the manager reports after select.
 */
package login;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import checks.Preconditions;

public final class SwitchCompanyTask implements Callable {

    public final DefaultLoginFlow owner;
    public final int companyId;

    public SwitchCompanyTask(DefaultLoginFlow owner, int companyId) {
        this.owner = owner;
        this.companyId = companyId;
    }

    @Override
    public final Object call() {
        Preconditions.checkNotNullParameter(owner, "this$0");
        owner.getIntegrationDataManager().select(companyId);
        // Reads the id back from the manager instead of using companyId.
        int id = owner.getIntegrationDataManager().getSelectedId();
        // The fetch runs on the io scheduler without blocking, and errors end it silently, so the
        // steps after it run at once.
        owner.getIntegrationDataSync().fetchData(id).subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
        owner.getAppTypeListener().onTypeEnabled(owner.getIntegrationDataManager().getSelectedItem());
        owner.getDocumentMetadataContract().refreshView();

        return Unit.INSTANCE;
    }
}
