/*
 * Supplies fresh objects: each createEmptyList() call builds its own subject, and each
 * createCache() call builds its own in-memory cache.
 */
package app.base.fragment;

import app.integration.severa.InMemorySeveraCache;
import app.integration.severa.SeveraCache;

import invoice.InvoiceData;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import javax.inject.Provider;

public final class ProvidersModule {

    public static BehaviorSubject<List<InvoiceData>> createEmptyList() {
        // The subject is seeded with an empty ArrayList, so a new subscriber receives an empty
        // list at once instead of waiting for the first real emission.
        BehaviorSubject<List<InvoiceData>> subject = BehaviorSubject.createDefault(new ArrayList<>());
        return subject;
    }

    public static SeveraCache createCache() {
        return new InMemorySeveraCache();
    }

}
