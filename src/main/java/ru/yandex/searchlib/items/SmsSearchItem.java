/*
 * Shows an SMS message as a search result: the trimmed body on the first line, the sender's name
 * or formatted address on the second. Selecting it opens a messaging conversation view addressed
 * by the item's id.
 */
package ru.yandex.searchlib.items;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.TextView;

import ru.yandex.searchlib.lamesearch.BaseSearchActivity;

import unnamed.LayoutIds;
import unnamed.ResourceIds;
import unnamed.SuggestItem;
import unnamed.VoiceSearchChecker;

public class SmsSearchItem extends SuggestItem {
    private long id;
	private long contactID;
	private String displayName;
	private String address;
	private Bitmap photo;

    public SmsSearchItem() {
    }

    /**
     * This constructor leaves address null, so drawView is safe only when displayName is
     * non-empty.
     */
    public SmsSearchItem(long id, long contactID, String body, String displayName) {
        super(body);
        this.id = id;
        this.contactID = contactID;
        this.displayName = displayName;
	}

	public SmsSearchItem(long id, long contactID, String body, String address, String displayName) {
		super(body);
		this.id = id;
		this.contactID = contactID;
		this.address = address;
		this.displayName = displayName;
	}

	/**
	 * This constructor takes a url and an address but leaves contactID at zero.
	 */
	public SmsSearchItem(String body, String url, long id, String address, String displayName) {
		super(body, url);
		this.id = id;
		this.address = address;
		this.displayName = displayName;
	}

	@Override
	public Intent getIntent(BaseSearchActivity activity) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse("content://mms-sms/conversations/");
		Uri threadUri = Uri.withAppendedPath(uri, String.valueOf(getId()));
		intent.setData(threadUri);
		return intent;
	}

    @Override
    public int getViewId() {
        return LayoutIds.lamesearch_z_item_sms;
    }

	public long getId() {
		return id;
	}

	public String getAddress() {
		return address;
	}

	public String getDisplayName() {
		return displayName;
	}

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public void drawView(BaseSearchActivity activity, View view) {
        TextView text = ((TextView)view.findViewById(ResourceIds.text));
        TextView line2 = ((TextView)view.findViewById(ResourceIds.comment));
        text.setText(getTitle().trim());
        // A non-empty display name wins. Otherwise the raw address is normalized and then
        // formatted as a phone number.
        if (getDisplayName() == null || getDisplayName().equals("")) {
            line2.setText(PhoneNumberUtils.formatNumber(VoiceSearchChecker.normalizeNumber(getAddress())));
        } else {
            // The display name is also run through formatNumber, so a name that is itself a number
            // is shown formatted.
            line2.setText(PhoneNumberUtils.formatNumber(getDisplayName()));
        }
    }
}
