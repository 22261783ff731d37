package app.focus

import dagger.internal.Provider
import permissionstate.PermissionsViewModel

/** The app graph's providers that need nothing: the app's permission state. */
object FocusProviders {
    @JvmField
    val first: Provider<PermissionsViewModel> = Provider { PermissionsViewModel() }
}
