// Stand-in for the maker's metrics SDK's (com.yandex.pulse) process CPU measurement task (an
// analytics service, not rebuilt): process.sampling.ProcessCpuSampler holds the one it runs.
package com.yandex.pulse.processcpu;

public final class MeasurementTask {
}
