package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.AccountFilter;

import java.util.Collections;
import java.util.List;

/** The accounts that a filter lets through: the filter is its one argument, the list of accounts its result. */
public final class GetAccountsListMethod extends BaseMethod {
    public final HandlerArgument<AccountFilter> filterArgument;

    public GetAccountsListMethod(final AccountFilter filter) {
        super(MethodKind.GetAccountsList);
        this.filterArgument = new HandlerArgument<>(PassportFilterSource.PASSPORT_FILTER, filter);
    }

    public final AccountFilter getFilter() {
        return filterArgument.getValue();
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Collections.singletonList(filterArgument);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return ListKeyType.PASSPORT_ACCOUNT_LIST;
    }
}
