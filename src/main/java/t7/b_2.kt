package t7

/**
 * An event handed to [a_2] sinks; no file reads what it carries, so it declares nothing (R8's
 * `t7.b_2`).
 */
interface b_2
