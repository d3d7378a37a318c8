/*
 * Base binding for a token revoke screen: a radio group, its first option and a confirm button,
 * plus a public TokenRevokeViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.authentication.token.revoke.TokenRevokeViewModel;

/**
 * Base binding for choosing how to revoke a token. No setter for viewModel is declared here.
 */
public abstract class TokenRevokeBinding extends ViewDataBinding {

  @NonNull
  public final RadioButton firstOption;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final AppCompatButton confirmButton;

  public TokenRevokeViewModel viewModel;

  /**
   * optionTwo is taken but not stored, so only the first option has a field; options becomes
   * optionGroup and revokeButton becomes confirmButton.
   */
  public TokenRevokeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RadioButton optionOne, RadioButton optionTwo, RadioGroup options,
                               AppCompatButton revokeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstOption = optionOne;
    this.optionGroup = options;
    this.confirmButton = revokeButton;
  }

}
