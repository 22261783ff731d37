package m4

import com.yandex.metrokit.scheme.alert.StationFlag

abstract class PassportUtils {
    companion object {
        // Collection helpers
        
        @JvmStatic
        fun containsNoticeClosed(collection: Collection<*>): Boolean {
            return collection.contains(StationFlag.NOTICE_CLOSED)
        }

        /** A response's whole body as text (empty without one). */
        @JvmStatic
        fun readBodyString(response: okhttp3.Response): String = response.body?.string().orEmpty()

    }
}

/** [PassportUtils.readBodyString] as the response's own call. */
fun okhttp3.Response.readBodyString(): String = PassportUtils.readBodyString(this)
