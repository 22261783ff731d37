/*
 * Holds a MetroKit Logger alongside its own new LogcatWriter.
 */
package app.logging

import com.yandex.metrokit.Logger

class MetroLogBridge(
    val logger: Logger
) {
    val writer = LogcatWriter()
}
