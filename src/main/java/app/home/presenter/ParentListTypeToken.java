/*
 * Gson type token whose subclass captures the generic type ArrayList of UserBaseModel, which the
 * presenter uses to parse the stored parent list JSON.
 */
package app.home.presenter;

import co.valmera.app.data.model.base.UserBaseModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Uses to get Parent List from String
 */
public class ParentListTypeToken extends TypeToken<ArrayList<UserBaseModel>> {
    public final HomePresenter presenter;

    public ParentListTypeToken(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
