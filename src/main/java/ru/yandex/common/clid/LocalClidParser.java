package ru.yandex.common.clid;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.preferences.LocalPreferencesHelper;

/**
 * Reads this application's own clids, as its manifest or resources give them: a list of
 * "LETTER:CLID" entries split by commas, where the letter is a type of ClidManager.typeNames
 * ("B:12345,C:67890" gives a bar clid and a widget clid). Each item is held by this application
 * and stamped with its first install time.
 */
public class LocalClidParser {

    public final Context context;
    public final InstallTimeCache cache;
    public final LocalPreferencesHelper localPreferencesHelper;

    public LocalClidParser(Application application, InstallTimeCache cache, LocalPreferencesHelper localPreferencesHelper) {
        this.context = application;
        this.cache = cache;
        this.localPreferencesHelper = localPreferencesHelper;
    }

    /** An empty or missing value gives an empty list; an entry of an unknown type is skipped. */
    public List<ClidItem> parse(String identity, String value) {
        if (TextUtils.isEmpty(value)) {
            return Collections.emptyList();
        }
        String packageName = context.getPackageName();
        long installTime = ClidUtils.getFirstInstallTime(context.getPackageManager(), packageName, cache);
        List<ClidItem> items = new ArrayList<>();
        for (String entry : value.split(",")) {
            String[] parts = entry.trim().split(":", 2);
            if (parts.length != 2 || parts[0].length() != 1 || TextUtils.isEmpty(parts[1])) {
                continue;
            }
            String application = ClidManager.typeNames.get(parts[0].charAt(0));
            if (application == null) {
                continue;
            }
            items.add(new ClidItem(identity, application, packageName, 6024000, installTime, parts[1].trim()));
        }
        return items;
    }
}
