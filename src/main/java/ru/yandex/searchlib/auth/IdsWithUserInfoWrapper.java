/*
 * Exposes a uid and a login through the wrapped IdsSource delegate. Both getters ask the delegate
 * only when it also implements UserTokenProvider, and return null otherwise, including when
 * delegate is null.
 */
package ru.yandex.searchlib.auth;

import ids.IdsSource;

public abstract class IdsWithUserInfoWrapper implements IdsProviderWithUserInfo {

    public IdsSource delegate;

    public final String getUid() {
        if (delegate instanceof UserTokenProvider) {
            return ((IdsWithUserInfoWrapper) (UserTokenProvider) delegate).getUid();
        } else {
            return null;
        }
    }

    public final String getLogin() {
        if (delegate instanceof UserTokenProvider) {
            return ((IdsWithUserInfoWrapper) (UserTokenProvider) delegate).getLogin();
        } else {
            return null;
        }
    }

}
