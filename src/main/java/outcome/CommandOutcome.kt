package outcome

import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import g8.Either
import g8.Success

/** What a host performer answers the page: the outcome g8 of a command. */
typealias CommandOutcome = Either<CommandResult, CommandError>

/** A performed command's answer [result]. */
fun CommandOutcome(result: CommandResult): CommandOutcome = Success(result)
