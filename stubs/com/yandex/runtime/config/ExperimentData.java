// Stand-in for the maker's runtime: the experiment that a client takes part in.
package com.yandex.runtime.config;

public class ExperimentData {
    private final String testId;
    private final String userGroup;
    private final String userBucket;

    public ExperimentData(String testId, String userGroup, String userBucket) {
        this.testId = testId;
        this.userGroup = userGroup;
        this.userBucket = userBucket;
    }

    public String getTestId() {
        return testId;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public String getUserBucket() {
        return userBucket;
    }
}
