// The cases of app.dispatch5.ActionDispatcher that hold WorkManager's own code (its Room
// statements and observers), which R8 merged into the class; 20 is made only by the WorkManager
// code merged into app/constraints (7, the network constraint's state, stands in the class). This stays out of the build (README, "Files out
// of the build").
package app.dispatch5

import app.common.Converters
import app.metro.scheme2.SharedUtils

internal fun mergedCase(receiver: Any?, caseIndex: Int, argument: Any?, value: Any?): Any? {
		return when (caseIndex) {
			16 -> {
				val connection = value as v2.a_2
				(receiver as R2.c_2).b.K(connection, argument as R2.a_2)
				Unit
			}
			17 -> {
				val connection = value as v2.a_2
				(receiver as R2.e_2).b.K(connection, argument as R2.d_2)
				Unit
			}
			18 -> {
				val connection = value as v2.a_2
				(receiver as R2.i_2).b.K(connection, argument as R2.g_2)
				Unit
			}
			19 -> {
				val connection = value as v2.a_2
				(receiver as R2.l_2).b.K(connection, argument as R2.k)
				Unit
			}
			20 -> {
				val connection = value as v2.a_2
				(receiver as R2.n_2).b.K(connection, argument as R2.m_2)
				Unit
			}
			21 -> {
				val workState = receiver as J2.I_2
				val workId = argument as String
				val db = value as v2.a_2
				// Parameter indices are 1-based and follow the placeholder order: state first,
				// then id.
				val stmt = db.q0("UPDATE workspec SET state=? WHERE id=?")
				// Yields the number of changed rows
				try {
					stmt.b(1, SharedUtils.workStateCode(workState))
					stmt.I(2, workId)
					stmt.t()
					P6.b_2.u(db)
				} finally {
					// The statement is closed even when binding or executing throws.
					stmt.close()
				}
			}
			22 -> {
				val output = receiver as J2.g_2
				val workId = argument as String
				val db = value as v2.a_2
				val stmt = db.q0("UPDATE workspec SET output=? WHERE id=?")
				try {
					stmt.c(1, Converters.dataBytes(output))
					stmt.I(2, workId)
					stmt.t()
				} finally {
					stmt.close()
				}
				Unit
			}
			23 -> {
				val connection = value as v2.a_2
				(receiver as R2.t_2).b.K(connection, argument as R2.p_2)
				Unit
			}
			24 -> {
				val connection = value as v2.a_2
				(receiver as R2.v_2).b.K(connection, argument as R2.u_2)
				Unit
			}
			else -> throw IllegalArgumentException("No case $caseIndex")
		}
}
