/*
 * Builds the suspend handler that turns each EBS effect into an Android side effect: binding ESIA,
 * asking for camera permission, starting biometric verification, starting crypto initialization,
 * opening this app's system settings, or finishing. The caller registers the launchers beforehand,
 * and this handler only calls launch on them. Their results come back through the callbacks, which
 * dispatch events to the view model. The effect types are imported under aliases, so the when
 * branches use names that differ from the declared classes.
 */
package com.yandex.passport.internal.ui.sloth.ebs

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.common.ebs.BiometricRequest
import com.yandex.passport.common.ebs.CryptoInitRequest
import com.yandex.passport.internal.properties.EsiaBindProperties
import themes.toPassportTheme
import com.yandex.passport.internal.ui.sloth.ebs.EbsEffect as EbsAction
import com.yandex.passport.internal.ui.sloth.ebs.EsiaBind as StartEsiaBind
import com.yandex.passport.internal.ui.sloth.ebs.ShowBiometricVerificationSdk as StartBiometricVerification
import com.yandex.passport.internal.ui.sloth.ebs.ShowInitializationCryptoSdk as StartCryptoInit
import uids.toPassportUid

// Runs each action emitted by the EBS flow against the matching launcher or system screen.
internal fun ebsActionHandler(
    esiaBindLauncher: ActivityResultLauncher<EsiaBindProperties>,
    cameraPermissionLauncher: ActivityResultLauncher<String>,
    biometricLauncher: ActivityResultLauncher<BiometricRequest>,
    cryptoInitLauncher: ActivityResultLauncher<CryptoInitRequest>,
    context: Context,
    onFinish: () -> Unit,
): suspend (EbsAction) -> Unit = { action ->
  when (action) {
    is StartEsiaBind -> {
      val theme = action.theme.toPassportTheme()
      val uid = action.uid.toPassportUid()
      // The converted uid's environment is mapped back to an Environment and paired with its
      // numeric value to build the PassportUid.
      val properties = EsiaBindProperties(
          theme,
          PassportUid(Environment.from(uid.environment), uid.value),
          action.application,
          action.consumer,
          action.scope,
      )
      esiaBindLauncher.launch(properties)
    }
    is RequestCameraPermission -> cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    is StartBiometricVerification -> biometricLauncher.launch(BiometricRequest(action.properties))
    is StartCryptoInit -> cryptoInitLauncher.launch(CryptoInitRequest(action.jwt))
    is OpenAppSettings -> {
      val uri = Uri.fromParts("package", context.packageName, null)
      val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
      // The context is any Context, not only an activity. Starting an activity from a non-activity
      // context requires a new task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      context.startActivity(intent)
    }
    // Finish is matched by equality, not by type, because it is a single object.
    Finish -> onFinish()
  }
}
