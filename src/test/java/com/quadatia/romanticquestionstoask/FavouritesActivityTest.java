/*
 * Robolectric tests of the favourites screen. Setup stores two favourites, opens the screen the
 * way the home button does and keeps its RecyclerView. The tests cover row numbers against stored
 * ids, the share chooser, copying with and without a toast view, and deleting with renumbering.
 * The expected ids 2 and 3 hold only if the table starts empty, which Robolectric provides by
 * giving each test a fresh application.
 */
package com.quadatia.romanticquestionstoask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.romanticquestionstoask.Data.DBManager;
import com.quadatia.romanticquestionstoask.Data.Downloadingfavlist;
import com.quadatia.romanticquestionstoask.UI.FavouritesActivity;
import com.quadatia.romanticquestionstoask.UI.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouritesActivityTest {

    private static final String FIRST = "What made you smile today?";
    private static final String SECOND = "Where do you see us in five years?";

    private Activity favourites;
    private RecyclerView list;

    /** Saves two favourites, their ids not their row numbers, then opens the screen from home. */
    @Before
    public void openFromHome() {
        DBManager dbManager = new DBManager(RuntimeEnvironment.getApplication()).open();
        // Inserting and deleting one row first uses up id 1, so FIRST gets id 2 and SECOND id 3.
        // Row positions and ids then differ, and the idnum assertions rely on that.
        dbManager.delete(String.valueOf(dbManager.insert("gone")));
        dbManager.insert(FIRST);
        dbManager.insert(SECOND);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.favourites).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Going through the home button also checks that MainActivity starts FavouritesActivity.
        assertEquals(FavouritesActivity.class.getName(), next.getComponent().getClassName());
        favourites = Robolectric.buildActivity(FavouritesActivity.class, next).setup().get();
        // FavouritesActivity sets the RecyclerView itself as content, so it is the only child of
        // android.R.id.content.
        list = (RecyclerView) ((ViewGroup) favourites.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Reads the text of the view with the given id in an attached row; rows count from 0.
     */
    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsEveryFavouriteNumberedWithItsStoredId() {
        assertEquals(2, list.getChildCount());
        // numbers shows the 1-based position and idnum the stored id: row 0 is number 1 with id 2,
        // and row 1 is number 2 with id 3.
        assertEquals("1", text(0, R.id.numbers));
        assertEquals(FIRST, text(0, R.id.texthead));
        assertEquals("2", text(0, R.id.idnum));
        assertEquals("2", text(1, R.id.numbers));
        assertEquals(SECOND, text(1, R.id.texthead));
        assertEquals("3", text(1, R.id.idnum));
    }

    @Test
    public void shareStartsAChooserForTheQuestion() {
        list.getChildAt(0).findViewById(R.id.imgshare).performClick();
        Intent chooser = shadowOf(favourites).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The question must stand on its own line after a blank line; any text before or after it
        // is not checked.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("\n\n" + FIRST + "\n"));
    }

    @Test
    public void copyPutsTheQuestionOnTheClipboard() {
        list.getChildAt(1).findViewById(R.id.imgcopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) favourites.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(SECOND, clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
        // Compares the background colour of the toast's view, so this test needs the toast to have
        // a view at the default targetSdk.
        assertEquals(favourites.getColor(R.color.back),
                ((ColorDrawable) ShadowToast.getLatestToast().getView().getBackground()).getColor());
    }

    /** Apps targeting Android 11 and later get no view for a text toast; copy must still work. */
    @Test
    public void copyWorksWhenTheToastHasNoView() {
        // With targetSdkVersion raised to 30 at runtime, makeText returns a toast with no view,
        // and the click must still copy the text and show the toast.
        favourites.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.R;
        list.getChildAt(0).findViewById(R.id.imgcopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) favourites.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(FIRST, clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesTheFavouriteAndRenumbers() {
        list.getChildAt(0).findViewById(R.id.imgdelete).performClick();
        // Runs any work the click posted to the main looper before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh DBManager reads the table directly, checking that the row is gone from storage
        // and not only from the list.
        List<Downloadingfavlist> left = new DBManager(favourites).open().fetch();
        assertEquals(1, left.size());
        assertEquals(SECOND, left.get(0).getQuestion());
        assertEquals(1, list.getChildCount());
        assertEquals("1", text(0, R.id.numbers));
        assertEquals(SECOND, text(0, R.id.texthead));
        // After renumbering, the remaining row shows number 1 but keeps its stored id 3.
        assertEquals("3", text(0, R.id.idnum));
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
    }
}
