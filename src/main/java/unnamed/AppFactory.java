package unnamed;

import java.io.File;

import ru.yandex.searchlib.notification.InformerDataProviderFlavor;

/** The older bar's parts, made once by {@link #init} (after SearchLib's init). */
public final class AppFactory {
    private static AppFactory instance;

    private final InformerCache informerCache = new InformerCache();

    private AppFactory() {
    }

    public static synchronized void init() {
        if (instance == null) {
            instance = new AppFactory();
        }
    }

    /** Null until {@link #init}. */
    public static synchronized AppFactory getInstance() {
        return instance;
    }

    public InformerCache getInformerCache() {
        return informerCache;
    }

    /** The bar's informers' cached answer. */
    public static final class InformerCache {
        /** When the last answer was stored (the update service stores each one), or null before any. */
        public Long getLastRequestTime() {
            final File file = new File(SearchLib.getContext().getCacheDir(), InformerDataProviderFlavor.CACHE_ID);
            return file.exists() ? file.lastModified() : null;
        }
    }
}
