package login;

import java.util.concurrent.Callable;

import checks.Preconditions;
import lang.Unit;
import scheduling.SchedulerProvider;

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
        owner.companyPreferences.setCompanyId(companyId);
        // The id is read back from preferences rather than taken from companyId.
        int id = owner.companyPreferences.getCompanyId();
        // The task subscribes without waiting, so the listener calls below may run before the
        // selection completes.
        owner.companyRepository.selectCompany(id).subscribeOn(SchedulerProvider.background).subscribe();
        owner.companyListener.onCompanyChanged(owner.companyPreferences.getCompany());
        owner.companyCache.clear();
        owner.switchListener.onCompanySwitched();

        return Unit.INSTANCE;
    }
}
