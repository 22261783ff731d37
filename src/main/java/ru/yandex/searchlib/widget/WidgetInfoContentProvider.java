/*
 * Exposes, through a read-only content provider, how many widget instances exist for each widget
 * provider class of the host package. Queries are routed by a UriMatcher set up in onCreate. The
 * list URI walks every installed widget provider belonging to this package, while the single-item
 * URI looks up one class named in its last path segment. Both paths build rows with
 * getWidgetInfoRow and return a two-column cursor, or null when nothing matched; insert, update,
 * delete and getType do nothing.
 */
package ru.yandex.searchlib.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.Log;

public class WidgetInfoContentProvider extends ContentProvider {
    /**
     * Column order matches the rows built by getWidgetInfoRow: the class name, then the number of
     * placed widget ids.
     */
    public static final String[] COLUMN_NAMES = {"class", "count"};

    public final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public final boolean onCreate() {
        uriMatcher.addURI(requireContext().getPackageName() + ".widget.info", "infos", 0);
        uriMatcher.addURI(requireContext().getPackageName() + ".widget.info", "info/*", 1);
        return true;
    }

    @Override
    public final Cursor query(final Uri uri,
                        final String[] projection,
                        final String selection,
                        final String[] selectionArgs,
                        final String sortOrder) {
        SearchLibInternalCommon.logBackgroundEvent();
        switch (uriMatcher.match(uri)) {
            case 0:
                return buildInfoCursor(requireContext(), null);
            case 1:
                // For a URI ending in info/com.example.MyWidget, the last segment
                // com.example.MyWidget becomes the selection.
                return buildInfoCursor(requireContext(), uri.getLastPathSegment());
            default:
                return null;
        }
    }

    @Override
    public final String getType(final Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(final Uri uri, final ContentValues values) {
        return null;
    }

    @Override
    public final int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        return 0;
    }

    /**
     * A non-empty selection yields at most one row; an empty or null selection lists all of this
     * package's providers. The cursor is created only once a row exists, so callers get null
     * instead of an empty cursor.
     */
    public final MatrixCursor buildInfoCursor(final Context context, final String selection) {
        MatrixCursor cursor = null;
        if (!TextUtils.isEmpty(selection)) {
            final Object[] row = getWidgetInfoRow(context, selection);
            if (row != null) {
                cursor = new MatrixCursor(COLUMN_NAMES);
                cursor.addRow(row);
            }
        } else {
            List<AppWidgetProviderInfo> infos;
            try {
                infos = AppWidgetManager.getInstance(getContext()).getInstalledProviders();
            } catch (final Exception e) {
                int logLevel = Log.level;
                infos = null;
            }
            if (infos != null && !infos.isEmpty()) {
                final String packageName = context.getPackageName();
                for (AppWidgetProviderInfo info: infos) {
                    // Providers from other packages are skipped, so only widgets declared by this
                    // app are counted.
                    if (packageName.equals(info.provider.getPackageName())) {
                        final Object[] row = getWidgetInfoRow(context, info.provider.getClassName());
                        if (row != null) {
                            if (cursor == null) {
                                cursor = new MatrixCursor(COLUMN_NAMES);
                            }
                            cursor.addRow(row);
                        }
                    }
                }
            }
        }
        return cursor;
    }

    public static Object[] getWidgetInfoRow(final Context context, final String className) {
        // Returns null for an empty class name or when the widget manager call throws; a class
        // with no placed instances still gives a row, with count 0.
        if (!className.isEmpty()) {
            try {
                return new Object[]{
                        className,
                        AppWidgetManager.getInstance(context)
                                .getAppWidgetIds(new ComponentName(context, className)).length
                };
            } catch (final Exception e) {
                int logLevel = Log.level;
            }
        }
        return null;
    }
}
