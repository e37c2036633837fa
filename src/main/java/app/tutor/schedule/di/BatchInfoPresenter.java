/*
 * Contract for the batch info screen's presenter. It covers a server check of a batch code,
 * network loads of courses and subjects, and getters and setters for the screen state that the
 * fragment and its listeners read back.
 */
package app.tutor.schedule.di;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;

import app.base.MvpPresenter;

import java.util.ArrayList;
import java.util.Calendar;

public interface BatchInfoPresenter<V extends ScheduleView> extends MvpPresenter<V> {
    void checkBatchCode(String code);

    NameId getSelectedCategory();

    NameId getSelectedSubject();

    BatchBaseModel getBatch();

    /**
     * The code check task reads this together with getBatch to decide whether a typed code needs a
     * server check.
     */
    boolean isBatchCodeAvailable();

    void loadCourses(NameId category, final boolean isSpecialCategory);

    void loadSubjects(NameId course, final boolean isSpecialCourse);

    ArrayList<NameId> getSubjects();

    void setBatchStartDate(Calendar calendar);

    void setBatchCodeAvailable(boolean available);

    Calendar getBatchStartDate();

    void setSubjects(ArrayList<NameId> subjects);

    void setCategories(ArrayList<NameId> categories);

    void setCourses(ArrayList<NameId> courses);

    ArrayList<NameId> getCategories();

    ArrayList<NameId> getCourses();

    void setSelectedSubject(NameId selectedSubject);

    void setBatch(BatchBaseModel batch);

    void setSelectedCategory(NameId selectedCategory);
}
