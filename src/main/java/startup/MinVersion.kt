package startup

/** The lowest app version that the start-up config allows (SwitchProvider 0; 0 where it gave none that parses). */
data class MinVersion(val version: Int)
