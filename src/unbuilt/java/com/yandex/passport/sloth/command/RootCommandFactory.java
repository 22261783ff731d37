package com.yandex.passport.sloth.command;

import com.yandex.passport.internal.flags.experiments.ExperimentsFlags;
import com.yandex.passport.internal.ui.sloth.SlothProviderSwitch;
import com.yandex.passport.sloth.command.performers.CancelOwner;
import com.yandex.passport.sloth.command.performers.ClickDataPerformer;
import com.yandex.passport.sloth.command.performers.ConfirmOwner;
import com.yandex.passport.sloth.command.performers.DataEventPerformer;
import com.yandex.passport.sloth.command.performers.DeletedAccountAuthPerformer;
import com.yandex.passport.sloth.command.performers.DeviceUnbindedPerformer;
import com.yandex.passport.sloth.command.performers.FinishWithUrlPerformer;
import com.yandex.passport.sloth.command.performers.GetEbsAgeConfirmStatePerformer;
import com.yandex.passport.sloth.command.performers.ItemEventPerformer;
import com.yandex.passport.sloth.command.performers.NoOpPerformer;
import com.yandex.passport.sloth.command.performers.OpenExternalUrlPerformer;
import com.yandex.passport.sloth.command.performers.PerformVibrationPerformer;
import com.yandex.passport.sloth.command.performers.ReadyPerformer;
import com.yandex.passport.sloth.command.performers.RequestPhoneNumberHintPerformer;
import com.yandex.passport.sloth.command.performers.SendMetricsPerformer;
import com.yandex.passport.sloth.command.performers.SetPopupSizePerformer;
import com.yandex.passport.sloth.command.performers.SlothStatePerformer;
import com.yandex.passport.sloth.command.performers.SocialAuthPerformer;
import com.yandex.passport.sloth.command.performers.ThirdEventPerformer;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration;

import inject.ComponentHolder;
import inject.DependencyProvider;

/**
 * Builds a CommandContext from the stored providers. Nothing is cached, so each get creates a new
 * context and asks every provider again.
 */
public final class RootCommandFactory implements DependencyProvider {
    public final SlothProviderSwitch performerProviderU;
    public final ComponentHolder dataStoreProvider;
    public final ComponentHolder dependenciesProvider;
    public final ExperimentsFlags experimentsHolder;
    public final DependencyProvider performerProviderP;
    public final DependencyProvider performerProviderL;
    public final SlothProviderSwitch performerProviderO;
    public final DependencyProvider performerProviderN;
    public final DependencyProvider performerProviderM;
    public final DependencyProvider performerProviderI;
    public final DependencyProvider performerProviderK;
    public final DependencyProvider performerProviderH;
    public final DependencyProvider performerProviderT;
    public final DependencyProvider performerProviderD;
    public final DependencyProvider performerProviderE;
    public final DependencyProvider performerProviderF;
    public final DependencyProvider performerProviderG;
    public final DependencyProvider performerProviderJ;
    public final DependencyProvider performerProviderR;
    public final DependencyProvider performerProviderS;
    public final DependencyProvider sessionProvider;

    /**
     * Parameter order differs from field declaration order. Callers must follow this list, not the
     * fields, or providers land in the wrong slots.
     */
    public RootCommandFactory(
        ComponentHolder dataStoreProvider,
        ComponentHolder dependenciesProvider,
        DependencyProvider sessionProvider,
        DependencyProvider performerProviderD,
        DependencyProvider performerProviderE,
        DependencyProvider performerProviderF,
        DependencyProvider performerProviderG,
        DependencyProvider performerProviderH,
        DependencyProvider performerProviderI,
        DependencyProvider performerProviderJ,
        DependencyProvider performerProviderK,
        DependencyProvider performerProviderL,
        DependencyProvider performerProviderM,
        DependencyProvider performerProviderN,
        SlothProviderSwitch performerProviderO,
        DependencyProvider performerProviderP,
        ExperimentsFlags experimentsHolder,
        DependencyProvider performerProviderR,
        DependencyProvider performerProviderS,
        DependencyProvider performerProviderT,
        SlothProviderSwitch performerProviderU
    ) {
        // Providers are only stored here. Nothing is resolved or type-checked until get is called.
        this.dataStoreProvider = dataStoreProvider;
        this.dependenciesProvider = dependenciesProvider;
        this.sessionProvider = sessionProvider;
        this.performerProviderD = performerProviderD;
        this.performerProviderE = performerProviderE;
        this.performerProviderF = performerProviderF;
        this.performerProviderG = performerProviderG;
        this.performerProviderH = performerProviderH;
        this.performerProviderI = performerProviderI;
        this.performerProviderJ = performerProviderJ;
        this.performerProviderK = performerProviderK;
        this.performerProviderL = performerProviderL;
        this.performerProviderM = performerProviderM;
        this.performerProviderN = performerProviderN;
        this.performerProviderO = performerProviderO;
        this.performerProviderP = performerProviderP;
        this.experimentsHolder = experimentsHolder;
        this.performerProviderR = performerProviderR;
        this.performerProviderS = performerProviderS;
        this.performerProviderT = performerProviderT;
        this.performerProviderU = performerProviderU;
    }

    @Override
    public final Object get() {
        // Arguments are positional and must match CommandContext's constructor order.
        // experimentsHolder fills the PerformVibrationPerformer slot, and performerProviderO and
        // performerProviderU are SlothProviderSwitch instances. A provider returning the wrong
        // type fails with ClassCastException here, at get time. A null value from a provider
        // passes the cast unchanged. The first two arguments read the holders' current value
        // fields on each call, so later changes to those values are picked up by the next context.
        return new CommandContext(
            (SlothParams) dataStoreProvider.value,
            (SlothPerformConfiguration) dependenciesProvider.value,
            (NoOpPerformer) sessionProvider.get(),
            (ThirdEventPerformer) performerProviderD.get(),
            (ReadyPerformer) performerProviderE.get(),
            (SendMetricsPerformer) performerProviderF.get(),
            (SlothStatePerformer) performerProviderG.get(),
            (SocialAuthPerformer) performerProviderH.get(),
            (ItemEventPerformer) performerProviderI.get(),
            (CancelOwner) performerProviderJ.get(),
            (RequestPhoneNumberHintPerformer) performerProviderK.get(),
            (DataEventPerformer) performerProviderL.get(),
            (FinishWithUrlPerformer) performerProviderM.get(),
            (DeletedAccountAuthPerformer) performerProviderN.get(),
            (OpenExternalUrlPerformer) performerProviderO.get(),
            (DeviceUnbindedPerformer) performerProviderP.get(),
            (PerformVibrationPerformer) experimentsHolder.get(),
            (GetEbsAgeConfirmStatePerformer) performerProviderR.get(),
            (ConfirmOwner) performerProviderS.get(),
            (SetPopupSizePerformer) performerProviderT.get(),
            (ClickDataPerformer) performerProviderU.get()
        );
    }
}
