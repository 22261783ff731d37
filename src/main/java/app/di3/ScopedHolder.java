package app.di3;

import app.binding.BindScope;
import io.reactivex.disposables.CompositeDisposable;

public abstract class ScopedHolder {

    public final BindScope target;
    public final CompositeDisposable disposables;

    protected ScopedHolder() {
        // disposables are assigned first because the scope is built over them; each holder gets its
        // own.
        this.disposables = new CompositeDisposable();
        this.target = new BindScope(disposables);
    }

    public abstract void bind(BindScope holder);

}
