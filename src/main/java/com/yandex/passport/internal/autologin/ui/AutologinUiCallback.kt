package com.yandex.passport.internal.autologin.ui

import kotlinx.coroutines.launch

import androidx.activity.result.ActivityResultCallback as Callback

import kotlinx.coroutines.CoroutineScope as ContextScope

import kotlin.Result as KotlinResult

import callbacks.AutoLoginCallback as ScopeHost

/**
 * Turns each KotlinResult into a coroutine on the host's scope. Mode 0 saves the uid, and every
 * other mode saves the account.
 */
class AutologinUiCallback(@JvmField val host: ScopeHost, @JvmField val mode: Int) : Callback<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(obj: Any?) {
        val mode = this.mode
        val kotlinResult = obj as KotlinResult<*>
        when (mode) {
            0 -> {
                val scopeHost = this.host
                // Each result launches its own coroutine; nothing here orders or cancels earlier
                // launches.
                (scopeHost.scopeHolder as ContextScope).launch { saveUidContinuation(kotlinResult as KotlinResult<com.yandex.passport.api.PassportUid>, scopeHost) }
                return
            }
            else -> {
                val scopeHost2 = this.host
                (scopeHost2.scopeHolder as ContextScope).launch { saveAccountContinuation(kotlinResult as KotlinResult<com.yandex.passport.internal.entities.LoginResult>, scopeHost2) }
                return
            }
        }
    }
}
