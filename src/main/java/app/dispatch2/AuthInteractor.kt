package app.dispatch2

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A kind and its value (R8's merged holder; ProcessCpuSampler keeps kind 2 with its sample buffer's byte). The
 * connection-lost state's (`WaitConnectionState`) [flow]: whether its back button may show, from [value];
 * `LoadingViewBinder` collects it.
 */
class AuthInteractor(val kind: Int, val value: Any?) {
    val flow by lazy { MutableStateFlow(value) }
}
