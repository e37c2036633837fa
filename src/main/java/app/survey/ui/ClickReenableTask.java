/*
 * Posted by DebouncedClickListener after a click, this turns the shared click flag back on.
 */
package app.survey.ui;

public final class ClickReenableTask implements Runnable {
    @Override public void run() {
        DebouncedClickListener.setEnabled(true);
    }
}
