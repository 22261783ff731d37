package com.yandex.passport.sloth.data

/** Which sign-in web flow a [SlothParams] opens; its ordinal is the variant code that parcels carry. */
enum class ActionType {
    Password, Login, Code, Turbo, Empty, Relogin, Option, Token, Mail, WebUrlPush, Full, Name, UserMenu,
    Link, Time, Region, User, SwitchMasterMember, Action, Default, Timestamp
}
