/*
 * Wraps a list of question entries behind a getter and a setter.
 */
package com.prilaren.models;

import java.util.List;

public class QuestionsArrayListModel {

    /**
     * Null until setQuestionArray runs; the setter keeps the caller's list, not a copy.
     */
    private List<QuestionsListModel> questionArray;

    public List<QuestionsListModel> getQuestionArray() {
        return questionArray;
    }

    public void setQuestionArray(List<QuestionsListModel> questionArray) {
        this.questionArray = questionArray;

    }

}
