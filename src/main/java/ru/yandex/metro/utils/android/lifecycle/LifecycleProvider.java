/*
 * Exposes an activity's lifecycle events as an RxJava Observable. Each subscription runs
 * EventsOnSubscribe.subscribe, which registers a new ForwardingObserver on the activity's
 * Lifecycle. That observer pushes events into the emitter of that one subscriber. The emitter's
 * cancellable is built from the same lifecycle and observer, which ties each registration to its
 * subscription.
 */
package ru.yandex.metro.utils.android.lifecycle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import unnamed.LambdaGroup;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class LifecycleProvider {
    /**
     * Cold stream: nothing is registered on the lifecycle until a subscriber arrives, and each
     * subscriber gets its own observer.
     */
    public final Observable<Lifecycle.Event> events;

    public LifecycleProvider(FragmentActivity activity) {
        // Events come from EventsOnSubscribe, which observes this activity's lifecycle.
        Observable<Lifecycle.Event> observable = Observable.create(new EventsOnSubscribe(activity));
        this.events = observable;
    }

    static final class EventsOnSubscribe implements ObservableOnSubscribe<Lifecycle.Event> {
        public final FragmentActivity activity;

        @Override
        public final void subscribe(ObservableEmitter<Lifecycle.Event> emitter) {
            Lifecycle lifecycle = this.activity.getLifecycle();
            ForwardingObserver observer = new ForwardingObserver(emitter);
            lifecycle.addObserver(observer);
            // The cancellable gets the exact lifecycle and observer pair registered above; RxJava
            // calls it when the subscription is disposed or the stream terminates.
            emitter.setCancellable(new LambdaGroup(15, lifecycle, observer));
        }

        public EventsOnSubscribe(FragmentActivity activity) {
            this.activity = activity;
        }

        static final class ForwardingObserver extends FullLifecycleObserver {
            public final ObservableEmitter<Lifecycle.Event> emitter;

            public ForwardingObserver(ObservableEmitter<Lifecycle.Event> emitter) {
                super();
                this.emitter = emitter;
            }

            /**
             * Every event is forwarded first. Only on ON_DESTROY is the emitter completed
             * afterwards, so subscribers still receive ON_DESTROY.
             */
            @Override
            public void onLifecycleEvent(Lifecycle.Event event) {
                this.emitter.onNext(event);
                if (event == Lifecycle.Event.ON_DESTROY) {
                    this.emitter.onComplete();
                }
            }
        }
    }
}
