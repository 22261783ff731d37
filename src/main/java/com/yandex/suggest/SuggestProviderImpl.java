/*
 * Implements the suggest provider: it keeps the provider parameters, runs a single background
 * warm-up request and hands out one history manager per user identity. warmUpAsync moves
 * warmUpState from 1 to 2 and schedules a callable on the interrupt executor. The callable
 * advances the state to 3, builds a warm-up request through executeRequest and, once that request
 * returns, sets the state to 4. interruptAsyncWarmUp can set 5 from 2 or 3 and interrupts the
 * executor; each later step checks the state under lock, so an interrupted warm-up is not resumed.
 * History managers live in a TreeMap guarded by its own monitor, separate from lock.
 */
package com.yandex.suggest;

import logging.LogConfig;

import session.SuggestsSource;

import util.SdkEnvironment;
import util.SdkExecutors;
import util.SdkUtils;
import util.UserIdentityComparator;

import com.yandex.searchlib.reactive.InterruptExecutor;
import com.yandex.searchlib.reactive.Observable;
import com.yandex.searchlib.reactive.Subscriber;

import debug.Log;

import java.util.TreeMap;
import java.util.concurrent.Callable;

import provider.ResultHandler;

import state.SuggestState;

import text.StringBuilders;

final class SuggestProviderImpl implements SuggestProviderInternal {
    public final SuggestProviderInternal.Parameters parameters;
    /**
     * Monitor for every read-and-change of warmUpState; the warm-up callable takes it too, but
     * releases it before the blocking getSuggests call.
     */
    public final Object lock = new Object();
    /**
     * Wraps the shared SDK executor so that interruptAsyncWarmUp can interrupt the warm-up task it
     * runs.
     */
    public final InterruptExecutor executor;
    // 1 - not started, 2 - started, 3 - warming up, 4 - warmed up, 5 - interrupted
    public volatile int warmUpState;

    /* guarded by historyManagers itself */
    public final TreeMap<UserIdentity, HistoryManager> historyManagers =
            new TreeMap<>(UserIdentityComparator.INSTANCE);

    public SuggestProviderImpl(SuggestProviderInternal.Parameters parameters) {
        this.parameters = parameters;
        this.warmUpState = 1;

        this.executor = new InterruptExecutor(SdkExecutors.executor);
    }

    /**
     * Starts the warm-up request in the background once and returns the current warm-up state.
     */
    @Override
    public int warmUpAsync() {
        synchronized (this.lock) {
            if (LogConfig.logger.isEnabled()) {
                Log.d("[SSDK:SuggestProviderImpl]", "Profile: doWarmUpAsync " + warmUpState);
            }

            // Only the first call schedules work; later calls, including those after an interrupt
            // (5), just report the state, so warm-up never runs twice.
            if (warmUpState == 1) {
                warmUpState = 2;

                Callable<Void> callable = new Callable<Void>() {
                    @Override
                    public Void call() {
                        SuggestsSource request;
                        synchronized (lock) {
                            if (LogConfig.logger.isEnabled()) {
                                Log.d("[SSDK:SuggestProviderImpl]", "Profile: doWarmUpSync " + warmUpState);
                            }
                            // The state is 5 if interruptAsyncWarmUp ran before the task started;
                            // then no request is built and the task ends without touching the
                            // state.
                            if (warmUpState != 1
                                    && warmUpState != 2) {
                                request = null;
                            } else {
                                warmUpState = 3;
                                if (LogConfig.logger.isEnabled()) {
                                    Log.d("[SSDK:SuggestProviderImpl]", "Profile: do real WarmUp " + warmUpState);
                                }
                                SdkUtils.ensureInitialized();
                                // default user identity
                                UserIdentity.Builder builder = new UserIdentity.Builder();
                                // The warm-up identity carries only the app's uuid and device id,
                                // so it has no passport values and build() does not throw; if both
                                // ids are null, build() substitutes the default uuid.
                                builder.uuid = parameters.appIdsProvider.getUuid();
                                builder.deviceId = parameters.appIdsProvider.getDeviceId();
                                // Creating the request while holding lock means
                                // interruptAsyncWarmUp waits until the request exists before it
                                // can switch the state to 5.
                                request = executeRequest(builder.build(), "warmUpSession");
                            }
                        }
                        if (request != null) {
                            try {
                                // Runs outside lock so that interruptAsyncWarmUp can take lock and
                                // interrupt the executor while this call blocks. Failures are only
                                // logged, and the state still moves on below.
                                request.getSuggests(0, "");
                            } catch (InterruptedException e) {
                                Log.w("[SSDK:SuggestProviderImpl]", "Profile: WarmUp interrupt", e);
                            } catch (Exception e) {
                                Log.e("[SSDK:SuggestProviderImpl]", "Profile: real WarmUp exception", e);
                            }
                            synchronized (lock) {
                                // Only 3 becomes 4; a 5 set by an interrupt during the request
                                // stays 5.
                                if (warmUpState == 3) {
                                    warmUpState = 4;
                                }
                                if (LogConfig.logger.isEnabled()) {
                                    Log.d("[SSDK:SuggestProviderImpl]", "Profile: real WarmUp finished " + warmUpState);
                                }
                            }
                        }
                        return null;
                    }
                };

                // The subscriber only logs, so callers learn the outcome through warmUpState
                // rather than through this observable.
                Observable<Void> observable = new Observable<>(callable);
                observable.executor = executor;
                observable.subscribe(new Subscriber<Void>() {
                            @Override
                            public void onError(Throwable e) {
                                if (LogConfig.logger.isEnabled()) {
                                    Log.d("[SSDK:SuggestProviderImpl]", "Profile: Error in warmUp " + warmUpState);
                                }
                            }

                            @Override
                            public void onNext(Void v) {
                                if (LogConfig.logger.isEnabled()) {
                                    Log.d("[SSDK:SuggestProviderImpl]", "Profile: Is warmedUp " + warmUpState);
                                }
                            }
                        });
            }
            // Returns the state read under lock as this call leaves it, so the caller that
            // scheduled the work sees 2 or a later state.
            return warmUpState;
        }
    }

    @Override
    public Parameters getParameters() {
        return parameters;
    }

    /**
     * Returns one shared manager per identity, as ordered by UserIdentityComparator, and creates
     * it on first use. The second lookup inside the second synchronized block matters because
     * another thread may insert a manager between the two blocks; rechecking keeps a single
     * instance per identity.
     */
    @Override
    public HistoryManager getHistoryManager(UserIdentity identity) {
        HistoryManager result;
        synchronized (historyManagers) {
            result = historyManagers.get(identity);
        }

        if (result == null) {
            synchronized (historyManagers) {
                result = historyManagers.get(identity);

                if (result == null) {
                    result = new HistoryManagerImpl(this, identity);
                    historyManagers.put(identity, result);
                }
            }
        }

        return result;
    }

    /**
     * Cancels a warm-up that is scheduled (2) or running (3) by setting 5 and interrupting the
     * executor. In states 1 and 4 nothing happens, so a warm-up that has not been requested can
     * still start later.
     */
    @Override
    public void interruptAsyncWarmUp() {
        synchronized (lock) {
            if (LogConfig.logger.isEnabled()) {
                Log.d("[SSDK:SuggestProviderImpl]", "Profile: interruptAsyncWarmUp start. WarmUpState: "
                        + warmUpState);
            }
            if (warmUpState == 2
                    || warmUpState == 3) {
                warmUpState = 5;
                boolean status = executor.interrupt();
                if (LogConfig.logger.isEnabled()) {
                    Log.d("[SSDK:SuggestProviderImpl]",
                            "Profile: interruptAsyncWarmUp status " + status
                                    + ". WarmUpState: " + warmUpState);
                }
            }
        }
    }

    /**
     * Builds a non-interactive background request for user with prefetch enabled and hands it to
     * the executor made by enrichmentConfig. The session id joins action, user.uuid, an underscore
     * and SdkEnvironment.requestIdSuffix(); with action warmUpSession and uuid 0 it starts with
     * warmUpSession0_. prefetchEnabled later becomes SuggestRequestParameters.prefetchEnabled,
     * which gates the history and pers_suggest parameters.
     */
    public final SuggestsSource executeRequest(UserIdentity user, String action) {
        StringBuilder builder = StringBuilders.of(action);
        builder.append(user.uuid).append("_");
        builder.append(SdkEnvironment.requestIdSuffix());
        String requestId = builder.toString();

        SuggestState requestParameters = new SuggestState();
        requestParameters.setSessionId(requestId);
        requestParameters.setNonInteractive(true);
        requestParameters.userIdentity = user;
        requestParameters.background = true;
        requestParameters.prefetchEnabled = true;

        SuggestsSource request = parameters.enrichmentConfig.create(requestParameters.requestContext)
                .executor.execute(this, requestId, requestParameters,
                new ResultHandler(0), new ResultHandler(1));

        return request;
    }
}
