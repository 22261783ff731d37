package com.yandex.passport.internal.ui.challenge

import com.yandex.passport.api.Theme
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.internal.usecase.Ignored
import com.yandex.passport.internal.usecase.NeededUrl
import com.yandex.passport.internal.usecase.UseCaseOutcome
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred

/**
 * Tells whether an account must pass a challenge before a screen acts on it, and makes the web
 * check that it passes it on. The challenge's page address comes from [urlSource] (the sign-in
 * backend's; none when it asks for no challenge); an account that passed stays passed.
 */
class ChallengeHelper(
    val reporter: ChallengeReporter,
    private val urlSource: suspend (Uid, String?) -> String? = { _, _ -> null },
) {
    private val passed = ConcurrentHashMap<Uid, String>()
    private val pages = ConcurrentHashMap<Uid, CompletableDeferred<Boolean>>()

    /** Forgets every passed challenge (a logout's `ChallengeUseCase`): the next one is asked again. */
    fun invalidate() = passed.clear()

    suspend fun getChallengeState(uid: Uid): UseCaseOutcome {
        if (passed.containsKey(uid)) return Ignored.INSTANCE
        return start(uid)
    }

    /** Asks for the challenge's page: none asked means the screen goes on. */
    suspend fun start(uid: Uid): UseCaseOutcome {
        val url = fetchUrl(uid, null) ?: return Ignored.INSTANCE
        return NeededUrl(UrlHolder(url))
    }

    suspend fun fetchUrl(uid: Uid, track: String?): String? = urlSource(uid, track)

    /** Records what the web check returned for [uid]: a non-empty [value] passes it; its open page's check answers. */
    suspend fun check(uid: Uid, value: String?, track: String?): Boolean {
        val ok = !value.isNullOrEmpty()
        if (ok) passed[uid] = track ?: value!!
        pages.remove(uid)?.complete(ok)
        return ok
    }

    suspend fun getWebCase(uid: Uid, neededUrl: NeededUrl, theme: Theme): WebCase? {
        val url = neededUrl.url
        if (!UrlHolder.isValid(url)) return null
        // The page's check waits until the page reports its result through [check].
        val page = CompletableDeferred<Boolean>().also { pages[uid] = it }
        // The page returns to the address its own "retpath" names; once the bouncer's actor reaches it, that address is the check's value.
        val returnUrl = android.net.Uri.parse(url.url).getQueryParameter("retpath").orEmpty()
        return WebCase(url.url, { page.await() }, returnUrl, resolver = { returned -> check(uid, returned, null) })
    }
}
