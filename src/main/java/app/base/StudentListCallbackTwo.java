/*
 * Gson TypeToken subclass for a list of StudentBaseModel that also keeps a presenter reference.
 */
package app.base;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.BasePresenter;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * Second student-list TypeToken subclass, the same shape as StudentListCallback.
 */
public class StudentListCallbackTwo extends TypeToken<ArrayList<StudentBaseModel>> {

    /**
     * Only stored; nothing in the class reads it.
     */
    public final BasePresenter presenter;

    public StudentListCallbackTwo(BasePresenter basePresenter) {
        this.presenter = basePresenter;
    }
}
