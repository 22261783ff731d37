/*
 * Runs a password login for a mail account as a coroutine body and reports the outcome through the
 * controller's live data. create builds a fresh instance with the same controller, login, password
 * and configuration for each run, and invoke builds one and runs invokeSuspend at once.
 * invokeSuspend calls the login helper with the controller's environment and the configuration's
 * social provider, and wraps any failure. It then posts either the account or a mapped error,
 * clearing the loading flag in both cases.
 */
package com.yandex.passport.internal.ui.social.mail;

import kotlin.jvm.functions.Function2;

import com.yandex.passport.api.exception.PassportException;
import kotlinx.coroutines.CoroutineScope;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.ui.ErrorWithCause;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import unsigned.KotlinResult;
import kotlin.Result.Failure;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class MailLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MailController controller;
    public final SocialConfiguration track;
    public final String login;
    public final String password;

    public MailLoginCoroutine(MailController controller,
                              String login,
                              String password,
                              SocialConfiguration socialConfiguration,
                              Continuation continuation) {
        super(2, continuation);
        this.controller = controller;

        this.login = login;
        this.password = password;
        this.track = socialConfiguration;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MailLoginCoroutine(this.controller, this.login, this.password, this.track, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        MailLoginCoroutine coroutine = (MailLoginCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MailController controller = this.controller;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any login work starts.
        ResultKt.throwOnFailure(result);
        String login = this.login;
        String password = this.password;
        SocialConfiguration socialConfiguration = this.track;

        Object runCatching;
        try {
            runCatching = controller.loginHelper.loginWithPassword(controller.environment, login, password, socialConfiguration.getSocialProvider(), AnalyticsFromValue.MAIL_LOGIN);
        } catch (PassportException e) {
            runCatching = ResultKt.createFailure(e);
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable e) {
            runCatching = ResultKt.createFailure(e);
        }
        // On success the helper's return value is posted as the account. postValue hands the value
        // to the main thread, so this works from any thread.
        if (!(runCatching instanceof Failure)) {
            controller.loginLive.postValue((PassportAccount) runCatching);

            controller.loadingLive.postValue(Boolean.FALSE);
        }
        Throwable exceptionOrNull = KotlinResult.exceptionOf(runCatching);
        // A failure is turned into an ErrorWithCause by the controller's mapper before it is
        // posted.
        if (exceptionOrNull != null) {
            ErrorWithCause error = controller.errorMapper.map(exceptionOrNull);
            controller.errorLive.postValue(error);

            controller.loadingLive.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
