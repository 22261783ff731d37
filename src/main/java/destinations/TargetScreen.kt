package destinations

/**
 * The screen that SwitchLambda 12 pushes once, by its class name. Bare: only its name is read; its
 * screen is not in the project.
 */
class TargetScreen
