package com.yandex.mrc.pedestrian;

/**
 * Assignment edit session.
 */
public interface AssignmentEditSession {

    /**
     * Listener for {@link AssignmentManager#completeAssignment} and
     * {@link AssignmentManager#reacquireAssignment} sessions.
     */
    public interface UpdateAssignmentListener {

        /**
         * Callback invoked upon successful assignment update.
         *
         * @param assignment
         *            that has been updated
         */
        public void onUpdated(Assignment assignment);

        /**
         * Callback invoked upon error during assignment update.
         *
         * @param error
         *            reason of the assignment update failure
         */
        public void onUpdateError(com.yandex.runtime.Error error);
    }

    /**
     * Listener for {@link AssignmentManager#completeServerAssignment} session.
     */
    public interface CompleteServerAssignmentListener {
        /**
         * Callback invoked upon successful assignment completion.
         *
         * @param assignmentId
         *            ID of the assignment that has been completed
         * @param taskId
         *            ID of the task for assignment that has been completed
         */
        public void onCompleted(String assignmentId, String taskId);
        /**
         * Callback invoked upon error during assignment completion.
         *
         * @param error
         *            reason of assignment completion failure
         */
        public void onCompleteError(com.yandex.runtime.Error error);
    }

    /**
     * Listener for {@link AssignmentManager#deleteAssignment} session.
     */
    public interface DeleteAssignmentListener {
        /**
         * Callback invoked upon successful assignment deletion.
         *
         * @param assignmentId
         *            ID of the assignment that has been deleted
         * @param taskId
         *            ID of the task for assignment that has been deleted
         */
        public void onDeleted(String assignmentId, String taskId);
        /**
         * Callback invoked upon error during assignment deletion.
         *
         * @param error
         *            reason of assignment deletion failure
         */
        public void onDeleteError(com.yandex.runtime.Error error);
    }

    /**
     * Listener for {@link AssignmentManager#acquireAssignment} session.
     */
    public interface CreateAssignmentListener {

        /**
         * Callback invoked upon successful assignment creation.
         *
         * @param assignment
         *            that has been created
         */
        public void onCreated(Assignment assignment);

        /**
         * Callback invoked upon error during assignment creation.
         *
         * @param error
         *            reason of the assignment creation failure
         */
        public void onCreateError(com.yandex.runtime.Error error);
    }

    /**
     * Cancels assignment edit session.
    **/
    public void cancel();
}
