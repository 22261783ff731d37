package rateapp

import app.dispatch4.Binder2

/** The rate-app dialog's view as its presenter and intent accessors see it (CardSheetHolder). */
internal interface StateBinder : Binder2<Any>
