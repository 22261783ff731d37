/*
 * Yes-or-no check on an ExperimentsPackageInfo; each subclass supplies the rule.
 */
package com.yandex.passport.internal.flags.experiments;

public abstract class ExperimentPredicate {
    public abstract boolean test(ExperimentsPackageInfo packageInfo);
}
