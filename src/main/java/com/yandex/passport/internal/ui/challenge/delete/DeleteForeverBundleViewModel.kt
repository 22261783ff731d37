package com.yandex.passport.internal.ui.challenge.delete

import android.os.Bundle
import app.bundle.BundleReader
import app.ui.ActivityComponent
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.properties.SlothProperties
import com.yandex.passport.internal.util.PassportUtils

/**
 * The delete screen's extras: the account's web-page properties
 * ([DeleteForeverActivity.KEY_PROPERTIES]) and their progress properties (the delete screen's
 * properties provider reads its fields).
 */
internal class DeleteForeverBundleViewModel(activity: DeleteForeverActivity, bundle: Bundle) : ActivityComponent(activity) {

    @JvmField val properties: SlothProperties
    @JvmField val themeProperties: ProgressProperties

    /** A missing entry throws IllegalStateException naming the expected class. */
    init {
        properties = BundleReader.get(bundle, PassportUtils::class.java, DeleteForeverActivity.KEY_PROPERTIES) as SlothProperties?
            ?: throw IllegalStateException("Bundle has no ${SlothProperties::class.java.simpleName}")
        themeProperties = properties.progressProperties
    }
}
