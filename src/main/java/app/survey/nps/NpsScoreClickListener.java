/*
 * Click listener bound to one score button. Whenever onSingleClick fires, it forwards its fixed
 * score to NpsFragment.selectScore, which submits it.
 */
package app.survey.nps;

import android.view.View;

import app.survey.ui.DebouncedClickListener;

public class NpsScoreClickListener extends DebouncedClickListener {

    public final NpsFragment fragment;
    public final int score;

    public NpsScoreClickListener(NpsFragment fragment, int score) {
        this.fragment = fragment;
        this.score = score;
    }

    @Override
    public void onSingleClick(View view) {
        NpsFragment.selectScore(fragment, score);
    }
}
