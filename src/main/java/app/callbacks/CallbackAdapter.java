/*
 * Bundles several small callbacks into one class: each constructor captures a target object and
 * one argument and records a code in switching_field. apply, used as an RxJava Function, branches
 * on that code to copy settings into the presenter, find a custom text by key in a list, or wrap a
 * document load in a Maybe. onTimeSet and onDateSet cast target without looking at the code and
 * post the picked value, tagged with the captured string, to the target's LiveData.
 */
package app.callbacks;

import com.torrinex.blue.api.provider.blue.responses.BaseResponseApi;
import com.torrinex.blue.domain.custom.model.CustomText;

import kotlin.jvm.internal.Intrinsics;
import app.custom.CustomTextRepositoryImpl;
import app.datepicker.DatePickerDate;
import app.datepicker.DatePickerPresenter;
import pdf.files.DocumentOpenerImpl;
import features.DocumentLoader;
import app.data.repository.IntegrationSettingsPresenter;
import io.reactivex.rxjava3.functions.Function;
import settings.Settings;
import io.reactivex.rxjava3.core.Maybe;
import document.model.FetchedDocumentData;
import timepicker.TimePickerDate;
import timepicker.TimePickerSourceImpl;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

public final class CallbackAdapter
        implements Function, DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {
    /**
     * Type depends on which constructor ran; each handler recovers it by casting.
     */
    public final Object target;
    /**
     * A tag, a custom-text key, a string handed to DocumentLoader, or a Settings, matching the
     * constructor used.
     */
    public final Object argument;
    // Selects which of the captured callbacks this instance performs.
    public final int switching_field;

    /**
     * Code 15, for use as the date-set listener.
     */
    public CallbackAdapter(DatePickerPresenter datePickerPresenter, String tag) {
        this.switching_field = 15;
        this.target = datePickerPresenter;
        this.argument = tag;
    }

    /**
     * Code 16, for use as the time-set listener.
     */
    public CallbackAdapter(TimePickerSourceImpl timePickerSourceImpl, String tag) {
        this.switching_field = 16;
        this.target = timePickerSourceImpl;
        this.argument = tag;
    }

    /**
     * Code 18, handled by apply's list-search branch.
     */
    public CallbackAdapter(CustomTextRepositoryImpl customTextRepositoryImpl, String customTextKey) {
        this.switching_field = 18;
        this.target = customTextRepositoryImpl;
        this.argument = customTextKey;
    }

    /**
     * Code 20, served by apply's default branch.
     */
    public CallbackAdapter(DocumentOpenerImpl documentOpenerImpl, String str) {
        this.switching_field = 20;
        this.target = documentOpenerImpl;
        this.argument = str;
    }

    /**
     * Code 17, handled by apply's settings branch.
     */
    public CallbackAdapter(IntegrationSettingsPresenter integrationSettingsPresenter, Settings settings) {
        this.switching_field = 17;
        this.target = integrationSettingsPresenter;
        this.argument = settings;
    }

    /**
     * The input type follows the code: a BaseResponseApi for 17, a List of CustomText for 18,
     * FetchedDocumentData otherwise; a mismatched input fails at the cast with ClassCastException.
     */
    @Override
    public Object apply(Object input) {
        switch (switching_field) {
            case 17:
                {
                    IntegrationSettingsPresenter integrationSettingsPresenter = (IntegrationSettingsPresenter) this.target;
                    Settings settings = (Settings) this.argument;
                    BaseResponseApi responseApi = (BaseResponseApi) input;
                    Intrinsics.checkNotNullParameter(integrationSettingsPresenter, "this$0");
                    Intrinsics.checkNotNullParameter(settings, "$settings");
                    Intrinsics.checkNotNullParameter(responseApi, "it");
                    // The response is only null-checked; every value written comes from the
                    // captured Settings.
                    boolean z = settings.getScanDirectlyToSystem();
                    integrationSettingsPresenter.getDocumentSettings().setSettingEnabled(z);
                    // The default type is stored as text, e.g. 3 becomes "3".
                    String valueOf = String.valueOf(settings.getDefaultDocumentType());
                    Intrinsics.checkNotNullParameter(valueOf, "defaultDocumentType");
                    integrationSettingsPresenter.getDocumentSettings().setDefaultDocumentType(valueOf);
                    // Unit signals completion only; the caller receives no data.
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    Object obj;
                    CustomTextRepositoryImpl customTextRepositoryImpl = (CustomTextRepositoryImpl) this.target;
                    String str = (String) this.argument;
                    Iterable list = (List) input;
                    Intrinsics.checkNotNullParameter(customTextRepositoryImpl, "this$0");
                    Intrinsics.checkNotNullParameter(str, "$customTextKey");
                    Intrinsics.checkNotNullParameter(list, "customTexts");
                    // Linear search returning the first CustomText whose key equals str (areEqual
                    // also matches null to null); an empty list or no match yields null, and later
                    // duplicates are never reached.
                    Iterator it = list.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            obj = it.next();
                            if (Intrinsics.areEqual(((CustomText) obj).getKey(), str)) {
                                break;
                            }
                        } else {
                            obj = null;
                            break;
                        }
                    }
                    return (CustomText) obj;
                }
            default:
                {
                    DocumentOpenerImpl documentOpenerImpl = (DocumentOpenerImpl) this.target;
                    String str = (String) this.argument;
                    FetchedDocumentData fetchedDocumentData = (FetchedDocumentData) input;
                    Intrinsics.checkNotNullParameter(documentOpenerImpl, "this$0");
                    Intrinsics.checkNotNullParameter(fetchedDocumentData, "$dstr$documentUrl");
                    // Only the URL is taken from the fetched data; str goes to DocumentLoader
                    // unchanged.
                    String documentUrl = fetchedDocumentData.getDocumentUrl();
                    DocumentLoader documentLoader = new DocumentLoader(documentOpenerImpl, documentUrl, str);
                    // fromCallable defers the load until subscription and repeats it per
                    // subscriber; a null result completes the Maybe empty.
                    return Maybe.fromCallable(documentLoader);
                }
        }
    }

    /**
     * postValue lets this run on any thread and delivers the value on the main thread; seconds are
     * kept along with hour and minute.
     */
    @Override
    public void onTimeSet(TimePickerDialog dialog, int hourOfDay, int minute, int second) {
        TimePickerSourceImpl timePickerSourceImpl = (TimePickerSourceImpl) this.target;
        String str = (String) this.argument;
        Intrinsics.checkNotNullParameter(timePickerSourceImpl, "this$0");
        Intrinsics.checkNotNullParameter(str, "$tag");
        ((MutableLiveData<TimePickerDate>) timePickerSourceImpl.getPickedTime()).postValue(new TimePickerDate(hourOfDay, minute, second, str));
    }

    /**
     * Date parts are passed on as the dialog delivers them, with no adjustment to monthOfYear.
     */
    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        DatePickerPresenter datePickerPresenter = (DatePickerPresenter) this.target;
        // Like the picked time, the picked date goes out with the tag captured at construction,
        // on the LiveData that getSelectedDate() hands to the observers.
        ((MutableLiveData<DatePickerDate>) datePickerPresenter.getSelectedDate()).postValue(new DatePickerDate(year, monthOfYear, dayOfMonth, (String) this.argument));
    }
}
