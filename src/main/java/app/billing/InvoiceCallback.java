/*
 * Drives one invoice payment-state sync on a shared MetadataSyncerImpl. subscribe publishes
 * Forced, then emits the syncer's not-paid invoices, or an error for a non-ALREDEX integration or
 * an empty list. A mode 0 instance joins those invoices' ids into one comma-separated string and
 * queries the state repository with it. Any other mode copies each returned payment state onto the
 * not-paid invoice with the same id, saves the invoices when there was any state, and publishes
 * CanceledClosed.
 */
package app.billing;

import java.util.List;

import common.VoidResult;
import download.DownloadState;
import emitters.CreateSource;
import functions.Mapper;
import integration.data.Integration;
import invoice.InvoiceData;
import invoice.InvoiceState;
import kotlin.KotlinNullPointerException;
import reactive.OnSubscribe;
import reactive.ResultEmitter;
import text.MessageFormatter;
import util.Preconditions;

/**
 * Callback of a {@link MetadataSyncerImpl}. As a mapper, mode 0 requests the states of the
 * not paid invoices; any other mode applies updated invoice states.
 */
public final class InvoiceCallback implements Mapper, OnSubscribe {
    /**
     * 0 selects the id query in apply; every other value selects the state update.
     */
    public final int mode;
    public final MetadataSyncerImpl syncer;

    @Override
    public Object apply(Object o) {
        switch (mode) {
            case 0:
                {
                    MetadataSyncerImpl syncer = this.syncer;
                    List list = (List) o;
                    InvoiceStateRepository repository = syncer.invoiceStateRepository;
                    // Comma-separated ids of the given invoices.
                    StringBuilder builder = new StringBuilder();
                    // last is -1 for an empty list, so nothing is appended and an empty string is
                    // queried; for ids A, B, C the loop writes A and B each followed by a comma,
                    // then C alone, giving A,B,C.
                    int last = list.size() - 1;
                    if (last >= 0) {
                        int index = 0;
                        while (true) {
                            int next = index + 1;
                            if (index < list.size() - 1) {
                                builder.append(((InvoiceData) list.get(index)).invoiceId);
                                builder.append(",");
                            } else {
                                builder.append(((InvoiceData) list.get(index)).invoiceId);
                            }
                            if (next > last) {
                                break;
                            }
                            index = next;
                        }
                    }
                    String ids = builder.toString();
                    return repository.getInvoiceStates(ids);
                }
            default:
                {
                    MetadataSyncerImpl syncer = this.syncer;
                    List list = (List) o;
                    List<InvoiceData> invoices = syncer.getNotPaidInvoices();
                    if (!list.isEmpty()) {
                        // Each state updates only the first invoice whose id matches; a state with
                        // no matching invoice is skipped.
                        for (InvoiceState state : (List<InvoiceState>) list) {
                            int paymentState = state.paymentState;
                            String invoiceId = state.invoiceId;
                            for (InvoiceData invoice : invoices) {
                                if (Preconditions.areEqual(invoiceId, invoice.invoiceId)) {
                                    invoice.paymentState = paymentState;
                                    break;
                                }
                            }
                        }
                        // Saving is skipped for an empty state list, but CanceledClosed below is
                        // published either way.
                        syncer.invoiceStore.save(invoices);
                    }
                    syncer.stateSubject.publish(DownloadState.CanceledClosed.INSTANCE);
                    return VoidResult.INSTANCE;
                }
        }
    }

    @Override
    public void subscribe(ResultEmitter emitter) {
        MetadataSyncerImpl syncer = this.syncer;
        // Forced is published before any check, so it precedes both the error and the success
        // emission.
        syncer.stateSubject.publish(DownloadState.Forced.INSTANCE);
        // Only the ALREDEX integration may sync; any other fails with its app name in the
        // message.
        if (syncer.integrationSource.getIntegration() != Integration.ALREDEX) {
            IllegalArgumentException e = new IllegalArgumentException(MessageFormatter.concat("Wrong integration used ",
                    syncer.integrationSource.getIntegration().getAppName()));
            ((CreateSource.DefaultEmitter) emitter).onError(e);
        } else if (syncer.getNotPaidInvoices().isEmpty()) {
            // An empty not-paid list becomes an error, so a success always carries at least one
            // invoice; the emitter must be a CreateSource.DefaultEmitter or the cast fails.
            KotlinNullPointerException e = new KotlinNullPointerException("Empty not paid invoices list");
            ((CreateSource.DefaultEmitter) emitter).onError(e);
        } else {
            List<InvoiceData> invoices = syncer.getNotPaidInvoices();
            ((CreateSource.DefaultEmitter) emitter).onSuccess(invoices);
        }
    }

    public InvoiceCallback(MetadataSyncerImpl syncer, int mode) {
        this.mode = mode;
        this.syncer = syncer;
    }
}
