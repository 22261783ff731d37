// Stand-in for the suggest SDK's SuggestManager (the maker's outside code; not served): the suggest view's session: the provider's sources asked for a query's suggests, within the configured count
package manager;


import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.SuggestsContainer;

import ads.AdsConfig;
import provider.ResultHandler;
import richnavs.RichNavsConfig;
import session.SuggestsSource;
import state.SuggestState;
import suggestview.ViewCallbacks;
import u6.b_2;
import y6.b_2.Listener;

public class SuggestManager extends y6.b_2 {
    public SuggestConfig config;
    public final Object dataSource = this;
    public Object omniUrlSource;
    public SuggestsSource source;

    public SuggestManager(SuggestProvider provider, SuggestConfig config, ViewCallbacks callbacks) {
        super(provider, new SuggestState());
        this.config = config;
        this.listener = callbacks;
    }

    public void onConfigChanged() {
        source = null;
    }

    public void setAdsConfig(AdsConfig adsConfig) {
        config.adsConfig = adsConfig;
    }

    public void setRichNavigationsConfig(RichNavsConfig richNavsConfig) {
        config.richNavsConfig = richNavsConfig;
    }

    public void bindSuggestViewConfig(SuggestConfig config) {
        this.config = config;
        onConfigChanged();
    }

    public void suggest(String query) {
        w(query, query == null ? 0 : query.length(), false);
    }

    @Override
    public void t() {
        super.t();
        source = null;
    }

    /** The session's source, made by the provider's request executor for this state. */
    @Override
    protected SuggestsContainer fetch(String query, int cursorPosition) {
        if (!(provider instanceof SuggestProviderInternal)) {
            return super.fetch(query, cursorPosition);
        }
        try {
            if (source == null) {
                SuggestProviderInternal internal = (SuggestProviderInternal) provider;
                SuggestState state = (SuggestState) r;
                source = internal.getParameters().enrichmentConfig.create(state.requestContext)
                        .executor.execute(internal, state.sessionId, state, new ResultHandler(0), new ResultHandler(1));
            }
            source.limit = config.textSuggestsMaxCount + 1;
            return source.getSuggests(cursorPosition, query);
        } catch (InterruptedException e) {
            return super.fetch(query, cursorPosition);
        }
    }

    /** A picked row goes to the session's handler. */
    public void onSuggestClicked(b_2 suggest) {
        if (presenter != null && presenter.eventHandler != null) {
            presenter.eventHandler.handleEvent(suggest);
        }
    }

    /** A row's arrow puts its text into the query. */
    public void onInsertClicked(b_2 suggest) {
        if (presenter != null && presenter.eventHandler != null) {
            presenter.eventHandler.setQueryText(suggest.a, suggest);
        }
    }
}
