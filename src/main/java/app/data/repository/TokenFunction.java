/*
 * Handles token steps for the session presenter, with kind picking one of three behaviors. Kind 0
 * ignores its input, sets the stored access token expiry to -1 and returns a new item model. Kind
 * 1 records the Connect id token with the current time and wraps the converted auth token. Any
 * other kind wraps token data built from the token response and the selected integration.
 */
package app.data.repository;

import com.torrinex.blue.api.provider.blue.responses.GetBlueTokenResponse;

import app.auth3.ConnectAuthResponse;
import app.ids.ItemModel;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

public final class TokenFunction<R> implements Function<Object, R> {
    public final int kind;
    public final SessionPresenter owner;

    public TokenFunction(SessionPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The result is cast to R without a check, so R must match the branch: an ItemModel for kind 0
     * and a Single otherwise, or a ClassCastException appears where the value is used.
     */
    @Override
    public final R apply(Object obj) {
        switch (kind) {
            case 0: {
                SessionPresenter owner = this.owner;
                owner.getTokenStore().setAccessTokenExpiry(-1L);
                return (R) new ItemModel();
            }
            case 1: {
                SessionPresenter owner = this.owner;
                ConnectAuthResponse authTokenResponse = (ConnectAuthResponse) obj;
                owner.getTokenStore().setConnectTokenId(authTokenResponse.getIdToken(), System.currentTimeMillis());
                return (R) Single.just(owner.getUserStore().toAuthToken(authTokenResponse));
            }
            default: {
                SessionPresenter owner = this.owner;
                GetBlueTokenResponse getBlueTokenResponse = (GetBlueTokenResponse) obj;
                return (R) Single.just(owner.getUserStore().toTokenData(getBlueTokenResponse, owner.getIntegrationStore().getSelectedItem()));
            }
        }
    }
}
