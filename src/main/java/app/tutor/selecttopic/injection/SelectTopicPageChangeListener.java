/*
 * Keeps the topic fragment's filter in step with the ViewPager. Each selected page sets either the
 * all-topics filter or the tutor-topics filter, and the scroll callbacks do nothing.
 */
package app.tutor.selecttopic.injection;

import androidx.viewpager.widget.ViewPager;

import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment;

public class SelectTopicPageChangeListener implements ViewPager.OnPageChangeListener {
    public final SelectTopicFragment fragment;

    public SelectTopicPageChangeListener(SelectTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the page whose index equals ALL_TOPICS.getName() selects all topics. Every other
        // index, including any extra pages, selects tutor topics.
        if (position == SelectTopicFragment.TopicFilter.ALL_TOPICS.getName()) {
            fragment.setTopicFilter(SelectTopicFragment.TopicFilter.ALL_TOPICS);
        } else {
            fragment.setTopicFilter(SelectTopicFragment.TopicFilter.TUTOR_TOPICS);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
