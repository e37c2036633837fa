package co.valmera.app.data.model.resources;

/**
 * A video resource: its title and its key (the video's id on its host); isHidden is an
 * AppConstants.YesNo value.
 */
public class ResourceItem {

    private int id;
    private String key;
    private String title;
    private int isHidden;

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public int getIsHidden() {
        return isHidden;
    }
}
