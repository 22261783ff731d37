/*
 * Search result entry for a browser page that holds a title, a URL, favicon bytes and a bookmark
 * flag. It supplies its layout and item type, fills the layout's text and comment views with the
 * title and a shortened URL, and builds an ACTION_VIEW intent that opens the URL.
 */
package ru.yandex.searchlib.items;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import ru.yandex.searchlib.lamesearch.BaseSearchActivity;

import ru.yandex.searchlib.R;
import unnamed.SearchItem;

public class BrowserSearchItem extends SearchItem
{
	private byte[] favicon;
	private boolean bookmark;

	public BrowserSearchItem()
	{
		super();
	}

	public BrowserSearchItem(String title, String url, byte[] favicon, boolean bookmark)
	{
		super(title, url);
		this.favicon = favicon;
		this.bookmark = bookmark;
	}

	@Override
	// Base methods
	public int getViewId()
	{
		return R.layout.searchlib_z_item_browser;
	}

	public byte[] getFavicon()
	{
		return favicon;
	}

	public boolean isBookmark()
	{
		return bookmark;
	}

	// Methods for SearchItem's subclasses
	@Override
	public int getItemType()
	{
		return 5;
	}

	@Override
	public void drawView(BaseSearchActivity activity, View view)
	{
		TextView text = (TextView) view.findViewById(R.id.text);
		TextView comment = (TextView) view.findViewById(R.id.comment);
		text.setText(getTitle());
		comment.setText(getBeautifulUrl());
	}

	/**
	 * 
	 * @return the URL without the "http://" prefix and the trailing slash
	 */
	private String getBeautifulUrl()
	{
		String result;
		// A null URL shows as an empty comment.
		if (getUrl() == null)
		{
			result = "";
		} else
		{
			result = getUrl().replace("http://", "");
			if (result.endsWith("/"))
			{
				result = result.substring(0, result.length() - 1);
			}
		}
		return result;
	}

	@Override
	public Intent getIntent(BaseSearchActivity activity)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		String url = getUrl().trim();
		if (url.startsWith("http://") || url.startsWith("https://"))
		{
			intent.setData(Uri.parse(url));
		} else
		{
			intent.setData(Uri.parse("http://" + url));
		}

		return intent;
	}
}
