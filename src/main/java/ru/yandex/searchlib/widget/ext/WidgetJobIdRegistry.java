/*
 * Holds the job ids of the widget's scheduled actions as fixed offsets from
 * JobIdRegistry.jobIdBase, so every id moves with that base. Offsets 200 to 211 each name one
 * action. Offsets 216 and 217 are the add and remove actions.
 */
package ru.yandex.searchlib.widget.ext;

import ru.yandex.searchlib.JobIdRegistry;

/**
 * The widget's scheduler job ids, one per widget action, distinct and above the library's own
 * (their numbers are not in the project: this build's).
 */
public final class WidgetJobIdRegistry {
    public static final int APPWIDGET_UPDATE_JOB_ID = JobIdRegistry.jobIdBase + 200;
    public static final int APPWIDGET_UPDATE_OPTIONS_JOB_ID = JobIdRegistry.jobIdBase + 201;
    public static final int PREFS_CHANGED_JOB_ID = JobIdRegistry.jobIdBase + 202;
    public static final int LINES_CHANGED_JOB_ID = JobIdRegistry.jobIdBase + 203;
    public static final int REQUEST_UPDATE_INFORMERS_JOB_ID = JobIdRegistry.jobIdBase + 204;
    public static final int CANCEL_INFORMERS_UPDATE_JOB_ID = JobIdRegistry.jobIdBase + 205;
    public static final int LOCATION_PERMISSION_GRANTED_JOB_ID = JobIdRegistry.jobIdBase + 206;
    public static final int UPDATE_INFORMERS_STARTED_JOB_ID = JobIdRegistry.jobIdBase + 207;
    public static final int UPDATE_BATTERY_JOB_ID = JobIdRegistry.jobIdBase + 208;
    public static final int UPDATE_INFORMERS_JOB_ID = JobIdRegistry.jobIdBase + 209;
    public static final int UPDATE_TIME_JOB_ID = JobIdRegistry.jobIdBase + 210;
    public static final int UPDATE_SPECIFIC_INFORMERS_JOB_ID = JobIdRegistry.jobIdBase + 211;
    /**
     * These four are aliases, not new numbers. OPTIONS_CHANGED is base + 201, REQUEST_UPDATE is
     * base + 204, UPDATE_SPECIFIC_ELEMENTS is base + 211 and UPDATE_WIDGETS is base + 200. A job
     * under an alias therefore shares its id with the original action's.
     */
    public static final int OPTIONS_CHANGED_JOB_ID = APPWIDGET_UPDATE_OPTIONS_JOB_ID;
    public static final int REQUEST_UPDATE_JOB_ID = REQUEST_UPDATE_INFORMERS_JOB_ID;
    public static final int UPDATE_SPECIFIC_ELEMENTS_JOB_ID = UPDATE_SPECIFIC_INFORMERS_JOB_ID;
    public static final int UPDATE_WIDGETS_JOB_ID = APPWIDGET_UPDATE_JOB_ID;
    /**
     * Numbering resumes at base + 216; no constant here uses 212 to 215.
     */
    public static final int WIDGET_ADDED_JOB_ID = JobIdRegistry.jobIdBase + 216;
    public static final int WIDGET_REMOVED_JOB_ID = JobIdRegistry.jobIdBase + 217;

    /**
     * Private: the class holds only constants and has no instances.
     */
    private WidgetJobIdRegistry() {
    }
}
