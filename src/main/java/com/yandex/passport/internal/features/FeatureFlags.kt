/*
 * Exposes the library's reporting switches as Boolean properties, each read from the flag
 * repository by its own key whenever it is accessed, with true as the fallback. Nothing is cached,
 * so a repository holding a different value shows it on the next read. Only a Boolean false sent
 * for a key turns that reporter off; a missing key or a value of any other type leaves it on.
 */
package com.yandex.passport.internal.features

import com.yandex.passport.internal.flags.FlagRepository

/** Which of the library's reporters send their events: each is on unless an experiment turns it off. */
class FeatureFlags(private val flagRepository: FlagRepository) {

    /**
     * Each getter passes its exact key to enabled. Keys are matched whole, with no prefix or
     * grouping, so switching off "bouncer_reporting" affects this property alone, and no two
     * properties here share a key.
     */
    val bouncerReporting: Boolean get() = enabled("bouncer_reporting")
    val customEventReporting: Boolean get() = enabled("custom_event_reporting")
    val dataReporting: Boolean get() = enabled("data_reporting")
    val deviceReporting: Boolean get() = enabled("device_reporting")
    val errorReporting: Boolean get() = enabled("error_reporting")
    val eventReporting: Boolean get() = enabled("event_reporting")
    val featureGatedReportingA: Boolean get() = enabled("feature_gated_reporting_a")
    val featureGatedReportingB: Boolean get() = enabled("feature_gated_reporting_b")
    val featureGatedReportingC: Boolean get() = enabled("feature_gated_reporting_c")
    val gatedReporting: Boolean get() = enabled("gated_reporting")
    val isAnnouncementReportingEnabled: Boolean get() = enabled("announcement_reporting")
    val isCounterReportingEnabled: Boolean get() = enabled("counter_reporting")
    val isEventFeatureReportingEnabled: Boolean get() = enabled("event_feature_reporting")
    val isExperimentReportingEnabled: Boolean get() = enabled("experiment_reporting")
    val isExternalAnalyticsReportingEnabled: Boolean get() = enabled("external_analytics_reporting")
    val isLoginReportingEnabled: Boolean get() = enabled("login_reporting")
    val isModeReportingEnabled: Boolean get() = enabled("mode_reporting")
    val isPassportReportingEnabled: Boolean get() = enabled("passport_reporting")
    val isPlaceReportingEnabled: Boolean get() = enabled("place_reporting")
    val isScreenReportingEnabled: Boolean get() = enabled("screen_reporting")
    val isSocialReportingEnabled: Boolean get() = enabled("social_reporting")
    val isTextValueReportingEnabled: Boolean get() = enabled("text_value_reporting")
    val mapReporting: Boolean get() = enabled("map_reporting")
    /**
     * "reporting" and "reporting2" are separate keys: an experiment value for one leaves the other
     * at its own value or at the default of true.
     */
    val reporting: Boolean get() = enabled("reporting")
    val reporting2: Boolean get() = enabled("reporting2")
    val rotationReporting: Boolean get() = enabled("rotation_reporting")
    val trackReporting: Boolean get() = enabled("track_reporting")
    val uidReporting: Boolean get() = enabled("uid_reporting")
    val accountFlowReporting: Boolean get() = enabled("account_flow_reporting")
    val cookieReporting: Boolean get() = enabled("cookie_reporting")
    val databaseReporting: Boolean get() = enabled("database_reporting")
    val deletionReporting: Boolean get() = enabled("deletion_reporting")
    val emailEntryReporting: Boolean get() = enabled("email_entry_reporting")
    val generalEventReporting: Boolean get() = enabled("general_event_reporting")
    val keyboardReporting: Boolean get() = enabled("keyboard_reporting")
    val loginFlowReporting: Boolean get() = enabled("login_flow_reporting")
    val mediaReporting: Boolean get() = enabled("media_reporting")
    val mobileEventReporting: Boolean get() = enabled("mobile_event_reporting")

    /**
     * Worked cases: experiment values {"reporting" to false} make reporting false; {"reporting" to
     * "false"} fails the as? Boolean cast inside getBoolean, so the default true is returned; an
     * empty map gives true for every property.
     */
    private fun enabled(key: String): Boolean = flagRepository.getBoolean(key, true)
}
