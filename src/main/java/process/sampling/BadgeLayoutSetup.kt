package process.sampling

/** Written (R8's merged task; ProcessCpuSampler keeps kind 0 as its reschedule task): the kind and its sampler. */
internal class BadgeLayoutSetup(val kind: Int, val sampler: ProcessCpuSampler)
