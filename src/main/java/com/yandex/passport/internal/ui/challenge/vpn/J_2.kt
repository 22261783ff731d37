package com.yandex.passport.internal.ui.challenge.vpn

import java.util.function.Consumer
import javax.inject.Provider

/**
 * R8's J_2, the VPN challenge view model's factory that the library's component hands out
 * (`vpnChallengeViewModelFactory`); [a] is the generated factory, whose [VpnChallengeViewModel_Factory.a] gives
 * the view model's one dependency ([v_2]). `app/main/WorkDatabaseQuery` kind 23, the VPN screen's view model
 * initializer, reads it. Inferred from that kind's lines alone
 * (`(factory as J_2).a.a.get() as v_2`, then `H_2(dependency, url)`) and the VPN jobs' store.
 */
class J_2(@JvmField val a: VpnChallengeViewModel_Factory)

/** The generated factory of the VPN challenge's view model; [a] provides its dependency. */
class VpnChallengeViewModel_Factory(@JvmField val a: Provider<v_2>)

/**
 * R8's v_2: the VPN view model's dependency, told when the screen is dismissed
 * ([WebAmProperties.dependencies], which `VpnChallengeDismissJob` hands its callback).
 */
typealias v_2 = Consumer<VpnChallengeCallback>

/** R8's H_2: the VPN challenge's view model, which the VPN jobs name as the screen's store. */
typealias H_2 = WebAmProperties
