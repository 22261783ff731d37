/*
 * Abstract base whose constructor assembles a session's collaborators: it keeps the items set,
 * rejects any non-empty interceptor set, and stores a Lazy built from a DispatchTask over the
 * trust manager and this session. It then builds a nested MultiTypeHolder pipeline from a fresh
 * DefaultSource, the event listener, a MultiDispatcher over the certificatePinner argument and a
 * SchemeStepFunction.
 */
package net.dalvetec.model;

import com.bumptech.glide.a_2;
import com.yandex.passport.sloth.command.o_2;

import app.constraints.DispatchTask;
import app.dispatch9.MultiDispatcher;
import app.flow.state.StateMachine;
import app.multi.MultiTypeHolder;
import app.scheme2.SchemeStepFunction;

import events.EventListener;

import java.util.Iterator;
import java.util.Set;

import javax.net.ssl.X509TrustManager;

import rx.ButtonClickObservable;

import sources.DefaultSource;

import kotlin.Lazy;

public abstract class SyncSession {

    public final Lazy network;

    public final Set items;

    public final StateMachine pipeline;

    public final a_2 defaults;

    public SyncSession(Set networkInterceptors, Set items, X509TrustManager trustManager, o_2 certificatePinner, EventListener eventListener) {
        this.items = items;
        // Any element in the first set fails the cast, so only an empty set is accepted
        Iterator it = networkInterceptors.iterator();
        if (it.hasNext()) {
            it.next().getClass();
            // A null element throws NullPointerException from getClass before this line.
            throw new ClassCastException();
        }

        // This session is passed on before pipeline and defaults are assigned, so anything that
        // reads them through the task during construction sees null.
        this.network = ButtonClickObservable.lazyOf(new DispatchTask(trustManager, 10, this));
        o_2 webSocketsDisposableStore = new o_2(5);
        DefaultSource source = new DefaultSource();
        MultiTypeHolder head = new MultiTypeHolder(13, source, eventListener, false).createStateHolder(new MultiDispatcher(22, certificatePinner));
        SchemeStepFunction chartController2 = new SchemeStepFunction(3, webSocketsDisposableStore);
        MultiTypeHolder chain = new MultiTypeHolder(14, head, chartController2, false);
        this.pipeline = new MultiTypeHolder(chain);
        this.defaults = new a_2(19);
    }
}
