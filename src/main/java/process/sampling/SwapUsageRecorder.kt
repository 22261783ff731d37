package process.sampling

/** Written (ProcessCpuSampler's swap histograms): a [CpuUsageRecorder] with its own bound. */
internal class SwapUsageRecorder(scale: Long, maxValueMs: Long) : CpuUsageRecorder(scale, maxValueMs)
