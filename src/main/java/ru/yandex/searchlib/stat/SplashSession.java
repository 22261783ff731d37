package ru.yandex.searchlib.stat;

/**
 * The oldest splash's session: how many times it was shown and how the last showing ended
 * ("back", "accepted", "declined", or null while it is open).
 */
public final class SplashSession {
    private int shownCount;
    private String result;

    public synchronized void onSplashShown() {
        shownCount++;
        result = null;
    }

    public synchronized void onSplashBack() {
        result = "back";
    }

    public synchronized void onSplashAccepted() {
        result = "accepted";
    }

    public synchronized void onSplashDeclined() {
        result = "declined";
    }

    public synchronized int getShownCount() {
        return shownCount;
    }

    public synchronized String getResult() {
        return result;
    }
}
