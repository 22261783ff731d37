/*
 * Turns results from activity launchers, the camera permission request and the sloth UI into EBS
 * events, and dispatches them on the given view model. Each factory returns a plain callback, so
 * it can be registered wherever a result handler is expected. The view model then passes the event
 * on to its store.
 */
package com.yandex.passport.internal.ui.sloth.ebs

import com.yandex.passport.api.EsiaBindError
import com.yandex.passport.api.EsiaBindResult
import com.yandex.passport.api.EsiaBindSuccess
import com.yandex.passport.common.ebs.BiometricCancelled
import com.yandex.passport.common.ebs.BiometricConnectionError
import com.yandex.passport.common.ebs.BiometricResult
import com.yandex.passport.common.ebs.BiometricSuccess
import com.yandex.passport.common.ebs.CryptoInitFailure
import com.yandex.passport.common.ebs.CryptoInitResult
import com.yandex.passport.common.ebs.CryptoInitSuccess
import com.yandex.passport.sloth.SlothAction
import com.yandex.passport.sloth.ui.SlothCancelEvent

internal fun cryptoInitResultCallback(viewModel: EbsViewModel): (CryptoInitResult) -> Unit = { result ->
  when (result) {
    CryptoInitSuccess -> viewModel.dispatch(CryptoInitSucceeded)
    // A failed crypto init builds a new CryptoInitFailed with its default arguments.
    CryptoInitFailure -> viewModel.dispatch(CryptoInitFailed())
  }
}

internal fun cameraPermissionCallback(viewModel: EbsViewModel): (Boolean) -> Unit = { granted ->
  if (granted) {
    viewModel.dispatch(CameraPermissionGranted)
  } else {
    viewModel.dispatch(CameraPermissionDenied)
  }
}

internal fun biometricResultCallback(viewModel: EbsViewModel): (BiometricResult) -> Unit = { result ->
  when (result) {
    BiometricSuccess -> viewModel.dispatch(BiometricVerificationSucceeded)
    // Cancellation and a connection error both become the same event type, told apart only by the
    // error string.
    BiometricCancelled -> viewModel.dispatch(BiometricVerificationError("cancelled"))
    BiometricConnectionError -> viewModel.dispatch(BiometricVerificationError("biometric_module_connection_error"))
  }
}

/**
 * A failed bind passes its exception on inside the EsiaBindFailed event.
 */
internal fun esiaBindResultCallback(viewModel: EbsViewModel): (EsiaBindResult) -> Unit = { result ->
  when (result) {
    is EsiaBindSuccess -> viewModel.dispatch(EsiaBindSucceeded)
    is EsiaBindError -> viewModel.dispatch(EsiaBindFailed(result.exception))
  }
}

/**
 * Sloth actions and cancel events are wrapped unchanged, so the store decides how to handle them.
 */
internal fun slothRequestCallback(viewModel: EbsViewModel): (SlothAction) -> Unit = {
  viewModel.dispatch(SlothExternalRequestWish(it))
}

internal fun slothUiCallback(viewModel: EbsViewModel): (SlothCancelEvent) -> Unit = {
  viewModel.dispatch(SlothExternalUiWish(it))
}
