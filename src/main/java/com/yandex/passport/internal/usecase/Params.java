/*
 * Value type grouping an environment, a master token and a list of allowed alias types; equals,
 * hashCode and toString each use all three fields.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.core.Environment;

import java.util.ArrayList;

public final class Params {

    public final Environment environment;
    public final MasterToken masterToken;
    public final ArrayList allowedAliasTypes;

    public Params(Environment environment, MasterToken masterToken, ArrayList arrayList) {
        this.environment = environment;
        this.masterToken = masterToken;
        this.allowedAliasTypes = arrayList;
    }

    /** The same from any list of alias types (`performer/UidListPerformerContinuation` maps one). */
    public Params(Environment environment, MasterToken masterToken, java.util.List list) {
        // ArrayList's copy constructor makes a new list, so later changes to the caller's list do
        // not reach this object; a null list throws NullPointerException.
        this(environment, masterToken, new ArrayList(list));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Params)) {
            return false;
        }
        Params params = (Params) obj;
        // Environment is compared by reference, while the token and the list use equals; a null
        // masterToken here throws.
        if (this.environment != params.environment) {
            return false;
        }
        if (!this.masterToken.equals(params.masterToken)) {
            return false;
        }
        return this.allowedAliasTypes.equals(params.allowedAliasTypes);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash: with environment hash 2, token hash 3 and list hash 5, it
        // gives (2*31+3)*31+5 = 2020.
        return this.allowedAliasTypes.hashCode() + ((this.masterToken.hashCode() + (this.environment.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Params(environment=" + this.environment + ", masterToken=" + this.masterToken + ", allowedAliasTypes=" + this.allowedAliasTypes + ')';
    }
}
