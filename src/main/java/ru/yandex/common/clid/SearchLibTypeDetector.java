package ru.yandex.common.clid;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Knows which kind of search library each clid-holding package carries, as its manifest says under
 * the meta-data key "ru.yandex.searchlib.type" ("searchapp" for the search application itself);
 * a package that says nothing counts as "searchlib". Callers lock on the detector around a reload
 * and a lookup.
 */
public class SearchLibTypeDetector {

    public final Application application;
    public final ClidManager clidManager;
    public final Map<String, String> types = new HashMap<>();
    /** Packages whose type has been reported once; cleared when the clids are reset. */
    public final Set<String> detectedTypes = new HashSet<>();

    public SearchLibTypeDetector(Application application, ClidManager clidManager) {
        this.application = application;
        this.clidManager = clidManager;
    }

    public synchronized void loadTypes() throws InterruptedException {
        PackageManager packageManager = application.getPackageManager();
        types.clear();
        for (String pkg : clidManager.getClidPackages()) {
            String type = "searchlib";
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null && metaData.getString("ru.yandex.searchlib.type") != null) {
                    type = metaData.getString("ru.yandex.searchlib.type");
                }
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            types.put(pkg, type);
        }
    }

    public synchronized void update() throws InterruptedException {
        loadTypes();
    }
}
