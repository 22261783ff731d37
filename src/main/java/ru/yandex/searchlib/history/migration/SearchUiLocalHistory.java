/*
 * Copies legacy search history into a UserHistoryMap for the current user: first the widget
 * history kept in the JSON cache, then the main-activity history parsed from preferences. migrate
 * fills a fresh buffer and leaves the legacy data in place, except that it deletes an empty widget
 * file. clearLegacyHistory deletes the widget file and sets the key_main_activity_history_migrated
 * preference, after which migrate skips the preference history. A missing identity makes migrate a
 * no-op.
 */
package ru.yandex.searchlib.history.migration;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.yandex.suggest.UserIdentity;

import historystorage.HistoryWriter;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.PreferencesManager;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.history.HistoryItem;
import ru.yandex.searchlib.history.HistoryManager;
import ru.yandex.searchlib.json.MainActivityHistoryParser;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import userhistory.UserHistoryBuffer;
import userhistory.UserHistoryMap;

public class SearchUiLocalHistory {
    @NonNull
    public final HistoryManager historyManager;
    @NonNull
    public final UserIdentityProvider userIdentityProvider;
    @NonNull
    public final MainActivityHistoryParser mainActivityHistoryParser;
    @NonNull
    public final LocalPreferencesHelper localPreferencesHelper;

    public SearchUiLocalHistory(@NonNull final HistoryManager historyManager,
                                @NonNull final UserIdentityProvider userIdentityProvider,
                                @NonNull final PreferencesManager preferencesManager,
                                @NonNull final LocalPreferencesHelper localPreferencesHelper) {
        this.historyManager = historyManager;
        this.userIdentityProvider = userIdentityProvider;
        this.localPreferencesHelper = localPreferencesHelper;
        mainActivityHistoryParser = new MainActivityHistoryParser(preferencesManager);
    }

    @WorkerThread
    public final void migrate(@NonNull final UserHistoryMap destObject) {
        // Without an identity there is no key for the buffer, so destObject is left unchanged.
        UserIdentity user = userIdentityProvider.getIdentity();
        if (user == null) {
            return;
        }

        // The new buffer is registered in destObject before any history is written, so it is added
        // even when both legacy sources are empty.
        UserHistoryBuffer userHistoryBuffer = new UserHistoryBuffer(destObject.config);
        destObject.buffers.put(user, userHistoryBuffer);
        HistoryWriter writer = userHistoryBuffer.writer;

        HistoryManager manager = historyManager;
        JsonCache cache = manager.cache;
        long lastModified;
        try {
            File file = cache.getFile("widget_search_history.v1");
            // A lastModified of 0 stands for a missing or inaccessible file and skips the read
            // below.
            lastModified = file.exists() ? file.lastModified() : 0L;
        } catch (IOException e) {
            lastModified = 0L;
        }

        List<HistoryItem> list = null;
        if (lastModified != 0L) {
            try {
                list = (List<HistoryItem>) cache.read("widget_search_history.v1", manager.adapter);
            } catch (IOException e) {
                // unreadable widget history is skipped
            }
        }
        if (list != null) {
            // A widget history that parses to an empty list is deleted, so a later migration finds
            // no file and skips the read.
            if (list.isEmpty()) {
                try {
                    cache.remove("widget_search_history.v1");
                } catch (IOException e) {
                    // an empty history that cannot be removed does no harm
                }
            } else {
                // The list is reversed in place before numbering, so its last element gets the
                // current counter value and earlier elements larger ones; with counter at 0, [a,
                // b, c] is written as c=0, b=1, a=2.
                Collections.reverse(list);
                for (HistoryItem item : list) {
                    writer.add(userHistoryBuffer.counter++, item.text);
                }
            }
        }

        // The flag defaults to false, so preference history is read until clearLegacyHistory has
        // set it; migrate itself never sets it.
        if (localPreferencesHelper.getMigratedPreferences().sharedPreferences
                .getBoolean("key_main_activity_history_migrated", false)) {
            return;
        }

        List<MainActivityHistoryParser.HistoryRecord> preferencesHistoryList =
                mainActivityHistoryParser.readHistory();

        if (preferencesHistoryList != null && !preferencesHistoryList.isEmpty()) {
            for (MainActivityHistoryParser.HistoryRecord item : preferencesHistoryList) {
                // Record dates are converted from milliseconds to seconds, e.g. 1,700,000 ms
                // becomes 1,700.
                writer.add(TimeUnit.MILLISECONDS.toSeconds(item.date.getTime()), item.text);
            }
        }
    }

    public final void clearLegacyHistory(@Nullable final UserIdentity return_userIdentity) {
        // Only a null identity triggers the cleanup; for a non-null identity the method does
        // nothing.
        if (return_userIdentity == null) {
            HistoryManager manager = historyManager;
            try {
                manager.cache.remove("widget_search_history.v1");
            } catch (IOException e) {
                // the migration flag below is set anyway
            }
            localPreferencesHelper.getMigratedPreferences().sharedPreferences.edit()
                    .putBoolean("key_main_activity_history_migrated", true)
                    .apply();
        }
    }

    public interface UserIdentityProvider {
        @Nullable
        @AnyThread
        UserIdentity getIdentity();
    }
}
