package com.yandex.passport.internal.methods;

/** The accounts kept on the device, as the host gets them: no arguments, the list of accounts its result. */
public final class GetUidByNormalizedLoginMethod extends BaseMethod {

    public GetUidByNormalizedLoginMethod() {
        super(MethodKind.GetUidByNormalizedLogin);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return ListKeyType.PASSPORT_ACCOUNT_LIST;
    }
}
