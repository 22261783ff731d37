package ru.yandex.common.clid;

/** The clid manager's behaviour in a stand-alone application. */
public class DefaultClidManagerBehavior implements ClidManagerBehavior {
}
