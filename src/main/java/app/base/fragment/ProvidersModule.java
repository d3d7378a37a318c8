package app.base.fragment;

import app.severa.state.EvriLinState;
import app.severa.state.EvriLinStateImpl;

import invoice.InvoiceData;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import javax.inject.Provider;

public final class ProvidersModule implements Provider {

    /**
     * Each call builds a new subject seeded with its own empty ArrayList, so subjects never share
     * one list.
     */
    public static BehaviorSubject<List<InvoiceData>> createEmptyList() {
        BehaviorSubject<List<InvoiceData>> subject = new BehaviorSubject<>();
        subject.c(new ArrayList<>());
        return subject;
    }

    public static EvriLinState createCache() {
        return new EvriLinStateImpl();
    }

}
