package app.base.fragment;

import app.severa.state.EvriLinState;
import app.severa.state.EvriLinStateImpl;

import invoice.InvoiceData;

import java.util.ArrayList;
import java.util.List;

public final class ProvidersModule implements uo.a_2 {

    /**
     * Each call builds a new subject seeded with its own empty ArrayList, so subjects never share
     * one list.
     */
    public static to.a_2<List<InvoiceData>> createEmptyList() {
        to.a_2<List<InvoiceData>> subject = new to.a_2<>();
        subject.c(new ArrayList<>());
        return subject;
    }

    public static EvriLinState createCache() {
        return new EvriLinStateImpl();
    }

}
