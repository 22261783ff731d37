package com.yandex.passport.internal.analytics

/**
 * What happens to the social sign-in's browser step, reported by [SocialBrowserReporter] under
 * [eventName] (`ui/browser`'s activities and cancel task report them).
 */
enum class ReporterEvent(val eventName: String) {
    DATA_ACTIVITY_CREATED("social_browser.data_activity_created"),
    NULL_DATA("social_browser.null_data"),
    TARGET_NOT_FOUND("social_browser.target_not_found"),
    TARGET_FOUND("social_browser.target_found"),
    RECREATED("social_browser.recreated"),
    CANCELED("social_browser.canceled"),
    SUCCESS("social_browser.success"),
    BROWSER_CANCELED("social_browser.browser_canceled"),
}
