/*
 * Reads and writes per-widget settings in the "widget_prefs" SharedPreferences, with keys formed
 * as name + "-" + widgetId. Every accessor goes through getMigratedPrefs, which upgrades stored
 * data step by step to version 6 before returning the preferences. Element lists are stored per
 * line as comma-joined strings; a missing or empty line falls back to the info provider's default
 * layout. Lines count is likewise computed from widget height when nothing is stored.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.ArrayUtils;
import ru.yandex.searchlib.util.RangeUtils;
import ru.yandex.searchlib.widget.WidgetInfoProvider;

public abstract class WidgetPreferences {
    public static final String[] defaultKeys = new String[]{"max_height", "max_width", "install_time", "last_dayuse_report_time", "transparency", "linesCount", "initialized"};
    private static final String KEY_PROVIDER_ENABLED = "provider_enabled";
    public static final String KEY_MAX_WIDTH = "max_width";
    public static final String KEY_SEARCHLINE_ENABLED = "searchline_enabled";
    public static final String KEY_SEARCHLINE_ENABLED_DEFAULT = "searchline_enabled_default";
    /**
     * Target of the migration loop; raising it needs a matching case in getMigratedPrefs.
     */
    static final int WIDGET_PREFS_VERSION = 6;
    static final String DEFAULT_PREFERENCES_VERSION = "widget_prefs_version";

    /**
     * For example, migration step 5 stores the old flag under "provider_enabled-" plus WidgetExt's
     * canonical name.
     */
    public static String getProviderEnabledKey(Class klass) {
        return "provider_enabled-" + klass.getCanonicalName();
    }

    public static int getLinesCount(Context context, int widgetId) {
        SharedPreferences prefs = getMigratedPrefs(context);
        String key = getPrefKey(widgetId, "linesCount");
        // -1 marks "never saved", which triggers the size-based estimate below.
        int result = prefs.getInt(key, -1);

        if (result == -1) {
            WidgetInfoProvider provider = WidgetUtils.getInfoProvider(context, widgetId);
            WidgetUtils.applyFeaturesConfig(provider, SearchLibInternalCommon.getWidgetFeaturesConfig());
            WidgetInfoProvider sizeProvider = WidgetUtils.getInfoProvider(context, widgetId);
            int height = WidgetUtils.getWidgetMaxSize(context, widgetId).y;
            ((WidgetExtInfoProvider) sizeProvider).defaultConfig.getClass();
            // The widget height is turned into a line count, and the result is then capped at 2.
            // For example, a height that fits 3 lines yields 2, and one that fits 1 line yields 1.
            // The computed value is not saved.
            int maxLines = WidgetUtils.calculateLinesCount(context, height, 2, 4, 1, false);
            ((WidgetExtInfoProvider) provider).defaultConfig.getClass();
            result = Math.min(maxLines, 2);
        }
        return result;
    }

    public static void saveLinesCount(Context context, int widgetId, int linesCount) {
        getMigratedPrefs(context).edit().putInt(getPrefKey(widgetId, "linesCount"), linesCount).apply();
    }

    public static int getMaxLineIndex(Context context, int widgetId) {
        WidgetUtils.getInfoProvider(context, widgetId).getClass();
        // One less than the lines count; for example, 2 lines give 1.
        return getLinesCount(context, widgetId) - 1;
    }

    public static ArrayList<String> getAllEnabledElements(Context context, int widgetId) {
        ArrayList<String> result = new ArrayList();
        int maxLineIndex = getMaxLineIndex(context, widgetId);
        for (int i = 0; i < maxLineIndex; ++i) {
            result.addAll(getElementsForLine(context, i, widgetId));
        }
        // When no line yields any element, the default config's full element list is returned
        // instead.
        if (result.isEmpty()) {
            result.addAll(((WidgetExtInfoProvider) WidgetUtils.getInfoProvider(context, widgetId)).defaultConfig.allElements);
        }
        return result;
    }

    public static List<String> getElementsForLine(Context context, int lineIndex, int widgetId) {
        // A stored list takes priority; an empty stored list counts as absent and falls back to
        // the default layout.
        List<String> elements = readEnabledElements(context, lineIndex, widgetId);
        if (!elements.isEmpty()) {
            return elements;
        }
        WidgetInfoProvider provider = WidgetUtils.getInfoProvider(context, widgetId);
        List<List<String>> elementsDefaultLayout = ((WidgetExtInfoProvider) provider).defaultConfig.lines;
        int lineCount = elementsDefaultLayout.size();
        // A line index beyond the default layout gives an empty list rather than throwing.
        return lineIndex < lineCount ? elementsDefaultLayout.get(lineIndex) : Collections.<String>emptyList();

    }


    public static void saveEnabledElements(Context context, List<String> elements, int lineIndex, int widgetId) {
        String elementsString = TextUtils.join(",", elements);
        getMigratedPrefs(context)
                .edit()
                .putString(getPrefKey(widgetId, "enabled_elements_" + String.valueOf(lineIndex)), elementsString)
                .apply();
    }

    public static String getPrefKey(int widgetId, String key) {
        // For example, getPrefKey(42, "transparency") gives "transparency-42".
        return key + "-" + widgetId;
    }

    public static List<String> readEnabledElements(Context context, int lineIndex, int widgetId) {
        List<String> result = Collections.emptyList();
        SharedPreferences prefs = getMigratedPrefs(context);

        String key = getPrefKey(widgetId, "enabled_elements_" + String.valueOf(lineIndex));
        String elements = prefs.getString(key, null);
        if (elements != null) {
            // An empty string yields an empty list rather than a list holding one empty id.
            // Arrays.asList returns a fixed-size list, so callers cannot add to it.
            String[] elementsArray = (!TextUtils.isEmpty(elements)) ? elements.split(",") : null;
            if (elementsArray != null) {
                result = Arrays.asList(elementsArray);
            }
        }
        return result;
    }

    public static boolean isSearchLineEnabled(Context context, int widgetId) {
        SharedPreferences prefs = getMigratedPrefs(context);
        // Defaults to true for widgets that never stored the flag.
        boolean isEnabled = prefs.getBoolean(getPrefKey(widgetId, "searchline_enabled"), true);
        return isEnabled;
    }

    public static int getTransparency(Context context, int widgetId) {
        SharedPreferences prefs = getMigratedPrefs(context);
        // Defaults to 20; stored values are clamped into 0..100, so a stored 130 reads as 100.
        int transparency = prefs.getInt(getPrefKey(widgetId, "transparency"), 20);

        return RangeUtils.clampToRange(transparency, 0, 100);
    }

    public static boolean containsElement(Context context, String element, int widgetId) {
        int maxLineIndex = getMaxLineIndex(context, widgetId);
        for (int lineIndex = 0; lineIndex < maxLineIndex; lineIndex++) {
            // Each line is read with its default-layout fallback, so default elements count as
            // contained.
            if (getElementsForLine(context, lineIndex, widgetId).contains(element)){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true at the first widget that has a "Battery" element; an empty array gives false.
     */
    public static boolean containsBatteryInAny(Context context, int[] widgetIds) {
        for (int widgetId : widgetIds) {
            if (containsElement(context, "Battery", widgetId)){
                return true;
            }
        }
        return false;
    }


    public static SharedPreferences getMigratedPrefs(Context context) {
        SharedPreferences oldPreferences = context.getSharedPreferences("widget_prefs", 0);

        // -1 means the version key is absent, which is treated as a fresh store.
        int preferencesVersion = oldPreferences.getInt(DEFAULT_PREFERENCES_VERSION, -1);

        if (preferencesVersion != WIDGET_PREFS_VERSION) {
            SharedPreferences.Editor editor = oldPreferences.edit();

            // A fresh store skips every step and is only stamped with the current version.
            // Otherwise each step from the stored version plus one up to 6 runs in order; for
            // example, a stored 4 runs steps 5 and 6. Versions without a case change nothing.
            if (preferencesVersion != -1) {
                for (int i = preferencesVersion + 1; i <= WIDGET_PREFS_VERSION; ++i) {
                    switch (i) {
                        case 2:
                            // Step 2 sets the provider flag only when at least one widget id
                            // exists.
                            if (!ArrayUtils.isEmpty(WidgetUtils.getWidgetIds(context))) {
                                editor.putBoolean(KEY_PROVIDER_ENABLED, true);
                            }
                            break;
                        case 3:
                            int[] widgetIds = WidgetUtils.getWidgetIds(context);
                            for (int widgetId : widgetIds) {
                                String oldKey = getPrefKey(widgetId, "enabled_elements");
                                String oldValue = oldPreferences.getString(oldKey, null);
                                editor.putString(getPrefKey(widgetId, "enabled_elements_" + String.valueOf(0)), oldValue)
                                        .remove(oldKey);
                            }
                            break;
                        case 5:
                            boolean wasEnabled = oldPreferences.getBoolean(KEY_PROVIDER_ENABLED, false);
                            // Step 5 moves the flag to the class-qualified key, keeping its value
                            // and defaulting to false.
                            editor.remove(KEY_PROVIDER_ENABLED)
                                    .putBoolean(getProviderEnabledKey(WidgetExt.class), wasEnabled);
                            break;
                        case 6:
                            int[] newWidgetIds = WidgetUtils.getWidgetIds(context);
                            for (int widgetId : newWidgetIds) {
                                String key = getPrefKey(widgetId, KEY_SEARCHLINE_ENABLED);
                                // Step 6 copies each widget's current searchline flag, defaulting
                                // to true, into the searchline_enabled_default key.
                                editor.putBoolean(getPrefKey(widgetId, KEY_SEARCHLINE_ENABLED_DEFAULT), oldPreferences.getBoolean(key, true));
                            }
                            break;
                    }
                }
            }
            // The version is stamped even when no step ran, so later calls skip the migration
            // block. apply writes asynchronously, but reads from this same instance already see
            // the new values.
            editor.putInt(DEFAULT_PREFERENCES_VERSION, WIDGET_PREFS_VERSION).apply();
        }
        return oldPreferences;
    }

    public static void saveFullRenderingNeeded(Context context, int widgetId, boolean needed) {
        getMigratedPrefs(context).edit().putBoolean(getPrefKey(widgetId, "full_rendering_needed"), needed).apply();
    }
}
