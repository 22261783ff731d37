package references

/**
 * The rate-app dialog's references for its recommendation score (NPS) survey: the survey's page,
 * which the survey's first step opens (rateapp.actions.ChainedStepAction 1).
 */
class RateAppReferencesUseCase(val surveyUrl: String = "https://example.com/app-survey")
