// The use cases of com.yandex.passport.internal.usecase.UseCaseFactory that nothing in the
// program makes (ids 0-4: the sign-in library's set-current-account, delete-account, phonish
// registration, restore URL and SMS code use cases). R8 merged them into the class; this stays
// out of the build (README, "Files out of the build").
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.data.mapper.UserInfoMapper;
import com.yandex.passport.data.network.ResponseRequest;
import com.yandex.passport.data.network.ResponseTransformRequest;
import com.yandex.passport.internal.account.CurrentAccountStorage;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountRemover;
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.network.UrlRestorer;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase;
import com.yandex.passport.internal.usecase.ui.RegisterPhonishUseCase;
import com.yandex.passport.internal.usecase.ui.RestoreUrlUseCase;
import com.yandex.passport.internal.usecase.ui.SendSmsCodeUseCase;

final class UseCaseFactoryMerged {

    static Object mergedUseCase(UseCaseFactory f) {
        switch (f.id) {
            // For ids 0 to 4, firstProvider must supply CoroutineDispatchers. For the other ids it
            // must supply the type cast in that case, so providers cannot be swapped between ids.
            case 0:
                return new SetCurrentAccountUseCase((CoroutineDispatchers) f.firstProvider.get(), (SynchronizedAccountProvider) f.secondProvider.get(), (CurrentAccountStorage) f.thirdProvider.get(), (EventReporter) f.fourthProvider.get());
            case 1:
                return new DeleteAccountUseCase((CoroutineDispatchers) f.firstProvider.get(), (AccountRemover) f.secondProvider.get(), (EventReporter) f.thirdProvider.get(), (DatabaseHelper) f.fourthProvider.get());
            case 2:
                return new RegisterPhonishUseCase((CoroutineDispatchers) f.firstProvider.get(), (ResponseTransformRequest) f.secondProvider.get(), (EnvironmentDataMapper) f.thirdProvider.get(), (UserInfoMapper) f.fourthProvider.get());
            case 3:
                return new RestoreUrlUseCase((CoroutineDispatchers) f.firstProvider.get(), (UrlRestorer) f.secondProvider.get(), (GetAuthorizationUrlUseCase) f.thirdProvider.get(), (UiLanguageProvider) f.fourthProvider.get());
            case 4:
                return new SendSmsCodeUseCase((CoroutineDispatchers) f.firstProvider.get(), (ResponseRequest) f.secondProvider.get(), (ApplicationDetailsProvider) f.thirdProvider.get(), (EnvironmentDataMapper) f.fourthProvider.get());
            default:
                throw new IllegalArgumentException("No use case of id " + f.id);
        }
    }
}
