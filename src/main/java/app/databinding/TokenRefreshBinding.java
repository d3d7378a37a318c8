/*
 * Holds references to a token-refresh screen's token input field, refresh button and logo image,
 * plus a slot for a TokenRefreshViewModel. It binds nothing itself; the constructor only passes
 * the root to ViewDataBinding and stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrinex.blue.authentication.token.invalid.refresh.TokenRefreshViewModel;

public abstract class TokenRefreshBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText tokenInput;
    @NonNull
    public final Button refreshButton;
    @NonNull
    public final ImageView logoImage;
    public TokenRefreshViewModel mViewModel;

    /**
     * Only the last three view arguments are kept as fields.
     */
    public TokenRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, TextInputLayout tokenLayout, TextInputEditText tokenInput, Button refreshButton, ImageView logoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tokenInput = tokenInput;
        this.refreshButton = refreshButton;
        this.logoImage = logoImage;
    }

}
