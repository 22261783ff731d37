/*
 * Carries the available-accounts call across a Bundle. The filter goes in as its one argument, and
 * the result codec turns each account into a nested Bundle and back. The writer and reader must
 * agree on the inner keys uid, master_uid, type and name.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import com.yandex.passport.api.PassportAccountType;
import com.yandex.passport.internal.account.AccountItemModel;
import com.yandex.passport.internal.entities.AccountFilter;

import java.util.ArrayList;

import java.util.Collections;
import java.util.List;

import codec.TypeBase;

/**
 * The accounts the host may offer under {@link #accountsArgument}'s filter, the signed-in ones and
 * their members not signed in here; its result is their list (`AccountsListPerformer` reads it).
 */
public final class GetAvailableAccountsMethod extends BaseMethod {
    public static final BundleCodec ACCOUNTS = new BundleCodec() {
        @Override
        public String getKey() {
            return "available_accounts";
        }

        /** The accounts come back with their uids, kinds and names (the rest stays in the library's process). */
        @Override
        public Object readFrom(Bundle bundle) {
            // A missing list reads as an empty list, not null, so callers can iterate the result
            // directly.
            ArrayList<Bundle> items = bundle.getParcelableArrayList(getKey());
            ArrayList<AccountItemModel> accounts = new ArrayList<>();
            if (items == null) {
                return accounts;
            }
            for (Bundle item : items) {
                // The type is rebuilt with valueOf from the name stored by writeTo. The last three
                // constructor fields are not carried and come back null.
                accounts.add(new AccountItemModel(item.getParcelable("uid"), item.getParcelable("master_uid"),
                        PassportAccountType.valueOf(item.getString("type")), item.getString("name"), null, null, null));
            }
            return accounts;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void writeTo(Bundle bundle, Object value) {
            // Each account becomes one nested Bundle, and only the four fields below are written,
            // so two accounts give a list of two inner Bundles.
            ArrayList<Bundle> items = new ArrayList<>();
            for (AccountItemModel account : (List<AccountItemModel>) value) {
                Bundle item = new Bundle();
                item.putParcelable("uid", account.getUid());
                item.putParcelable("master_uid", account.getMasterUid());
                // name() here pairs with valueOf in readFrom. An unknown name on the reading side
                // would throw.
                item.putString("type", account.getAccountType().name());
                item.putString("name", account.getDisplayName());
                items.add(item);
            }
            bundle.putParcelableArrayList(getKey(), items);
        }
    };

    public final HandlerArgument<AccountFilter> accountsArgument;

    public GetAvailableAccountsMethod(final AccountFilter filter) {
        super(MethodKind.GetAvailableAccounts);
        this.accountsArgument = new HandlerArgument<>(new TypeBase("filter", 3), filter);
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Collections.singletonList(accountsArgument);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return ACCOUNTS;
    }
}
