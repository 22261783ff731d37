/*
 * Holds static helpers that convert between pixels and dp using the current display density, send
 * named analytics events with string-keyed property maps, and build ActivityResult objects. Each
 * analytics helper fills a fresh HashMap and hands it to the shared reporter instance in one call.
 * Integer codes are turned into fixed string values through i_2.c before they are stored.
 */
package app.utils

import analytics.Analytics as AnalyticsReporter
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import ru.yandex.metro.app.MetroApplication
import x.i_2

abstract class CommonUtils {
    companion object {
        /**
         * Divides by the display density, so with density 2.0 a value of 10 px gives 5.0 dp.
         */
        @JvmStatic
        fun pxToDp(value: Number): Float {
            return value.toFloat() / MetroApplication.resources.displayMetrics.density
        }

        /**
         * Inverse of pxToDp: with density 2.0 a value of 5 dp gives 10.0 px.
         */
        @JvmStatic
        fun dpToPx(value: Number): Float {
            return value.toFloat() * MetroApplication.resources.displayMetrics.density
        }

        /**
         * Station id and name are always sent. Direction and source are added only when the code
         * is nonzero and i_2.c returns 0 or 1, so any other result leaves that key out of the
         * event.
         */
        @JvmStatic
        fun logSelectStation(direction: Int, source: Int, stationId: String, stationName: String) {
            AnalyticsReporter.instance.reportEvent(
                "scheme.select-station",
                HashMap<String, String>().apply {
                    put("station_id", stationId)
                    put("station_name", stationName)
                    // A zero direction skips the i_2.c call entirely and adds no direction key.
                    if (direction != 0) {
                        when (i_2.c(direction)) {
                            0 -> {
                                put("direction", "start")
                            }

                            1 -> {
                                put("direction", "end")
                            }
                        }
                    }
                    if (source != 0) {
                        when (i_2.c(source)) {
                            0 -> {
                                put("source", "popup")
                            }

                            1 -> {
                                put("source", "scheme")
                            }
                        }
                    }
                },
            )
        }

        /**
         * Uses the same pattern as logSelectStation: eventType is stored as action_name and
         * adAction as place_show, and only when each is nonzero and i_2.c returns 0 or 1.
         */
        @JvmStatic
        fun logAdEvent(eventType: Int, adAction: Int, placeId: String) {
            AnalyticsReporter.instance.reportEvent(
                "ad.event",
                HashMap<String, String>().apply {
                    put("id", placeId)
                    if (eventType != 0) {
                        when (i_2.c(eventType)) {
                            0 -> {
                                put("action_name", "show-route-button")
                            }

                            1 -> {
                                put("action_name", "click-route-button")
                            }
                        }
                    }
                    if (adAction != 0) {
                        when (i_2.c(adAction)) {
                            0 -> {
                                put("place_show", "route-screen")
                            }

                            1 -> {
                                put("place_show", "main-screen")
                            }
                        }
                    }
                },
            )
        }

        /**
         * The state key is present only for a nonzero state that i_2.c maps to 0, 1 or 2. The tech
         * and error strings are always sent, even when they are empty.
         */
        @JvmStatic
        fun logNfcDecode(state: Int, availableTech: String, chosenTech: String, errorMsg: String) {
            AnalyticsReporter.instance.reportEvent(
                "application.nfc-decode",
                HashMap<String, String>().apply {
                    if (state != 0) {
                        when (i_2.c(state)) {
                            0 -> {
                                put("state", "UNSUPPORTED")
                            }

                            1 -> {
                                put("state", "ERROR")
                            }

                            2 -> {
                                put("state", "OK")
                            }
                        }
                    }
                    put("available_tech", availableTech)
                    put("chosen_tech", chosenTech)
                    put("error_msg", errorMsg)
                },
            )
        }

        /**
         * The map allows null values, so a null schemeId or lang is stored as a null entry rather
         * than omitted. The flags are sent as "true" or "false".
         */
        @JvmStatic
        fun logSettings(
            schemeId: String?,
            lang: String?,
            notification: Boolean,
            autoselectStartEnd: Boolean,
            recognizeNFC: Boolean,
        ) {
            AnalyticsReporter.instance.reportEvent(
                "application.settings",
                HashMap<String, String?>().apply {
                    put("scheme_id", schemeId)
                    put("lang", lang)
                    put("notification", notification.toString())
                    put("autoselect_start_end", autoselectStartEnd.toString())
                    put("recognize_NFC", recognizeNFC.toString())
                },
            )
        }

        /**
         * Sends the caller's map as it is, with no keys added or checked.
         */
        @JvmStatic
        fun logDealScreen(properties: HashMap<String, String>) {
            AnalyticsReporter.instance.reportEvent("deal.screen", properties)
        }

        @JvmStatic
        fun createActivityResult(resultCode: Int, extras: Bundle?): ActivityResult {
            val resultData = Intent()
            // A null extras is replaced by an empty Bundle, so the result always carries a
            // non-null Intent.
            resultData.putExtras(extras ?: Bundle())

            return ActivityResult(resultCode, resultData)
        }

        /**
         * The result carries no Intent, unlike createActivityResult, which always attaches one.
         */
        @JvmStatic
        fun createEmptyActivityResult(resultCode: Int): ActivityResult = ActivityResult(resultCode, null)

    }
}
