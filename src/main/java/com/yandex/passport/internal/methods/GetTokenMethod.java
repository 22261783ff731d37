/*
 * Describes the get-token call as a uid and optional client credentials, each wrapped in a
 * HandlerArgument with the codec that writes it into the call's Bundle. getArguments returns them
 * uid first. getResultHandler reuses the codec DropTokenMethod defines as TOKEN to carry the token
 * back. The CREDENTIALS codec stores the pair as two strings and rebuilds it on the reading side.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import com.yandex.passport.api.PassportUid;
import com.yandex.passport.internal.credentials.ClientCredentials;

import java.util.Arrays;
import java.util.List;

import codec.TypeBase;

/**
 * A client token of the account of {@link #masterTokenRequest} for the host's client
 * ({@link #clientCredentials}, none for the library's own); its result is the token
 * (`GetClientTokenPerformer` reads it).
 */
public final class GetTokenMethod extends BaseMethod {
    /**
     * Null credentials write nothing, and a Bundle with no client id reads back as null, so an
     * absent client survives the round trip. An id stored without a secret yields credentials
     * whose secret is null.
     */
    public static final BundleCodec CREDENTIALS = new BundleCodec() {
        @Override
        public String getKey() {
            return "client-credentials";
        }

        @Override
        public Object readFrom(Bundle bundle) {
            String id = bundle.getString("client-id");
            return id == null ? null : new ClientCredentials(id, bundle.getString("client-secret"));
        }

        @Override
        public void writeTo(Bundle bundle, Object value) {
            if (value != null) {
                bundle.putString("client-id", ((ClientCredentials) value).getEncryptedId());
                bundle.putString("client-secret", ((ClientCredentials) value).getEncryptedSecret());
            }
        }
    };

    public final HandlerArgument<PassportUid> masterTokenRequest;
    public final HandlerArgument<ClientCredentials> credentialsArgument;
    public final ClientCredentials clientCredentials;

    public GetTokenMethod(final PassportUid uid, final ClientCredentials clientCredentials) {
        super(MethodKind.GetToken);
        this.masterTokenRequest = new HandlerArgument<>(CodecHolder.UID, uid);
        this.credentialsArgument = new HandlerArgument<>(CREDENTIALS, clientCredentials);
        this.clientCredentials = clientCredentials;
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Arrays.asList(masterTokenRequest, credentialsArgument);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return DropTokenMethod.TOKEN;
    }
}
