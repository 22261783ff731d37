package unnamed;

/** A suggested row of the older search screen (a query, an app, a contact, a message). */
public abstract class SuggestItem extends SearchItem {
    public SuggestItem() {
    }

    public SuggestItem(String title) {
        super(title);
    }

    public SuggestItem(String title, String url) {
        super(title, url);
    }

    private java.util.Date historyDate;

    public boolean isFromHistory() {
        return isFromHistory;
    }

    public void setFromHistory(boolean fromHistory) {
        isFromHistory = fromHistory;
    }

    /** When the row was put in the history. */
    public java.util.Date getHistoryDate() {
        return historyDate;
    }

    public void setHistoryDate(java.util.Date date) {
        historyDate = date;
    }
}
