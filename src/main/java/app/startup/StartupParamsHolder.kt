/*
 * Keeps a context together with the two startup parameter keys, one for the uuid and one for the
 * device id.
 */
package app.startup

import android.content.Context
import kotlin.collections.listOf as listOfItems

class StartupParamsHolder(
    val context: Context
) {

    val keys: List<String> = listOfItems("appmetrica_uuid", "appmetrica_device_id")

}
