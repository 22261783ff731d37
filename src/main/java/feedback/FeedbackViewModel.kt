package feedback

/** The feedback screen's state: the form the user fills in (SwitchLambda 24 mails it). */
class FeedbackViewModel(val form: FeedbackForm)

/** The feedback form's text. */
class FeedbackForm(val message: String)
