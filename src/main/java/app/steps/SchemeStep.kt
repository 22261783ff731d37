package app.steps

/** A step on the scheme that ExternalLinks.showSchemeStep posts; its callers read no member of it. */
interface SchemeStep
