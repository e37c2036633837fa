package app.tutor.assigntest.injection

import java.util.TimerTask

/**
 * One scheduled search; a later keystroke cancels its Timer before it fires.
 */
class SearchTimerTask(val listener: SearchQueryListener, val query: String) : TimerTask() {
    // Runs on the timer thread; hand the search over to the handler's thread
    override fun run() {
        listener.handler.post(SearchDebounceRunnable(this))
    }

}
