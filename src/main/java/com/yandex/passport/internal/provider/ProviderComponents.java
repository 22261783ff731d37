/*
 * Gathers a set of services into one object whose references are all final and set once in the
 * constructor. Twelve services are passed in. The thirteenth, the debug JSON builder, is made here
 * from the same account provider and preference storage instances that the fields hold. Its output
 * therefore reflects the state that the other components read and change.
 */
package com.yandex.passport.internal.provider;

import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider;
import com.yandex.passport.internal.core.linkage.LinkageInteractor;
import com.yandex.passport.internal.core.linkage.LinkageStore;
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor;
import com.yandex.passport.internal.flags.experiments.ExperimentsConfig;
import com.yandex.passport.internal.helper.AccountHelper;
import com.yandex.passport.internal.helper.DebugJsonBuilder;
import com.yandex.passport.internal.helper.UtilHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.util.AppInfoHelper;

public final class ProviderComponents {

    /**
     * Each field is final and public. Readers share the exact instances passed in, and no field
     * can be swapped after construction.
     */
    public final AccountHelper accountHelper;
    public final AccountsUpdater accountsUpdater;
    public final SynchronizedAccountProvider accountProvider;
    public final AppInfoHelper appInfoHelper;
    public final ClientChooser clientChooser;
    public final ExperimentsConfig experimentsConfig;
    public final EventReporter eventReporter;
    public final ClientTokenDroppingInteractor clientTokenDroppingInteractor;
    public final LinkageInteractor linkageInteractor;
    public final LinkageStore linkageStore;
    public final UtilHelper utilHelper;
    public final PreferenceStorage preferenceStorage;
    /** The library's state as JSON, for the host's debug method (built from the accounts and settings above). */
    public final DebugJsonBuilder debugJsonBuilder;

    /**
     * Parameters come in a different order from the field declarations, and fields are assigned by
     * name. Callers must follow this parameter order, not the field order. No argument is checked
     * for null here.
     */
    public ProviderComponents(PreferenceStorage preferenceStorage, SynchronizedAccountProvider synchronizedAccountProvider, AccountsUpdater accountsUpdater, ClientChooser clientChooser, EventReporter eventReporter, ClientTokenDroppingInteractor clientTokenDroppingInteractor, LinkageInteractor linkageInteractor, LinkageStore linkageStore, AppInfoHelper appInfoHelper, AccountHelper accountHelper, UtilHelper utilHelper, ExperimentsConfig experimentsConfig) {
        this.preferenceStorage = preferenceStorage;
        this.accountProvider = synchronizedAccountProvider;
        this.accountsUpdater = accountsUpdater;
        this.clientChooser = clientChooser;
        this.eventReporter = eventReporter;
        this.clientTokenDroppingInteractor = clientTokenDroppingInteractor;
        this.linkageInteractor = linkageInteractor;
        this.linkageStore = linkageStore;
        this.appInfoHelper = appInfoHelper;
        this.accountHelper = accountHelper;
        this.utilHelper = utilHelper;
        this.experimentsConfig = experimentsConfig;
        // The only component built rather than received. It is given the same account provider and
        // preference storage references assigned just above, so each ProviderComponents gets its
        // own builder over those shared services.
        this.debugJsonBuilder = new DebugJsonBuilder(synchronizedAccountProvider, preferenceStorage);
    }
}
