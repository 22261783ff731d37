package com.yandex.passport.internal.network.response;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.api.PassportUid;
import com.yandex.passport.data.models.ClientTokenData;
import com.yandex.passport.common.core.UserInfoCore;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.api.impl.Environment;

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

    /**
     * The bundle of a new account's answer ([RegisterPhonishUseCase]): its uid is the user info's, in
     * the default environment (the answer names none); a missing client token stays null.
     */
    public AccountBundle(MasterToken masterToken, UserInfoCore userInfo, ClientToken clientToken) {
        this(masterToken, new PassportUid(Environment.DEFAULT, userInfo.getUid()),
            clientToken == null ? null : new ClientTokenData(clientToken.getValue(), clientToken.getClientId()));
    }
}
