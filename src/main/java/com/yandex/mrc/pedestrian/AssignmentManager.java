package com.yandex.mrc.pedestrian;

import java.util.List;

/**
 * Manages assignments.
 */
public interface AssignmentManager {

    /**
     * Returns true if the manager is alive.
     *
     * @return True if the manager is valid and can be used, false otherwise.
     */
    public boolean isValid();

    /**
     * @param listener
     *            listener for assignments manager object.
     */
    public void subscribe(AssignmentsListener listener);

    /**
     * @param listener
     *            listener for assignments manager object.
     */
    public void unsubscribe(AssignmentsListener listener);

    /**
     * Returns the list of assignment objects, currently being managed by this object.
     *
     * @return List of assignment objects.
     */
    public List<Assignment> getAssignments();

    /**
     * Acquires assignment using {@link Task} data.
     *
     * @param task
     *            The task to be acquired.
     * @param listener
     *            callback for assignment creation
     * @return acquire assignment session, used to cancel session if needed.
     */
    public AssignmentEditSession acquireAssignment(Task task, AssignmentEditSession.CreateAssignmentListener listener);

    /**
     * Re-acquires assignment.
     *
     * @param taskId
     *            The id of the task, associated with the assignment.
     * @param listener
     *            callback for assignment update
     * @return acquire assignment session, used to cancel session if needed.
     */
    public AssignmentEditSession reacquireAssignment(String taskId, AssignmentEditSession.UpdateAssignmentListener listener);

    /**
     * Performs assignment completion.
     *
     * @param taskId
     *          task of assignment to be completed
     *
     * @param listener
     *          listener for task completion result
     * @return {@link AssignmentEditSession}
     */
    public AssignmentEditSession completeAssignment(String taskId, AssignmentEditSession.UpdateAssignmentListener listener);

    /**
     * Completes server assignment.
     *
     * @param taskId
     *          task of assignment to be completed
     *
     * @param listener
     *          listener for task completion result
     * @return {@link AssignmentEditSession}
     */
    public AssignmentEditSession completeServerAssignment(
        String taskId,
        AssignmentEditSession.CompleteServerAssignmentListener listener);

    /**
     * Deletes assignment.
     *
     * @param taskId
     *          task of assignment to be deleted
     *
     * @param listener
     *          listener for deletion result
     * @return {@link AssignmentEditSession}
     */
    public AssignmentEditSession deleteAssignment(String taskId, AssignmentEditSession.DeleteAssignmentListener listener);

    /**
     * Use this method to get an assignment object stored by id.
     *
     * @param assignmentId Assignment id
     *
     * @return Assignment object
     */
    public Assignment assignment(String assignmentId);
}
