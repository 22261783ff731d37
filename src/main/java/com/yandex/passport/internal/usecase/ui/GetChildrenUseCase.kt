/*
 * Lists the Uids of a parent's non-deleted children from the children table, but only when the
 * filter asks for childish accounts. The use case is built on the io dispatcher. execute runs one
 * parameterized query, maps each row through ChildMapper, and turns each row's uid into a Uid in
 * the parent's environment.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.api.ChildishLevel
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.database.ChildMapper
import com.yandex.passport.internal.database.ChildRow
import com.yandex.passport.internal.database.DatabaseHelper
import util.wrap

class GetChildrenUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val databaseHelper: DatabaseHelper
) : UseCase<ChildrenQueryParams, List<Uid>>(coroutineDispatchers.io) {
    override suspend fun execute(params: ChildrenQueryParams): Result<List<Uid>> {
        // A filter whose childishLevels lacks CHILDISH returns an empty success without opening
        // the database.
        if (params.filter.childishLevels.contains(ChildishLevel.CHILDISH)) {
            // Only children of this parent that are not marked as deleted
            val children = ArrayList<ChildRow>()
            databaseHelper.childTable.database()
                .rawQuery(
                    "SELECT * FROM children WHERE parent_name  = ? AND is_deleted = ?",
                    arrayOf(params.parentName, "0")
                ).use { cursor ->
                    if (cursor.moveToFirst()) {
                        // On an empty result moveToFirst is false and the loop never runs;
                        // otherwise each row is read once before the cursor moves on.
                        while (!cursor.isAfterLast) {
                            children.add(ChildMapper.fromCursor(cursor))
                            cursor.moveToNext()
                        }
                    }
                }
            // Children carry no environment of their own here, so each one takes
            // parentEnvironment.
            return Result.success(
                children.map { Uid(params.parentEnvironment, it.uid) }
                    .wrap()
            )
        } else {
            return Result.success(emptyList())
        }
    }
}
