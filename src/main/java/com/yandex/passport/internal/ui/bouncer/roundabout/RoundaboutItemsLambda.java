/*
 * Turns the current roundabout state into the rows of the account chooser. The coroutine body
 * walks state.accounts twice. The first pass collects distinct owner-id and public-name pairs that
 * can seed a create-profile row. The second turns each credential into a Phonish, DefaultAccount
 * or MasterMember item, with a secondary RoundaboutItem chosen from the account kind and a
 * DisplayState from the AccountsUpdater. The result is those items in account order, then an
 * AddNewItem, then a CreateProfileState when both flags are on and candidates exist. The body
 * never suspends, so one invoke returns the finished read-only list.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.api.SocialBindingConfiguration;
import com.yandex.passport.api.SocialCode;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.common.core.UserInfo;
import com.yandex.passport.internal.PassportAccount;
import com.yandex.passport.internal.flags.Flags;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.bouncer.model.BouncerCredentials;
import com.yandex.passport.internal.ui.bouncer.model.CommonAccount;
import com.yandex.passport.internal.ui.bouncer.model.DisplayState;
import com.yandex.passport.internal.ui.bouncer.model.MasterCredentials;
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState;
import com.yandex.passport.internal.ui.bouncer.model.UnknownSurfaceObject;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewItem;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.CreateProfileState;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.DefaultAccount;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.EmptyItem;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ErrorItem;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.LoadingItem;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.MasterMember;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.NoneItem;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.Phonish;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.RetryItem;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.RoundaboutItem;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ShowMoreItem;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.SocialItem;
import com.yandex.passport.api.SocialProvider;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.StaffItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda of arity two. The AccountsUpdater supplies the flag repository and the
 * display-state logic, and the state is only read.
 */
public final class RoundaboutItemsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountsUpdater builder;
    public final RoundaboutState state;

    public RoundaboutItemsLambda(AccountsUpdater accountsUpdater, RoundaboutState roundaboutState, Continuation continuation) {
        super(2, continuation);
        this.builder = accountsUpdater;
        this.state = roundaboutState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RoundaboutItemsLambda(this.builder, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws ClassCastException; the
        // scope itself is unused, and the return value is the item list built by invokeSuspend.
        return ((RoundaboutItemsLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List newPool;
        Object listItem;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List<BouncerCredentials> list = this.state.accounts;
        AccountsUpdater accountsUpdater = this.builder;
        // Entries for the create-profile item: accounts with both an owner id and a public name
        ArrayList<UnknownSurfaceObject> surfaceObjects = new ArrayList<>();
        // Only CommonAccount and MasterCredentials are handled; any other BouncerCredentials
        // subtype throws NoWhenBranchMatchedException and aborts the whole build.
        for (BouncerCredentials credentials : list) {
            UnknownSurfaceObject surfaceObject;
            if (credentials instanceof CommonAccount) {
                CommonAccount commonAccount = (CommonAccount) credentials;
                String publicName = UserInfo.of(commonAccount.getModernAccount()).publicName;
                // A common account becomes a candidate only when both its public name and its
                // owner id are non-null; otherwise it is skipped, not added with nulls.
                if (publicName != null) {
                    Uid ownerId = commonAccount.getOwnerId();
                    if (ownerId != null) {
                        surfaceObject = new UnknownSurfaceObject(ownerId, publicName);
                    } else {
                        surfaceObject = null;
                    }
                } else {
                    surfaceObject = null;
                }
            } else if (credentials instanceof MasterCredentials) {
                MasterCredentials masterCredentials = (MasterCredentials) credentials;
                // Master credentials are always added, with no null check on owner id or public
                // name here.
                surfaceObject = new UnknownSurfaceObject(masterCredentials.ownerId, masterCredentials.publicName);
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            if (surfaceObject != null) {
                surfaceObjects.add(surfaceObject);
            }
        }
        // distinct keeps the first of any entries equal under UnknownSurfaceObject.equals and
        // preserves order, so two accounts with the same owner and public name give one candidate.
        List candidates = kotlin.collections.CollectionsKt.distinct(surfaceObjects);
        // The builder collects the final rows and is frozen by build at the end, so callers
        // receive a read-only list.
        newPool = kotlin.collections.CollectionsKt.createListBuilder();
        List<BouncerCredentials> allAccounts = this.state.accounts;
        // Pre-sized to the account count; collectionSizeOrDefault uses 10 only for iterables that
        // are not collections.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(allAccounts, 10));
        int i = 0;
        for (Object item : allAccounts) {
            int nextIndex = i + 1;
            // The running index goes to getDisplayState. If it wrapped past Integer.MAX_VALUE it
            // would turn negative, and this throws instead of passing a bad position.
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            BouncerCredentials bouncerCredentials = (BouncerCredentials) item;
            LoginProperties loginProperties = this.state.loginProperties;
            if (bouncerCredentials instanceof CommonAccount) {
                CommonAccount commonAccount = (CommonAccount) bouncerCredentials;
                // Phone-only accounts skip all the kind logic and become a Phonish row built from
                // the phone number and the auth label.
                if (commonAccount.getModernAccount().isPhonish()) {
                    PassportAccount modernAccount = commonAccount.getModernAccount();
                    listItem = new Phonish(modernAccount, modernAccount.phoneNumber, loginProperties.authProperties.label);
                } else {
                    CommonAccount account = (CommonAccount) bouncerCredentials;
                    PassportAccount accountData = account.getModernAccount();
                    UserInfo userInfo = UserInfo.of(accountData);
                    String displayName = userInfo.displayName;
                    String email = userInfo.email;
                    // The email falls back to the login only when the login contains an @: such a
                    // login doubles as the email, while a login without @ leaves email null.
                    if (email == null) {
                        String login = userInfo.login;
                        email = (login == null || !kotlin.text.StringsKt.contains(login, "@", false)) ? null : login;
                    }
                    com.yandex.passport.common.url.UrlHolder secondaryDisplayName = accountData.getSecondaryDisplayName();
                    UserInfo currentUserInfo = UserInfo.of(account.getModernAccount());
                    AuthProperties authProperties = loginProperties.authProperties;
                    // The subscription badge needs both a subscription on the user and a badge
                    // setting that allows it; if either is false, the badge is hidden.
                    boolean subscriptionBadgeVisible = currentUserInfo.hasSubscription && authProperties.badgeProperties.showSubscriptionBadge;
                    // ShowMoreItem is the default and survives only for kind ordinal 0 with
                    // portalStatus equal to 1.
                    RoundaboutItem roundaboutItem = ShowMoreItem.INSTANCE;
                    String currentEmail = currentUserInfo.email;
                    // An email ending in @staff.example overrides every kind rule below and yields
                    // StaffItem.
                    if (currentEmail != null && kotlin.text.StringsKt.endsWith(currentEmail, "@staff.example", false)) {
                        roundaboutItem = StaffItem.INSTANCE;
                    } else {
                        // Kind ordinal 0 keeps ShowMoreItem unless portalStatus is not 1, which
                        // gives ErrorItem. Ordinal 1 gives EmptyItem, 2 looks up a social
                        // provider, 3 gives RetryItem, 7 gives NoneItem, and any other ordinal
                        // gives LoadingItem.
                        int ordinal = account.getModernAccount().getAccountKind().ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    roundaboutItem = ordinal != 3 ? ordinal != 7 ? LoadingItem.INSTANCE : NoneItem.INSTANCE : RetryItem.INSTANCE;
                                } else {
                                    // For kind ordinal 2, the provider code is compared with eight
                                    // fixed codes to find a binding configuration; a null or
                                    // unmatched code leaves the configuration null.
                                    String providerCode = account.getModernAccount().getSocialProviderCode();
                                    SocialBindingConfiguration socialConfiguration;
                                    if (providerCode != null) {
                                        SocialCode socialCode = SocialCode.VKONTAKTE;
                                        if (providerCode.equals("vk")) {
                                            socialConfiguration = SocialBindingConfiguration.VKONTAKTE;
                                        } else if (providerCode.equals("fb")) {
                                            socialConfiguration = SocialBindingConfiguration.FACEBOOK;
                                        } else if (providerCode.equals("tw")) {
                                            socialConfiguration = SocialBindingConfiguration.TWITTER;
                                        } else if (providerCode.equals("ok")) {
                                            socialConfiguration = SocialBindingConfiguration.ODNOKLASSNIKI;
                                        } else if (providerCode.equals("gg")) {
                                            socialConfiguration = SocialBindingConfiguration.GOOGLE;
                                        } else if (providerCode.equals("mr")) {
                                            socialConfiguration = SocialBindingConfiguration.MAILRU;
                                        } else if (providerCode.equals("esia")) {
                                            socialConfiguration = SocialBindingConfiguration.ESIA;
                                        } else if (providerCode.equals("tv1001")) {
                                            socialConfiguration = SocialBindingConfiguration.TV1001;
                                        } else {
                                            socialConfiguration = null;
                                        }
                                    } else {
                                        socialConfiguration = null;
                                    }
                                    SocialProvider provider;
                                    // The configuration ordinal goes through
                                    // SOCIAL_CONFIGURATION_CASES, where ordinal n gives case n+1.
                                    // A null configuration switches on -1, and both -1 and an
                                    // unmapped 0 reach default. For example, ordinal 4 gives case
                                    // 5.
                                    switch (socialConfiguration == null ? -1
                                            : RoundaboutSwitchMaps.SOCIAL_CONFIGURATION_CASES[socialConfiguration.ordinal()]) {
                                        case 1:
                                            provider = SocialProvider.VKONTAKTE;
                                            break;
                                        case 2:
                                            provider = SocialProvider.FACEBOOK;
                                            break;
                                        case 3:
                                            provider = SocialProvider.TWITTER;
                                            break;
                                        case 4:
                                            provider = SocialProvider.ODNOKLASSNIKI;
                                            break;
                                        case 5:
                                            provider = SocialProvider.MAILRU;
                                            break;
                                        case 6:
                                            provider = SocialProvider.GOOGLE;
                                            break;
                                        case 7:
                                            provider = SocialProvider.ESIA;
                                            break;
                                        case 8:
                                            provider = SocialProvider.TV1001;
                                            break;
                                        default:
                                            provider = null;
                                            break;
                                    }
                                    // With no resolvable provider, the social account falls back
                                    // to LoadingItem instead of a SocialItem.
                                    if (provider != null) {
                                        roundaboutItem = new SocialItem(provider);
                                    } else {
                                        roundaboutItem = LoadingItem.INSTANCE;
                                    }
                                }
                            } else {
                                roundaboutItem = EmptyItem.INSTANCE;
                            }
                        } else if (currentUserInfo.portalStatus != 1) {
                            roundaboutItem = ErrorItem.INSTANCE;
                        }
                    }
                    // getDisplayState is given the credential, the full account list and this
                    // account's position i, not the account alone.
                    DisplayState displayState = accountsUpdater.getDisplayState(bouncerCredentials, this.state.accounts, i);
                    UserInfo itemUserInfo = UserInfo.of(account.getModernAccount());
                    listItem = new DefaultAccount(accountData, displayName, itemUserInfo.login, itemUserInfo.publicName, email, secondaryDisplayName, subscriptionBadgeVisible, roundaboutItem, authProperties.label, (List) account.getBadges(), displayState);
                }
            } else if (bouncerCredentials instanceof MasterCredentials) {
                MasterCredentials masterCredentials = (MasterCredentials) bouncerCredentials;
                int masterOrdinal = masterCredentials.accountKind.ordinal();
                // Master credentials use a shorter mapping with no staff, portal-status or social
                // checks: ordinal 0 gives ShowMoreItem, 1 EmptyItem, 3 RetryItem and 7 NoneItem,
                // while any other ordinal, 2 included, gives LoadingItem.
                RoundaboutItem masterRoundaboutItem = masterOrdinal != 0 ? masterOrdinal != 1 ? masterOrdinal != 3 ? masterOrdinal != 7 ? LoadingItem.INSTANCE : NoneItem.INSTANCE : RetryItem.INSTANCE : EmptyItem.INSTANCE : ShowMoreItem.INSTANCE;
                DisplayState masterDisplayState = accountsUpdater.getDisplayState(bouncerCredentials, this.state.accounts, i);
                MasterCredentials master = (MasterCredentials) bouncerCredentials;
                listItem = new MasterMember(masterCredentials.id, master.ownerId, master.displayName, master.avatarUrl, master.publicName, master.email, master.badges, masterRoundaboutItem, master.hasSubscription, masterDisplayState);
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            arrayList.add(listItem);
            i = nextIndex;
        }
        // Account rows come first, in the same order as state.accounts.
        newPool.addAll(arrayList);
        List profileCandidates = candidates;
        boolean showCreateProfile = false;
        // The create-profile row needs at least one candidate and both the CREATE_PROFILE and
        // CREATE_PROFILE_TEAM flags on; with no candidates the flags are not read at all.
        if (!profileCandidates.isEmpty()) {
            if (((Boolean) this.builder.flagRepository.get(Flags.CREATE_PROFILE)).booleanValue() && ((Boolean) this.builder.flagRepository.get(Flags.CREATE_PROFILE_TEAM)).booleanValue()) {
                showCreateProfile = true;
            }
        }
        // AddNewItem is always appended and is told whether the create-profile row follows. For
        // example, three accounts with one candidate and both flags on give five rows, and four
        // rows if a flag is off.
        newPool.add(new AddNewItem(showCreateProfile));
        if (showCreateProfile) {
            newPool.add(new CreateProfileState(profileCandidates));
        }
        // Returned directly as the lambda's result, since the body has no suspension point.
        return kotlin.collections.CollectionsKt.build(newPool);
    }
}
