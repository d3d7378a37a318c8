/*
 * Routes a click to one of ten screen actions from a single View.OnClickListener. Each constructor
 * stores its argument as target and fixes clickType. onClick switches on that type, casts target
 * back and runs the matching action. The actions are the camera permission prompt, a company-name
 * tooltip, adding and removing companies, two login callbacks, a login tutorial button, a login
 * attempt timer, the main drawer toggle and a back press. A listener built for one target only
 * ever runs that target's branch.
 */
package app.camera2;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.analytics.UiEvent;
import app.company.viewmodel.CompanyViewModel;
import app.connect.model.ConnectSession;
import app.navigation.NavigationActions;
import app.permission.InAppPermission;
import usecase.RemoveCompanyUseCase;
import app.ui.CompanySelectionFragment;
import app.ui.dialog.SelectCurrentCompanyFragment;
import app.login.state.LoginResultHandler;
import app.mainbar.MainBarController;
import addcompanies.AddCompaniesFragment;
import addcompanies.CompanyAddCallback;
import company.CompanyViewHolder;
import login.ui.LoginTimer;
import company.store.CompanyStore;

import com.skydoves.balloon.Balloon;
import com.torrinex.blue.companies.add.AddCompaniesViewModel;
import com.torrinex.blue.companies.remove.RemoveCompanyActivity;
import com.torrinex.blue.companies.remove.RemoveCompanyViewModel;
import com.torrinex.blue.domain.company.Company;
import com.torrinex.blue.domain.company.CompanyState;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.login.LoginActivity;
import com.torrinex.blue.login.tutorial.LoginTutorialActivity;
import com.torrinex.blue.metadata.content.zennera.payloads.ZenneraPayloadsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import androidx.core.content.res.ResourcesCompat;
import com.skydoves.balloon.BalloonAnimation;

public final class CameraButtonClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Only the constructors set it, to values 0 through 9, and any
     * value without its own case runs the default branch.
     */
    public final int clickType;
    /**
     * The object the branch acts on. Its runtime class must match the cast in the case chosen by
     * clickType, or onClick throws ClassCastException.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Company company;
        Drawable drawable = null;
        // Stays null unless case 3 finds that the current company was removed and then finds a
        // company that is not removed.
        Company replacement = null;
        switch (this.clickType) {
            case 0:
                CameraCaptureFragment cameraCaptureFragment = (CameraCaptureFragment) this.target;
                // When the permission handler reports that a rationale should be shown, the camera
                // permission is requested directly. Otherwise the navigator shows a permission
                // dialog whose back action goes to a CameraBackHandler on the same fragment.
                if (cameraCaptureFragment.getPermissionHandler().shouldShowRationale(cameraCaptureFragment.requireActivity(), InAppPermission.CAMERA)) {
                    cameraCaptureFragment.getPermissionHandler().requestPermission(cameraCaptureFragment.requireActivity(), InAppPermission.CAMERA);
                    return;
                } else {
                    cameraCaptureFragment.getNavigator().showPermissionDialog(cameraCaptureFragment.requireActivity(), new CameraBackHandler(cameraCaptureFragment));
                    return;
                }
            case 1:
                CompanyViewHolder companyViewHolder = (CompanyViewHolder) this.target;
                Context context = view.getContext();
                CompanyViewModel companyViewModel = companyViewHolder.getBinding().item;
                String companyName;
                // The tooltip text falls back to an empty string when the row has no bound view
                // model or its title holds null. The assignment inside the condition only runs
                // when the view model exists.
                if (companyViewModel == null || (companyName = companyViewModel.getTitle().get()) == null) {
                    companyName = "";
                }
                Balloon.Builder builder = new Balloon.Builder(context);
                builder.setIsVisibleArrow(false).setTextSize(16.0f).setAlpha(1.0f).setPadding(12).setWidthRatio(0.9f);
                builder.setTextTypeface(ResourcesCompat.getFont(context, R.font.open_sans)).setText(companyName);
                builder.setTextColorResource(R.color.nc_black).setBackgroundDrawableResource(R.drawable.ballon_shape_company);
                // The tooltip closes by itself after 5000 ms. It also closes on a tap on it, a
                // touch outside it, or a new show request.
                builder.setAutoDismissDuration(5000L).setDismissWhenClicked(true).setDismissWhenShowAgain(true).setDismissWhenTouchOutside(true);
                BalloonAnimation animation = BalloonAnimation.FADE;
                // Passing the view holder as lifecycle owner ties the balloon to that lifecycle,
                // so Balloon can dismiss it when the lifecycle ends.
                builder.setBalloonAnimation(animation).setLifecycleOwner(companyViewHolder);
                // Shown to the left of the tapped row; a tap while it shows dismisses it.
                builder.build().showAlignLeft(view);
                return;
            case 2:
                AddCompaniesFragment addCompaniesFragment = (AddCompaniesFragment) this.target;
                AddCompaniesViewModel viewModel = addCompaniesFragment.getViewModel();
                // Companies are added through the view model before the callback is told, so the
                // callback runs after the add has been requested.
                viewModel.addCompanies();
                CompanyAddCallback companyAddCallback = addCompaniesFragment.getCallback();
                companyAddCallback.onCompanyAdded();
                return;
            case 3:
                RemoveCompanyActivity removeCompanyActivity = (RemoveCompanyActivity) this.target;
                RemoveCompanyViewModel viewModel2 = removeCompanyActivity.getViewModel();
                RemoveCompanyUseCase sessionSettings = viewModel2.getRemoveUseCase();
                Iterable<Company> companies = viewModel2.getLoginData().getCompanyStore().getCompanies();
                ArrayList<Company> removedCompanies = new ArrayList<>();
                // First pass: collect every company the store marks REMOVED, then map them to IDs
                // in the same order for the use case.
                for (Company removedCompany : companies) {
                    if (removedCompany.getState() == CompanyState.REMOVED) {
                        removedCompanies.add(removedCompany);
                    }
                }
                ArrayList<String> removedIds = new ArrayList<>(removedCompanies.size());
                Iterator<Company> it = removedCompanies.iterator();
                while (it.hasNext()) {
                    removedIds.add(it.next().getCompanyId());
                }
                sessionSettings.removeCompanies(removedIds);
                RemoveCompanyViewModel viewModel3 = removeCompanyActivity.getViewModel();
                ConnectSession connectSession = viewModel3.getLoginData();
                String currentCompanyId = viewModel3.getCompanyStorage().getCurrentCompanyId();
                CompanyStore companyCache = connectSession.getCompanyStore();
                // The store is read again after removeCompanies, so this pass sees whatever state
                // the store holds after that call.
                Iterable<Company> cachedCompanies = companyCache.getCompanies();
                ArrayList<Company> removedCached = new ArrayList<>();
                for (Company cachedCompany : cachedCompanies) {
                    if (cachedCompany.getState() == CompanyState.REMOVED) {
                        removedCached.add(cachedCompany);
                    }
                }
                Iterator<Company> it2 = removedCached.iterator();
                // Linear search for the removed company whose ID equals the current company ID.
                // company stays null when the current company was not removed. Example: A is
                // current and REMOVED, B is REMOVED, C is active, so company becomes A and the
                // loop below picks C.
                while (true) {
                    if (!it2.hasNext()) {
                        company = null;
                        break;
                    }
                    company = it2.next();
                    if (Objects.equals(company.getCompanyId(), currentCompanyId)) {
                        break;
                    }
                }
                // The current company was removed: switch to the first company that is not removed
                if (company != null) {
                    Iterator<Company> it3 = companyCache.getCompanies().iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            // Reached only when the current company was removed and every company
                            // in the store is REMOVED; the exception escapes onClick.
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        Company next = it3.next();
                        if (next.getState() != CompanyState.REMOVED) {
                            replacement = next;
                            break;
                        }
                    }
                }
                if (replacement != null) {
                    viewModel3.getRemoveUseCase().switchCompany(replacement.getCompanyId());
                    // The selected value is set from the replacement's display name, and that
                    // value is returned below as the switched company name.
                    viewModel3.setSelectedCompanyId(replacement.getCompanyDisplayName());
                }
                // When no replacement was chosen, this is whatever the view model already held.
                String str = removeCompanyActivity.getViewModel().getSelectedCompanyId();
                Intent intent = new Intent();
                intent.putExtra("EXTRA_SWITCHED_COMPANY_NAME", str);
                // -1 is Activity.RESULT_OK. finishAfterTransition closes the screen after any exit
                // transition has run.
                removeCompanyActivity.setResult(-1, intent);
                removeCompanyActivity.finishAfterTransition();
                return;
            case 4:
                SelectCurrentCompanyFragment selectCurrentCompanyFragment = (SelectCurrentCompanyFragment) this.target;
                LoginResultHandler loginResultHandler = selectCurrentCompanyFragment.loginCallback;
                // Reports failure to the login handler and passes it the company repository from
                // the fragment's view model.
                loginResultHandler.onFailure(selectCurrentCompanyFragment.getViewModel().getCompanyRepository());
                return;
            case 5:
                CompanySelectionFragment companySelectionFragment = (CompanySelectionFragment) this.target;
                LoginResultHandler loginResultHandler2 = companySelectionFragment.loginCallback;
                // Reports success to the login handler and passes it the login data from the
                // fragment's view model.
                loginResultHandler2.onSuccess(companySelectionFragment.getViewModel().getLoginData());
                return;
            case 6:
                LoginTutorialActivity loginTutorialActivity = (LoginTutorialActivity) this.target;
                // The click is logged before navigation; the navigator holder is read through
                // getValue to get its NavigationActions.
                loginTutorialActivity.logger.handleEvent(new UiEvent.GenericEvent("click_login_tutorial_button"));
                ((NavigationActions) loginTutorialActivity.navigator.getValue()).openActivity(loginTutorialActivity, LoginActivity.class);
                return;
            case 7:
                LoginTimer loginTimer = (LoginTimer) this.target;
                // start runs on every click, before the attempt count drops. Example: with 1
                // attempt left the count becomes 0 and onTimeout fires; a later click takes it
                // below zero and fires onTimeout again.
                loginTimer.start();
                int remaining = loginTimer.getRemainingAttempts() - 1;
                loginTimer.setRemainingAttempts(remaining);
                if (remaining <= 0) {
                    loginTimer.getListener().onTimeout();
                    return;
                }
                return;
            case 8:
                MainBarController mainBarController = (MainBarController) this.target;
                mainBarController.navigator.handleEvent(new UiEvent.GenericEvent("click_camera_hamburger"));
                // After logging the hamburger click, this toggles the drawer: it closes it when
                // open and opens it otherwise.
                if (mainBarController.isDrawerOpen()) {
                    mainBarController.closeDrawer();
                    return;
                } else {
                    mainBarController.openDrawer();
                    return;
                }
            default:
                // Reached for clickType 9, the only value outside 0 to 8 that a constructor sets.
                // It forwards the click to the activity's back handling.
                ZenneraPayloadsActivity zenneraPayloadsActivity = (ZenneraPayloadsActivity) this.target;
                zenneraPayloadsActivity.onBackPressed();
                return;
        }
    }

    /**
     * Each constructor pairs one target class with one clickType, and no two constructors share a
     * type.
     */
    public CameraButtonClickListener(CompanyViewHolder companyViewHolder) {
        this.clickType = 1;
        this.target = companyViewHolder;
    }

    public CameraButtonClickListener(AddCompaniesFragment addCompaniesFragment) {
        this.clickType = 2;
        this.target = addCompaniesFragment;
    }

    public CameraButtonClickListener(RemoveCompanyActivity removeCompanyActivity) {
        this.clickType = 3;
        this.target = removeCompanyActivity;
    }

    public CameraButtonClickListener(LoginTutorialActivity loginTutorialActivity) {
        this.clickType = 6;
        this.target = loginTutorialActivity;
    }

    public CameraButtonClickListener(ZenneraPayloadsActivity zenneraPayloadsActivity) {
        this.clickType = 9;
        this.target = zenneraPayloadsActivity;
    }

    public CameraButtonClickListener(LoginTimer loginTimer) {
        this.clickType = 7;
        this.target = loginTimer;
    }

    public CameraButtonClickListener(SelectCurrentCompanyFragment selectCurrentCompanyFragment) {
        this.clickType = 4;
        this.target = selectCurrentCompanyFragment;
    }

    public CameraButtonClickListener(CompanySelectionFragment companySelectionFragment) {
        this.clickType = 5;
        this.target = companySelectionFragment;
    }

    public CameraButtonClickListener(MainBarController mainBarController) {
        this.clickType = 8;
        this.target = mainBarController;
    }

    public CameraButtonClickListener(CameraCaptureFragment cameraCaptureFragment) {
        this.clickType = 0;
        this.target = cameraCaptureFragment;
    }
}
