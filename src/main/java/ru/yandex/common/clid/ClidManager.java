/*
 * Gathers clids from the app's manifest meta-data or string resources, stores them through
 * ClidProvider, and decides which installed package holds the clid for each key.
 * startInitialization runs registration on the executor under registrationLock and always counts
 * registrationLatch down, even on failure. Nearly every public method first calls
 * ensureRegistered, which blocks until then and rethrows a recorded failure. The in-memory maps
 * keyed by makeKey are guarded by `lock`, while database-backed state is read and written between
 * clidProvider.lock and unlock. updateActiveApplications refreshes defaults and holders, informs
 * max-version listeners, and notifies ready listeners whenever the compatibility state is 1.
 */
package ru.yandex.common.clid;

import A5.CharSequenceJoiner;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import androidx.collection.ArrayMap;

import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.notification.NotificationStarterHelper;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.preferences.NotificationPreferencesSyncHelper;
import ru.yandex.searchlib.util.ApplicationUtils;
import ru.yandex.searchlib.util.SearchappPackageUtils;

public class ClidManager {

    /**
     * Monitor held around reads and writes of installedClids, defaultClids, activeApplications and
     * clidByType, so those maps are seen consistently across the executor and caller threads.
     */
    @NonNull
    public final Object lock = new Object();

    /**
     * Single-letter code for each of the five clid types. loadClids fails registration if any of
     * these values has no entry in clidByType.
     */
    public static final ArrayMap<Character, String> typeNames = new ArrayMap<>(5);

    static {
        typeNames.put('A', "startup");
        typeNames.put('B', "bar");
        typeNames.put('C', "widget");
        typeNames.put('D', "label");
        typeNames.put('E', "application");
    }

    /**
     * Keyed by makeKey(identity, application), e.g. identity "a.b" with application "bar" gives
     * "a.b_bar". Each value is the item that clidProvider.updateClid returned during loadClids.
     */
    @NonNull
    public final ArrayMap<String, ClidItem> installedClids = new ArrayMap<>(5);
    /**
     * Holds the first item loadClids saw for each key. updateActiveApplications later replaces it
     * with the provider's stored clid, or with the installed one. getStoredClid reads it.
     */
    @NonNull
    public final ArrayMap<String, ClidItem> defaultClids = new ArrayMap<>(5);
    /**
     * Package chosen to hold each key's clid. A missing key makes getActiveBarPackage fall back to
     * the app's own package. ClidManagerCacheClearer empties it, which forces the next update to
     * store every key again.
     */
    @NonNull
    public final ArrayMap<String, String> activeApplications = new ArrayMap<>(5);
    /**
     * Keyed by application type only, so when several items share a type the last one loaded wins.
     * getDefaultClid reads it.
     */
    @NonNull
    public final ArrayMap<String, ClidItem> clidByType = new ArrayMap<>(5);
    @NonNull
    public final CopyOnWriteArrayList<OnMaxVersionApplicationChangedListener> maxVersionListeners = new CopyOnWriteArrayList<>();
    @NonNull
    public final CopyOnWriteArrayList<OnReadyStateListener> readyStateListeners = new CopyOnWriteArrayList<>();
    /**
     * Counted down exactly once by the initialization task, whether it succeeds or fails.
     * ensureRegistered waits on it.
     */
    @NonNull
    public final CountDownLatch registrationLatch = new CountDownLatch(1);
    /**
     * Held by the initialization thread for the whole registration. Methods it calls then pass
     * ensureRegistered instead of waiting on a latch that thread has not yet released.
     */
    @NonNull
    public final ReentrantLock registrationLock = new ReentrantLock();

    @NonNull
    public final Application application;
    @NonNull
    public final Executor executor;
    @NonNull
    public final ClidProvider clidProvider;
    @NonNull
    public final LocalPreferencesHelper localPreferencesHelper;
    @NonNull
    public final NotificationPreferences notificationPreferences;
    @NonNull
    public final ClidManagerBehavior behavior;
    @NonNull
    public final ChooseHolderStrategy chooseHolderStrategy;
    @NonNull
    public final SearchLibTypeDetector typeDetector;
    @NonNull
    public final String basePackage;
    @NonNull
    public final String packageNames;

    /**
     * Written before the latch is counted down. A thread returning from await therefore sees it
     * and can rethrow it.
     */
    @Nullable
    public Throwable registrationError;
    @NonNull
    public AppEntryPoint entryPoint;
    /**
     * Makes the entry point clid warm-up in updateActiveApplications run only once. removePackage
     * resets it to false.
     */
    public boolean readyNotified;

    /**
     * Does no I/O. startInitialization must be called afterwards, or every caller of
     * ensureRegistered blocks forever. packageNames is split on ':' in loadClids, so a
     * colon-separated list would also be read.
     */
    public ClidManager(@NonNull final Application application, @NonNull final Executor executor,
                       @NonNull final NotificationPreferences notificationPreferences,
                       @NonNull final LocalPreferencesHelper localPreferencesHelper,
                       @NonNull final ClidManagerBehavior behavior,
                       @NonNull final ChooseHolderStrategy chooseHolderStrategy) {
        entryPoint = AppEntryPoint.LAUNCHER;
        packageNames = "ru.yandex.searchplugin";
        this.application = application;
        this.executor = executor;
        this.notificationPreferences = notificationPreferences;
        this.localPreferencesHelper = localPreferencesHelper;
        clidProvider = new ClidProvider(application);
        this.behavior = behavior;
        this.chooseHolderStrategy = chooseHolderStrategy;
        basePackage = "ru.yandex.searchplugin";

        typeDetector = new SearchLibTypeDetector(application, this);
    }

    /**
     * Queues registration. It records a first install time once, then loads clids and computes
     * active applications. A failure is stored in registrationError and rethrown on the executor
     * thread.
     */
    public final void startInitialization() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ReentrantLock lock = registrationLock;
                final CountDownLatch latch = registrationLatch;
                lock.lock();
                try {
                    try {
                        InstallTimeCache installTimeCache = new InstallTimeCache();
                        LocalPreferences localPreferences = localPreferencesHelper.getMigratedPreferences();
                        SharedPreferences preferences = localPreferences.sharedPreferences;
                        final String key = "key_install_time";
                        // The install time is written only the first time. When
                        // getFirstInstallTime returns Long.MAX_VALUE, no time is known and the
                        // current time is used instead.
                        if (!preferences.contains(key)) {
                            Context context = localPreferences.context;
                            long time = ClidUtils.getFirstInstallTime(
                                    context.getPackageManager(),
                                    context.getPackageName(), installTimeCache);
                            if (time == Long.MAX_VALUE) {
                                time = System.currentTimeMillis();
                            }
                            preferences.edit().putLong(key, time).apply();
                        }

                        loadClids(installTimeCache);
                        updateActiveApplications();
                    } catch (Throwable e) {
                        // Recorded before the finally block counts the latch down, so waiters get
                        // an IllegalStateException carrying this cause.
                        registrationError = e;
                        throw new RuntimeException(e);
                    } finally {
                        // Counted down in finally so that waiters are released even when loading
                        // throws.
                        latch.countDown();
                    }
                } finally {
                    lock.unlock();
                }
            }
        });
    }

    /**
     * Reads clid strings from the own package's meta-data under "<package>.clid", for each
     * configured package plus the own package. If none are found, it reads string resources named
     * with dots turned into underscores, e.g. "a.b.clid" becomes "a_b_clid". Each parsed item
     * passes through clidProvider.updateClid into the maps. It throws IllegalStateException if any
     * of the five types lacks a clid, and in that case the own package is never marked "active".
     */
    public final void loadClids(@NonNull final InstallTimeCache cache) {
        LocalClidParser errorMessagehandler = new LocalClidParser(application, cache, localPreferencesHelper);
        List<ClidItem> clids = Collections.emptyList();

        final String packageName = application.getPackageName();
        String[] configuredPackages = packageNames.split(":");
        // A set, so the own package is not parsed twice when it also appears in packageNames.
        Set<String> allPackageNames = new HashSet<>(configuredPackages.length + 1);
        Collections.addAll(allPackageNames, configuredPackages);
        allPackageNames.add(packageName);

        //1. Get clids from manifest
        final PackageManager myPackageManager = application.getPackageManager();
        try {
            ApplicationInfo info = myPackageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // Without meta-data, clids stays empty and the resource fallback below runs.
            if (info != null && info.metaData != null) {
                for (String packageInMetaData : allPackageNames) {
                    List<ClidItem> manifestClids = errorMessagehandler.parse(packageInMetaData, info.metaData.getString(packageInMetaData + ".clid"));
                    if (!manifestClids.isEmpty()) {
                        // clids starts as the immutable empty list, which rejects addAll, so it is
                        // swapped for an ArrayList before the first add.
                        if (clids.isEmpty()) {
                            clids = new ArrayList<>(manifestClids.size());
                        }
                        clids.addAll(manifestClids);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The own package could not be found, so clids is reset to empty and the resource
            // lookup runs.
            clids = Collections.emptyList();
        }

        //2. Get clids from resources
        if (clids.isEmpty()) {
            Context context = errorMessagehandler.context;
            for (String packageInMetaData : allPackageNames) {
                try {
                    // getIdentifier returns 0 when no such string exists. getString(0) then throws
                    // Resources.NotFoundException, which skips this package.
                    int stringId = context.getResources().getIdentifier((packageInMetaData + ".clid").replace(".", "_"),
                            "string", context.getPackageName());
                    List<ClidItem> resourcesClids = errorMessagehandler.parse(packageInMetaData, context.getString(stringId));
                    if (clids.isEmpty()) {
                        clids = new ArrayList<>(resourcesClids.size());
                    }
                    clids.addAll(resourcesClids);
                } catch (Resources.NotFoundException e) {
                    // no clid resource for this package
                }
            }
        }

        for (ClidItem item : new ArrayList<>(clids)) {
            // The item returned by the provider, not the parsed one, is what gets stored in the
            // maps.
            ClidItem clidItem = clidProvider.updateClid(item, 1, cache);
            synchronized (lock) {
                String key = makeKey(clidItem.identity, clidItem.application);
                installedClids.put(key, clidItem);
                clidByType.put(clidItem.application, clidItem);
                // defaultClids keeps the first item per key, while installedClids and clidByType
                // take the last. With two parsed items for "a.b_bar", installedClids ends up
                // holding the second and defaultClids the first.
                if (!defaultClids.containsKey(key)) {
                    defaultClids.put(key, clidItem);
                }
            }
        }

        // every known clid type must be registered
        for (String type : typeNames.values()) {
            if (clidByType.getOrDefault(type, null) == null) {
                throw new IllegalStateException("No store clid for type " + type);
            }
        }

        // Reached only after every type check passed.
        clidProvider.setPackageStatus(application.getPackageName(), "active");
    }

    /**
     * For each installed clid, this refreshes the default from the provider's stored clids and
     * writes a "metrica_clid_" preference. For any non-zero compatibility state it also picks a
     * holder package, records it, and updates max-version listeners. Ready listeners run at the
     * end while the state is 1.
     */
    public final void updateActiveApplications() throws InterruptedException {
        // Holds the previous run's hadUnsyncedClids, which is written at the end of this method.
        // shouldUpdateActiveApp is true when the previous run saw unsynced clids and this one does
        // not, and it forces holders to be stored even when unchanged.
        boolean hadIncompatibleApps = localPreferencesHelper.getMigratedPreferences().sharedPreferences
                .getBoolean("has_incompatible_apps", false);
        boolean hadUnsyncedClids = NotificationStarterHelper.hasUnsyncedClids(application);

        typeDetector.update();

        // -1 on a database error or incompatible app, 1 when every clid package has a status, 0
        // otherwise. Any non-zero value, including -1, runs holder selection below.
        int activationState = getCompatibilityState();

        // Passes without waiting when called from the initialization task, because that thread
        // holds registrationLock.
        ensureRegistered();
        List<ClidItem> installed;
        synchronized (lock) {
            // A snapshot, so provider calls and listener callbacks below run without holding
            // `lock`.
            installed = new ArrayList<>(installedClids.values());
        }

        for (ClidItem clid : installed) {
            final String identity = clid.identity;
            final String clidApp = clid.application;

            ClidItem manifestValue = null;
            clidProvider.lock();
            try {
                List<ClidItem> storedClids = clidProvider.getClids();
                if (storedClids != null) {
                    // Takes the first stored clid whose identity and application both match.
                    for (ClidItem storedClid : storedClids) {
                        if (identity.equals(storedClid.identity) && clidApp.equals(storedClid.application)) {
                            manifestValue = storedClid;
                            break;
                        }
                    }
                }
            } finally {
                clidProvider.unlock();
            }
            if (manifestValue == null) {
                // The fallback looks up makeKey(basePackage, clidApp), not this clid's identity.
                // It throws AssertionError if that key is missing.
                manifestValue = getInstalledClid(clidApp);
            }
            final String key = makeKey(identity, clidApp);
            synchronized (lock) {
                if (!manifestValue.equals(defaultClids.getOrDefault(key, null))) {
                    defaultClids.put(key, manifestValue);
                }
            }

            // getStoredClid returns the defaultClids entry when its version is below 400, and the
            // clidByType entry otherwise. That clid is saved as "metrica_clid_<identity>_<app>".
            ClidItem defaultClid = getStoredClid(clidApp);
            localPreferencesHelper.getMigratedPreferences().sharedPreferences.edit().putString(
                    CharSequenceJoiner.join("metrica_clid_", identity, "_", clidApp),
                    defaultClid.clid).apply();

            boolean shouldUpdateActiveApp = hadIncompatibleApps && !hadUnsyncedClids;

            if (activationState != 0) {
                String newActive;
                clidProvider.lock();
                try {
                    Collection<ClidProvider.AppClidJoinEntry> entries = clidProvider.getAppClidEntries();
                    if (entries == null) {
                        newActive = null;
                    } else {
                        // active entry with the highest version
                        ClidProvider.AppClidJoinEntry bestEntry = null;
                        // The strict comparison means the first entry among equal versions stays.
                        // With no active match the provider's own package wins. If entries is
                        // null, newActive stays null.
                        for (ClidProvider.AppClidJoinEntry entry : entries) {
                            if (identity.equals(entry.identity) && clidApp.equals(entry.application)
                                    && "active".equals(entry.status)
                                    && (bestEntry == null || entry.version > bestEntry.version)) {
                                bestEntry = entry;
                            }
                        }
                        if (bestEntry != null) {
                            newActive = bestEntry.packageName;
                        } else {
                            newActive = clidProvider.application.getPackageName();
                        }
                    }
                } finally {
                    clidProvider.unlock();
                }

                // the bar holder prefers search applications
                if ("bar".equals(clidApp) && newActive != null) {
                    try {
                        // The holder is first looked up among the fixed search plugin packages and
                        // then among the install-time keys that filterSearchappPackages keeps. If
                        // neither gives one, identity becomes the holder only when it is itself a
                        // clid package and the provider finds a clid for it.
                        HashMap<String, Long> installTimes = getClidsByPackage();
                        String holder = ApplicationUtils.findLeastValueKey(installTimes, ApplicationUtils.SEARCH_PLUGIN_PACKAGES);
                        if (holder == null) {
                            holder = ApplicationUtils.findLeastValueKey(installTimes,
                                    SearchappPackageUtils.filterSearchappPackages(this, installTimes.keySet()));
                        }
                        if (holder != null) {
                            newActive = holder;
                        } else if (installTimes.containsKey(identity)
                                && clidProvider.findClid(identity, clidApp, identity) != null) {
                            newActive = identity;
                        }
                    } catch (InterruptedException ignored) {
                        // keep the current holder
                    }
                }

                final String key2 = makeKey(identity, clidApp);
                synchronized (lock) {
                    // An unchanged holder with no forced update skips the listeners. A null
                    // newActive never matches, so it is stored each time and the listeners run.
                    if (newActive != null && newActive.equals(activeApplications.getOrDefault(key2, null))
                            && !shouldUpdateActiveApp) {
                        continue;
                    }
                    activeApplications.put(key2, newActive);
                }

                for (OnMaxVersionApplicationChangedListener listener : maxVersionListeners) {
                    // Every registered listener is cast to MaxVersionApplicationChangedListener,
                    // so adding any other implementation would throw ClassCastException here.
                    MaxVersionApplicationChangedListener changedListener = (MaxVersionApplicationChangedListener) listener;
                    // Only the bar clid whose identity is the base package updates listeners.
                    if ("ru.yandex.searchplugin".equals(identity) && "bar".equals(clidApp)) {
                        changedListener.packageName = changedListener.context.getPackageName();
                        // The previous holder is saved under key_prev_max_version_application
                        // before being overwritten, but only when one existed.
                        if (changedListener.maxVersionApplication != null) {
                            LocalPreferences listenerPreferences = changedListener.localPreferencesHelper.getMigratedPreferences();
                            String previous = changedListener.maxVersionApplication;
                            listenerPreferences.sharedPreferences.edit()
                                    .putString("key_prev_max_version_application", previous).apply();
                        }
                        changedListener.maxVersionApplication = newActive;
                        NotificationPreferencesSyncHelper.syncNotificationPreferences(this, changedListener);
                    }
                }
            }
        }

        // Saves this run's value for the next run's shouldUpdateActiveApp comparison.
        localPreferencesHelper.getMigratedPreferences().sharedPreferences.edit()
                .putBoolean("has_incompatible_apps", hadUnsyncedClids).apply();

        // Ready listeners fire on every run that ends in state 1. The entry point warm-up happens
        // only while readyNotified is false.
        if (getCompatibilityState() == 1) {
            if (!readyNotified) {
                readyNotified = true;

                // With preference 1, a missing entry point clid is resolved from getStoredClid and
                // recorded.
                getEntryPointClid(AppEntryPoint.LAUNCHER_COPY, 1);
                if (notificationPreferences.isNotificationEnabled()) {
                    getEntryPointClid(AppEntryPoint.BAR, 1);
                }
            }

            for (OnReadyStateListener listener : readyStateListeners) {
                listener.onReady();
            }
        }
    }

    @NonNull
    public final ClidItem getDefaultClid(@NonNull final String application) throws InterruptedException {
        ensureRegistered();

        synchronized (lock) {
            final ClidItem defaultClid = clidByType.getOrDefault(application, null);
            if (defaultClid == null) {
                throw new AssertionError("Error: Clid information not found for " + application + "! "
                        + "Make sure you have added meta-data with clid information in AndroidManifest.xml");
            }
            return defaultClid;
        }
    }

    @NonNull
    public final ClidItem getStoredClid(@NonNull final String application) throws InterruptedException {
        String identity = basePackage;
        ensureRegistered();

        synchronized (lock) {
            final ClidItem defaultClid = defaultClids.getOrDefault(makeKey(identity, application), null);
            if (defaultClid == null) {
                throw new AssertionError("Error: Clid information not found for " + identity + "! "
                        + "Make sure you have added meta-data with clid information in AndroidManifest.xml");
            }

            if (defaultClid.version < 400) {
                return defaultClid;
            } else {
                return getDefaultClid(application);
            }
        }
    }

    @NonNull
    public final ClidItem getInstalledClid(@NonNull final String application) {
        String identity = basePackage;

        synchronized (lock) {
            final ClidItem installedClid = installedClids.getOrDefault(makeKey(identity, application), null);
            if (installedClid == null) {
                throw new AssertionError("Error: Clid information not found! "
                        + "Make sure you have added meta-data with clid information in AndroidManifest.xml");
            }
            return installedClid;
        }
    }

    /**
     * @return first of {@link ClidItem bar clid}
     */
    @NonNull
    public final List<ClidItem> getBarClids() throws InterruptedException {
        ensureRegistered();

        synchronized (lock) {
            return Collections.singletonList(installedClids.getOrDefault(
                    makeKey(basePackage, "bar"), null));
        }
    }

    @NonNull
    public final String getEntryPointClid(@NonNull final AppEntryPoint appEntryPoint,
                                          int clidPreference) throws InterruptedException {
        ensureRegistered();

        String clid;
        String source = appEntryPoint.source;
        switch (source) {
            case "launcher":
                clid = resolveEntryPointClid(appEntryPoint, "application", clidPreference);
                break;
            case "widget":
                clid = resolveEntryPointClid(appEntryPoint, "widget", clidPreference);
                break;
            case "bar": {
                ClidItem item = notificationPreferences.getPreferences().getClidItem(basePackage);
                if (item == null) {
                    item = getStoredClid("bar");
                    if (notificationPreferences.isNotificationEnabled()) {
                        NotificationPreferences.Editor editor = notificationPreferences.edit();
                        editor.putClidItem(item);
                        editor.commit();
                    }
                }
                clid = item.clid;
                break;
            }
            case "label":
                clid = resolveEntryPointClid(appEntryPoint, "label", clidPreference);
                break;
            default:
                clid = resolveEntryPointClid(appEntryPoint, source, clidPreference);
                break;
        }

        return clid;
    }

    @NonNull
    public final String getActiveBarPackage() throws InterruptedException {
        ensureRegistered();
        ensureRegistered();

        final String key = makeKey(basePackage, "bar");
        final String active;
        synchronized (lock) {
            if (activeApplications.containsKey(key)) {
                active = activeApplications.getOrDefault(key, null);
            } else {
                active = application.getPackageName();
            }
        }

        return active;
    }

    /**
     * Evaluated under the provider lock. A set database error flag or an IncompatibleAppException
     * gives -1. Example: 3 statuses with service packages {a,b} and receiver packages {b,c} form a
     * union of 3, which gives 1; 2 statuses would give 0.
     */
    public final int getCompatibilityState() throws InterruptedException {
        ensureRegistered();

        clidProvider.lock();
        try {
            Map<String, String> packageStatuses = clidProvider.getPackageStatuses();
            try {
                if (clidProvider.databaseError) {
                    return -1;
                }
                int clidPackages = packageStatuses.size();
                Application clidApplication = clidProvider.application;
                HashSet<String> packages = ClidUtils.getClidServicePackages(clidApplication);
                packages.addAll(ClidUtils.getClidReceiverPackages(clidApplication));
                if (clidPackages == packages.size()) {
                    return 1;
                }
            } catch (IncompatibleAppException e) {
                return -1;
            }
        } finally {
            clidProvider.unlock();
        }
        return 0;
    }

    /**
     * Sets the package's status to "untrusted", which excludes it from getActivePackages and
     * isActive. An interrupt while waiting surfaces as a RuntimeException.
     */
    public final void markUntrusted(@NonNull final String packageName) {
        try {
            ensureRegistered();
            clidProvider.setPackageStatus(packageName, "untrusted");
        } catch (InterruptedException e) {
            throw new RuntimeException("Will fail to escape infinite loop", e);
        }
    }

    @NonNull
    public final Set<String> getActivePackages() throws InterruptedException {
        ensureRegistered();

        clidProvider.lock();
        try {
            Set<Map.Entry<String, String>> entries = clidProvider.getPackageStatuses().entrySet();
            if (entries.isEmpty()) {
                return Collections.emptySet();
            }
            HashSet<String> activePackages = new HashSet<>(entries.size());
            for (Map.Entry<String, String> entry : entries) {
                if ("active".equals(entry.getValue())) {
                    activePackages.add(entry.getKey());
                }
            }
            return activePackages;
        } finally {
            clidProvider.unlock();
        }
    }

    @NonNull
    public final Set<String> getClidPackages() throws InterruptedException {
        ensureRegistered();
        return clidProvider.getClidPackages();
    }

    @NonNull
    public final HashMap<String, Long> getClidsByPackage() throws InterruptedException {
        ensureRegistered();

        final Set<String> packageNames = clidProvider.getClidPackages();
        final HashMap<String, Long> map = new HashMap<String, Long>(packageNames.size());
        for (String packageName : packageNames) {
            map.put(packageName, ClidUtils.getFirstInstallTime(application.getPackageManager(), packageName, null));
        }
        return map;
    }

    @NonNull
    public final String resolveEntryPointClid(@NonNull final AppEntryPoint appEntryPoint, @NonNull final String type,
                                              final int clidPreference) throws InterruptedException {
        String clid;
        clidProvider.lock();
        try {
            Map<AppEntryPoint, String> entryPointClids = clidProvider.getEntryPointClids();
            if (entryPointClids != null) {
                clid = entryPointClids.get(appEntryPoint);
            } else {
                clid = null;
            }
        } finally {
            clidProvider.unlock();
        }

        if (TextUtils.isEmpty(clid)) {
            ClidItem item;

            switch (clidPreference) {
                case 0:
                    item = getInstalledClid(type);
                    break;
                case 1:
                    item = getStoredClid(type);
                    break;
                default:
                    item = getDefaultClid(type);
                    break;
            }

            clidProvider.lock();
            try {
                clidProvider.cachedEntryPoints = null;
                SQLiteDatabase database = clidProvider.getDatabase();
                clid = item.clid;
                if (database != null) {
                    boolean transactionStarted = true;
                    try {
                        // If no transaction can be started, nothing is written but the clid is
                        // still returned.
                        database.beginTransaction();
                    } catch (Exception e) {
                        transactionStarted = false;
                    }
                    if (transactionStarted) {
                        try {
                            try {
                                String entryPointId = appEntryPoint.campaign;
                                // Delete then insert, so each (entry_point_type, entry_point_id)
                                // pair keeps one row. Both run in one transaction, so a failed
                                // insert also undoes the delete.
                                database.delete("entry_points", "entry_point_type=? AND entry_point_id=?",
                                        new String[]{appEntryPoint.source, entryPointId});
                                ContentValues values = new ContentValues();
                                // The row's "application" column receives item.type.
                                values.put("application", item.type);
                                values.put("entry_point_type", appEntryPoint.source);
                                values.put("entry_point_id", entryPointId);
                                values.put("clid", clid);
                                database.insert("entry_points", null, values);
                                database.setTransactionSuccessful();
                            } finally {
                                database.endTransaction();
                            }
                        } catch (SQLiteException e) {
                            // the clid is returned even if it could not be stored
                        }
                    }
                }
            } finally {
                clidProvider.unlock();
            }
        }

        return clid;
    }

    @NonNull
    public static String makeKey(@NonNull final String identity, @NonNull final String application) {
        return identity + '_' + application;
    }

    /**
     * Passes each non-null bar item to clidProvider.updateClid with flag 0, whereas loadClids
     * passes 1. Other items are ignored, and registration is waited on only once a bar item is
     * found.
     */
    public final void updateBarClids(@NonNull final List<ClidItem> clids) throws InterruptedException {
        for (ClidItem item : clids) {
            if (item != null && "bar".equals(item.application)) {
                List<ClidItem> barClids = Collections.singletonList(item);
                ensureRegistered();
                InstallTimeCache cache = new InstallTimeCache();
                for (ClidItem barClid : barClids) {
                    clidProvider.updateClid(barClid, 0, cache);
                }
            }
        }
    }

    public final boolean isActive(@NonNull final String packageName) throws InterruptedException {
        // Returns false for a package with no status.
        ensureRegistered();

        clidProvider.lock();
        try {
            return "active".equals(clidProvider.getPackageStatuses().get(packageName));
        } finally {
            clidProvider.unlock();
        }
    }

    /**
     * If removeCachedClid is set and the notification-cached bar item's type equals packageName,
     * its five preference keys are removed. Under the provider lock the provider caches and this
     * package's status are dropped, and its rows in apps, clids and entry_points are deleted in
     * one transaction. Every "metrica_clid_" preference and the detected types are then cleared,
     * and readyNotified is reset.
     */
    public final void removePackage(@NonNull final String packageName, boolean removeCachedClid) throws InterruptedException {
        ensureRegistered();

        ClidItem item = notificationPreferences.getPreferences().getClidItem(basePackage);
        if (item != null && packageName.equals(item.type) && removeCachedClid) {
            NotificationPreferences.Editor editor = notificationPreferences.edit();
            ClidableCommonPreferences.Editor commonEditor = editor.getPreferencesEditor();
            commonEditor.remove("key_bar_clid_app" + basePackage);
            commonEditor.remove("key_bar_clid_type" + basePackage)
                    .remove("key_bar_clid_version" + basePackage)
                    .remove("key_bar_clid_time" + basePackage)
                    .remove("key_bar_clid" + basePackage);
            editor.commit();
        }

        clidProvider.lock();
        try {
            clidProvider.cachedClids = null;
            clidProvider.cachedAppClidEntries = null;
            clidProvider.cachedEntryPoints = null;
            Map<String, String> cachedStatuses = clidProvider.cachedStatuses;
            if (cachedStatuses != null) {
                cachedStatuses.remove(packageName);
            }
            SQLiteDatabase database = clidProvider.getDatabase();
            if (database == null) {
                // A missing database, a transaction that cannot start, or a failed delete sets
                // databaseError, which makes getCompatibilityState return -1 from then on.
                clidProvider.databaseError = true;
            } else {
                boolean transactionStarted;
                try {
                    database.beginTransaction();
                    transactionStarted = true;
                } catch (Exception e) {
                    transactionStarted = false;
                }
                if (!transactionStarted) {
                    clidProvider.databaseError = true;
                } else {
                    try {
                        try {
                            String[] args = {packageName};
                            database.delete("apps", "application=?", args);
                            database.delete("clids", "application=?", args);
                            database.delete("entry_points", "application=?", args);
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } catch (SQLiteException e) {
                        clidProvider.databaseError = true;
                    }
                }
            }
        } finally {
            clidProvider.unlock();
        }

        SharedPreferences sharedPreferences = localPreferencesHelper.getMigratedPreferences().sharedPreferences;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Set<String> keys = sharedPreferences.getAll().keySet();
        // Removes the keys for every identity and application, not just this package.
        // updateActiveApplications writes them again.
        for (String key : keys) {
            if (key.startsWith("metrica_clid_")) {
                editor.remove(key);
            }
        }
        editor.commit();

        // Lets the next run in state 1 redo the entry point warm-up.
        readyNotified = false;
        synchronized (typeDetector) {
            typeDetector.detectedTypes.clear();
        }
    }

    public final void ensureRegistered() throws InterruptedException {
        // The registering thread holds registrationLock and returns at once. Any other thread
        // blocks until the latch opens, then throws IllegalStateException if registration failed.
        // Before startInitialization this blocks indefinitely.
        ReentrantLock lock = registrationLock;
        if (!lock.isHeldByCurrentThread()) {
            registrationLatch.await();
            if (registrationError != null) {
                throw new IllegalStateException("Registration failed", registrationError);
            }
        }
    }

    /**
     * Has no methods. updateActiveApplications casts each element of maxVersionListeners to
     * MaxVersionApplicationChangedListener.
     */
    public interface OnMaxVersionApplicationChangedListener {
    }

    public interface OnReadyStateListener {
        void onReady();
    }

    /** The older generation's ready listener (notification/NotificationServiceStarter). */
    public interface ReadyStateListener extends OnReadyStateListener {
        void onReadyState();

        /**
         * Forwards to onReadyState so these listeners can sit in readyStateListeners.
         */
        @Override
        default void onReady() {
            onReadyState();
        }
    }

    /** The older generation's names: its state is the compatibility state, the clid's owner the active bar's package. */
    public final int getState() throws InterruptedException {
        return getCompatibilityState();
    }

    public final String getClidOwnerPackage() throws InterruptedException {
        return getActiveBarPackage();
    }

    public final void addReadyStateListener(OnReadyStateListener listener) {
        // A CopyOnWriteArrayList, so listeners can be added or removed while
        // updateActiveApplications iterates; that loop sees a snapshot.
        readyStateListeners.add(listener);
    }

    public final void removeReadyStateListener(OnReadyStateListener listener) {
        readyStateListeners.remove(listener);
    }

    /**
     * Queued on the clid manager's executor once every clid service has answered: recomputes the
     * active applications from what they sent.
     */
    public static final class ActiveApplicationsUpdate implements Runnable {

        public final ClidManager clidManager;

        public ActiveApplicationsUpdate(ClidManager clidManager) {
            this.clidManager = clidManager;
        }

        @Override
        public final void run() {
            try {
                clidManager.updateActiveApplications();
            } catch (InterruptedException e) {
                // run cannot throw a checked exception, so the interrupt flag is restored for the
                // executor to see.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Queued on the clid manager's executor after another application that carries the library was updated: recomputes the
     * active applications from what they sent.
     */
    public static final class ActiveApplicationsUpdateAfterAppUpdate implements Runnable {

        public final ClidManager clidManager;

        public ActiveApplicationsUpdateAfterAppUpdate(ClidManager clidManager) {
            this.clidManager = clidManager;
        }

        @Override
        public final void run() {
            try {
                clidManager.updateActiveApplications();
            } catch (InterruptedException e) {
                // Restores the interrupt flag, since run cannot rethrow InterruptedException.
                Thread.currentThread().interrupt();
            }
        }
    }
}
