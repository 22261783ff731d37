/*
 * Assembles a CommandContext from twenty-one injected providers. The constructor only stores the
 * providers and resolves nothing. get() asks every provider for its value, casts each to the type
 * of its slot and passes them all in one positional constructor call. The slots are matched by
 * position, not by name, so three orders must stay aligned whenever a performer is added or
 * removed: the constructor's parameters, the get() arguments and CommandContext's own signature.
 */
package com.yandex.passport.sloth.command;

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

import dagger.internal.Provider;

/**
 * Implements dagger's internal Provider, so a component can hold it and call get() each time a
 * CommandContext is needed.
 */
public final class RootCommandFactory implements Provider {
    /**
     * The fields are not declared in the constructor's parameter order; only the order of the
     * constructor parameters and of the get() arguments matters, so the fields can be reordered
     * freely.
     */
    public final Provider performerProviderU;
    public final Provider dataStoreProvider;
    public final Provider dependenciesProvider;
    public final Provider experimentsHolder;
    public final Provider performerProviderP;
    public final Provider performerProviderL;
    public final Provider performerProviderO;
    public final Provider performerProviderN;
    public final Provider performerProviderM;
    public final Provider performerProviderI;
    public final Provider performerProviderK;
    public final Provider performerProviderH;
    public final Provider performerProviderT;
    public final Provider performerProviderD;
    public final Provider performerProviderE;
    public final Provider performerProviderF;
    public final Provider performerProviderG;
    public final Provider performerProviderJ;
    public final Provider performerProviderR;
    public final Provider performerProviderS;
    /**
     * Supplies the NoOpPerformer, which is the third CommandContext argument.
     */
    public final Provider sessionProvider;

    /**
     * Takes its providers in CommandContext's argument order, with experimentsHolder as the
     * seventeenth parameter. No argument is checked, so a null provider is stored and fails with a
     * NullPointerException only when get() calls it.
     */
    public RootCommandFactory(
        Provider dataStoreProvider,
        Provider dependenciesProvider,
        Provider sessionProvider,
        Provider performerProviderD,
        Provider performerProviderE,
        Provider performerProviderF,
        Provider performerProviderG,
        Provider performerProviderH,
        Provider performerProviderI,
        Provider performerProviderJ,
        Provider performerProviderK,
        Provider performerProviderL,
        Provider performerProviderM,
        Provider performerProviderN,
        Provider performerProviderO,
        Provider performerProviderP,
        Provider experimentsHolder,
        Provider performerProviderR,
        Provider performerProviderS,
        Provider performerProviderT,
        Provider performerProviderU
    ) {
        // The order of these assignments has no effect; each parameter lands in the field of the
        // same name.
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
        // The constructor has no other side effects and never calls the providers, so building
        // this factory resolves nothing.
        this.performerProviderU = performerProviderU;
    }

    /**
     * Java evaluates the arguments left to right, so the providers are called in order from
     * dataStoreProvider through performerProviderU. If one throws, the ones after it are never
     * called and no CommandContext is built. Whether each call yields new performers or shared
     * ones is decided by the providers, not by this class.
     */
    @Override
    public final Object get() {
        // Arguments are positional and must match CommandContext's constructor order.
        // experimentsHolder fills the PerformVibrationPerformer slot. A provider returning the wrong
        // type fails with ClassCastException here, at get time. A null value from a provider
        // passes the cast unchanged. The first two arguments are asked of their providers on each call too.
        return new CommandContext(
            (SlothParams) dataStoreProvider.get(),
            (SlothPerformConfiguration) dependenciesProvider.get(),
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
