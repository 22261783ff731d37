package accessors

import android.content.pm.ApplicationInfo
import android.os.Bundle

/** ComponentFactory 10's property reference: an application's meta-data (beside its version extractor). */
class MetaAccessor private constructor() {
    fun get(receiver: Any?): Bundle? = (receiver as ApplicationInfo).metaData

    companion object {
        @JvmField val INSTANCE = MetaAccessor()
    }
}
