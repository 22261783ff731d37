package com.yandex.passport.internal.methods;

import com.yandex.passport.api.PassportUid;
import com.yandex.passport.internal.credentials.ClientCredentials;

import java.util.Arrays;
import java.util.List;

/**
 * An auth code of the account of {@link #uidArgument} for the host's client
 * ({@link #credentialsArgument}); its result is the code (`GetCodeByUidPerformer` reads it).
 */
public final class GetCodeByUidMethod extends BaseMethod {

    public final HandlerArgument<PassportUid> uidArgument;
    public final HandlerArgument<ClientCredentials> credentialsArgument;

    public GetCodeByUidMethod(final PassportUid uid, final ClientCredentials credentials) {
        super(MethodKind.GetCodeByUid);
        this.uidArgument = new HandlerArgument<>(CodecHolder.UID, uid);
        this.credentialsArgument = new HandlerArgument<>(GetTokenMethod.CREDENTIALS, credentials);
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Arrays.asList(uidArgument, credentialsArgument);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return GetCodeByCookieMethod.CODE;
    }
}
