/*
 * Builds a SearchLibImpl before each test, then drives the popup activity and the launch activity
 * through Robolectric and reads the links they start from the shadow activity. The setup gives the
 * library an informers config that enables everything, an updater that does nothing, a popup UI on
 * the default suggest SDK provider and fixed ids. The popup tests open it through open, which
 * themes, starts and focuses it and then drains the main looper. Two tests call
 * UrlWhatYouTypeConverter directly, and one checks how the suggest view keeps an omni URL
 * provider.
 */
package ru.yandex.searchlib.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import com.yandex.suggest.urlwhatyoutype.UrlWhatYouTypeConverter;

import ru.yandex.searchlib.BaseStandaloneSearchLibConfiguration;
import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.R;
import ru.yandex.searchlib.SearchLibImpl;
import ru.yandex.searchlib.SearchLibSuggestSrvProvider;
import ru.yandex.searchlib.UpdateListener;
import ru.yandex.searchlib.auth.IdsWithUserInfoWrapper;
import ru.yandex.searchlib.deeplinking.DeepLinkHandlerManagerImpl;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformersConfig;
import ru.yandex.searchlib.informers.InformersUpdater;
import ru.yandex.searchlib.notification.DefaultNotificationConfig;
import ru.yandex.searchlib.search.suggest.DefaultSuggestSdkProvider;
import ru.yandex.searchlib.speechengine.SpeechManager;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.voice.BaseStandaloneVoiceEngine;

import omniurl.OmniUrlProvider;
import suggests.TextSuggest;
import suggests.UrlWhatYouTypeSuggest;
import tasks.SourceTask;

// The search-bar library's search popup: a trend handed to it shows as the first suggest, and a
// picked suggest or a typed query opens the search UI's search link; an app suggest's link to an
// app that is not installed opens nothing.
@RunWith(RobolectricTestRunner.class)
public class SearchPopupTest {
    /**
     * The Robolectric application, set in buildTheLibrary and used to build every intent.
     */
    private Context context;

    @Before
    public void buildTheLibrary() {
        context = RuntimeEnvironment.getApplication();
        final InformersConfig informersConfig = new InformersConfig() {
            @Override public boolean isInformersEnabled() { return true; }
            @Override public boolean isInformerEnabled(String informerId) { return true; }
        };
        // An updater that schedules nothing and reports an empty map, so no informer data exists
        // during the tests.
        final InformersUpdater updater = new InformersUpdater() {
            @Override public void addListener(UpdateListener listener) { }
            @Override public void update(Context context) { }
            @Override public void cancel(Context context) { }
            @Override public Map<String, InformerData> get() { return Collections.emptyMap(); }
        };
        final BaseStandaloneSearchLibConfiguration configuration = new BaseStandaloneSearchLibConfiguration();
        // A popup UI backed by the default suggest SDK provider; the second argument is null.
        configuration.popupSearchUi = new PopupSearchUi(
                new DefaultSuggestSdkProvider(context, new SearchLibSuggestSrvProvider("searchlib")), null);
        configuration.voiceEngine = new BaseStandaloneVoiceEngine(new SpeechManager(null)) { };
        final IdsWithUserInfoWrapper ids = new IdsWithUserInfoWrapper() {
            @Override public String getId() { return "uuid-1"; }
            @Override public String getUuid() { return "uuid-1"; }
        };
        // The instance is not kept; what the tests need from it comes from the constructor's own
        // effects. The method reference passes the same per-informer check again as a separate
        // argument.
        new SearchLibImpl((Application) context, configuration, new DefaultNotificationConfig(), new MetricaLogger(),
                new DeepLinkHandlerManagerImpl(), ids, informersConfig, informersConfig::isInformerEnabled, updater);
        // Runs the work that construction posted to the main looper, so it has finished before any
        // test starts.
        ShadowLooper.idleMainLooper();
    }

    private SearchPopupActivity open(Intent intent) {
        final ActivityController<SearchPopupActivity> controller = Robolectric.buildActivity(SearchPopupActivity.class, intent);
        // The AppCompat theme is set before setup because setup runs onCreate, where the views are
        // inflated.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        // setup runs create, start and resume and makes the activity visible; focus is then given,
        // and the looper run below completes what these steps posted.
        controller.setup().windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void aTrendIsTheFirstSuggestAndPickingItSearchesIt() {
        // The query and initiator extras; the initiator reappears in the started link.
        final SearchPopupActivity popup = open(new Intent(context, SearchPopupActivity.class)
                .putExtra("query", "metro map").putExtra("initiator", "widget"));
        final RecyclerView list = popup.findViewById(com.yandex.suggest.richview.R.id.suggest_list);
        // Measuring and laying out the list makes it create view holders; without this,
        // findViewHolderForAdapterPosition would find none.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 0 is the trend built from the query extra.
        final RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        first.itemView.performClick();

        // The shadow records the intent the click started, and its data is the search link.
        final Uri link = shadowOf(popup).getNextStartedActivity().getData();
        assertEquals("/search", link.getPath());
        assertEquals("metro map", link.getQueryParameter("query"));
        assertEquals("trend", link.getQueryParameter("from"));
        assertEquals("widget", link.getQueryParameter("initiator"));
        // Picking the suggest also finishes the popup.
        assertTrue(popup.isFinishing());
    }

    @Test
    public void aTypedQueryIsSearchedFromTheKeyboard() {
        final SearchPopupActivity popup = open(new Intent(context, SearchPopupActivity.class));
        final EditText query = popup.findViewById(R.id.searchlib_search_edit);
        // The text has leading and trailing spaces; the link's query below is trimmed to "river
        // boats".
        query.setText("  river boats ");
        // Text in the field shows the clear button.
        assertEquals(android.view.View.VISIBLE, popup.clearButton.getVisibility());
        // Acts as the keyboard's search key.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        final Uri link = shadowOf(popup).getNextStartedActivity().getData();
        assertEquals("river boats", link.getQueryParameter("query"));
        // A typed query is marked from=input, where a picked trend was marked from=trend.
        assertEquals("input", link.getQueryParameter("from"));
    }

    @Test
    public void theOmniUrlProviderGivenIsTheOneKept() {
        final SearchPopupActivity popup = open(new Intent(context, SearchPopupActivity.class));
        final OmniUrlProvider provider = new OmniUrlProvider() { };
        // setOmniUrlProvider wraps the provider in a SourceTask; assertSame checks that the task
        // holds this very instance, not an equal one.
        popup.suggestView.setOmniUrlProvider(provider);
        assertSame(provider, ((SourceTask) popup.suggestView.getMSuggestManager().omniUrlSource).holder.source);
        // Passing null leaves the suggest manager with no omni URL source at all.
        popup.suggestView.setOmniUrlProvider(null);
        assertNull(popup.suggestView.getMSuggestManager().omniUrlSource);
    }

    @Test
    public void aTypedAddressKeepsTheCaseOfItsPath() {
        // The converter is given one suggest type, and the TextSuggest carries that same type; the
        // set passed last is empty.
        final UrlWhatYouTypeSuggest suggest = new UrlWhatYouTypeConverter(Collections.singleton("Uwyt")).convertItem(
                new TextSuggest("example.com/Maps/River", 1.0, "server", "Uwyt", false, true, 3), new HashSet());
        // The path keeps its capitals: /Maps/River, not a lower-cased form.
        assertEquals("/Maps/River", suggest.url.getPath());
    }

    @Test
    public void aTypedNumberIsNoAddress() {
        // Text shaped like a decimal number, 3.14, converts to null rather than to an address.
        assertNull(new UrlWhatYouTypeConverter(Collections.singleton("Uwyt")).convertItem(
                new TextSuggest("3.14", 1.0, "server", "Uwyt", false, true, 3), new HashSet()));
    }

    @Test
    public void anAppSuggestOfAnAppNotInstalledOpensNothing() {
        // An app link naming a package that the shadow package manager does not know.
        final Intent intent = new Intent(context, LaunchActivity.class)
                .setData(Uri.parse("searchlib://searchui/app?initiator=widget&package=com.example.removed"));
        final LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();

        // No activity was started for the missing package.
        assertNull(shadowOf(launch).getNextStartedActivity());
        // The launch activity finishes even though nothing was opened.
        assertTrue(launch.isFinishing());
    }
}
