/*
 * Holds a list of NoticeHistoryItem in its data field; getData() returns null when nothing filled
 * it.
 */
package co.valmera.app.data.model.notices.history;

import java.util.ArrayList;

/**
 * A page of a batch's notices, newest first.
 */
public class NoticeHistoryModel {

    private ArrayList<NoticeHistoryItem> data;

    public ArrayList<NoticeHistoryItem> getData() {
        return data;
    }
}
