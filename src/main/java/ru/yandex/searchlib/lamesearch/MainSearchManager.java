/*
 * Coordinates the search providers of one search activity. The constructor builds an examples
 * provider (listed only when the default locale language is "ru"), a history provider and one
 * instance of each class registered through addProvider, created by reflection. Queries fan out to
 * enabled providers, and a timer every 750 ms collects providers flagged with new items, filters
 * their caches against the current query and posts their keys to a Handler, which passes the
 * filtered lists to setNewResults. Results are stored per provider key in resultsCache and pushed
 * into any ProviderBlock adapter registered under that key.
 */
package ru.yandex.searchlib.lamesearch;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import ru.yandex.searchlib.search.example.ExamplesSearchProvider;
import ru.yandex.searchlib.search.history.HistorySearchProvider;
import ru.yandex.searchlib.search.suggest.SuggestionsSearchProvider;

import unnamed.AppSettings2;
import unnamed.ErrorReporter;
import unnamed.HistoryStore;
import unnamed.ProviderBlock;
import unnamed.SearchLib;
import unnamed.SearchItem;
import unnamed.SearchManager;
import unnamed.SearchProvider;

public class MainSearchManager implements SearchManager {

	private BaseSearchActivity activity;

	private AppSettings2 settings;

	private Timer timer;

	private ArrayList<SearchProvider> providers;

	/**
	 * Static registry shared by all managers; insertion order becomes provider order after the
	 * examples and history providers, and duplicate classes are ignored. It is read only while a
	 * manager is constructed.
	 */
	private final static LinkedHashSet<Class> providerClasses = new LinkedHashSet<Class>();

	/**
	 * Latest results per provider key, kept so that an adapter registered later through setAdapter
	 * receives them at once.
	 */
	private Hashtable<String, SearchItem[]> resultsCache;

	private Hashtable<String, ProviderBlock> adapters;

	/**
	 * Held by the timer task for a whole sweep; each provider's own lockObj separately guards its
	 * new-items flag.
	 */
	final Object syncLock = new Object();

	/**
	 * Assigned only when a registered class produces a SuggestionsSearchProvider; otherwise it
	 * stays null.
	 */
	private SuggestionsSearchProvider suggestionsProvider;

	private HistorySearchProvider historyProvider;

	private ExamplesSearchProvider examplesProvider;

	private HistoryStore history;

	public MainSearchManager(BaseSearchActivity activity) {
		this.activity = activity;
		settings = SearchLib.getSettings();
		history = new HistoryStore(settings);
		initProviders(activity);
	}

	public static void addProvider(Class clazz) {
		providerClasses.add(clazz);
	}

	public static LinkedHashSet<Class> getAvailableProviders() {
		return providerClasses;
	}

	private void initProviders(BaseSearchActivity activity) {
		providers = new ArrayList<SearchProvider>();
        examplesProvider = new ExamplesSearchProvider(activity, this);
        examplesProvider.setEnabled(true);
		// The examples provider is always created and filled by fillCache, but it joins the
		// provider list only for the Russian locale.
		if ("ru".equals(Locale.getDefault().getLanguage())) {
			providers.add(examplesProvider);
		}
		historyProvider = new HistorySearchProvider(activity, this);
		historyProvider.setEnabled(true);
		providers.add(historyProvider);
		createProviders(activity);
		this.resultsCache = new Hashtable<String, SearchItem[]>(providers.size());
		this.adapters = new Hashtable<String, ProviderBlock>(providers.size());
		// The timer starts from the constructor, so sweeps begin before any adapter is registered.
		restartTimer();
	}

	/**
	 * Cancelling the old timer first keeps pause and resume from stacking several sweeps; a
	 * cancelled Timer cannot be rescheduled, so a new one is built each time.
	 */
	private void restartTimer() {
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		// Runs on the timer's background thread, first immediately and then every 750 ms; the
		// Handler posts move result delivery to the Handler's thread.
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				try {
					synchronized (syncLock) {
						boolean hasSuggests = false;
						for (SearchProvider provider : providers) {
							synchronized (provider.lockObj) {
								// The flag is read and cleared under the provider's lock, so a
								// provider flagged again while it is being filtered is picked up
								// on the next tick.
								if (!provider.isHasNewItems()) {
									continue;
								}
								provider.setHasNewItems(false);
							}
							// Any provider other than suggestions or history having new items
							// causes one extra message with the suggestions key after the loop.
							if (!(provider instanceof SuggestionsSearchProvider) && !(provider instanceof HistorySearchProvider)) {
								hasSuggests = true;
							}
							String query = provider.getCurrentQuery();
							// A null or empty query, or a null cache, lets only empty-string
							// providers filter; a real query lets only the others filter. For
							// example, an empty-string-only provider with query "pizza" gets an
							// empty list.
							if (query == null || query.equals("") || provider.cacheIsNull()) {
								if (provider.isForEmptyStringOnly()) {
									provider.setFiltered(provider.filter(query));
								} else {
									provider.setFiltered(new ArrayList<SearchItem>());
								}
							} else {
								if (!provider.isForEmptyStringOnly()) {
									provider.setFiltered(provider.filter(query));
								} else {
									provider.setFiltered(new ArrayList<SearchItem>());
								}
							}
							// The message carries only the key; resultHandler reads getFiltered
							// later on its own thread.
							Message msg = resultHandler.obtainMessage(0);
							Bundle data = new Bundle();
							data.putString("key", provider.getKey());
							msg.setData(data);
							resultHandler.sendMessage(msg);
						}
						if (hasSuggests) {
							Message msg = resultHandler.obtainMessage(0);
							Bundle data = new Bundle();
							data.putString("key", suggestionsProvider.getKey());
							msg.setData(data);
							resultHandler.sendMessage(msg);
						}
					}
				} catch (Throwable e) {
					ErrorReporter.report(e);
				}
			}
		}, 0, 750L);
	}

	@Override
	public void fillCache() {
		historyProvider.fillCache();
		examplesProvider.fillCache();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(1000);
					fillCacheHandler.sendEmptyMessage(0);
				} catch (InterruptedException e) {
					ErrorReporter.report(e);
				}
			}
		}).start();
	}

	@Override
	public void pause() {
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public void resume() {
		restartTimer();
	}

	/**
	 * Each registered class needs a public constructor taking (BaseSearchActivity, SearchManager);
	 * if reflection fails, the error is reported and that class is skipped.
	 */
	private void createProviders(Context ctx) {
		for (Class clazz : providerClasses) {
			try {
				Constructor<?> ctor = clazz.getConstructor(BaseSearchActivity.class, SearchManager.class);
				SearchProvider p = (SearchProvider) ctor.newInstance(ctx, this);
				p.setEnabled(settings.isProviderEnabled(clazz.getName()));
				if (p instanceof SuggestionsSearchProvider) {
					suggestionsProvider = (SuggestionsSearchProvider) p;
				}
				providers.add(p);
			} catch (InstantiationException e) {
				ErrorReporter.report(e);
			} catch (IllegalAccessException e) {
				ErrorReporter.report(e);
			} catch (InvocationTargetException e) {
				ErrorReporter.report(e);
			} catch (NoSuchMethodException e) {
				ErrorReporter.report(e);
			}
		}
	}

	@Override
	public void doSearch(String query) {
		// Normalizes the query with the default locale, e.g. "  Weather " becomes "weather",
		// before it reaches any provider.
		query = query.trim().toLowerCase();
		for (SearchProvider p : providers) {
			if (p.isEnabled())
				p.doSearch(query, false);
		}
	}

	@Override
	public void setAdapter(String searchProviderKey, ProviderBlock adapter) {
		adapters.put(searchProviderKey, adapter);
		SearchItem[] items = resultsCache.get(searchProviderKey);
		if (items != null) {
			adapter.setItems(Arrays.asList(items));
		}
	}

	@Override
	public ProviderBlock getAdapter(String providerKey) {
		return adapters.get(providerKey);
	}

	/**
	 * A null list is stored as an empty array, so the cache is updated even while no adapter is
	 * registered. A change in history results redraws every block.
	 */
	public void setNewResults(SearchProvider searchProvider, List<SearchItem> results) {
		if (results == null) {
			results = new ArrayList<SearchItem>();
		}

		String key = searchProvider.getKey();

		resultsCache.put(key, results.toArray(new SearchItem[results.size()]));
		ProviderBlock adapter = adapters.get(key);
		if (adapter != null) {
			adapter.setItems(results);
			if (searchProvider instanceof HistorySearchProvider) {
				redrawAll();
			}
		}
	}

	@Override
	public void invalidateCache() {
		for (SearchProvider p : providers) {
			if (p.isEnabled())
				p.invalidateCache();
		}
	}

	@Override
	public int getProvidersCount() {
		return providers.size();
	}

	@Override
	public SearchProvider getProvider(int index) {
		return providers.get(index);
	}

	public void clearHistory() {
		history.clear();
		invalidateHistory();
	}

	@Override
	public void storeToHistory(SearchItem item, boolean invalidateOnlyCache, boolean skipRedraw) {
		history.add(item);
		if (invalidateOnlyCache) {
			if (!historyProvider.addToCache(item)) {
				invalidateHistory();
			}
		} else {
			invalidateHistory();
		}
		if (!skipRedraw)
			redrawAll();
	}

	@Override
	public void removeFromHistory(SearchItem item) {
		history.remove(item);
		if (!historyProvider.removeFromCache(item)) {
			invalidateHistory();
		}
	}

	public void invalidateHistory() {
		historyProvider.invalidateCache();
		// resultsCache is assigned only after every provider is constructed, so a call arriving
		// earlier only invalidates the history provider.
		if (resultsCache != null) {
			resultsCache.remove(historyProvider.getKey());
			historyProvider.fillCache();
		}
	}

	@Override
	public void redrawAll() {
		for (int i = 0; i < getProvidersCount(); ++i) {
			ProviderBlock adapter = getAdapter(getProvider(i).getKey());
			if (adapter != null) {
				adapter.refresh();
			}
		}
	}

	/**
	 * A Handler built without a Looper binds to the thread that creates the manager, so
	 * fillCache's delayed work runs there. It refreshes settings, then fills enabled providers
	 * other than history and examples, which fillCache has already filled.
	 */
	private Handler fillCacheHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				settings.refresh();
				for (SearchProvider provider : providers) {
					if (provider.isEnabled() && !(provider instanceof HistorySearchProvider) && !(provider instanceof ExamplesSearchProvider)) {
						provider.fillCache();
					}
				}
			} catch (Throwable e) {
				ErrorReporter.report(e);
			}
		}
	};

	/**
	 * The provider is found through the adapter registered for the key, so results reach only
	 * providers whose block has called setAdapter; otherwise the lookup throws and the error is
	 * reported.
	 */
	private Handler resultHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				String key = msg.getData().getString("key");
				// Messages sent without data, such as the one from reloadProviders, have no key
				// and stop here.
				if (key == null) {
					return;
				}
				SearchProvider provider = adapters.get(key).getProvider();
				setNewResults(provider, provider.getFiltered());
			} catch (Throwable e) {
				ErrorReporter.report(e);
			}
		}
	};

	@Override
	public void reloadProviders() {
		for (int i = 0; i < getProvidersCount(); ++i) {
			SearchProvider provider = getProvider(i);
			if (provider.canBeDisabled()) {
				// Uses the same lock the timer takes when it checks and clears the new-items flag.
				synchronized (provider.lockObj) {
					provider.setEnabled(settings.isProviderEnabled((provider.getClass().getName())));
					resultsCache.remove(provider.getKey());
					provider.invalidateCache();
					provider.setHasNewItems(true);
				}
			}
		}
		resultHandler.sendEmptyMessage(0);
		doSearch(activity.getSearchText());
		redrawAll();
	}

	@Override
	public boolean hasHistory() {
		return historyProvider.hasItems();
	}

	@Override
	public boolean hasAnythingExceptSuggest() {
		for (SearchProvider p : providers) {
			if (p instanceof HistorySearchProvider
					|| p instanceof ExamplesSearchProvider
			        || p instanceof SuggestionsSearchProvider)
				continue;
			SearchItem[] items = resultsCache.get(p.getKey());
			if (items != null && items.length > 0)
				return true;
		}
		return false;
	}

}
