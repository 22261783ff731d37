/*
 * Builds a NavigationResponse from the parsed navigation JSON, requiring a query and normalising
 * both soft lists so that missing or empty ones become null. Only reading is supported; writing
 * throws.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.navigation.NavigationResponse;
import ru.yandex.searchlib.json.JsonParseException;

public class NavigationResponseJsonAdapter {
    @FromJson
    @Nullable
    NavigationResponse fromJson(@Nullable NavigationResponseJson json) throws JsonParseException {
        NavigationResponse res;
        // Query is the only required field; Url may be null and is passed through unchanged.
        if (json == null || json.Query == null) {
            throw new JsonParseException("Navigation response is null");
        } else {
            List<NavigationResponse.SoftItem> soft;
            // Soft items are copied without filtering, so an item lacking id or name carries nulls
            // into its SoftItem.
            if (json.Soft == null || json.Soft.isEmpty()) {
                soft = null;
            } else {
                soft = new ArrayList<>(json.Soft.size());
                for (NavigationResponseJson.SoftJson item : json.Soft) {
                    soft.add(new NavigationResponse.SoftItem(item.Id, item.Name));
                }
            }

            List<NavigationResponse.TitlesGroup> generalSoftGroup;
            if (json.GeneralSoftGroup == null || json.GeneralSoftGroup.isEmpty()) {
                generalSoftGroup = null;
            } else {
                generalSoftGroup = new ArrayList<>(json.GeneralSoftGroup.size());
                for (NavigationResponseJson.GeneralSoftGroupJson item : json.GeneralSoftGroup) {
                    // Groups with no titles are dropped, while a null group name is kept.
                    if (item.Titles != null && !item.Titles.isEmpty()) {
                        generalSoftGroup.add(new NavigationResponse.TitlesGroup(item.Group, item.Titles));
                    }
                }

                // If every group was dropped, for example a single group with "titles": [], the
                // list becomes null, the same as when general_soft is absent.
                if (generalSoftGroup.isEmpty()) {
                    generalSoftGroup = null;
                }
            }
            res = new NavigationResponse(json.Query, json.Url, soft, generalSoftGroup);
        }
        return res;
    }

    @ToJson
    NavigationResponseJson toJson(final NavigationResponse value) {
        // Serialising a NavigationResponse through Moshi fails with UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}
