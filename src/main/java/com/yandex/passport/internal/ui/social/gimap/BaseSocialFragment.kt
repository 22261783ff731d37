/*
 * Base fragment for the gimap screens, sharing one GimapViewModel scoped to the activity. While
 * its view exists, it keeps a listener registered in the activity's registry, and it shows a
 * progress dialog and snackbars. When the activity is created without saved state, it binds the
 * view model's current GimapState, then restores from the fragment arguments. Errors go either to
 * a snackbar or to the subclass's handleSocialAction, depending on whether the message matches a
 * SocialError code and which entry it is.
 */
package com.yandex.passport.internal.ui.social.gimap

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.yandex.passport.R
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.ui.base.BaseActivity
import com.yandex.passport.internal.ui.base.BaseAuthFragment
import com.yandex.passport.internal.ui.base.BaseViewModel2
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.ProgressDialogFactory

import androidx.appcompat.app.AppCompatDialog as A_2

import java.util.regex.Pattern

abstract class BaseSocialFragment<V : BaseViewModel2>() : BaseAuthFragment<V>() {
    /**
     * Assigned in onCreateView, so calling showProgress before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: A_2

    val accountsListener = SocialFragmentListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        progressDialog = ProgressDialogFactory.createProgressDialog(requireContext())
        (requireActivity() as BaseActivity).listenerRegistry.listeners.add(accountsListener)
        // With a null view, onActivityCreated returns before binding or restoring anything.
        return null
    }

    /**
     * Removes the listener added in onCreateView before super tears down the view, so the registry
     * holds no reference once the view is gone.
     */
    override fun onDestroyView() {
        (requireActivity() as BaseActivity).listenerRegistry.listeners.remove(accountsListener)
        super.onDestroyView()
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (super.getView() == null) {
            return
        }

        if (savedInstanceState == null) {
            // read the current state under the view model's lock
            val viewModel = getViewModel()
            // Reading gimapState inside synchronized on the view model pairs with any writer that
            // locks the same instance.
            val initialState = synchronized(viewModel) {
                viewModel.gimapState
            }
            bindDomikState(initialState)
        }

        // Runs whether or not saved state existed; checkNotNull throws IllegalStateException if
        // the fragment has no arguments.
        restoreState(checkNotNull(arguments))
    }

    final override fun handleUiEvent(error: ErrorWithCause) {
        // Picks the first SocialError whose errorCode equals the error message.
        val socialError = SocialError.values().find { it.errorCode == error.message }
        // not a social error
        if (socialError == null) {
            PassportDi.getInstance().analyticsReporter.reportError(error)
            // Both unmatched cases are reported to analytics first; only the exact message
            // "network error" shows the network-failure text, and any other message, null
            // included, shows the unknown-error text.
            if (error.message == "network error") {
                showSnackbar(
                    getString(R.string.passport_error_network_fail)
                )
            } else {
                showSnackbar(
                    getString(R.string.passport_error_unknown)
                )
            }
            return
        }

        // handle errors
        when (socialError.ordinal) {
            // Ordinals follow declaration order in SocialError, so reordering its entries changes
            // which errors only show their message; an entry at ordinal 12, for example, goes to
            // handleSocialAction.
            7, 8, 9, 10, 11, 13 -> showSnackbar(getString(socialError.messageId))
            else -> {
                handleSocialAction(socialError)
            }
        }
    }

    final override fun showProgress(show: Boolean) {
        if (show) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }

    /**
     * Binds the view model's current state when the fragment is created without saved state
     */
    abstract fun bindDomikState(state: GimapState)

    fun getViewModel(): GimapViewModel {
        return ViewModelProvider(requireActivity()).get(GimapViewModel::class.java)
    }

    abstract fun updateDomikState(state: GimapState): GimapState

    abstract fun handleSocialAction(action: SocialError)

    abstract fun restoreState(arguments: Bundle)

    fun showSnackbar(text: String) {
        val spannable = SpannableStringBuilder.valueOf(text)
        // Enlarges the whole text by 1.2 times, spanning from 0 to its length with no flags.
        spannable.setSpan(
            RelativeSizeSpan(/* proportion= */1.2f),
            0,
            spannable.length,
            0
        )
        // Requires a view with id container in the activity; the !! throws if it is missing.
        Snackbar.make(
            requireActivity().findViewById<View>(R.id.container)!!, spannable, Snackbar.LENGTH_LONG
        ).show()
    }

    companion object {
        @JvmField
        val EMAIL_PATTERN: Pattern = Pattern.compile(
            ".+@.+", Pattern.CASE_INSENSITIVE
        )

        @JvmStatic
        fun isValidEmail(email: String?): Boolean {
            // A null or empty email returns false before the matcher runs; otherwise find needs at
            // least one character on each side of an @, so "a@b" passes while "@b" and "a@" fail.
            return !TextUtils.isEmpty(email) && EMAIL_PATTERN.matcher(email).find()
        }
    }
}
