/*
 * Declares one shared source constant named "client-credential-provider". It is built through the
 * SourceBase constructor with ordinal 3 and the domain flag set to true.
 */
package com.yandex.passport.internal.methods;

import source.SourceBase;

public final class ClientCredentialProvider extends SourceBase {
    public static final ClientCredentialProvider CLIENT_CREDENTIAL_PROVIDER;

    static {
        CLIENT_CREDENTIAL_PROVIDER = new ClientCredentialProvider("client-credential-provider", 3, true);
    }

    public ClientCredentialProvider(final String name, final int ordinal, final boolean requiresDomain) {
        super(name, ordinal, requiresDomain);
    }
}
