// Stand-in for the maker's metrics SDK's (com.yandex.pulse) measurement broadcaster (an analytics
// service, not rebuilt): process.sampling.ProcessCpuSampler is given one; it tells no one.
package com.yandex.pulse;

public final class MeasurementBroadcasterImpl {
}
