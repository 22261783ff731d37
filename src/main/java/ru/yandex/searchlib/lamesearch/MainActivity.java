/*
 * Drives the search screen: onCreate looks up shared library components, builds one provider block
 * per SearchProvider the SearchManager reports, and wires the omnibox, suggest list, voice button
 * and floating button to listener objects that call back into this activity. Lifecycle callbacks
 * run startup tasks, refill or invalidate the provider cache and refresh the SearchCoordinator.
 * Intents arriving through onCreate or onNewIntent can open the voice dialog, update the
 * notification open counter or go to notification processing. Submitted queries and clicked
 * suggestions both end in openSuggestItem, which stores the item to history, hides the keyboard
 * and starts the item's own intent.
 */
package ru.yandex.searchlib.lamesearch;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.items.SuggestSearchItem;
import ru.yandex.searchlib.view.InstantSuggestView;

import unnamed.IntentHandler;
import unnamed.ResourceIds;
import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.ActivityInjector;
import unnamed.SearchLib;
import unnamed.VoiceSearchChecker;
import unnamed.SuggestCache;
import unnamed.SuggestItem;
import unnamed.SearchDialog;
import unnamed.FocusRunnable;
import unnamed.TouchListener;
import unnamed.ButtonClickListener;
import unnamed.FabClickListener;
import unnamed.BlockTouchListener;
import unnamed.BlockClickListener;
import unnamed.DelayedFocusRunnable;
import unnamed.DeleteHistoryItemListener;
import unnamed.QueryTextWatcher;
import unnamed.FactClickListener;
import unnamed.SuggestClickListener;
import unnamed.OmniboxClickListener;
import unnamed.OmniboxLongClickListener;
import unnamed.ClearClickListener;
import unnamed.EditorActionListener;
import unnamed.VoiceClickListener;
import unnamed.ProviderBlock;
import unnamed.SuggestAdapter;
import unnamed.SearchCoordinator;
import unnamed.AppSettings2;
import unnamed.AppRater;
import unnamed.SearchProvider;
import unnamed.SearchManager;
import unnamed.StartupTasks;
import unnamed.Analytics2;
import unnamed.SearchState;
import unnamed.Log;
import unnamed.ViewFinder;

public class MainActivity extends BaseSearchActivity {
    /**
     * seven days, in milliseconds
     */
    private static final long cacheTtl = TimeUnit.DAYS.toMillis(7);

    /**
     * @return seven days, in milliseconds
     */
    @SuppressWarnings("unused")
    public static long getCacheTtl() {
        return cacheTtl;
    }

    /**
     * the uri that starts a search
     */
    public static final Uri startSearchUri = Uri.parse("searchlib://startsearch");

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * While non-null, a back press clears this selection and resets the manager's selection
     * instead of touching the query text.
     */
    private ProviderBlock selectedProvider = null;
    private boolean showingSuggests = false;
    /**
     * Last text passed to setSearchText; when non-null, clearSearch attaches it to the submitted
     * item as its voice query.
     */
    private String voiceQuery = null;

    /**
     * Handed to the InstantSuggestView in onCreate, so suggestion rows are drawn from this one
     * adapter instance.
     */
    private final SuggestAdapter adapter = new SuggestAdapter(null);

    private final Runnable focusRunnable = new FocusRunnable(this);
    /**
     * Kept as a field so the same watcher instance is the one registered on the query edit.
     */
    private final TextWatcher queryWatcher = new QueryTextWatcher(this);
    private IntentHandler intentHandler;
    private SearchState state;
    private SuggestCache suggestCache;
    private Analytics2 analytics;
    private SearchManager providers;
    private AppSettings2 settings;
    private StartupTasks startupTasks;

    private long lastCacheTime;

    /**
     * Set true in onCreate so only the first onResume after creation hands the intent to the
     * handler and refreshes the coordinator; later resumes check cache age instead.
     */
    private boolean firstResume;
    private boolean voiceActive;

    private LinearLayout withoutScrollLayout;
    private View clearButton;
    private EditText queryEdit;
    private ScrollView scrollView;
    private View voiceSearchButton;

    private SearchCoordinator coordinator;

    /**
     * Stored by displayAlert and only dismissed here, in showVoiceDialog, if it is showing.
     */
    private AlertDialog alertDialog;
    /**
     * Built by onCreateDialog for id 115; dismissed on pause and before the voice dialog is
     * requested again.
     */
    private SearchDialog dialog;

    private FloatingActionButton fab;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shared components are fetched before any view work because the layout setup below and
        // the provider loop depend on them.
        settings = ActivityInjector.getSettings();
        state = SearchLib.getSearchState();
        intentHandler = ActivityInjector.getIntentHandler();
        analytics = SearchLib.getAnalytics();
        settings = SearchLib.getSettings();
        suggestCache = SearchLib.getComponents().getSuggestCache();
        startupTasks = SearchLib.getComponents().getStartupTasks();
        providers = new MainSearchManager(this);

        // Counts only fresh launches: with a saved state bundle the activity is being recreated,
        // so a stored count of 4 becomes 5 on a new launch but stays 4 on recreation.
        if(savedInstanceState == null) {
            settings.setLaunchCount(settings.getLaunchCount() + 1);
        }

        // The layout must be set before any of the view lookups below, which would otherwise find
        // nothing.
        setContentView(LayoutIds.lamesearch_z_main);

        InstantSuggestView suggestView = (InstantSuggestView) ViewFinder.findView(this, ResourceIds.suggests);
        suggestView.setAdapter(adapter);
        suggestView.setFactClickListener(new FactClickListener(this));
        suggestView.setSuggestClickListener(new SuggestClickListener(this));

        firstResume = true;

        coordinator = new SearchCoordinator(this);

        final View omniboxMenu = ViewFinder.findView(this, ResourceIds.omnibox_menu);
        clearButton = findViewById(ResourceIds.omnibox_clear_query);
        queryEdit = (EditText) findViewById(ResourceIds.omnibox_query);
        scrollView = (ScrollView) findViewById(ResourceIds.scroll);
        voiceSearchButton = findViewById(ResourceIds.omnibox_voice_search);
        withoutScrollLayout = (LinearLayout) findViewById(ResourceIds.withoutScrollLayout);
        LinearLayout categoriesList = (LinearLayout) ViewFinder.findView(this, ResourceIds.providersList);
        final View searchBtn = ViewFinder.findView(this, ResourceIds.omnibox_btn_search);
        fab = (FloatingActionButton) ViewFinder.findView(this, ResourceIds.fab);

        omniboxMenu.setOnClickListener(new OmniboxClickListener(this));
        omniboxMenu.setOnLongClickListener(new OmniboxLongClickListener(this));

        clearButton.setOnClickListener(new ClearClickListener(this));
        queryEdit.addTextChangedListener(queryWatcher);
        queryEdit.setOnEditorActionListener(new EditorActionListener(this));

        // The voice button is shown and wired only when voice search is reported available;
        // otherwise it is removed from layout entirely with GONE.
        if (VoiceSearchChecker.isAvailable(this)) {
            voiceSearchButton.setVisibility(View.VISIBLE);
            VoiceClickListener l = new VoiceClickListener(this);
            voiceSearchButton.setOnClickListener(l);
        } else {
            voiceSearchButton.setVisibility(View.GONE);
        }

        scrollView.setOnTouchListener(new TouchListener(this));

        // Clears whatever the layout put in the container so it holds only the rows generated
        // below.
        categoriesList.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(this);

        // Each provider gets one inflated row, not attached yet (false), whose icon is set, whose
        // inner list is wrapped in a ProviderBlock registered under the provider's key, and whose
        // category button gets the block listeners; three providers give three rows in manager
        // order.
        for(int i = 0; i < providers.getProvidersCount(); i++) {
            final SearchProvider provider = providers.getProvider(i);
            final View categoryLayout = inflater.inflate(LayoutIds.lamesearch_z_search_provider, categoriesList, false);
            ((ImageView)categoryLayout.findViewById(ResourceIds.providerIcon)).setImageResource(provider.getIconResId());
            LinearLayout block = (LinearLayout) categoryLayout.findViewById(ResourceIds.providerList);
            ProviderBlock pb = new ProviderBlock(this, this, block, provider);
            providers.setAdapter(provider.getKey(), pb);
            attachBlockListeners(pb, (RelativeLayout) categoryLayout.findViewById(ResourceIds.categoryButton));
            categoriesList.addView(categoryLayout);
        }

        searchBtn.setOnClickListener(new ButtonClickListener(this));
        fab.setOnClickListener(new FabClickListener(this));

        // Voice intents are checked on every creation, including recreation, unlike notification
        // intents below.
        handleVoiceIntent(getIntent());

        // Called after the loop so every provider block is already registered with the manager.
        providers.fillCache();

        // Notification extras are processed only on a fresh start, so a recreated activity does
        // not process the same intent twice.
        if(savedInstanceState == null) {
            handleNotificationIntent(getIntent());
        }
    }

    /**
     * Show the voice recognition dialog
     */
    private void showVoiceDialog() {
        // Both dialogs are closed first so the voice dialog never stacks on top of another one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        // Id 115 is the only id onCreateDialog answers with a SearchDialog.
        showDialog(115);
    }

    /**
     * Open the search uri in a viewer
     */
    private void openWebSearch() {
        // The uri lookup may throw InterruptedException; it is logged and no activity is started.
        try {
            Uri uri = SearchLib.getComponents().getUriProvider().getUri();
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (InterruptedException e) {
            SearchLib.logException(e);
        }
    }

    /**
     * Show the voice dialog if the intent asks for it
     * @param intent the intent
     */
    private void handleVoiceIntent(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            // A data uri with voice=true opens the voice dialog; a missing parameter counts as
            // false, as do the values "false" and "0".
            if (data.getBooleanQueryParameter("voice", false)) {
                showVoiceDialog();
            }
        }
    }

    /**
     * Check the notification intent and update its counter
     * @param intent the intent
     */
    private void checkNotificationIntent(Intent intent) {
        Log.debug("[YSearchLib:MainActivity]", "checkNotificationIntent");
        if (intent.getBooleanExtra("notification", false)) {
            if (settings.isNotificationEnabled()) {
                int count = settings.getNotificationOpenCount();
                // The stored counter stops rising once it reaches 2: stored 0 becomes 1 and
                // triggers AppRater, stored 1 becomes 2, stored 2 stays 2.
                if (count <= 1) {
                    settings.setNotificationOpenCount(count + 1);
                }
                // Only the first notification open (stored count was 0) updates the app rater.
                if (++count == 1) {
                    AppRater.update(this);
                }
            }
        }
    }

    /**
     * Run startup tasks
     */
    private void runStartup() {
        Log.debug("[YSearchLib:MainActivity]", "RUNNING STARTUP");
        startupTasks.run();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            // An intent flagged fake_intent runs the startup tasks right away, before the query is
            // cleared.
            if (intent.getBooleanExtra("fake_intent", false)) {
                runStartup();
            }
        }

        // The omnibox is emptied before the intent handler sees the new intent.
        setQueryText("");
        intentHandler.handleIntent(intent);

        if (intent != null) {
            handleVoiceIntent(intent);
            checkNotificationIntent(intent);
        }

        // Reset comes before refresh so the coordinator rebuilds from a cleared state.
        coordinator.reset();
        coordinator.refresh();

        // Runs for every new intent, unlike in onCreate, and tolerates a null intent.
        handleNotificationIntent(intent);
    }

    /**
     * Handle intents from notification
     * @param intent the intent
     */
    private void handleNotificationIntent(Intent intent) {
        // Uses hasExtra, so an intent carrying the notification extra is processed even when its
        // value is false.
        if (intent != null && intent.hasExtra("notification")) {
            SearchLib.processNotificationIntent(intent);
        }
    }

    /**
     * Run startup, refresh stale providers and focus the query
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // Startup tasks are skipped only when the launching intent has notification set to true.
        if (intent == null || !intent.getBooleanExtra("notification", false)) {
            runStartup();
        }
        closeStatusBar();
        // First resume does the full intent and coordinator pass; later resumes only refresh a
        // stale cache and refocus the query.
        if(firstResume) {
            firstResume = false;
            intentHandler.handleIntent(intent);
            if(intent != null) {
                checkNotificationIntent(intent);
            }
            coordinator.reset();
            coordinator.refresh();
        } else {
            Date time = SearchLib.getCacheInfo().getLastUpdate();
            // The cache counts as stale when no update is recorded or the last one is older than 5
            // × 60 × 1000 = 300,000 ms; an update six minutes old triggers invalidate then refill.
            if(time == null || new Date().getTime() - time.getTime() > 5 * 60 * 1000) {
                Log.debug("[YSearchLib:MainActivity]", "INVALIDATING CACHE");
                providers.invalidateCache();
                providers.fillCache();
            }
            focusQuery();
        }
        Log.debug("[YSearchLib:MainActivity]", "RESUME");
        providers.resume();
        // Reapplied on each resume so the keyboard mode matches the current orientation.
        applySoftInputMode(getResources().getConfiguration().orientation);
    }

    /**
     * try to close status bar
     */
    @SuppressLint("PrivateApi")
    private void closeStatusBar() {
        try {
            // The status bar service is reached by name and its collapse method found by
            // reflection; any failure, including a missing method, is caught and only logged so
            // resume carries on.
            Object service = getSystemService("statusbar");
            if(service != null) {
                Class<?> clazz = service.getClass();
                Method m = clazz.getMethod("collapse");
                m.invoke(service);
            }
        } catch (Throwable th) {
            Log.debug("[YSearchLib:MainActivity]", "Can't close statusbar");
        }
    }

    /**
     * Pause the providers and dismiss the voice dialog
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.debug("[YSearchLib:MainActivity]", "PAUSE");
        // Providers are paused here and resumed in onResume, keeping the two calls paired.
        providers.pause();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Create the voice recognition dialog
     */
    @Override
    protected Dialog onCreateDialog(int i) {
        // Only id 115 yields a dialog; any other id clears the field and returns null.
        switch (i) {
            case 115:
                dialog = new SearchDialog(this);
                break;
            default:
                dialog = null;
                break;
        }
        return dialog;
    }

    /**
     * Process screen orientation changes
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation is applied only when a configuration is supplied.
        if (newConfig != null) {
            applySoftInputMode(newConfig.orientation);
        }
    }

    /**
     * Search for the text in the omnibox
     */
    @Override
    public void clearSearch() {
        // The submission is reported even for empty text, but only non-empty trimmed text opens a
        // result.
        analytics.reportQuerySubmitted();
        String query = getSearchText();
        if (!TextUtils.isEmpty(query)) {
            SuggestSearchItem item = new SuggestSearchItem(query, true);
            if (voiceQuery != null) {
                item.setVoiceQuery(voiceQuery);
            }
            openSuggestItem(item);
        }
    }

    @Override
    public void displayAlert(AlertDialog dialog) {
        // The dialog is only remembered here, not shown, so showVoiceDialog can dismiss it later.
        alertDialog = dialog;
    }

    /**
     * Get the search controller
     */
    @Override
    public IntentHandler getSearchController() {
        return intentHandler;
    }

    /**
     * Set the keyboard mode
     * While in portrait mode, the layout should resize on keyboard appearance
     * While in landscape mode, the layout should NOT resize on keyboard appearance
     * @param orientation the screen orientation
     */
    private void applySoftInputMode(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Attach listeners (click and touch)
     * @param block the provider block
     * @param button the corresponding button
     */
    private void attachBlockListeners(final ProviderBlock block, final RelativeLayout button) {
        // The block is stored as the button's tag, making it reachable from the view each listener
        // receives.
        button.setTag(block);
        button.setOnTouchListener(new BlockTouchListener(this));
        button.setOnClickListener(new BlockClickListener(this));
    }

    /**
     * Hide the keyboard if it is displayed
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hiding uses the query edit's window token, so it acts on the keyboard opened for this
        // window.
        if (null != imm) {
            imm.hideSoftInputFromWindow(queryEdit.getWindowToken(), 0);
        }
    }

    /**
     * Focus and show keyboard
     */
    private void focusQuery() {
        // Focus is requested now, and DelayedFocusRunnable is posted to the edit's queue to run
        // 500 ms later.
        queryEdit.requestFocus();
        queryEdit.postDelayed(new DelayedFocusRunnable(this), 500);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 127:
                // Request code 127 with RESULT_OK reloads providers and updates the app rater; any
                // other code or result is ignored.
                if (resultCode == RESULT_OK) {
                    providers.reloadProviders();
                    AppRater.update(this);
                }
                break;
        }
    }

    /**
     * Focus query if "search" key is pressed
     * @param keyCode the keycode
     * @param event the event
     * @return success status
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_SEARCH:
                // Only the key-down action is consumed; other actions fall through to the default
                // handling.
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    focusQuery();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back button inside activity
     * If the category open => default state
     * If any text in query => remove it all
     */
    @Override
    public void onBackPressed() {
        // Back acts in priority order: clear a provider selection, else clear query text, else
        // default back behaviour.
        if(selectedProvider != null){
            selectedProvider = null;
            providers.resetSelection();
        } else {
            String text = getSearchText();
            if(!TextUtils.isEmpty(text)) {
                setQueryText("");
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public String getSearchText() {
        // Trimmed, so "  abc " yields "abc" and whitespace-only text counts as empty for
        // submission and back handling.
        return queryEdit.getText().toString().trim();
    }

    /**
     * Set the query text as if entered from main activity
     * @param query the text
     */
    public void setQueryText(String query) {
        queryEdit.setText(query);
        // Places the caret at the end of the new text.
        queryEdit.setSelection(queryEdit.getText().length());
    }

    /**
     * Set the query text as if entered from search dialog window
     * @param query the text
     */
    @Override
    public void setSearchText(String query) {
        setQueryText(query);
        // Remembered so clearSearch can mark the submitted item with this voice query.
        voiceQuery = query;
    }

    /**
     * Create the context menu for suggests
     * @param menu the menu
     * @param v the view where context menu should appear
     * @param menuInfo the information about the view
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The view's tag is cast to SuggestItem; only history items get a delete entry, under menu
        // id 112.
        SuggestItem item = (SuggestItem) v.getTag();
        if(item.isFromHistory()) {
            String title = getString(StringIds.searchlib_suggest_menu_delete_from_history);
            menu.add(0, 112, 0, title)
                    .setOnMenuItemClickListener(new DeleteHistoryItemListener(this, item));
        }
    }

    /**
     * Handle suggestion click
     * @param item the suggestion item
     */
    public void onSuggestClicked(SuggestItem item) {
        // The click is reported before opening so the analytics event records the item type and
        // history flag.
        analytics.reportSuggestClick(item.getItemType(), item.isFromHistory());
        openSuggestItem(item);
    }

    void openSuggestItem(SuggestItem item) {
        // The item goes to history before the keyboard is hidden and its intent started.
        providers.storeToHistory(item, true, false);
        hideKeyboard();
        startActivity(item.getIntent(this));
    }

    /** The screen's providers, for its listeners. */
    public SearchManager getProviders() {
        return providers;
    }
}
