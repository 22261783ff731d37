package app.ads

/** The map ads' controller that an ad's history entry is made for (ViewBinder's ad form). */
interface AdsController
