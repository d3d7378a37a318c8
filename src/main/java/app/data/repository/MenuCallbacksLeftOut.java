/*
 * Dispatches callbacks by a kind tag that each constructor fixes, together with the target object
 * it acts on. As a Function, apply casts the target and its argument to the types of that kind and
 * returns the host's mapping result, or null for kinds with no case. As an ActivityResultCallback,
 * b passes a Boolean result on to the camera controller's permission callback. Both fields are
 * final, so an instance never changes after construction.
 */
package app.data.repository;

import com.torrinex.blue.api.provider.blue.responses.GetCustomDataResponse;

import app.expense.viewmodel.ExpenseCurrencyViewModel;
import app.expense.viewmodel.ExpenseTypeViewModel;
import app.syvono.ZenneraRepository;
import app.permission.CameraCaptureController;
import customdata.CustomDataLoaderImpl;
import customdata2.CustomDataType;
import data.customdata.CustomDataSyncPresenter;

import app.callbacks.d1_2;
import androidx.activity.result.ActivityResultCallback;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * The lambdas that R8 merged into MenuCallbacks and that stay out of the build: the
 * CameraCaptureController permission result, the ExpenseCurrencyViewModel, ExpenseTypeViewModel,
 * ZenneraRepository and CustomDataSyncPresenter mappers (each host now maps inline with its own
 * private member: toCurrencies, toExpenseTypes, fromEntities, customDataMapper.map), the
 * CustomDataLoaderImpl loader (an absent class that no caller creates) and a
 * materialdatetimepicker DayPickerView lambda (library-private). No caller creates these kinds;
 * the MenuCallbacks in MenuCallbacks.java keeps the rest.
 */
final class MenuCallbacks implements Function, ActivityResultCallback {
    /**
     * Set only by the constructors. Kinds 3, 4, 5, 6 and 7 select a case of apply. Kinds 17
     * (camera controller) and 18 (day picker) fall to its default and return null.
     */
    public final int kind;
    /**
     * Cast to the type its kind's case expects; a target of any other type makes that cast throw
     * ClassCastException.
     */
    public final Object target;

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            // Kind 3: the custom-data response goes through the presenter's customDataMapper, and
            // its result is returned unchanged.
            case 3: {
                CustomDataSyncPresenter customDataSyncPresenter = (CustomDataSyncPresenter) target;
                GetCustomDataResponse getCustomDataResponse = (GetCustomDataResponse) obj;
                return customDataSyncPresenter.customDataMapper.map(getCustomDataResponse);
            }
            // Kinds 4 to 6 each take an untyped List, hand it to one member of their host and
            // return what that call returns.
            case 4: {
                ExpenseCurrencyViewModel expenseCurrencyViewModel = (ExpenseCurrencyViewModel) target;
                List list = (List) obj;
                return expenseCurrencyViewModel.currencyDataSource.saveCurrencies(list);
            }
            case 5: {
                ExpenseTypeViewModel expenseTypeViewModel = (ExpenseTypeViewModel) target;
                List list2 = (List) obj;
                return expenseTypeViewModel.expenseTypeMapper.saveTypes(list2);
            }
            case 6: {
                ZenneraRepository zenneraRepository = (ZenneraRepository) target;
                List list3 = (List) obj;
                return zenneraRepository.payloadFactory.create(list3);
            }
            // Kind 7 builds its result in a fixed order. It starts from the repository's items
            // source, wraps it with an itemsMapper built from the loader, then with a typeMapper
            // holding the loader and the given CustomDataType. That result becomes a Maybe,
            // through its own a() when it is an eo.c_2 and otherwise by wrapping. Last, it is
            // wrapped with a fallback built from the loader.
            case 7: {
                CustomDataLoaderImpl customDataLoaderImpl = (CustomDataLoaderImpl) target;
                CustomDataType customDataType = (CustomDataType) obj;
                Single itemsSource = customDataLoaderImpl.repository.getItemsSource();
                com.google.firebase.inappmessaging.a_2 itemsMapper = new com.google.firebase.inappmessaging.a_2(customDataLoaderImpl);
                lo.d_2 mappedItems = new lo.d_2<>(itemsSource, itemsMapper);
                d1_2 typeMapper = new d1_2(customDataLoaderImpl, customDataType);
                lo.j_2 mappedByType = new lo.j_2<>(mappedItems, typeMapper);
                Maybe maybe;
                if ((Object) mappedByType instanceof eo.c_2) {
                    maybe = ((eo.c_2) (Object) mappedByType).a();
                } else {
                    maybe = new io.l_2<>(mappedByType);
                }
                com.google.firebase.inappmessaging.internal.f_2 fallback = new com.google.firebase.inappmessaging.internal.f_2(customDataLoaderImpl);
                return new io.d_2<>(maybe, fallback);
            }
            default:
                return null;
        }
    }

    /**
     * Assumes a CameraCaptureController target, which only the kind-17 constructor sets. When
     * permissionCallback is null, the result is dropped.
     */
    @Override
    public void b(Object obj) {
        CameraCaptureController cameraCaptureController = (CameraCaptureController) target;
        Boolean bool = (Boolean) obj;
        Function1 permissionCallback = cameraCaptureController.permissionCallback;
        if (permissionCallback != null) {
            permissionCallback.b(bool);
        }
    }

    public MenuCallbacks(CameraCaptureController target) {
        kind = 17;
        this.target = target;
    }

    public MenuCallbacks(com.wdullaer.materialdatetimepicker.date.d_2 target) {
        kind = 18;
        this.target = target;
    }

    public MenuCallbacks(CustomDataLoaderImpl target) {
        kind = 7;
        this.target = target;
    }

    public MenuCallbacks(CustomDataSyncPresenter target) {
        kind = 3;
        this.target = target;
    }

    public MenuCallbacks(ExpenseCurrencyViewModel target) {
        kind = 4;
        this.target = target;
    }

    public MenuCallbacks(ExpenseTypeViewModel target) {
        kind = 5;
        this.target = target;
    }

    public MenuCallbacks(ZenneraRepository target) {
        kind = 6;
        this.target = target;
    }
}
