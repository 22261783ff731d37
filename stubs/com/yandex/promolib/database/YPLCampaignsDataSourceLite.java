package com.yandex.promolib.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.yandex.promolib.campaign.CampaignLite;

import com.yandex.promolib.impl.PromoDbHelper;

import java.sql.SQLException;

/**
 * Stand-in for the maker's old promo library's campaigns data source (not in the tree): opens the
 * library's database stand-in, which is empty and in memory (an ad service, not rebuilt).
 */
public class YPLCampaignsDataSourceLite {
    private final PromoDbHelper helper;

    public YPLCampaignsDataSourceLite(Context context) {
        this.helper = PromoDbHelper.getInstance(context);
    }

    /** A campaign's row: its id, how often it was shown and when it started. */
    public static ContentValues valuesFrom(String campaignId, int exposures, long startTime) {
        ContentValues values = new ContentValues();
        values.put("campaign_id", campaignId);
        values.put("exposures", exposures);
        values.put("start_time", startTime);
        return values;
    }

    public static CampaignLite fromCursor(Cursor cursor) {
        return new CampaignLite(cursor.getString(cursor.getColumnIndexOrThrow("campaign_id")),
                cursor.getInt(cursor.getColumnIndexOrThrow("exposures")));
    }

    public void open() throws SQLException {
        try {
            helper.getWritableDatabase();
        } catch (android.database.SQLException e) {
            throw new SQLException(e);
        }
    }
}
