/*
 * Emits search-prompt data again to one emitter each time the scheme's data usage updates,
 * choosing what by kind: 0 pushes bookmarked stations, 1 emits the last routing request, and any
 * other kind pushes most-used stations. SearchPromptListener creates it with the kind that matches
 * its own initial emission, so each update repeats that emission with fresh data.
 */
package app.scheme2;

import com.yandex.metrokit.scheme.data.routing.RoutingRequest;
import com.yandex.metrokit.scheme_manager.SchemeSearchPrompt;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.gojuno.koptional.OptionalKt;

import app.route.duration.RoutingRequestStations;

public final class SearchPromptObserver extends NearestStationsListener {

    public final int kind;

    public final SchemeSearchPrompt prompt;

    public final ObservableEmitter callback;

    public SearchPromptObserver(SchemeSearchPrompt prompt, ObservableEmitter emitter, int kind) {
        this.kind = kind;
        this.prompt = prompt;
        this.callback = emitter;
    }

    @Override
    public final void onSchemeDataUsageUpdate() {
        switch(this.kind) {
            case 0: {
                SearchPromptStore.pushBookmarkedStations(this.prompt, this.callback);
                return;
            }
            case 1: {
                ObservableEmitter callback = this.callback;
                RoutingRequest request = this.prompt.lastRoutingRequest();
                // Wrapped in an Optional so that a missing request yields an empty value.
                callback.onNext(OptionalKt.toOptional((request == null ? null : new RoutingRequestStations(request))));
                return;
            }
            default: {
                SearchPromptStore.pushMostUsedStations(this.prompt, this.callback);
            }
        }
    }
}
