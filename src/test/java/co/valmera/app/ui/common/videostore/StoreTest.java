/*
 * Robolectric tests of VideoStoreFragment opened as STUDENT. The store builds one tab for each
 * entry in the backend's courseTabs, each a CoursesTabFragment with a course count and a list, and
 * the search view filters the tab on show. An empty courseTabs swaps the pager for a no-content
 * view. A survey prompt stored under COURSE makes the store launch a survey activity from home and
 * register the user as a respondent.
 */
package co.valmera.app.ui.common.videostore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;

import app.courses.tab.CoursesTabFragment;
import app.videostore.courses.VideoStoreFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The store tab of the homes: its tabs, search, the survey the backend prompts.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest extends CourseTestBase {

    @Test
    public void storeShowsItsTabsAndSearchesTheShownOne() {
        VideoStoreFragment store = openStore(STUDENT);
        TabLayout tabs = store.requireView().findViewById(R.id.tab_layout_video_store);
        // The default backend data gives two tabs, and the second is named Free.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Free", tabs.getTabAt(1).getText().toString());
        CoursesTabFragment tab = shownTab(store);
        assertEquals("2 COURSES", ((TextView) tab.requireView().findViewById(R.id.tv_course_count)).getText().toString());

        // The search view is reached by first clicking the search layout, and the query is then
        // set without being submitted.
        click(store.requireView().findViewById(R.id.layout_search));
        ((SearchView) store.requireView().findViewById(R.id.search_view)).setQuery("olympiad", false);
        // The count changes as soon as the query is set, from 2 courses to the 1 that matches, but
        // the list rows only show the match after idle.
        assertEquals("1 COURSES", ((TextView) tab.requireView().findViewById(R.id.tv_course_count)).getText().toString());
        idle();
        RecyclerView courses = tab.requireView().findViewById(R.id.rv_courses);
        assertTrue(texts(courses).contains("Maths Olympiad Warm-up"));
    }

    @Test
    public void storeWithoutTabsSaysSo() {
        // Swapping courseTabs for an empty array before the store opens leaves it with no tabs at
        // all.
        backend.data().add("courseTabs", new JsonArray());
        VideoStoreFragment store = openStore(STUDENT);
        assertEquals(View.VISIBLE, store.requireView().findViewById(R.id.ll_no_content).getVisibility());
        assertEquals(View.GONE, store.requireView().findViewById(R.id.view_pager_video_store).getVisibility());
    }

    @Test
    public void storeOpensTheSurveyPromptedForIt() {
        // Async tasks run inline on the calling thread, so the survey lookup completes within
        // openStore and the idle that follows.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        JsonObject prompt = new JsonObject();
        prompt.addProperty("type", 0);
        prompt.addProperty("surveyHash", "VALMERA-HOME");
        backend.data().getAsJsonObject("surveyPrompts").add("COURSE", prompt);
        openStore(STUDENT);
        idle();
        // The survey screen is started from home rather than from the fragment, and it is told
        // which screen prompted it.
        Intent survey = next(home);
        assertEquals("co.valmera.app.ui.common.surveymonkey.SMSurveyActivity", survey.getComponent().getClassName());
        assertEquals("COURSE", survey.getStringExtra("PARAM_SURVEY_MONKEY_SCREEN"));
        // Starting the survey also writes user 201 as the first respondent of the first stored
        // survey.
        JsonObject respondent = backend.data().getAsJsonArray("surveyMonkey").get(0).getAsJsonObject()
                .getAsJsonArray("respondents").get(0).getAsJsonObject();
        assertEquals("201", respondent.get("userId").getAsString());
    }
}
