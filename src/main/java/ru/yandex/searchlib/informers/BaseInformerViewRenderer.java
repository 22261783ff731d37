/*
 * Renderer base whose views default to always visible; subclasses may override this.
 */
package ru.yandex.searchlib.informers;

public abstract class BaseInformerViewRenderer implements InformerViewRenderer {
    @Override
    public boolean isAlwaysVisible() {
        return true;
    }
}
