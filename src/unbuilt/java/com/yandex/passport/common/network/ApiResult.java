package com.yandex.passport.common.network;

import kotlinx.serialization.Serializable;

/**
 * The annotation names AccountsUpdater as the serializer for this type.
 */
@Serializable(with = AccountsUpdater.class)
public abstract class ApiResult<T, E extends ResultHolder> {
    public static final ApiResultCompanionObject Companion = new ApiResultCompanionObject();
}
