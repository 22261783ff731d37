/*
 * Builds the call that trades a web session's cookies for an auth code. The CookieRequest is split
 * into three Bundle entries on write and rebuilt from them on read. GetCodeByUidMethod reuses CODE
 * and AuthorizeByCookieMethod reuses COOKIE, so changes to either codec also reach those calls.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import com.yandex.passport.api.impl.Environment;
import com.yandex.passport.internal.entities.CookieRequest;

import java.util.Collections;
import java.util.List;

import codec.TypeBase;

/**
 * An auth code for the session whose cookies a web page handed over ({@link #cookieArgument}); its
 * result is the code (`GetCodeByCookiePerformer` reads it).
 */
public final class GetCodeByCookieMethod extends BaseMethod {
    public static final BundleCodec COOKIE = new BundleCodec() {
        @Override
        public String getKey() {
            return "cookie";
        }

        @Override
        public Object readFrom(Bundle bundle) {
            // The environment travels as its integer id and is rebuilt with Environment.from. The
            // cookie string sits under the codec's own key, cookie, beside the two prefixed
            // entries.
            return new CookieRequest(Environment.from(bundle.getInt("cookie-environment")),
                    bundle.getString("cookie-return-url"), bundle.getString(getKey()));
        }

        @Override
        public void writeTo(Bundle bundle, Object value) {
            CookieRequest cookie = (CookieRequest) value;
            // These three keys must match the ones readFrom reads. Otherwise a field comes back as
            // the Bundle default, 0 for the id and null for the strings.
            bundle.putInt("cookie-environment", cookie.getEnvironment().getId());
            bundle.putString("cookie-return-url", cookie.getReturnUrl());
            bundle.putString(getKey(), cookie.getCookies());
        }
    };
    public static final BundleCodec CODE = new TypeBase("code", 3);

    public final HandlerArgument<CookieRequest> cookieArgument;

    public GetCodeByCookieMethod(final CookieRequest cookie) {
        super(MethodKind.GetCodeByCookie);
        this.cookieArgument = new HandlerArgument<>(COOKIE, cookie);
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Collections.singletonList(cookieArgument);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return CODE;
    }
}
