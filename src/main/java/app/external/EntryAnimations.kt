package app.external

import app.fragment.backstack.FragmentAnimations

/** The animations that back stack entries run, by kind of container (placeholders from the platform's own set). */
object EntryAnimations {
    /** For cards over the scheme. */
    @JvmField
    val overlay = FragmentAnimations(
        android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out
    )

    /** For screens that replace one another. */
    @JvmField
    val regular = FragmentAnimations(
        android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.slide_in_left, android.R.anim.slide_out_right
    )

    /** For full-screen panels: a new set for each entry. */
    @JvmStatic
    fun newDefault() = FragmentAnimations(
        android.R.anim.slide_in_left, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.slide_out_right
    )
}
