// Stand-in for the maker's metrics SDK's (com.yandex.pulse) measurement scheduler (an analytics
// service, not rebuilt): process.sampling.ProcessCpuSampler is given one; it schedules nothing.
package scheduling;

public final class MeasurementScheduler {
}
