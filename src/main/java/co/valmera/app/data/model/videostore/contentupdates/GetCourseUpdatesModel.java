/*
 * Wraps the pending updates of a course: the reply's "data" object becomes CourseUpdateBaseModel,
 * which holds the changed items as ContentBaseModel entries plus a MetaData summary. MetaData's
 * resources gives the counts of videos, files and tests across the updates, and lastModified is
 * kept as the server's text, unparsed here.
 */
package co.valmera.app.data.model.videostore.contentupdates;

import co.valmera.app.data.model.videostore.ResourcesCount;
import co.valmera.app.data.model.videostore.content.ContentBaseModel;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The updates of a course that its reseller has not accepted yet.
 */
public class GetCourseUpdatesModel {

    @SerializedName("data")
    private CourseUpdateBaseModel courseUpdateBaseModel;

    public CourseUpdateBaseModel getCourseUpdateBaseModel() {
        return courseUpdateBaseModel;
    }

    /**
     * The changed items and what they add up to.
     */
    public static class CourseUpdateBaseModel {

        /**
         * Null when the key is absent; each entry is read with ContentBaseModel's own field
         * mapping.
         */
        private ArrayList<ContentBaseModel> contentUpdates;
        private MetaData metaData;

        public ArrayList<ContentBaseModel> getContentUpdates() {
            return contentUpdates;
        }

        public MetaData getMetaData() {
            return metaData;
        }

        /**
         * When the course last changed and how many items the updates hold.
         */
        public static class MetaData {

            private String lastModified;
            private ResourcesCount resources;

            public String getLastModified() {
                return lastModified;
            }

            public ResourcesCount getResources() {
                return resources;
            }
        }
    }
}
