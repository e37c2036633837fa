/*
 * Gson TypeToken subclass that captures ArrayList<StudentBaseModel>; saveStudent uses its type to
 * parse the stored children JSON into a typed list.
 */
package app.parent.linkstudent.di;

import co.valmera.app.data.model.base.StudentBaseModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class SavedStudentListType extends TypeToken<ArrayList<StudentBaseModel>> {
    public final SearchStudentPresenter presenter;

    public SavedStudentListType(SearchStudentPresenter presenter) {
        this.presenter = presenter;
    }
}
