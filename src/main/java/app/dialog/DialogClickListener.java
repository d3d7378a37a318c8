/*
 * Routes dialog button clicks to one of three handlers, chosen by the constructor used. A type
 * picker reports the chosen type, a metadata fragment adjusts its invoice, payment and due dates,
 * and a feedback dialog signals its secondary action. The target is stored as Object and cast back
 * in onClick, so the type code and target must match.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import app.ui.fragment.FragmentResults;
import eldavel.AlreDexMetadataFragment;
import base.fragment.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.TimeZone;
import ui.dialog.feedback.FeedbackDialog;

public final class DialogClickListener
implements DialogInterface.OnClickListener {
    // Selects which dialog's click handling runs
    public final int type;
    public final Object target;

    public DialogClickListener(TypePickerDialog typePickerDialog) {
        this.type = 0;
        this.target = typePickerDialog;
    }

    public DialogClickListener(FeedbackDialog feedbackDialog) {
        this.type = 2;
        this.target = feedbackDialog;
    }

    public DialogClickListener(AlreDexMetadataFragment alreDexMetadataFragment) {
        this.type = 1;
        this.target = alreDexMetadataFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 1: {
                BaseFragment alreDexMetadataFragment = (AlreDexMetadataFragment)this.target;
                int defaultMode = AlreDexMetadataFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(alreDexMetadataFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$noName_0");
                // The metadata's modified date serves as the due date for the comparison below.
                Date dueDate = ((AlreDexMetadataViewModel)alreDexMetadataFragment.getViewModel()).getMetadata().getModifiedDate();
                // Dates are filled only when no invoice date is formatted yet and a due date
                // exists; otherwise the due date is set from the metadata's payment date.
                if (((AlreDexMetadataViewModel)alreDexMetadataFragment.getViewModel()).formatInvoiceDate() == null && dueDate != null) {
                    AlreDexMetadataViewModel viewModel = (AlreDexMetadataViewModel)alreDexMetadataFragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
                    // Compares the current UTC time with the due date: with now at 1,000 ms and
                    // the due date at 2,000 ms, the invoice date becomes now; with now at 3,000
                    // ms, the payment date becomes the due date and the invoice text is reset from
                    // formatInvoiceDate.
                    if (calendar.getTimeInMillis() < dueDate.getTime()) {
                        viewModel.setInvoiceDate(calendar.getTime());
                    } else {
                        viewModel.getMetadata().setPaymentDate(dueDate);
                        viewModel.getInvoiceDateText().set(viewModel.formatInvoiceDate());
                    }
                } else {
                    ((AlreDexMetadataViewModel)alreDexMetadataFragment.getViewModel()).setDueDate(((AlreDexMetadataViewModel)alreDexMetadataFragment.getViewModel()).getMetadata().getPaymentDate());
                }
                return;
            }
            case 0: {
                TypePickerDialog typePickerDialog = (TypePickerDialog)this.target;
                Intrinsics.checkNotNullParameter(typePickerDialog, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Bundle bundle = new Bundle();
                int[] selectedTypes = typePickerDialog.selectedTypes;
                // which is the clicked item's index and must lie within selectedTypes; a null
                // array sends -1 instead.
                bundle.putInt("EXTRA_TYPE", selectedTypes == null ? -1 : selectedTypes[which]);
                // The result is published on the parent fragment manager under the key
                // FragmentResults returns for this dialog.
                typePickerDialog.getParentFragmentManager().setFragmentResult(FragmentResults.getResultCode(typePickerDialog), bundle);
                dialog.dismiss();
                return;
            }
            // Any type other than 0 or 1 is treated as a feedback dialog: it posts TRUE to the
            // secondary result event, then dismisses.
            default: {
                FeedbackDialog feedbackDialog = (FeedbackDialog)this.target;
                Intrinsics.checkNotNullParameter(feedbackDialog, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$noName_0");
                feedbackDialog.secondaryResult.postEvent(Boolean.TRUE);
                feedbackDialog.dismiss();
                return;
            }
        }
    }
}
