package com.yandex.passport.internal.methods;

import android.os.Bundle;

import com.yandex.passport.api.PassportUid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The web cookies the library kept for the account of {@link #environmentUid} are dropped; its
 * result is those cookies, now invalid, for the host to drop too (`AuthCookieMethodPerformer` reads
 * it).
 */
public final class GetInvalidCookiesAndDeleteAuthCookieMethod extends BaseMethod {
    public static final BundleCodec COOKIES = new BundleCodec() {
        @Override
        public String getKey() {
            return "invalid_cookies";
        }

        @Override
        public Object readFrom(Bundle bundle) {
            return bundle.getStringArrayList(getKey());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void writeTo(Bundle bundle, Object value) {
            bundle.putStringArrayList(getKey(), new ArrayList<>((List<String>) value));
        }
    };

    public final UidArgument environmentUid;

    public GetInvalidCookiesAndDeleteAuthCookieMethod(final PassportUid uid) {
        super(MethodKind.GetInvalidCookiesAndDeleteAuthCookie);
        this.environmentUid = new UidArgument("uid", uid);
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Collections.singletonList(environmentUid);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return COOKIES;
    }
}
