// Stand-in for the maker's metrics SDK's (com.yandex.pulse) process CPU monitoring params (an
// analytics service, not rebuilt): the processes to sample, each with its histograms' base name,
// as process.sampling.ProcessCpuSampler reads them.
package com.yandex.pulse;

import java.util.Map;

public final class ProcessCpuMonitoringParams {
    public final Map<String, String> processToHistogramBaseName;

    public ProcessCpuMonitoringParams(Map<String, String> processToHistogramBaseName) {
        this.processToHistogramBaseName = processToHistogramBaseName;
    }
}
