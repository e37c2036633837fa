/*
 * One course in a store list, read by Gson from keys named as the fields. Most flags are primitive
 * ints that read as 0 when absent, but isPurchased, isReselling and isPublished carry initializers
 * that survive a missing key, since Gson builds the object with the no-argument constructor before
 * filling it. Price and discount are floats, and expiresAt is the server's text, unparsed here.
 */
package co.valmera.app.data.model.videostore.course;


/**
 * A course of the store's list; the YesNo values are 0 or 1, and isPurchased is -1 when unknown.
 */
public class CourseBaseModel {

    private int id;
    private String name;
    private String thumbnail;
    private String courseDescription;
    private int isAvailableOnWeb;
    private int isNew;
    private int freeResources;
    private float price;
    private float discount;
    /**
     * A reply without isPurchased leaves -1, so callers can tell "unknown" from 0; isReselling
     * below keeps -1 the same way.
     */
    private int isPurchased = -1;
    private int isReselling = -1;
    private int isGlobal;
    private int isLifetime;
    private String expiresAt;
    private int isRevoked;
    /**
     * Defaults to 1, so a course whose reply omits isPublished counts as published; only an
     * explicit 0 makes it unpublished.
     */
    private int isPublished = 1;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public int getIsAvailableOnWeb() {
        return isAvailableOnWeb;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getFreeResources() {
        return freeResources;
    }

    public float getPrice() {
        return price;
    }

    public float getDiscount() {
        return discount;
    }

    public int getIsPurchased() {
        return isPurchased;
    }

    public int getIsReselling() {
        return isReselling;
    }

    public int getIsGlobal() {
        return isGlobal;
    }

    public int getIsLifetime() {
        return isLifetime;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public int getIsRevoked() {
        return isRevoked;
    }

    public int getIsPublished() {
        return isPublished;
    }
}
