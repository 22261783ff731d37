package com.yandex.mrc;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/**
 * Hypothesis type with an optional feedback task id.
 */
public class Hypothesis implements Serializable {
    private HypothesisType type;
    private String feedbackTaskId;

    public Hypothesis(HypothesisType type, String feedbackTaskId) {
        if (type == null) {
            throw new IllegalArgumentException("Required field \"type\" cannot be null");
        }
        this.type = type;
        this.feedbackTaskId = feedbackTaskId;
    }

    /**
     * Feedback task id, may be null.
     * @return task id.
     */
    public String getFeedbackTaskId() {
        return feedbackTaskId;
    }

    /**
     * Hypothesis type.
     * @return hypothesis type.
     */
    public HypothesisType getType() {
        return type;
    }
    @Override
    public void serialize(Archive archive) {
        // There is no isReader branch. Each field is passed to add and the result is stored back,
        // so this one sequence serves both reading and writing. Type comes first, and the boolean
        // mirrors the constructor: type required, feedbackTaskId optional.
        this.type = archive.add(this.type, false, HypothesisType.class);
        this.feedbackTaskId = archive.add(this.feedbackTaskId, true);
    }
    /**
     * Leaves type null until serialize fills it.
     */
    public Hypothesis() {
    }
}
