/*
 * Opens the dialer prefilled with the contact's number when the call button is tapped; ACTION_DIAL
 * only shows the number and needs no call permission.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ru.yandex.searchlib.items.ContactSearchItem;
import ru.yandex.searchlib.lamesearch.BaseSearchActivity;

/** The contact row's call button: opens the dialer with the contact's number. */
public class ContactCallListener implements View.OnClickListener {
    private final ContactSearchItem item;
    private final BaseSearchActivity activity;

    public ContactCallListener(ContactSearchItem item, BaseSearchActivity activity) {
        this.item = item;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The number is appended to "tel:" as it is, without encoding.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getNumber())));
    }
}
