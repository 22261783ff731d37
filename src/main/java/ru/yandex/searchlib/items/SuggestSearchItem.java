/*
 * Shows a text search suggestion or a direct link, and builds the intent that opens it. Without a
 * url the title is turned into a search URL carrying the voice, history and typed-input flags;
 * with a url that address is opened directly. The url is what decides both how the item looks and
 * where it leads.
 */
package ru.yandex.searchlib.items;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import ru.yandex.searchlib.lamesearch.BaseSearchActivity;

import unnamed.ResourceIds;
import unnamed.SearchLib;
import unnamed.SearchUrlBuilder;
import unnamed.SuggestItem;

public class SuggestSearchItem extends SuggestItem {
    /**
     * Set only by the two-argument title constructor; it is sent to the URL builder as the
     * typed-input flag.
     */
    private boolean isFromInput;
    /**
     * Only whether this is null matters: a non-null value marks the search as voice-initiated.
     */
    private String voiceQuery = null;

    public SuggestSearchItem() {
    }

    public SuggestSearchItem(String title, String url) {
        super(title, url);
    }

    public SuggestSearchItem(String title, boolean isFromInput) {
        super(title);
        this.isFromInput = isFromInput;
    }

    public void setVoiceQuery(String voiceQuery) {
        this.voiceQuery = voiceQuery;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public void drawView(BaseSearchActivity activity, View view) {
        TextView text = ((TextView)view.findViewById(ResourceIds.text));
        // Items with a url are drawn as an HTML link around the untrimmed title; plain suggestions
        // show the trimmed title.
        if (getUrl() == null) {
            text.setText(getTitle().trim());
        } else {
            String link = "<a href=\"#\">" + getTitle() + "</a>";
            text.setText(Html.fromHtml(link));
        }
    }

    @Override
    public Intent getIntent(BaseSearchActivity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (getUrl() == null) {
            SearchUrlBuilder builder = SearchLib.getInstance().getUrlBuilder();
            try {
                intent.setData(Uri.parse(builder.buildUrl(getTitle(), voiceQuery != null, isFromHistory, isFromInput)));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } else {
            String finalUrl = getUrl();
            if (!finalUrl.startsWith("http://") && !finalUrl.startsWith("https://")) {
                finalUrl = "http://" + finalUrl;
            }
            intent.setData(Uri.parse(finalUrl));
        }
        return intent;
    }
}
