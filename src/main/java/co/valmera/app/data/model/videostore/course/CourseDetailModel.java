/*
 * A course as its detail reply describes it, each field taken from the key of its own name. It
 * carries the amount to pay, share and receipt links, and the list of CourseDetailBatchModel
 * batches; each batch names its tutor as a UserBaseModel and has its own ResourcesCount.
 * GetCourseDetailModel wraps it under "data" and then "course".
 */
package co.valmera.app.data.model.videostore.course;

import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.videostore.ResourcesCount;
import java.util.ArrayList;

/**
 * A course with the batches it runs in; isPurchased is a YesNo value, totalPayableAmount is in paise.
 */
public class CourseDetailModel {

    private int id;
    private String name;
    private String description;
    private int isPurchased;
    /**
     * In paise, so 49900 means 499 rupees; divide by 100 before showing a rupee amount, and expect
     * 0 when the key is absent.
     */
    private long totalPayableAmount;
    private String shareUrl;
    private String receiptUrl;
    /**
     * Null when the reply has no batches key, so check before iterating.
     */
    private ArrayList<CourseDetailBatchModel> batches;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getIsPurchased() {
        return isPurchased;
    }

    public long getTotalPayableAmount() {
        return totalPayableAmount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public ArrayList<CourseDetailBatchModel> getBatches() {
        return batches;
    }

    /**
     * A batch of the course.
     */
    public static class CourseDetailBatchModel {

        /**
         * course and subject are plain text here, not ids or nested objects.
         */
        private String name;
        private String batchCode;
        private String course;
        private String subject;
        private UserBaseModel tutor;
        private ResourcesCount resources;

        public String getName() {
            return name;
        }

        public String getBatchCode() {
            return batchCode;
        }

        public String getCourse() {
            return course;
        }

        public String getSubject() {
            return subject;
        }

        public UserBaseModel getTutor() {
            return tutor;
        }

        public ResourcesCount getResources() {
            return resources;
        }
    }
}
