/*
 * Starts one of four search-prompt streams for each subscriber, picked by kind: nearest stations,
 * bookmarked stations, most-used stations, or, for any other kind, the last routing request. Each
 * branch registers a listener on the prompt and sets a ListenerDisposable over the prompt and that
 * listener as the emitter's cancellable, which the emitter runs on disposal. Branches 1 to 3 also
 * emit a current value at once, and their SearchPromptObserver emits it again on each data usage
 * update.
 */
package app.scheme2;

import com.yandex.metrokit.scheme.data.routing.RoutingRequest;
import com.yandex.metrokit.scheme_manager.SchemeSearchPrompt;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.gojuno.koptional.OptionalKt;

import app.route.duration.RoutingRequestStations;

import scheme.listeners.ListenerDisposable;

public final class SearchPromptListener implements ObservableOnSubscribe {

    public final int kind;

    public final SchemeSearchPrompt prompt;

    public SearchPromptListener(SchemeSearchPrompt prompt, int kind) {
        this.kind = kind;
        this.prompt = prompt;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch(this.kind) {
            case 0: {
                PromptStationsListener listener = new PromptStationsListener(emitter);
                SchemeSearchPrompt prompt = this.prompt;
                prompt.addListener(listener);
                // The listener is added first so that results of the search started here reach the
                // emitter.
                prompt.startSearchForNearestStations();
                emitter.setCancellable(new ListenerDisposable(prompt, 10, listener));
                return;
            }
            case 1: {
                SchemeSearchPrompt prompt = this.prompt;
                // Observer kind 0 pushes bookmarked stations again on updates, the same data
                // pushed once below.
                SearchPromptObserver observer = new SearchPromptObserver(prompt, emitter, 0);
                prompt.addListener(observer);
                emitter.setCancellable(new ListenerDisposable(prompt, 9, observer));
                SearchPromptStore.pushBookmarkedStations(prompt, emitter);
                return;
            }
            case 2: {
                SchemeSearchPrompt prompt = this.prompt;
                // Observer kind 2 matches the most-used push below.
                SearchPromptObserver observer = new SearchPromptObserver(prompt, emitter, 2);
                prompt.addListener(observer);
                emitter.setCancellable(new ListenerDisposable(prompt, 11, observer));
                SearchPromptStore.pushMostUsedStations(prompt, emitter);
                return;
            }
            default: {
                SchemeSearchPrompt prompt = this.prompt;
                SearchPromptObserver observer = new SearchPromptObserver(prompt, emitter, 1);
                prompt.addListener(observer);
                emitter.setCancellable(new ListenerDisposable(prompt, 12, observer));
                RoutingRequest request = prompt.lastRoutingRequest();
                // A missing request is sent as an empty Optional, since RxJava emitters reject
                // null items.
                emitter.onNext(OptionalKt.toOptional((request == null ? null : new RoutingRequestStations(request))));
            }
        }
    }
}
