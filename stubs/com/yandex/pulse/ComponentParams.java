// Stand-in for the maker's metrics SDK's (com.yandex.pulse) component params (an analytics
// service, not rebuilt): app.proto.PulseComponent passes them to its base; nothing reads them.
package com.yandex.pulse;

public final class ComponentParams {
}
