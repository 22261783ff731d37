package ru.yandex.searchlib;

import java.util.concurrent.CountDownLatch;

/**
 * Holds the library's one instance. It is set once, by the instance itself when it is built;
 * initLatch opens then, for the work that waits for it.
 */
public abstract class SearchLibCommon {

    public static volatile BaseSearchLibImpl instance;

    public static final CountDownLatch initLatch = new CountDownLatch(1);

    static void setInstance(BaseSearchLibImpl searchLib) {
        instance = searchLib;
        initLatch.countDown();
    }

    public static BaseSearchLibImpl getInstance() {
        checkInitialized();
        return instance;
    }

    public static BaseSearchLibImpl getSearchLib() {
        return getInstance();
    }

    /** Throws IllegalStateException while the library is not built yet. */
    public static void checkInitialized() {
        if (instance == null) {
            throw new IllegalStateException("SearchLib is not initialized");
        }
    }

    public static void ensureInitialized() {
        checkInitialized();
    }
}
