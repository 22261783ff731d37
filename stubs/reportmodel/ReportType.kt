// Stand-in for the Facebook SDK's instrument report types (the SDK is not here).
package reportmodel

enum class ReportType { CrashReport, AnrReport }
