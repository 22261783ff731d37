package com.yandex.passport.internal.ui.social

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.ViewModelFactory
import com.yandex.passport.internal.ui.sloth.webcard.WebcardSupplier
import com.yandex.passport.internal.ui.social.authenticators.SocialAuthenticatorViewModel
import java.util.concurrent.Callable

/**
 * A social provider's sign-in step (`WebcardSupplier` 1, its view model factory, reads it). Its
 * arguments carry the provider's [configuration] (under
 * [KEY_CONFIGURATION], a guess: no file puts it); its authenticator is made by kind 1 on the state
 * the fragment was created with ([savedState]) and kept in the fragment's view model store.
 */
internal class SocialAuthFragment : Fragment() {

    var savedState: Bundle? = null

    val configuration: SocialConfiguration
        get() = BundleCompat.getParcelable(requireArguments(), KEY_CONFIGURATION, SocialConfiguration::class.java)
            ?: throw IllegalStateException("can't get required parcelable $KEY_CONFIGURATION")

    lateinit var authenticator: SocialAuthenticatorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        savedState = savedInstanceState
        super.onCreate(savedInstanceState)
        val supplier = WebcardSupplier(1, this)
        val factory = ViewModelFactory(SocialAuthenticatorViewModel::class.java, Callable { supplier() })
        authenticator = ViewModelProvider(this, factory)[SocialAuthenticatorViewModel::class.java]
    }

    companion object {
        const val KEY_CONFIGURATION = "social-type"
    }
}
