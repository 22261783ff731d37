/*
 * Shows a device contact as a search result and opens that contact's entry when selected. It picks
 * a richer layout only when there is a number or an email to show, and then draws the name, one
 * detail line, an optional photo and a call button. The photo comes from setPhoto or, for items
 * restored from history, from a ContactsHelper lookup by id. A failed photo lookup is remembered,
 * so later draws skip it.
 */
package ru.yandex.searchlib.items;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ru.yandex.searchlib.lamesearch.BaseSearchActivity;

import unnamed.CallChecker;
import unnamed.ContactCallListener;
import unnamed.ContactInfo;
import unnamed.ContactsHelper;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import unnamed.SuggestItem;
import unnamed.VoiceSearchChecker;

public class ContactSearchItem extends SuggestItem {

    private int id;
    private String number;
    private Bitmap photo;
    private ArrayList<String> emails;
    /**
     * Set once a lookup finds no photo; after that getPhotoDrawable returns null without querying
     * again.
     */
    private boolean thereIsNoPhoto = false;

    public ContactSearchItem(int id, String name, String number) {
        super(name);
        this.id = id;
        this.number = number;
    }

    /**
     * Unlike the three-argument constructor, this one also takes emails and the original text
     * passed on to the superclass.
     */
    public ContactSearchItem(String name, String original_text, int id, String number, ArrayList<String> emails) {
        super(name, original_text);
        this.id = id;
        this.number = number;
        this.emails = emails;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getViewId() {
        // Falls back to the base layout only when the number is null or empty and the email list
        // is null or empty. For example, a contact with no number but one email still gets the
        // contact layout.
        if ((getNumber() == null || getNumber().equals("")) && (getEmails() == null || getEmails().size() == 0)) {
            return LayoutIds.lamesearch_z_item_base;
        } else {
            return LayoutIds.lamesearch_z_item_contact;
        }
    }

    @Override
    public Intent getIntent(BaseSearchActivity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The contact is addressed only by its id, through the URI that ContactsHelper builds for
        // it.
        intent.setData(ContactsHelper.getInstance().getContactUri(getId()));
        return intent;
    }

    @Override
    public int getItemType() {
        return 4;
    }

    @Override
    public void drawView(BaseSearchActivity activity, View view) {
        TextView line1 = ((TextView)view.findViewById(ResourceIds.text));
        TextView line2 = ((TextView)view.findViewById(ResourceIds.comment));
        ImageView image = (ImageView)view.findViewById(ResourceIds.image);
        // The null checks on the image, comment and button views let one method draw into layouts
        // that lack any of them.
        if (image != null) {
            Drawable drawable = getPhotoDrawable(activity);
            if (drawable != null) {
                image.setVisibility(View.VISIBLE);
                image.setImageDrawable(drawable);
            } else {
                image.setVisibility(View.GONE);
            }
        }
        line1.setText(getTitle());
        if (line2 != null) {
            // A non-empty number wins over emails, and only the first email is shown.
            if (getNumber() != null && !getNumber().equals("")) {
                line2.setText(VoiceSearchChecker.normalizeNumber(getNumber()));
            } else if (getEmails() != null && getEmails().size() > 0) {
                line2.setText(getEmails().get(0));
            }
        }
        ImageButton button = (ImageButton)view.findViewById(ResourceIds.button);
        if (button != null) {
            // The call button appears only for a non-empty number and only when CallChecker
            // reports that calls are possible on this device.
            if (getNumber() != null && !getNumber().equals("") && CallChecker.isCallAvailable(activity)) {
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new ContactCallListener(this, activity));
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }

    public String getNumber() {
        return number;
    }

	/**
	 * Returns a new BitmapDrawable on every call, wrapping the cached Bitmap.
	 */
	public Drawable getPhotoDrawable(BaseSearchActivity activity) {
        if (thereIsNoPhoto)  {
            return null;
        }
        BitmapDrawable drawable;
        if (photo != null) {
            drawable = new BitmapDrawable(photo);
        } else {
            // Only items marked as from history query the contacts store. Other items depend on
            // setPhoto, and without it they are marked as having no photo.
            if (isFromHistory) {
                ContactsHelper helper = ContactsHelper.getInstance();
                // The shared helper is given this activity's resolver and context before
                // findContact, since it is a singleton and may hold stale ones.
                helper.setContentResolver(activity.getContentResolver());
                helper.setContext(activity);
				ContactInfo me = helper.findContact((long) getId());
				if (me == null) {
                    // A missing contact returns null without setting thereIsNoPhoto, so the lookup
                    // is repeated on the next draw.
                    return null;
                }
				photo = me.getPhoto();

            }
            if (photo != null) {
                drawable = new BitmapDrawable(photo);
            } else {
                thereIsNoPhoto = true;
                drawable = null;
            }
        }
        return drawable;
	}

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }

    public void setEmails(ArrayList<String> emails) {
        this.emails = emails;
    }

    public ArrayList<String> getEmails() {
        return emails;
    }
}
