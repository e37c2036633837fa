/*
 * Gson maps "data" to SignUps and its usersList array to the list of users.
 */
package co.valmera.app.data.model.signups;

import co.valmera.app.data.model.base.UserBaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of the students who signed up in the app.
 */
public class SignUpsModel {

    @SerializedName("data")
    private SignUps signUps;

    public SignUps getSignUps() {
        return signUps;
    }

    /**
     * No annotation here, so the reply's key must be exactly usersList; the list is null when it
     * is absent.
     */
    public static class SignUps {

        private ArrayList<UserBaseModel> usersList;

        public ArrayList<UserBaseModel> getUsersList() {
            return usersList;
        }
    }
}
