/*
 * Presenter behind the test instructions screen that covers one test attempt: loadTestInstructions
 * fetches the text, startTest sends its response's test data to showQuestions, and submitTest
 * hands in the answers and sends the result to showResult. Each call shows the progress dialog and
 * sends its request through the data manager with the caller's CMS access token. Each runs on the
 * io scheduler and returns on the ui scheduler, then closes the dialog with onStopView before
 * passing on the result or the error. Only the instructions call saves an argument alongside its
 * error.
 */
package app.instructions.di;

import android.os.Bundle;

import co.valmera.app.data.model.cms.test.Question;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Fetches a test's instructions and passes them to the view, starts an attempt of the test and
 * hands in its answers, with failures sent to the shared error handling.
 */
public class TestInstructionsPresenterImpl<V extends InstructionsView> extends
        BasePresenter<V> implements InstructionsPresenter<V> {

    @Inject
    public TestInstructionsPresenterImpl(
            AppComponent appComponent,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(appComponent, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadTestInstructions(String cmsAccessToken, String testId) {
        getMvpView().showProgressDialog();
        // Kept in the CompositeDisposable so the request can be disposed together with the
        // presenter's other requests.
        getCompositeDisposable().add(getDataManager()
                .getTestInstructions(cmsAccessToken, testId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(res -> {
                    // Results arriving after the view has detached are dropped without touching
                    // the view.
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    getMvpView().showTestInstructions(res.getTestInstructionsData().getTestInstructions());
                },e -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    Bundle params = new Bundle();
                    // Only the test id is saved for handleError; the access token is not put in
                    // the Bundle.
                    params.putString("PARAM_TEST_ID", testId);
                    handleError((RetrofitException) e, params, "API_TEST_INSTRUCTIONS");
                }));
    }

    @Override
    public void startTest(String cmsAccessToken, String testId) {
        getMvpView().showProgressDialog();
        JsonObject body = new JsonObject();
        // The request body is just {"testId": testId}; the token travels as a separate argument of
        // startCmsTest.
        body.addProperty("testId", testId);
        getCompositeDisposable().add(getDataManager().startCmsTest(cmsAccessToken, body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(res -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    getMvpView().showQuestions(res.getTestData());
                }, e -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    // An empty Bundle goes with this error, so nothing about the failed start is
                    // saved.
                    handleError((RetrofitException) e, new Bundle(), "API_START_TEST");
                }));
    }

    /**
     * Hands in the chosen option of each question (-1: none) and whether it was marked for review.
     */
    @Override
    public void submitTest(String cmsAccessToken, String testId, String studentTestId, ArrayList<Question> questions) {
        getMvpView().showProgressDialog();
        JsonObject body = new JsonObject();
        body.addProperty("testId", testId);
        body.addProperty("studentTestId", studentTestId);
        // The array holds one entry per question, in list order. An empty list sends an empty
        // answers array, and a null list throws NullPointerException.
        JsonArray answers = new JsonArray();
        for (Question question : questions) {
            JsonObject answer = new JsonObject();
            answer.addProperty("questionId", question.getId());
            // For example, a question answered with option 7 and not marked, followed by an
            // unanswered one that was marked, give {"optionId": 7, "isReviewed": false} and then
            // {"optionId": -1, "isReviewed": true}, each entry also carrying its questionId.
            answer.addProperty("optionId", question.getAnswer());
            answer.addProperty("isReviewed", question.isReviewed());
            answers.add(answer);
        }
        body.add("answers", answers);
        getCompositeDisposable().add(getDataManager().evaluateTest(cmsAccessToken, body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(res -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    // Only the result part of the response reaches the view.
                    getMvpView().showResult(res.getResult());
                }, e -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    // As with startTest, the failure goes out with an empty Bundle, so neither the
                    // answers nor the ids are saved with it.
                    handleError((RetrofitException) e, new Bundle(), "API_SUBMIT_TEST");
                }));
    }
}
