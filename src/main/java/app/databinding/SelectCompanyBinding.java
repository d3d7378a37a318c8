/*
 * Base binding for the current-company picker, keeping the company list and the confirm button as
 * public fields plus a view model slot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.companies.select.current.SelectCurrentCompanyViewModel;

public abstract class SelectCompanyBinding extends ViewDataBinding {
  public final RecyclerView companyList;

  public final AppCompatButton confirmButton;

  public SelectCurrentCompanyViewModel mViewModel;

  public SelectCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout infoLayout, RecyclerView companyList, AppCompatButton confirmButton,
      AppCompatTextView infoTextView) {
    // The local field count goes unchanged to the base binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.companyList = companyList;
    this.confirmButton = confirmButton;
  }
}
