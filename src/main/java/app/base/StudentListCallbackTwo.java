package app.base;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.BasePresenter;

import e.g.c.c.a_2;

import java.util.ArrayList;

/**
 * Second student-list a_2 subclass, the same shape as StudentListCallback.
 */
public class StudentListCallbackTwo extends a_2<ArrayList<StudentBaseModel>> {

    public final BasePresenter presenter;

    public StudentListCallbackTwo(BasePresenter basePresenter) {
        this.presenter = basePresenter;
    }
}
