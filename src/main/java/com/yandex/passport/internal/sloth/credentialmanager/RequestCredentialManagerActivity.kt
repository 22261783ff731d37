/*
 * Runs an auto-login account switch through the credential manager when the activity is created,
 * and hands the chosen credentials back to the caller. onCreate registers the activity as the
 * manager's listener, then launches a coroutine tied to the activity lifecycle that awaits the
 * switch. A PasswordResult is copied into result extras under fixed keys with RESULT_OK before
 * finishing; any other answer finishes with no result set.
 */
package com.yandex.passport.internal.sloth.credentialmanager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.di.PassportDi
import kotlinx.coroutines.launch

class RequestCredentialManagerActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val credentialManager = PassportDi.getComponent().getCredentialManagerInterface()
        // Set before the coroutine starts, so the listener is in place for the whole switch.
        credentialManager.setListener(this)
        lifecycleScope.launch {
            // The manager answers its value or its failure: anything but a PasswordResult is the failure.
            val response = credentialManager.switchAccount(true, AuthAction.AutoLogin).let { runCatching { it as PasswordResult } }
            if (response.isSuccess) {
                val passwordResult = response.getOrThrow() as PasswordResult
                val result = Intent()
                val bundle = Bundle().apply {
                    putString("username_key", passwordResult.username)
                    putString("password_key", passwordResult.password)
                    putBoolean("is_from_dialog_key", passwordResult.isFromDialog)
                }
                result.putExtras(bundle)
                setResult(Activity.RESULT_OK, result)
                finish()
            }
            // A non-PasswordResult answer lands here; finishing without setResult leaves the
            // caller with RESULT_CANCELED.
            if (response.exceptionOrNull() != null) {
                finish()
            }
        }
    }
}
