package app.dispatch2

/** Written (R8's merged holder; ProcessCpuSampler keeps kind 2 with its sample buffer's byte): a kind and its value. */
class AuthInteractor(val kind: Int, val value: Any?)
