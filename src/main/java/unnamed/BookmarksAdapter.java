/*
 * Lists bookmarks through ItemListAdapter, starting from the settings' stored bookmarks; add and
 * remove change only the adapter's own items list.
 */
package unnamed;

import android.content.Context;

/** The older list of bookmarked stations. */
public final class BookmarksAdapter extends ItemListAdapter<BookmarkItem> {
    public BookmarksAdapter(Context context) {
        super(context, AppSettings.getInstance(context).getBookmarks());
    }

    public void add(BookmarkItem bookmark) {
        items.add(bookmark);
    }

    public void remove(int position) {
        items.remove(position);
    }
}
