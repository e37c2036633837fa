/*
 * Drives the custom-grading screen as a tutor who reaches it from the home drawer through
 * Settings, then checks both the screen and the backend data after saving. openGrading is the
 * shared way in: it logs in, starts HomeActivity, follows the drawer's Settings option, taps the
 * custom-grading row and starts whatever activity Settings launched. Each test then edits the min
 * and max views by grade index and saves.
 */
package co.valmera.app.ui.common.customgrading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.valmera.app.AppTestBase;
import co.valmera.app.ui.common.settings.SettingsActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A tutor sets the percentages their test results are graded by.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomGradingTest extends AppTestBase {

    private CustomGradingActivity openGrading() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        SettingsActivity settings = start(SettingsActivity.class, openDrawerOption(home, "Settings"));
        click(settings.tv_custom_grading);
        return start(CustomGradingActivity.class, next(settings));
    }

    @Test
    public void aTutorChangesAGradeAndTheGradeBelowFollows() {
        CustomGradingActivity grading = openGrading();
        // Index 1 has a minimum of 75 and index 2 a maximum of 74, so the grade below tops out one
        // under the minimum of the grade above.
        assertEquals("75", grading.minView(1).getText().toString());
        assertEquals("74", grading.maxView(2).getText().toString());

        // Lowering index 1's minimum to 70 pulls index 2's maximum to 69 right away, before any
        // save.
        grading.minView(1).setText("70");
        assertEquals("69", grading.maxView(2).getText().toString());
        click(grading.findViewById(co.nedstark.icsa.R.id.btn_save));

        assertTrue(grading.isFinishing());
        // After the save, B holds 70 and A still holds 90, so only the edited grade changed in the
        // stored table.
        JsonObject grades = backend.data().getAsJsonObject("grades").getAsJsonObject("101");
        assertEquals(70, grades.get("B").getAsInt());
        assertEquals(90, grades.get("A").getAsInt());
    }

    @Test
    public void gradeFStartsAtZeroAndNoGradeIsLeftEmpty() {
        CustomGradingActivity grading = openGrading();
        // Index 5 is the lowest grade. Typing 5 there is rewritten back to 0 and a message is
        // shown, so its minimum cannot move.
        grading.minView(5).setText("5");
        assertEquals("0", grading.minView(5).getText().toString());
        assertEquals("Value must be 0", shownMessage(grading));

        // With D's minimum cleared, save is refused with a message naming the grade, and the
        // stored D stays 45, so nothing was written.
        grading.minView(3).setText("");
        click(grading.findViewById(co.nedstark.icsa.R.id.btn_save));
        assertEquals("Enter the lowest percentage of grade D", shownMessage(grading));
        assertEquals(45, backend.data().getAsJsonObject("grades").getAsJsonObject("101").get("D").getAsInt());
    }
}
