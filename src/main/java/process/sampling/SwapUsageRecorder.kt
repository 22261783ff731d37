package process.sampling

/** A [CpuUsageRecorder] with its own bound (ProcessCpuSampler's swap histograms). */
internal class SwapUsageRecorder(scale: Long, maxValueMs: Long) : CpuUsageRecorder(scale, maxValueMs)
