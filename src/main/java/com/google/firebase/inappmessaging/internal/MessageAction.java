package com.google.firebase.inappmessaging.internal;

import integration.model.IntegrationState;
import integration.state.DefaultMessageFlowFactory;
import io.reactivex.rxjava3.functions.Action;

/**
 * Deferred write of one state (an app lambda, not Firebase code). The state reaches the factory's
 * repository only when run() is called.
 */
public final class MessageAction implements Action {
    public final DefaultMessageFlowFactory target;
    public final IntegrationState message;

    public MessageAction(DefaultMessageFlowFactory target, IntegrationState message) {
        this.target = target;
        this.message = message;
    }

    @Override
    public final void run() {
        target.getRepository().observeState(message).blockingAwait();
    }
}
