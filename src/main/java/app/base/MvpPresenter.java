package app.base;

/**
 * What every presenter offers its screen.
 */
public interface MvpPresenter<V extends MvpView> {

    void attachView(V mvpView);

    void detachView();
}
