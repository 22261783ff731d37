package accounts

/** The type of the library's accounts in the platform's AccountManager. */
object AccountTypeHolder {
    const val ACCOUNT_TYPE = "com.yandex.passport"
}
