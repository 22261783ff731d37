package process.sampling

/** Written (ProcessCpuSampler is one): told of the metrics SDK's measurements. */
internal interface MeasurementListener
