package app.survey;

import java.util.concurrent.Callable;

public class ScopedCallable implements Callable {

    public final SurveyState state;

    public final Callable task;

    /**
     * @param state The state that created this task.
     * @param task  The task to run.
     */
    public ScopedCallable(SurveyState state, Callable task) {
        this.state = state;
        this.task = task;
    }

    /**
     * Runs the wrapped task directly, so its exceptions pass through unchanged and state is not
     * read.
     */
    @Override
    public Object call() throws Exception {
        return task.call();
    }

}
