package com.yandex.passport.sloth.ui

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.yandex.passport.common.web.WebRequest
import com.yandex.passport.sloth.command.ChooserRenderLambda
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandFactory
import com.yandex.passport.sloth.command.CommandHandler
import com.yandex.passport.sloth.command.CommandResult
import g8.Either
import g8.Failure
import g8.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import org.json.JSONObject

/**
 * The bridge between the sign-in web page and the library: the page calls
 * `nativeAMAndroid.request(json)` with a command; its answer goes back to the page's
 * `window.nativeAMResponse(requestId, answer, error)` through the web view.
 */
class SlothJsApi(
    private val webView: WebView,
    private val commandFactory: CommandFactory,
    private val commandHandler: CommandHandler,
    private val scope: CoroutineScope
) {
    private val mainThread = Handler(Looper.getMainLooper())

    val jsInterface = WebAmJsInterface()

    inner class WebAmJsInterface {
        /** Called by the page's script, on a thread of the web view's own. */
        @JavascriptInterface
        fun request(json: String) {
            scope.launch { processRequest(json) }
        }

        suspend fun processRequest(json: String) {
            val js = answer(json, commandFactory, commandHandler)
            // The web view takes scripts on its own (main) thread only.
            mainThread.post { webView.evaluateJavascript(ExecJsCommand(js).js, null) }
        }
    }

    companion object {
        /** The name the page reaches the bridge by. */
        const val NAME = "nativeAMAndroid"

        /** The page's message [json], performed by [commandHandler]: the script that answers it to the page. */
        suspend fun answer(json: String, commandFactory: CommandFactory, commandHandler: CommandHandler): String {
            val message = ChooserRenderLambda.parse(json)
            val type = WebRequest.from(message.command)
            val outcome: Either<CommandResult, CommandError> = if (type == null) {
                Failure(CommandError.invalidMessage)
            } else try {
                commandHandler.handle(commandFactory.convertResponse(type, message))
            } catch (e: SerializationException) {
                Failure(CommandError.badTypes)
            } catch (e: IllegalArgumentException) {
                Failure(CommandError.badTypes)
            }
            val answer = when (outcome) {
                is Success -> outcome.value.toJson()
                is Failure -> null
            }
            val error = (outcome as? Failure)?.error?.code
            return "window.nativeAMResponse(${JSONObject.quote(message.id)}, $answer, " +
                "${error?.let { JSONObject.quote(it) }})"
        }
    }
}
