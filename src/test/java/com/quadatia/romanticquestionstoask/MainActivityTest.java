/*
 * Robolectric tests of the home grid and the category screen it opens. Start.showHome launches the
 * app and waits for the cell images. openSecondCategory taps cell 1 and builds the
 * QuestionsActivity named by the intent the tap produced. The expected names and questions are
 * those of the bundled categories.json, so a change to that asset means changing these tests.
 */
package com.quadatia.romanticquestionstoask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.romanticquestionstoask.Data.DBManager;
import com.quadatia.romanticquestionstoask.UI.QuestionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The category names in asset order; the grid must show exactly these, in this order.
     */
    private static final String[] CATEGORIES = {"First Dates", "Deep Talk", "Fun and Flirty", "Future Together"};

    /** Taps the second home cell and starts the screen that the tap asks for. */
    private static Activity openSecondCategory() throws InterruptedException {
        RecyclerView grid = Start.showHome();
        grid.getChildAt(1).performClick();
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow and the next screen is built from it here.
        Intent next = shadowOf((Activity) grid.getContext()).getNextStartedActivity();
        assertEquals(QuestionsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(QuestionsActivity.class, next).setup().get();
    }

    private static ListView questionList(Activity questions) {
        // QuestionsActivity sets its ListView as content, so it is the only child of
        // android.R.id.content.
        return (ListView) ((ViewGroup) questions.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void homeShowsEveryCategoryWithItsImage() throws InterruptedException {
        RecyclerView grid = Start.showHome();
        assertEquals(CATEGORIES.length, grid.getChildCount());
        for (int i = 0; i < CATEGORIES.length; i++) {
            assertEquals(CATEGORIES[i], ((TextView) grid.getChildAt(i).findViewById(R.id.grid_text)).getText());
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.imgVwGridImage)).getDrawable());
            // A non-null animation shows that one was set on each cell.
            assertNotNull(grid.getChildAt(i).getAnimation());
        }
    }

    @Test
    public void tappingACategoryListsItsQuestions() throws InterruptedException {
        Activity questions = openSecondCategory();
        assertEquals("Deep Talk", questions.getTitle());
        ListView list = questionList(questions);
        // The category at index 1 has three questions in the asset.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("What do you value most in a partner?", list.getAdapter().getItem(0));
    }

    @Test
    public void tappingAQuestionSavesItToFavourites() throws InterruptedException {
        Activity questions = openSecondCategory();
        ListView list = questionList(questions);
        // Clicks position 1, which saves the second question of Deep Talk. The fetch must then
        // hold exactly that one question, which also shows the table started empty.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(Arrays.asList("When did you last feel truly understood?"),
                new DBManager(questions).open().fetch().stream().map(f -> f.getQuestion()).toList());
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
    }
}
