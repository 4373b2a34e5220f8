package com.prilaren.models;

/**
 * One entry of the questions list. The list adapter shows a fixed layout per row and reads no
 * field of it.
 */
public class QuestionsListModel {
}
