/*
 * Gson target for tab settings: data unwraps into SoldaNixBaseModel, which holds the tab list and,
 * for an online batch, a course id. Each tab's isActive and order can be changed after parsing,
 * while id, key and label stay as read.
 */
package co.valmera.app.data.model.batch.settings;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The tabs of a batch or a course, in the order their owner set.
 */
public class SoldaNixOrderSettings {

    @SerializedName("data")
    private SoldaNixBaseModel soldaNixBaseModel;

    public SoldaNixBaseModel getSoldaNixBaseModel() {
        return soldaNixBaseModel;
    }

    /**
     * The tabs.
     */
    public static class SoldaNixBaseModel {

        private ArrayList<SoldaNixModel> tabs;
        /**
         * An online batch's: the course it sells.
         */
        private Integer courseId;

        public ArrayList<SoldaNixModel> getTabs() {
            return tabs;
        }

        public Integer getCourseId() {
            return courseId;
        }

        /**
         * A tab: what it shows (key), its label, whether it is on (isActive 1) and its place (order).
         */
        public static class SoldaNixModel {

            /**
             * Integers, so id and order are null when absent, while isActive, a plain int,
             * defaults to 0, which is not on.
             */
            private Integer id;
            private String key;
            private String label;
            private int isActive;
            private Integer order;

            public Integer getId() {
                return id;
            }

            public String getKey() {
                return key;
            }

            public String getLabel() {
                return label;
            }

            public int getIsActive() {
                return isActive;
            }

            public void setIsActive(int isActive) {
                this.isActive = isActive;
            }

            public Integer getOrder() {
                return order;
            }

            /**
             * Sets this tab's place only; the other tabs' orders are not touched here.
             */
            public void setOrder(Integer order) {
                this.order = order;
            }
        }
    }
}
