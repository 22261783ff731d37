/*
 * Runs the floating search popup. onCreate reads the launch extras and configures the suggest
 * view, its provider and its suggest state (voice flags, recent location, region, user identity),
 * then builds a SearchPresenterImpl and wires the listeners. The presenter is bound to this
 * activity only by attachPresenter, which runs when the opening animation ends or on window focus,
 * and onDestroy unbinds it. The listeners reach back through presenterImpl.popupActivity and act
 * only while it is set. Edits flow through SearchBoxStateWatcher into the suggest core and switch
 * between mode 0 (empty box) and mode 1 (text). Leaving goes through openSearchUrl or
 * openDeepLink.
 */
package ru.yandex.searchlib.search;

import F6.a_2;

import T6.b_2;

import kotlin.jvm.internal.Intrinsics;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestViewConfiguration;
import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.richview.view.SuggestRichView;

import suggestcontroller.SearchController;

import i3.d_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.searchlib.R;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.auth.IdsWithUserInfoWrapper;
import ru.yandex.searchlib.deeplinking.RecencyCalculator;
import ru.yandex.searchlib.deeplinking.SearchUiDeepLinkBuilder;
import ru.yandex.searchlib.deeplinking.UtmParamsHelper;
import ru.yandex.searchlib.region.Region;
import ru.yandex.searchlib.region.RegionImpl;
import ru.yandex.searchlib.search.suggest.FirstLineSuggestSource;
import ru.yandex.searchlib.search.suggest.SuggestIconSkipStrategy;
import ru.yandex.searchlib.search.suggest.TrendSuggestIconProvider;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.SearchUiStat;
import ru.yandex.searchlib.util.LocationProviderImpl;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.TimeLogger;
import ru.yandex.searchlib.util.ViewUtils;

public class SearchPopupActivity extends BaseAnimatedActivity implements TextView.OnEditorActionListener {

    /**
     * One hour, that is 3,600,000 ms, passed as the maximum age to getMostRecentLocation in
     * onCreate.
     */
    public static final long LOCATION_MAX_AGE_MS = TimeUnit.HOURS.toMillis(1);

    public AppEntryPoint entryPoint;
    public String clid;
    public String widgetType;
    /**
     * Starts as "unknown". onCreate replaces it from the saved state or the intent extras, and
     * onSaveInstanceState stores it so a recreated popup keeps the same value.
     */
    public String initiator = "unknown";
    public SearchPresenter presenter;
    public boolean voiceSearchAvailable;
    public boolean animatedStart;
    public ViewGroup animatedContainer;
    /**
     * A value of -1 means no mode has been applied yet, which forces the first setMode call to
     * update the buttons. Mode 0 is the empty box and mode 1 is a non-empty box.
     */
    public int mode = -1;
    public View voiceButton;
    public View clearButton;
    public View rootView;
    public EditText searchEditText;
    public SuggestRichView suggestView;
    public View loadingView;
    /**
     * Guards attachPresenter and onDestroy, so the presenter is bound at most once and unbound
     * only after it was bound.
     */
    public boolean presenterAttached;
    public PopupSearchUi searchUi;
    /**
     * Forwards every edit of the search box to the suggest core, with the cursor at the selection
     * end. It also switches the popup mode when the text turns empty or non-empty.
     */
    public class SearchBoxStateWatcher extends SimpleTextWatcher {

        @Override
        public final void afterTextChanged(Editable s) {
            String query = s.toString();
            SearchPresenterImpl presenterImpl = (SearchPresenterImpl) SearchPopupActivity.this.presenter;
            int cursorPosition = SearchPopupActivity.this.searchEditText.getSelectionEnd();
            int timeLevel = TimeLogger.level;
            int logLevel = Log.level;
            // once the user edits the text, the prefilled query is dropped
            if (presenterImpl.shownFlag && presenterImpl.prefillQuery != null) {
                // shownFlag is set only by attachPresenter, so text changes made before the popup
                // is shown keep the prefill.
                presenterImpl.prefillQuery = null;
                FirstLineSuggestSource firstLineSource = presenterImpl.firstLineSuggestSource;
                if (firstLineSource != null) {
                    firstLineSource.query = null;
                }
                Activity popupActivity = presenterImpl.popupActivity;
                if (popupActivity != null) {
                    // Also removes the "query" extra from the launching intent, which is where
                    // onCreate reads the prefill from.
                    popupActivity.getIntent().removeExtra("query");
                }
            }
            y6.b_2 suggestCore = presenterImpl.searchController.a;
            // Uses the same two-call sequence as attachPresenter: d.d() first, then w(query,
            // cursor, false).
            suggestCore.d.d();
            suggestCore.w(query, cursorPosition, false);

            SearchPresenterImpl modePresenter = (SearchPresenterImpl) SearchPopupActivity.this.presenter;
            // Any non-empty text gives mode 1 and empty text gives mode 0. For example, typing "a"
            // into an empty box moves the state from 0 to 1, and then typing "b" changes nothing.
            int newMode = !query.isEmpty() ? 1 : 0;
            // The presenter's state is compared first, so setMode runs only on an actual change
            // and only while a popup is attached.
            if (modePresenter.state != newMode) {
                modePresenter.state = newMode;
                SearchPopupActivity popupActivity = modePresenter.popupActivity;
                if (popupActivity != null) {
                    popupActivity.setMode(newMode);
                }
            }
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // Zero enter and exit animations suppress the default window transition when closing.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Also suppresses the default transition as the popup's window is attached.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration that reports the keyboard as hidden closes the popup instead of keeping
        // it open.
        if (newConfig.keyboardHidden == Configuration.KEYBOARDHIDDEN_YES) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because window features cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchlib_activity_search_popup);

        searchUi = PopupSearchUi.getInstance();
        Intent intent = getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            String t = extras.getString("entry_point_type", null);
            String id = extras.getString("entry_point_id");
            // Both entry-point extras must be present. If either is missing, or there are no
            // extras at all, entryPoint stays null.
            if (t != null && id != null) {
                entryPoint = new AppEntryPoint(t, id);
            } else {
                entryPoint = null;
            }
        } else {
            entryPoint = null;
        }

        clid = intent.getStringExtra("key_clid");
        widgetType = intent.getStringExtra("searchlib_widget_type");
        // On recreation the saved state is read instead of the launch extras, so the initiator
        // stored by onSaveInstanceState is kept.
        initiator = PopupSearchUi.getInitiator(savedInstanceState == null ? intent.getExtras() : savedInstanceState);
        // Defaults to true, so without this extra the popup animates open whenever the intent also
        // carries source bounds.
        animatedStart = intent.getBooleanExtra("key_animated_start", true);
        int logLevel = Log.level;

        View root = findViewById(R.id.root);
        ViewUtils.checkNotNull(root);
        rootView = root;
        View editView = findViewById(R.id.searchlib_search_edit);
        ViewUtils.checkNotNull(editView);
        searchEditText = (EditText) editView;
        //noinspection ConstantConditions
        searchEditText.setMaxLines(getResources().getInteger(R.integer.searchlib_search_query_max_lines));
        // With horizontal scrolling off, a long query wraps onto the lines allowed by the
        // max-lines limit above.
        searchEditText.setHorizontallyScrolling(false);

        MetricaLogger metricaLogger = SearchLibInternalCommon.getMetricaLogger();
        // This single stat object goes to the presenter, and every click listener logs through the
        // presenter's uiStat.
        final SearchUiStat stat = new SearchUiStat(metricaLogger);

        View suggest = findViewById(R.id.suggest);
        ViewUtils.checkNotNull(suggest);
        suggestView = (SuggestRichView) suggest;

        Parcelable.Creator<SearchSettings> settingsCreator = SearchSettings.CREATOR;
        SearchSettings settings = intent.getParcelableExtra("search_settings");
        // Missing settings fall back to new SearchSettings(true, true); voiceSearchEnabled is read
        // from them further down.
        if (settings == null) {
            settings = new SearchSettings(true, true);
        }
        SuggestProvider provider = searchUi.suggestSdkProvider.getOrCreateProvider(settings);
        provider.warmUpAsync();

        SuggestViewConfiguration.Builder suggestViewConfigurationBuilder =
                new SuggestViewConfiguration.Builder();

        // The small suggest icon style is kept in the builder's scrollToRealThreshold field and
        // later passed to the configuration as its style.
        suggestViewConfigurationBuilder.scrollToRealThreshold = R.style.SearchLibSuggestIcon_Small;
        suggestViewConfigurationBuilder.iconProvider = new TrendSuggestIconProvider(this);
        suggestViewConfigurationBuilder.skipStrategy = new SuggestIconSkipStrategy();
        HashMap attributes = suggestViewConfigurationBuilder.attributes;
        // A "default" attribute is added only when the builder provides none.
        if (attributes.isEmpty()) {
            attributes.put("default", new b_2(new d_2(12)));
        }
        int style = suggestViewConfigurationBuilder.scrollToRealThreshold;
        SuggestViewConfiguration configuration = new SuggestViewConfiguration(
                suggestViewConfigurationBuilder.iconProvider,
                suggestViewConfigurationBuilder.skipStrategy,
                style,
                attributes
        );

        // apply the configuration and its style to the suggest view
        SuggestRichView richView = suggestView;
        richView.setMViewConfig(configuration);
        // The theme-dependent steps run only when the style differs from the size config's current
        // themeResId, so reapplying the same style does nothing.
        if (style != richView.getMSizeConfig().themeResId) {
            richView.getMSizeConfig().themeResId = style;
            TypedArray array = richView.getContext().obtainStyledAttributes(style, a_2.d);
            int color;
            try {
                // Reads the first attribute of a_2.d as a colour, using 0 when it is absent, and
                // applies it to both backgrounds below.
                color = array.getColor(0, 0);
            } finally {
                // Recycling in finally returns the TypedArray even if getColor throws.
                array.recycle();
            }
            suggestview.BackgroundView background = richView.getMBkgView();
            background.bkgColor = color;
            // The plain colour is set only when the background view resolves no resource,
            // signalled by -1.
            if (background.resolveBackgroundResource() == -1) {
                background.setBackgroundColor(background.bkgColor);
            }
            richView.getMSuggestView().setBackgroundColor(color);
            // Saving and restoring the layout manager's state around setting the adapter again
            // keeps the list position while its items are rebound with the new style.
            Parcelable listState = richView.getMSuggestViewLayoutManager().onSaveInstanceState();
            richView.getMSuggestView().setAdapter(richView.getMSuggestViewAdapter());
            richView.getMSuggestViewLayoutManager().onRestoreInstanceState(listState);
            richView.updateDividersDecoration();
        }

        suggestView.setProvider(provider);

        final y6.b_2 suggestCore = suggestView.getController().a;
        final y6.d_2 internalSuggestState = suggestCore.r;
        boolean voiceInput = settings.voiceSearchEnabled;
        // Flags k and j of suggest state r are both taken from voiceSearchEnabled, and t() is
        // called after each one that actually changes.
        if (internalSuggestState.k != voiceInput) {
            internalSuggestState.k = voiceInput;
            suggestCore.t();
        }
        y6.d_2 suggestState = suggestCore.r;
        if (suggestState.j != voiceInput) {
            suggestState.j = voiceInput;
            suggestCore.t();
        }

        boolean hideFacts = getResources().getBoolean(R.bool.suggestsdk_hide_gc_in_alpha);
        suggestView.setFactConfiguration(new a6.a_2(hideFacts, false));

        final SearchController controller = suggestView.getController();
        final LocationProviderImpl locationProvider = new LocationProviderImpl(this);
        RecencyCalculator.getInstance();
        Location location = locationProvider.getMostRecentLocation(LOCATION_MAX_AGE_MS);
        final y6.b_2 suggestCore1 = controller.a;
        // pass the recent location, the region and the user identity to the suggest state
        if (location != null) {
            double newLatitude = location.getLatitude();
            double newLongitude  = location.getLongitude();
            y6.d_2 internalSuggestState1 = suggestCore1.r;
            Double oldLatitude = internalSuggestState1.d;
            Double oldLongitude = internalSuggestState1.e;
            // The stored boxed coordinates are unboxed and compared by value, so t() runs only for
            // the first location or a changed one. A null location leaves them untouched.
            if (oldLatitude == null || oldLongitude == null ||
                    oldLatitude != newLatitude || oldLongitude != newLongitude) {
                y6.d_2 internalSuggestState2 = suggestCore1.r;
                internalSuggestState2.d = newLatitude;
                internalSuggestState2.e = newLongitude;
                suggestCore1.t();
            }
        }

        Region region = SearchLibInternalCommon.getRegionProvider().getRegion();
        if (region != null) {
            Integer newRegionId = ((RegionImpl) region).id;
            // areEqual accepts a null stored id, so either a first region or a different id
            // updates r.f and calls t().
            if (!Intrinsics.areEqual(suggestCore1.r.f, newRegionId)) {
                suggestCore1.r.f = newRegionId;
                suggestCore1.t();
            }
        }

        IdsWithUserInfoWrapper idsProvider = (IdsWithUserInfoWrapper) SearchLibInternalCommon.getIdsProvider();
        // The identity is updated only when both login and uid are known, and the login value is
        // stored as the OAuth token.
        if (idsProvider.getLogin() != null && idsProvider.getUid() != null) {
            String oauthToken = idsProvider.getLogin();
            String passportUid = idsProvider.getUid();
            if (!Intrinsics.areEqual(suggestCore1.r.c.oAuthToken, oauthToken) ||
                    !Intrinsics.areEqual(suggestCore1.r.c.passportUid, passportUid)) {
                y6.d_2 internalSuggestState1 = suggestCore1.r;
                // The token is logged as "***"; only the uid is written out as it is.
                Y1.a_2.q("[SSDK:SuggestState]", "STATE: oAuthToken = '%s uid = '%s'", "***", passportUid);
                // Building from the current identity keeps its other fields and replaces only the
                // token and uid.
                UserIdentity.Builder builder = UserIdentity.Builder.fromIdentity(internalSuggestState1.c);
                builder.oAuthToken = oauthToken;
                builder.passportUid = passportUid;
                internalSuggestState1.c = builder.build();
                suggestCore1.t();
            }
        }

        PrefillQuery prefillQuery = null;
        Bundle extras1 = getIntent().getExtras();
        if (extras1 != null) {
            // A "query" extra produces a PrefillQuery that carries the optional query_type and the
            // UTM parameters from the same extras. SearchBoxStateWatcher drops it on the first
            // edit after the popup is shown.
            String query = extras1.getString("query");
            if (query != null) {
                String type = extras1.getString("query_type");
                final Map<String, String> utmParams = UtmParamsHelper.fromBundle(extras1);
                prefillQuery = new PrefillQuery(query, type, utmParams);
            }
        }

        final String searchQueryType = getIntent().getStringExtra("query_type");
        final String initiatorString = initiator;
        // preset search query type for the first suggest line
        String trendSource =
                "recommendation".equalsIgnoreCase(searchQueryType) ?
                        "Searchlibpersonaltrend" : "Searchlibtrend";
        // Set on the static FirstLineSuggestSource instance. For example, query_type
        // "Recommendation" (case is ignored) gives "Searchlibpersonaltrend", and any other value
        // or none gives "Searchlibtrend".
        FirstLineSuggestSource firstLineSource = FirstLineSuggestSource.instance;
        firstLineSource.trendSource = trendSource;
        // The presenter is created here but stays detached until attachPresenter sets its
        // popupActivity.
        presenter = new SearchPresenterImpl(controller, stat, initiatorString, prefillQuery, firstLineSource);

        View container = findViewById(R.id.searchlib_animated_container);
        ViewUtils.checkNotNull(container);
        animatedContainer = (ViewGroup) container;
        LayoutTransition layoutTransition = animatedContainer.getLayoutTransition();
        if (layoutTransition != null) {
            // The duration is applied only when the layout gives the container a LayoutTransition.
            layoutTransition.setDuration(getResources().getInteger(R.integer.searchlib_suggest_layout_transition_duration));
        }
        animatedContainer.setOnTouchListener(new OutsideTouchListener());

        searchEditText.setOnEditorActionListener(this);
        // Registered after the presenter exists, because the watcher casts and uses it on every
        // edit.
        searchEditText.addTextChangedListener(new SearchBoxStateWatcher());

        View searchButton = findViewById(R.id.searchlib_search_button);
        ViewUtils.checkNotNull(searchButton);
        searchButton.setOnClickListener(new SearchButtonClickListener(this));

        View placeholder = findViewById(R.id.searchlib_search_placeholder);
        ViewUtils.checkNotNull(placeholder);
        placeholder.setOnClickListener(new PlaceholderClickListener());

        View voice = findViewById(R.id.searchlib_voice_button);
        ViewUtils.checkNotNull(voice);
        voiceButton = voice;
        View clear = findViewById(R.id.searchlib_clear_button);
        ViewUtils.checkNotNull(clear);
        clearButton = clear;

        // Computed once; setMode reads it to decide whether mode 0 shows the voice button.
        voiceSearchAvailable = SearchLibInternalCommon.isGoogleSpeechAvailable(this);
        // Must follow the lookups of both buttons. Because mode is still -1, this first call
        // always applies, hiding clear and showing voice only when it is available.
        setMode(0);

        voiceButton.setOnClickListener(new VoiceButtonClickListener(this));
        clearButton.setOnClickListener(new ClearButtonClickListener(this));

        View logoView = ViewUtils.findRequiredView(rootView, R.id.suggest_search_logo);
        logoView.setOnClickListener(new LogoClickListener(this));

        View loading = findViewById(R.id.searchlib_loading_progress);
        ViewUtils.checkNotNull(loading);
        loadingView = loading;
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        // Undoes attachPresenter only if it ran. It detaches this activity, clears shownFlag and
        // calls searchController.a(), the same call the logo click makes.
        if (presenterAttached) {
            presenterAttached = false;
            SearchPresenterImpl presenterImpl = (SearchPresenterImpl) presenter;
            presenterImpl.popupActivity = null;
            presenterImpl.shownFlag = false;
            presenterImpl.searchController.a();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed; returning false leaves every other action to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = v.getText().toString();
            SearchPresenterImpl presenterImpl = (SearchPresenterImpl) presenter;
            presenterImpl.searchController.a.s("keyboard");
            presenterImpl.openSearchUrl(text, "input", null);
            return true;
        }
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        Context context = PopupSearchUi.getInstance().suggestSdkProvider.context;
        Q5.e_2 sender = Q5.e_2.a(context);
        // onPause and onResume both call sender.b, with sender.d and sender.e passed in opposite
        // order.
        sender.b(context, sender.d, sender.e);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = PopupSearchUi.getInstance().suggestSdkProvider.context;
        Q5.e_2 sender = Q5.e_2.a(context);
        sender.b(context, sender.e, sender.d);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate through PopupSearchUi.getInitiator when the activity is recreated.
        outState.putString("initiator", initiator);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only touches that no view consumed reach the activity, so a touch outside the handled
        // views closes the popup with no transition.
        finish();
        overridePendingTransition(0, 0);
        return super.onTouchEvent(event);
    }

    @Override
    public final void onWindowFirstFocused() {
        // Animates only when asked to and when the launch intent carries source bounds; otherwise
        // the presenter is attached at once.
        if (animatedStart && getIntent().getSourceBounds() != null) {
            int duration = animatedContainer.getContext().getResources().getInteger(R.integer.searchlib_suggest_animated_container_open_anim);
            View container = animatedContainer;
            Rect startRect = getIntent().getSourceBounds();
            int containerWidth = container.getWidth();
            // Starts the container over the source rectangle, with scaling around its centre. For
            // example, a 200 px source at left 40 and a 1000 px container give scale 0.2 and
            // translationX 40 - 1000*0.8/2 = -360.
            float newScale = (float) startRect.width() / containerWidth;
            float newTranslationX = startRect.left - containerWidth * (1.0f - newScale) / 2;
            container.setScaleX(newScale);
            container.setTranslationX(newTranslationX);
            container.setTranslationY(startRect.top);
            container.animate()
                    .setInterpolator(new LinearInterpolator()).setDuration(duration)
                    .translationY(0).translationX(0).scaleX(1).setListener(new AnimationEndListener(this));
        } else {
            attachPresenter();
        }
    }

    @Override
    public final void onWindowFocused() {
        // Repeated focus events do nothing more, because attachPresenter checks presenterAttached.
        attachPresenter();
    }

    public final void setMode(int mode) {
        // Mode 0 hides clear and shows voice if available, and mode 1 swaps them. Any other value
        // only records the mode and requests layout. INVISIBLE keeps each hidden button's space in
        // the layout.
        if (this.mode != mode || this.mode == -1) {
            this.mode = mode;
            switch (mode) {
                case 0:
                    clearButton.setVisibility(View.INVISIBLE);
                    voiceButton.setVisibility(voiceSearchAvailable ? View.VISIBLE : View.INVISIBLE);
                    break;
                case 1:
                    voiceButton.setVisibility(View.INVISIBLE);
                    clearButton.setVisibility(View.VISIBLE);
                    break;
            }
            voiceButton.requestLayout();
        }
    }

    public final void openDeepLink(SearchUiDeepLinkBuilder builder) {
        // Finishes the popup first, then adds a non-empty clid, the entry point and the widget
        // type, so each link opened here carries the popup's launch context.
        finish();

        if (!TextUtils.isEmpty(clid)) {
            builder.uriBuilder.appendQueryParameter("clid", clid);
        }
        builder.entryPoint = entryPoint;
        builder.widgetType = widgetType;
        startActivity(builder.buildIntent(this));
    }

    public final void attachPresenter() {
        // Binds the presenter once per activity. If popupActivity already points here, only
        // shownFlag is set again.
        if (!presenterAttached) {
            presenterAttached = true;
            SearchPresenterImpl presenterImpl = (SearchPresenterImpl) presenter;
            if (presenterImpl.popupActivity != this) {
                int timeLevel = TimeLogger.level;
                int logLevel = Log.level;
                presenterImpl.popupActivity = SearchPopupActivity.this;
                // Restores the button mode from the presenter's state, which the watcher keeps
                // current.
                setMode(presenterImpl.state);
                Editable text = presenterImpl.popupActivity.searchEditText.getText();
                // The current text may be null. It decides the first suggest line and is sent
                // again to the suggest core.
                String query = text != null ? text.toString() : null;
                // the prefilled query is shown in the first suggest line only while the input is empty
                FirstLineSuggestSource firstLineSource = presenterImpl.firstLineSuggestSource;
                if (firstLineSource != null) {
                    if (presenterImpl.prefillQuery != null && TextUtils.isEmpty(query)) {
                        firstLineSource.query = presenterImpl.prefillQuery.query;
                    } else {
                        firstLineSource.query = null;
                    }
                }
                // The cursor goes to the end of the text: "weather" gives 7, and null or empty
                // text gives 0.
                int cursorPosition = query != null ? query.length() : 0;
                y6.b_2 suggestCore = presenterImpl.searchController.a;
                suggestCore.d.d();
                suggestCore.w(query, cursorPosition, false);
            }
            // Set only after the text has been sent, so SearchBoxStateWatcher keeps the prefill
            // for any text change before this point.
            presenterImpl.shownFlag = true;
        }
    }
}
