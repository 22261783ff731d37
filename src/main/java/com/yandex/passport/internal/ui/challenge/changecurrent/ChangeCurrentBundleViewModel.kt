/*
 * Reads the set-current-account properties from the activity's launch bundle at construction and
 * exposes them, along with their progress settings, as public fields.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import android.os.Bundle
import app.bundle.BundleReader
import app.ui.ActivityComponent
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.properties.SetCurrentAccountPropertiesImpl
import com.yandex.passport.internal.util.PassportUtils

internal class ChangeCurrentBundleViewModel(activity: SetCurrentAccountActivity, bundle: Bundle) : ActivityComponent(activity) {

    @JvmField val properties: SetCurrentAccountPropertiesImpl
    @JvmField val themeProperties: ProgressProperties

    init {
        // If the entry under this key is missing or null, construction fails with an
        // IllegalStateException naming the properties class, so nothing downstream sees absent
        // properties.
        properties = BundleReader.get(bundle, PassportUtils::class.java, "passport-set-current-account-properties") as SetCurrentAccountPropertiesImpl?
            ?: throw IllegalStateException("Bundle has no ${SetCurrentAccountPropertiesImpl::class.java.simpleName}")
        themeProperties = properties.progressProperties
    }
}
