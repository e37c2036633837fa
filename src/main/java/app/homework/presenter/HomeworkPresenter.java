/*
 * Contract for the homework list presenter. Callers set the batch code, search text and co-owner
 * settings, then page through homeworks with loadHomeworks. hasMore and isLoadingMore tell them
 * whether to ask for the next page, and resetPagination starts over. It also inserts month
 * headers, formats timestamps, checks ownership and adds a homework.
 */
package app.homework.presenter;

import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.homework.HomeworkItem;

import app.base.MvpPresenter;

import java.util.ArrayList;

public interface HomeworkPresenter<V extends HomeworkView> extends MvpPresenter<V> {

    void resetPagination();

    BatchCoownerSettings getCoownerSettings();

    void loadHomeworks();

    boolean isOwner(int id);

    void setLoadingMore(boolean isLoadingMore);

    void setSearchText(String searchText);

    void setBatchCode(String batchCode);

    String getBatchCode();

    boolean hasMore();

    boolean isLoadingMore();

    ArrayList<HomeworkItem> addDateHeaders(HomeworkItem previous, ArrayList<HomeworkItem> incomingList);

    String formatDate(long timeStamp, String outputFormat);

    void setCoownerSettings(BatchCoownerSettings coownerSettings);

    /**
     * Sets the batch a new homework: what to do and the date to hand it in by (ms).
     */
    void addHomework(String title, long submissionDate);
}
