package result

/** The sloth URL navigator's result: the same type as [command.Command]. */
typealias UrlProcessingResult = command.Command
