package filters

import com.yandex.passport.api.ChildishLevel
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Partitions

/**
 * The library's own account filter for a public one: its environments by id, its partitions and
 * its kinds (every kind when it names none).
 */
fun createAccountFilter(filter: com.yandex.passport.api.AccountFilter): AccountFilter = AccountFilter(
    Environment.from(filter.maxSize.count),
    filter.minSize?.let { Environment.from(it.count) },
    Partitions(filter.sortOrder.toList()),
    filter.flags.filterIsInstance<ChildishLevel>().toSet().ifEmpty { ChildishLevel.values().toSet() },
)
