package app.tasks

import android.content.ClipData
import android.net.Uri

/**
 * The promo details presenter's handlers of its intents, chosen by [kind]: 0 close and 4 collapse
 * (back), 7 show the code, 5 copy it, 11 call, 12 the website (its app, else the web), 1 the
 * feedback mail (with the device report), 3 share. Kinds 2, 6, 8, 10 and 13 run before share, show,
 * copy, call and feedback: the reporter's events, which are found nowhere, so none is sent.
 */
class PromoDetailsHandler(private val presenter: PromoDetailsPresenter, private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?): Any? {
        val promo = presenter.promoDetails
        when (kind) {
            0, 4 -> presenter.navigator.goBack()
            7 -> presenter.updateState(PromoStateMapper(1) as (Any) -> Any)
            5 -> {
                val code = promo.codeValue?.value ?: return Unit
                presenter.clipboardHelper.clipboardManager.setPrimaryClip(ClipData.newPlainText(code, code))
                presenter.updateState(PromoStateMapper(0) as (Any) -> Any)
            }
            11 -> promo.phone?.value?.let { presenter.navigator.dial(it) }
            12 -> promo.link?.let { link ->
                val appLink = link.appLink
                if (appLink == null || !presenter.navigator.openApp(appLink)) link.webLink?.let { presenter.navigator.openUrl(it) }
            }
            1 -> promo.feedback?.let { feedback ->
                presenter.disposables.add(presenter.developerMailBuilder.deviceInfoFlow().subscribe { report ->
                    presenter.navigator.openUrl(
                        "mailto:" + feedback.mails.orEmpty().joinToString(",") + "?body=" + Uri.encode(report)
                    )
                })
            }
            3 -> promo.sharing?.let { presenter.navigator.share(it.title.orEmpty(), it.text.orEmpty()) }
            2, 6, 8, 10, 13 -> {}
            else -> throw IllegalArgumentException("PromoDetailsHandler kind $kind")
        }
        return Unit
    }
}
