package com.yandex.passport.internal.ui.webview.webcases

/**
 * The page a web view screen shows (`util/LegalLinkMovementMethod` opens [VIEW_LEGAL]).
 * `WebCaseType`/R8's `webcases.A_2` (`NATIVE_SOCIAL_AUTH`,
 * `BIND_SOCIAL_NATIVE`, in unbuilt files) name the same enum; their constants join it when their users
 * come in (the order of the constants is a guess).
 */
enum class WebViewCase {
    /** A legal document's page, its address under "url". */
    VIEW_LEGAL,
    /** A native social sign-in's finish page (`app/events/DispatchTask` 9): provider, social token, client id. */
    NATIVE_SOCIAL_AUTH,
    /** A native social binding's page (`DispatchTask`'s binding case): as above, with the account's master token. */
    BIND_SOCIAL_NATIVE,
    ;

    /**
     * The form body of a case whose page is posted (the page load, roundabout `SwitchLambda` 8, posts for
     * ordinals 3 and 7, cases nothing here names): none of these cases posts, so it has none.
     */
    fun postData(): ByteArray = ByteArray(0)
}
