/*
 * Wraps a page of content items: Gson puts the reply's "data" object into BatchContentModel, whose
 * list is read from the contentList key.
 */
package co.valmera.app.data.model.videostore.content;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * A page of a course's (or a folder's) content.
 */
public class GetBatchContentModel {

    @SerializedName("data")
    private BatchContentModel batchContentModel;

    public BatchContentModel getBatchContentModel() {
        return batchContentModel;
    }

    /**
     * The items of the page.
     */
    public static class BatchContentModel {

        /**
         * Null rather than empty when the key is absent, so an empty page can arrive either way.
         */
        private ArrayList<ContentBaseModel> contentList;

        public ArrayList<ContentBaseModel> getContentList() {
            return contentList;
        }
    }
}
