package C1

import com.yandex.passport.internal.ImapCredentials
import com.yandex.passport.internal.account.ImapAccountCreateContinuation
import com.yandex.passport.internal.interaction.SocialInteractor
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.social.gimap.GimapResult
import conversion.toCoreEnvironment
import kotlinx.coroutines.runBlocking

/**
 * R8's merged runnable of the sign-in library, by kind. Kind 24
 * (`interaction/SocialInteractor.startLoginWithGimapResult`): the mail sign-in, on the pool thread the
 * interactor queues it on: the state's IMAP settings (and the SMTP ones, empty after the IMAP step)
 * exchanged for an account through the interactor's repository (`ImapAccountCreateContinuation`, which
 * saves it), then loading cleared; a failure cleared too and handed to the interactor's ui state as the
 * error its steps show.
 */
class c_2(private val first: Any?, private val kind: Int, private val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            24 -> {
                val interactor = first as SocialInteractor
                val state = second as GimapResult
                val imap = state.imapCredentials
                val smtp = state.smtpCredentials
                try {
                    val credentials = ImapCredentials(
                        state.email, imap.login!!, imap.password!!, imap.host!!, imap.port!!, imap.ssl ?: false,
                        smtp.login, smtp.password, smtp.host, smtp.port, smtp.ssl,
                    )
                    runBlocking {
                        ImapAccountCreateContinuation(interactor.repository, state.environment.toCoreEnvironment(), credentials).execute()
                    }.getOrThrow()
                    interactor.loadingState.postValue(false)
                } catch (e: Throwable) {
                    interactor.loadingState.postValue(false)
                    interactor.uiState.postValue(ErrorMapper().map(e))
                }
            }
            else -> throw IllegalArgumentException("No runnable of kind $kind")
        }
    }
}
