package com.yandex.passport.internal.ui.challenge.delete

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.R
import com.yandex.passport.api.ChallengeResult
import com.yandex.passport.api.DefaultLoginOption
import app.util2.Helpers
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.properties.SlothProperties
import com.yandex.passport.internal.ui.challenge.ChallengeData
import com.yandex.passport.internal.ui.challenge.EmptyState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The delete-account screen, in the library's process (its dialog listener and continuation name it).
 * It deletes the account of its extra [KEY_PROPERTIES] (the account's web-page
 * properties, read through [DeleteForeverPropertiesProvider]) through its view model's
 * delete model (the account's challenge first): the model asks the user ([DeleteForeverConfirm] or
 * [DeleteForeverRetry]: the delete question), and a confirmed deletion takes the account off the
 * device. It ends RESULT_OK once the account is deleted, RESULT_CANCELED when it is not (cancelled,
 * refused, failed, or no such account).
 */
class DeleteForeverActivity : AppCompatActivity() {

    @get:JvmName("getViewModel")
    internal val viewModel: DeleteForeverViewModel by lazy { ViewModelProvider(this)[DeleteForeverViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val properties = try {
            DeleteForeverPropertiesProvider(DeleteForeverBundleViewModel(this, intent.extras ?: Bundle()), 1).get() as SlothProperties
        } catch (e: IllegalStateException) {
            finishWith(false)
            return
        }
        val model = viewModel.interactor ?: try {
            viewModel.createInteractor(ChallengeData(Helpers.uidToCore(properties.uid), properties.theme)).also {
                viewModel.interactor = it
                it.startModel()
            }
        } catch (e: AccountNotFoundException) {
            finishWith(false)
            return
        }
        lifecycleScope.launch {
            model.events.collect { if (it is EmptyState) complete(false) }
        }
        lifecycleScope.launch {
            viewModel.model.actionFlow.collect { action ->
                when (action) {
                    is DeleteForeverConfirm, is DeleteForeverRetry -> ask()
                    is DeleteResult -> complete(action.result == DefaultLoginOption.third)
                }
            }
        }
        // The model's results end the screen (DeleteForeverScopeCoroutine -> ResetPageState -> ChallengeDeleteCollector).
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = DeleteForeverScopeCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The delete question; its buttons answer the view model. */
    private fun ask() {
        AlertDialog.Builder(this)
            .setMessage(R.string.passport_delete_account_question)
            .setPositiveButton(R.string.passport_delete_account_confirm, DeleteDialogClickListener(this, 0))
            .setNegativeButton(R.string.passport_delete_account_cancel, DeleteDialogClickListener(this, 1))
            .setCancelable(false)
            .show()
    }

    /** Ends the screen: RESULT_OK when the account was deleted. */
    suspend fun complete(deleted: Boolean) = finishWith(deleted)

    private fun finishWith(deleted: Boolean) {
        if (isFinishing) return
        setResult(if (deleted) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    companion object {
        const val KEY_PROPERTIES = "passport-delete-account-properties"
    }
}
