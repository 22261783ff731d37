package com.yandex.promolib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.yandex.promolib.contentprovider.YPLContentProvider;
import com.yandex.promolib.database.YPLCampaignsDataSourceLite;
import com.yandex.promolib.database.YPLReportsDataSource;

import java.sql.SQLException;
import java.util.Locale;

/**
 * Содержит статические методы для вспомогательных операций с базой данных (БД) кампаний.
 *
 */
public final class DBUtils {

	// тег для логов
	private final static String TAG = DBUtils.class.getSimpleName();

	/**
	 * Приватный конструктор, не позволяет создавать данный класс.
	 */
	private DBUtils() {
	}

	/**
	 * Получить размер каталога кампаний, запросив значение у
	 * {@link YPLContentProvider}.
	 * 
	 * @param context
	 *            Контекст
	 * @param dirType
	 *            каталог кампаний
	 * @return размер каталога кампаний или 0, если его не удалось получить
	 */
	public final static int campaignsSize(Context context, String dirType) {
		Cursor c = null;
		Integer res = 0;
		try {
			// Locale.US keeps the formatted path independent of the device locale.
			final String urlString = String.format(Locale.US, YPLContentProvider.URI_CAMPAIGNS_SIZE, dirType);
			ContentResolver contentResolver = context.getContentResolver();
			// Any failure here, including a SecurityException from the provider, leaves res at 0.
			// The cursor is closed in every case.
			c = contentResolver.query(Uri.parse(urlString), null, null, null,
					null);
			// курсор содержит единственное целочисленное значение
			res = c.moveToFirst() ? c.getInt(c
					.getColumnIndex("campaigns_dir_size")) : res;

		} catch (SecurityException ex) {
		} catch (Exception ex) {
		} finally {
			closeCursor(c);
		}

		return res;
	}

    /**
     * Проверяет наличие файла БД с указанным именем
     * @param context контекст
     * @param databaseName имя БД
     * @return true, если файл БД существует
     */
	public static final boolean checkDataBaseLife(Context context, String databaseName) {
		// Checks only that the file exists. The database is not opened.
		return context.getDatabasePath(databaseName).exists();
	}

	/**
	 * Закрывает Cursor, если он собой представляет валидный объект и если он
	 * отрыт.
	 *
	 * @param cursor
	 *            объект Cursor для закрытия
	 */
	public final static void closeCursor(Cursor cursor) {
		// Accepts null and already closed cursors, so it can run in finally blocks whatever
		// happened before.
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
	}

	/**
	 * Открыть доступ на запись в БД кампаний.
	 * 
	 * @param context
	 *            Контекст для открытия БД.
	 * @return Обработчик для общения с БД.
	 */
	public final static YPLCampaignsDataSourceLite openWritableCampaignsLiteDatasource(
			Context context) {
		YPLCampaignsDataSourceLite datasource = null;
		try {
			datasource = new YPLCampaignsDataSourceLite(context);
			// Returns null when open throws SQLException, so callers must check for null. Other
			// exceptions propagate.
			datasource.open();
		} catch (SQLException sqle) {
			return null;
		}
		return datasource;
	}

    /**
     * Открыть доступ на запись в БД репортов.
     *
     * @param context
     *            Контекст для открытия БД.
     * @return Обработчик для общения с БД.
     */
    public final static YPLReportsDataSource openWritableReportsDatasource(Context context) {
        YPLReportsDataSource datasource = null;
        try {
            datasource = new YPLReportsDataSource(context);
            // Same contract as the campaigns source: null on SQLException.
            datasource.open();
        } catch (SQLException sqle) {
            return null;
        }
        return datasource;
    }
}
