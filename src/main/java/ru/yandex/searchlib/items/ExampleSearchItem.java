/*
 * Presents a sample query as a search suggestion. It draws with a localized hint prefix unless it
 * came from history, and opens a search URL built from its title. For history it is stored under
 * the parent suggestion's class name rather than its own.
 */
package ru.yandex.searchlib.items;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import java.util.Date;

import ru.yandex.searchlib.lamesearch.BaseSearchActivity;
import ru.yandex.searchlib.search.HistoryRecord;

import unnamed.ResourceIds;
import unnamed.SearchLib;
import unnamed.SearchUrlBuilder;
import unnamed.StringIds;

public class ExampleSearchItem extends SuggestSearchItem {

    public ExampleSearchItem() {
    }

    public ExampleSearchItem(String title, String url) {
        super(title, url);
    }

    public ExampleSearchItem(String title) {
        super(title, null);
    }

    @Override
    public Intent getIntent(BaseSearchActivity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        SearchUrlBuilder builder = SearchLib.getInstance().getUrlBuilder();
        try {
            // Builds the search URL with the voice and typed-input flags both false; only the
            // history flag is passed through.
            intent.setData(Uri.parse(builder.buildUrl(getTitle(), false, isFromHistory, false)));
            return intent;
        } catch (InterruptedException e) {
            // Rethrows the checked interruption unchecked, because getIntent cannot declare it.
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void drawView(BaseSearchActivity activity, View view) {
        TextView text = ((TextView)view.findViewById(ResourceIds.text));
        String exampleText;
        if (!isFromHistory) {
            // The hint prefix and the title are joined, then parsed as HTML below, so markup in
            // either string is rendered.
            exampleText = activity.getString(StringIds.searchlib_query_hint_example) + getTitle().trim();
        } else {
            exampleText = getTitle().trim();
        }
        text.setText(Html.fromHtml(exampleText));
    }

    @Override
    public HistoryRecord prepareForHistory() {
        // Tags the record with SuggestSearchItem's class name instead of this class, so the
        // history entry is filed as a plain suggestion.
        return new HistoryRecord(SuggestSearchItem.class.getName(), serializeToJSON(), new Date());
    }
}
