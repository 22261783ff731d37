package process.sampling

/** The kind and its sampler (R8's merged task; ProcessCpuSampler keeps kind 0 as its reschedule task). */
internal class BadgeLayoutSetup(val kind: Int, val sampler: ProcessCpuSampler)
