package command

/**
 * What the sloth URL navigator makes of a URL the page loads (open it outside, redirect to it,
 * show an error and close).
 */
abstract class Command
