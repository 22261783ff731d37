package com.yandex.passport.internal.autologin.ui;

import scope.CoroutineUtils;

import callbacks.Callback;

import contexts.ContextScope;

import unsigned.KotlinResult;

import hosts.ScopeHost;

/**
 * Turns each KotlinResult into a coroutine on the host's scope. Mode 0 saves the uid, and every
 * other mode saves the account.
 */
public final class AutologinUiCallback implements Callback {
    public final int mode;
    public final ScopeHost host;

    public AutologinUiCallback(ScopeHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onResult(Object obj) {
        int mode = this.mode;
        KotlinResult kotlinResult = (KotlinResult) obj;
        switch (mode) {
            case 0:
                ScopeHost scopeHost = this.host;
                // Each result launches its own coroutine; nothing here orders or cancels earlier
                // launches.
                CoroutineUtils.launch((ContextScope) scopeHost.scopeHolder, null, null, new SaveUidContinuation(kotlinResult, scopeHost, null), 3);
                return;
            default:
                ScopeHost scopeHost2 = this.host;
                CoroutineUtils.launch((ContextScope) scopeHost2.scopeHolder, null, null, new SaveAccountContinuation(kotlinResult, scopeHost2, null), 3);
                return;
        }
    }
}
