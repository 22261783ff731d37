/*
 * Listens for start-up config updates and parses each one. Only configs that parse into a pair are
 * emitted to the Rx sink.
 */
package startup

import com.yandex.metrokit.metrokit.startup.Config
import com.yandex.metrokit.metrokit.startup.Controller
import io.reactivex.ObservableEmitter

class StartupConfigListener(
    val parser: StartupConfigParser,
    val sink: ObservableEmitter<StartupConfigPair>,
) : Controller.Listener {
    override fun onConfigUpdate(config: Config) {
        config.body
        val parsed = parser.parse(config)
        // Unparseable configs are dropped silently, and no error reaches the sink.
        if (parsed != null) {
            sink.onNext(parsed)
        }
    }
}
