/*
 * Base binding for the company-selection screen, keeping the companies list, the continue button
 * and a SelectCompaniesViewModel slot. The constructor also takes the bottom layout and the header
 * text view but stores neither, so subclasses cannot reach them through this class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.companies.select.multiple.SelectCompaniesViewModel;
import com.torrinex.blue.ui.recyclerview.AutoRecyclerView;

public abstract class SelectCompaniesBaseBinding extends ViewDataBinding {

    public SelectCompaniesViewModel mViewModel;
    public final AutoRecyclerView companiesList;
    public final AppCompatButton continueButton;

    public SelectCompaniesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomLayout, AutoRecyclerView companiesList, AppCompatButton continueButton, AppCompatTextView selectCompaniesTxt        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companiesList = companiesList;
        this.continueButton = continueButton;
    }

}
