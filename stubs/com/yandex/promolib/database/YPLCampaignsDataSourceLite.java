package com.yandex.promolib.database;

import android.content.Context;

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

    public void open() throws SQLException {
        try {
            helper.getWritableDatabase();
        } catch (android.database.SQLException e) {
            throw new SQLException(e);
        }
    }
}
