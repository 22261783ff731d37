/*
 * Maps an error URL to a processing result. It reports the errors parameter (or else error) and
 * splits it on commas. On the first code found in SlothError.KNOWN_ERRORS, it sends every code as
 * one SlothErrorResult from the scope and returns VariantD. Otherwise the errorShownToUser flag
 * picks VariantB or ShowErrorAndClose.
 */
package com.yandex.passport.sloth

import android.net.Uri
import com.yandex.passport.common.url.findParam
import com.yandex.passport.common.url.findParamValue
import com.yandex.passport.sloth.url.ShowErrorAndClose
import com.yandex.passport.sloth.url.ViewStateVariants
import java.util.Locale
import kotlinx.coroutines.launch
import result.UrlProcessingResult

internal class ErrorUrlHandler(
    private val reporter: Reporter,
    private val eventSender: EventSender,
    private val coroutineScope: SlothScope
) {
    fun handleErrorUrl(url: String): UrlProcessingResult {
        val errors = url.findParam("errors")
            ?: url.findParamValue("error")

        reporter.report(ResetPageState(
            eventName = errors ?: "N/A"
        ))

        // For "a, b" this gives SlothError("a") and SlothError("b"); with no parameter the list is
        // empty.
        val errorCodes = errors?.split(",")?.map { SlothError(it.trim()) }
            ?: emptyList<SlothError>()
        if (errorCodes.isNotEmpty()) {
            errorCodes.forEach { error ->
                if (error.value.lowercase(Locale.ROOT) in SlothError.KNOWN_ERRORS) {
                    coroutineScope.launch { eventSender.send(SlothErrorResult(errorCodes)) }
                    return ViewStateVariants.VariantD
                }
            }
        }

        val errorShownToUser = Uri.parse(url).getBooleanQueryParameter("errorShownToUser", false)
        return if (errorShownToUser) {
            ViewStateVariants.VariantB
        } else {
            ShowErrorAndClose(errors)
        }
    }
}
