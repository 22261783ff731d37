package app.scheme2;

import com.yandex.metrokit.scheme.data.routing.RoutingRequest;
import com.yandex.metrokit.scheme_manager.SchemeSearchPrompt;

import stream.EmitterSource;

import emitter.ConfigSink;

import data.DatabaseQueries;

import app.route.duration.RoutingRequestStations;

import scheme.listeners.ListenerDisposable;

public final class SearchPromptListener implements EmitterSource {

    public final int kind;

    public final SchemeSearchPrompt prompt;

    public SearchPromptListener(SchemeSearchPrompt prompt, int kind) {
        this.kind = kind;
        this.prompt = prompt;
        super();
    }

    @Override
    public final void subscribe(ConfigSink emitter) {
        switch(this.kind) {
            case 0: {
                PromptStationsListener listener = new PromptStationsListener(emitter);
                SchemeSearchPrompt prompt = this.prompt;
                prompt.addListener(listener);
                prompt.startSearchForNearestStations();
                emitter.setDisposable(new ListenerDisposable(prompt, 10, listener));
                return;
            }
            case 1: {
                SchemeSearchPrompt prompt = this.prompt;
                SearchPromptObserver observer = new SearchPromptObserver(prompt, emitter, 0);
                prompt.addListener(observer);
                emitter.setDisposable(new ListenerDisposable(prompt, 9, observer));
                SearchPromptStore.pushBookmarkedStations(prompt, emitter);
                return;
            }
            case 2: {
                SchemeSearchPrompt prompt = this.prompt;
                SearchPromptObserver observer = new SearchPromptObserver(prompt, emitter, 2);
                prompt.addListener(observer);
                emitter.setDisposable(new ListenerDisposable(prompt, 11, observer));
                SearchPromptStore.pushMostUsedStations(prompt, emitter);
                return;
            }
            default: {
                SchemeSearchPrompt prompt = this.prompt;
                SearchPromptObserver observer = new SearchPromptObserver(prompt, emitter, 1);
                prompt.addListener(observer);
                emitter.setDisposable(new ListenerDisposable(prompt, 12, observer));
                RoutingRequest request = prompt.lastRoutingRequest();
                emitter.emit(DatabaseQueries.ofNullable((request == null ? null : new RoutingRequestStations(request))));
            }
        }
    }
}
