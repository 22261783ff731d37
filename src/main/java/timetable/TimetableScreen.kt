package timetable

import androidx.fragment.app.Fragment

/**
 * Written: the timetable screen's key (`advert.SchemeStepFunction` 17 pushes it by its class name).
 * Its files are in no file of the tree, so it is bare; `HistoryEntry` makes no fragment for it.
 */
class TimetableScreen : Fragment()
