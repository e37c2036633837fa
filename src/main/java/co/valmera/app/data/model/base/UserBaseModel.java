/*
 * Holds a user's profile as read from the backend and implements Serializable so it can be passed
 * whole through Java serialization. Most fields have setters, while exists, signedUp and parentId
 * are only read.
 */
package co.valmera.app.data.model.base;

import java.io.Serializable;

/**
 * A user as the backend describes them; exists and signedUp are AppConstants.YesNo values.
 */
public class UserBaseModel implements Serializable {

    private int id;
    private String name;
    private String email;
    private String mobile;
    private String imageUrl;
    private String bio;
    /**
     * dob is kept as the text the backend sends; no date parsing happens here.
     */
    private String dob;
    private int type;
    private int exists;
    private int signedUp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * An AppConstants.UserRole value.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * exists and signedUp have no setters; they change only when a new object is read.
     */
    public int getExists() {
        return exists;
    }

    public int getSignedUp() {
        return signedUp;
    }

    /**
     * A parent's parent id (their user id is getId()).
     */
    private int parentId;

    /**
     * Stays 0 when the response has no parentId.
     */
    public int getParentId() {
        return parentId;
    }
}
