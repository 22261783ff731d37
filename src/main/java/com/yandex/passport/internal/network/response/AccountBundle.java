package com.yandex.passport.internal.network.response;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.api.PassportUid;
import com.yandex.passport.data.models.ClientTokenData;

/**
 * Pairs a master token and uid with a client token. The fields are set once and nothing is
 * null-checked.
 */
public final class AccountBundle {

    public final MasterToken account;

    public final PassportUid uid;

    public final ClientTokenData userInfo;

    public AccountBundle(MasterToken masterToken, PassportUid passportUid, ClientTokenData clientToken) {
        this.account = masterToken;
        this.uid = passportUid;
        this.userInfo = clientToken;
    }
}
