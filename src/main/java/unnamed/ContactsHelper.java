/*
 * Holds a process-wide singleton that callers configure with setContentResolver before use.
 * findContact then queries the contact's URI for its display name, opens its photo stream and
 * packs both into a ContactInfo.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.InputStream;

/** The device's contacts, as the older search reads them: a contact's address and its name and photo. */
public final class ContactsHelper {
    private static final ContactsHelper INSTANCE = new ContactsHelper();
    private ContentResolver contentResolver;
    private Context context;

    private ContactsHelper() {
    }

    public static ContactsHelper getInstance() {
        return INSTANCE;
    }

    public void setContentResolver(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public void setContext(Context context) {
        // Keeps the application context, so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public Uri getContactUri(long id) {
        return ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
    }

    /** The contact with the id, or null when there is none (or no permission to read it). */
    public ContactInfo findContact(long id) {
        final Uri uri = getContactUri(id);
        // If setContentResolver was never called, the query throws; the catch below takes it and
        // findContact returns null.
        try (Cursor cursor = contentResolver.query(uri,
                new String[]{ContactsContract.Contacts.DISPLAY_NAME}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            Bitmap photo = null;
            // A contact without a photo gives a null stream and so a null photo.
            try (InputStream stream = ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, uri)) {
                if (stream != null) {
                    photo = BitmapFactory.decodeStream(stream);
                }
            }
            // Column 0 is DISPLAY_NAME, the only column in the projection.
            return new ContactInfo(id, cursor.getString(0), photo);
        } catch (Exception e) {
            // Any exception, from a missing permission to a failed photo read, gives null rather
            // than a partial contact.
            return null;
        }
    }
}
