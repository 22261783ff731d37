package com.yandex.passport.common.network;

/**
 * The annotation names AccountsUpdater as the serializer for this type.
 */
@jd.g_2(with = AccountsUpdater.class)
public abstract class ApiResult<T, E extends ResultHolder> {
    public static final ApiResultCompanionObject Companion = new ApiResultCompanionObject();
}
