/*
 * Base binding for the revoked-token card, exposing its action button and a view model slot that
 * RevokedTokenInfoBinding fills and reads on clicks.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.authentication.token.invalid.connect.RevokedConnectTokenViewModel;

public abstract class RevokedTokenBinding extends ViewDataBinding {

  public final AppCompatButton actionButton;

  public RevokedConnectTokenViewModel mViewModel;

  public RevokedTokenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardShowInfo, AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}
