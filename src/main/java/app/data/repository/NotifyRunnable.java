/*
 * Runs a deferred store update that takes one int, for one of three owners picked by the
 * constructor. The update removes a session company, sets an integration state or removes document
 * settings by type. Each constructor fixes the kind and the value, and the value is applied only
 * when the chain invokes run.
 */
package app.data.repository;

import app.documents2.DocumentRepositoryImpl;
import app.update.UpdateCount;
import app.update.UpdateStatus;
import io.reactivex.rxjava3.functions.Action;
import org.greenrobot.eventbus.EventBus;

public final class NotifyRunnable implements Action {
    public final int kind;
    public final Object owner;
    public final int value;

    public NotifyRunnable(SessionPresenter2 owner, int value) {
        this.kind = 0;
        this.owner = owner;
        this.value = value;
    }

    public NotifyRunnable(IntegrationStatePresenter owner, int value) {
        this.kind = 1;
        this.owner = owner;
        this.value = value;
    }

    public NotifyRunnable(DocumentRepositoryImpl owner, int value) {
        this.kind = 2;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SessionPresenter2 sessionPresenter2 = (SessionPresenter2) owner;
                int value = this.value;
                sessionPresenter2.sessionStore.removeCompany(value);
                // The company is removed before an update count built from the finished status
                // value is handed to the event bus, so the removal comes ahead of that notice.
                EventBus.b().f(new UpdateCount(UpdateStatus.FINISHED_COUNT.getValue()));
                return;
            }
            case 1: {
                IntegrationStatePresenter integrationStatePresenter = (IntegrationStatePresenter) owner;
                int value = this.value;
                integrationStatePresenter.integrationStateStore.setState(value);
                return;
            }
            default: {
                DocumentRepositoryImpl documentRepositoryImpl = (DocumentRepositoryImpl) owner;
                int value = this.value;
                documentRepositoryImpl.settingsStore.removeByType(value);
                return;
            }
        }
    }
}
