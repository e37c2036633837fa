/*
 * Gson type token capturing ArrayList of StudentBaseModel, which the presenter uses to parse the
 * stored children list JSON.
 */
package app.home.presenter;

import co.valmera.app.data.model.base.StudentBaseModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class StudentListTypeToken extends TypeToken<ArrayList<StudentBaseModel>> {
    public final HomePresenter presenter;

    public StudentListTypeToken(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
