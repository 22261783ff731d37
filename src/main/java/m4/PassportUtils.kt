package m4

import com.yandex.metrokit.scheme.alert.StationFlag

abstract class PassportUtils {
    companion object {
        // Collection helpers
        
        @JvmStatic
        fun containsNoticeClosed(collection: Collection<*>): Boolean {
            return collection.contains(StationFlag.NOTICE_CLOSED)
        }

    }
}
