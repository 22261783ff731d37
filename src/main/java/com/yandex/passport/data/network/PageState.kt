package com.yandex.passport.data.network

/** What the VPN block check's answer says: only cookies ([EmptyCookies]) or a page to show with them ([UrlWithCookies]). */
internal sealed interface PageState
