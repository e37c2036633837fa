package app.base;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.BasePresenter;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * Typed TypeToken subclass for student lists; it holds the presenter and adds no behavior.
 */
public class StudentListCallback extends TypeToken<ArrayList<StudentBaseModel>> {

    public final BasePresenter presenter;

    public StudentListCallback(BasePresenter basePresenter) {
        this.presenter = basePresenter;
    }
}
