package process.sampling

/** Told of the metrics SDK's measurements (ProcessCpuSampler is one). */
internal interface MeasurementListener
