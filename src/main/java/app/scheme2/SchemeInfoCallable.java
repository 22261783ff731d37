/*
 * Reads the owner's current scheme when called and returns a value picked by kind: 0 gives the
 * scheme itself, 1 its approximate working time, 2 a new info service, and any other kind a new
 * search prompt. Every kind except 0 returns null when there is no scheme instead of calling into
 * it.
 */
package app.scheme2;

import com.yandex.metrokit.scheme_manager.Scheme;

import java.util.concurrent.Callable;

public final class SchemeInfoCallable implements Callable {

    public final int kind;

    public final SearchPromptStore owner;

    public SchemeInfoCallable(SearchPromptStore searchPromptStore, int kind) {
        this.kind = kind;
        this.owner = searchPromptStore;
    }

    @Override
    public final Object call() {
        switch(this.kind) {
            case 0: {
                return this.owner.scheme.getScheme();
            }
            case 1: {
                Scheme scheme = this.owner.scheme.getScheme();
                return scheme == null ? null : scheme.getApproximateWorkingTime();
            }
            case 2: {
                Scheme scheme = this.owner.scheme.getScheme();
                return scheme == null ? null : scheme.makeInfoService();
            }
            default: {
                Scheme scheme = this.owner.scheme.getScheme();
                return scheme == null ? null : scheme.makeSearchPrompt();
            }
        }
    }
}
