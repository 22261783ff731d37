package com.yandex.passport.internal.properties;

import com.yandex.passport.api.Environment;
import com.yandex.passport.common.logger.LoggingDelegate;
import com.yandex.passport.internal.credentials.ClientCredentials;
import com.yandex.passport.internal.network.ServiceUrlMap;

import defaults.PropertiesDefaults;

import java.util.List;
import java.util.Map;

/** The host's builder of the library's start properties (its fields as the host sets them). */
public final class r_2 {
    /** The host's OAuth client for each backend environment. */
    public Map<Environment, ClientCredentials> a;
    public Map<Environment, ClientCredentials> b;
    public List<?> c;
    public List<?> d;
    public PropertiesDefaults e;
    public List<?> f;
    public ServiceUrlMap g;
    public Map<?, ?> h;
    public Map<?, ?> i;
    public Map<?, ?> j;
    /** The host's log output; none keeps the library's log off. */
    public LoggingDelegate k;
}
