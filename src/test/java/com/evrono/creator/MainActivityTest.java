/*
 * Drives the main screen through Robolectric as a player would. Helpers tap grid cells, letters,
 * slots and dialog buttons and then run the main looper, and the tests read back slot texts,
 * pictures, counters and grid contents. Found items live in the database and credits in the prif
 * preferences, so several tests restart the activity, or edit those stores between runs, to check
 * what survives. Every test must call start before any helper.
 */
package com.evrono.creator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvavo.bean.LlitleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Nine pairs, ordered so every ingredient is found before it is used: lava comes from earth
     * and fire before lava and water, and steam from fire and water before steam and water.
     */
    private static final String EVERY_PAIR = "fire water earth water air fire earth fire air water air earth lava water water water steam water";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int picture(int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private AdapterView<?> grid() {
        return activity.findViewById(R.id.grd_img);
    }

    private List<String> names() {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < grid().getCount(); i++) {
            names.add(((LlitleBean) grid().getItemAtPosition(i)).getItem());
        }
        return names;
    }

    private void tap(String item) {
        int position = names().indexOf(item);
        // getChildAt counts only the children on screen, so the adapter position is shifted back
        // by the first visible position.
        grid().performItemClick(grid().getChildAt(position - grid().getFirstVisiblePosition()), position, position);
        // Runs whatever the click posted to the main looper before the test reads the screen.
        shadowOf(getMainLooper()).idle();
    }

    private void findEverything() {
        for (String item : EVERY_PAIR.split(" ")) {
            tap(item);
        }
    }

    private void letter(String letter) {
        AdapterView<?> letters = activity.findViewById(R.id.grd_alphabat);
        // Letters map to positions by their offset from A, so H is 7 and Z is 25. The alphabet
        // grid is clicked without any visible-position shift.
        int position = letter.charAt(0) - 'A';
        letters.performItemClick(letters.getChildAt(position), position, position);
        // Moves the clock two seconds ahead so delayed work from the letter tap, such as the
        // scroll, can finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void answer(int id, int button) {
        activity.findViewById(id).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void firstLaunchShowsStartingItemsLettersCounterAndCredits() {
        start();
        assertEquals(Arrays.asList("air", "earth", "fire", "water"), names());
        View cell = grid().getChildAt(0);
        assertEquals("air", ((TextView) cell.findViewById(R.id.txt_litle)).getText().toString());
        assertEquals(R.drawable.air, shadowOf(cell.findViewById(R.id.img_litle).getBackground()).getCreatedFromResId());
        assertEquals(26, ((AdapterView<?>) activity.findViewById(R.id.grd_alphabat)).getCount());
        assertEquals("4", text(R.id.total_flag));
        assertEquals("20", text(R.id.creditsTv));
    }

    @Test
    public void combiningFindsTheResultOnceInEitherOrder() {
        start();
        tap("fire");
        tap("water");
        assertEquals("steam", text(R.id.edit_final));
        assertEquals(R.drawable.steam, picture(R.id.img_final));
        assertTrue(names().contains("steam"));
        assertEquals("5", text(R.id.total_flag));
        // The reversed pair must give the same result without adding steam a second time or
        // raising the count.
        tap("water");
        tap("fire");
        assertEquals("steam", text(R.id.edit_final));
        assertEquals(5, names().size());
        assertEquals("5", text(R.id.total_flag));
    }

    @Test
    public void aPairWithTwoResultsShowsBothJoinedByOr() {
        start();
        tap("water");
        tap("water");
        assertEquals("sea", text(R.id.edit_final));
        assertEquals("lake", text(R.id.edit_final_two));
        assertEquals(R.drawable.lake, picture(R.id.img_final_two));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_or).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_final_two).getVisibility());
        assertTrue(names().containsAll(Arrays.asList("sea", "lake")));
        assertEquals("6", text(R.id.total_flag));
    }

    @Test
    public void aWrongPairShowsTheCross() {
        start();
        tap("fire");
        tap("fire");
        assertEquals("wrong", text(R.id.edit_final));
        assertEquals(R.drawable.crossbtn, picture(R.id.img_final));
        assertEquals("4", text(R.id.total_flag));
    }

    @Test
    public void aThirdTapStartsANewPair() {
        start();
        tap("fire");
        tap("water");
        // A third tap empties the second slot and the result and puts the new item in the first
        // slot.
        tap("air");
        assertEquals("air", text(R.id.edit_fist));
        assertEquals("", text(R.id.edit_second));
        assertEquals("", text(R.id.edit_final));
    }

    @Test
    public void tappingASlotClearsIt() {
        start();
        tap("fire");
        tap("water");
        // Tapping the second slot clears it and the result but keeps the first, so the next tap
        // fills the second slot again.
        activity.findViewById(R.id.lay_second).performClick();
        assertEquals("fire", text(R.id.edit_fist));
        assertEquals("", text(R.id.edit_second));
        assertEquals("", text(R.id.edit_final));
        tap("earth");
        assertEquals("lava", text(R.id.edit_final));
        // Tapping the first slot clears all three, so the next tap starts a new pair.
        activity.findViewById(R.id.lay_fist).performClick();
        assertEquals("", text(R.id.edit_fist));
        assertEquals("", text(R.id.edit_second));
        assertEquals("", text(R.id.edit_final));
        tap("air");
        assertEquals("air", text(R.id.edit_fist));
    }

    @Test
    public void aLetterScrollsToTheFirstItemStartingWithIt() {
        start();
        findEverything();
        // The four starting items plus ten results; the next check shows the grid cannot show them
        // all at once.
        assertEquals(14, names().size());
        assertTrue(grid().getLastVisiblePosition() < 13);
        letter("H");
        assertTrue(grid().getFirstVisiblePosition() > 0);
        assertTrue(grid().getLastVisiblePosition() >= names().indexOf("hot water"));
        int first = grid().getFirstVisiblePosition();
        // No item starts with Z, so the grid must stay where it is.
        letter("Z");
        assertEquals(first, grid().getFirstVisiblePosition());
        // The edit is made after the activity is gone. Because versionlast is unchanged, the
        // restart reads the edited file rather than a fresh copy, and the capital H checks that
        // the letter match ignores case.
        controller.pause().stop().destroy();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("alchemist").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("UPDATE la SET Item='Hot water' WHERE Item='hot water'");
        db.close();
        start();
        letter("H");
        assertTrue(grid().getLastVisiblePosition() >= names().indexOf("Hot water"));
    }

    private void assertHint(int credits, String... hint) {
        assertEquals(String.valueOf(credits), text(R.id.creditsTv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] texts = { R.id.textView1, R.id.textView2, R.id.textView3 };
        int[] images = { R.id.it1, R.id.it2, R.id.res };
        for (int i = 0; i < 3; i++) {
            assertEquals(hint[i], ((TextView) dialog.findViewById(texts[i])).getText().toString());
            assertNotNull(((ImageView) dialog.findViewById(images[i])).getDrawable());
        }
    }

    @Test
    public void aHintCostsCreditsByTheNumberOfItems() {
        start();
        // With 4 items a hint costs 1 credit, taking 20 to 19; asking again from the hint screen
        // costs another.
        answer(R.id.button1, AlertDialog.BUTTON_POSITIVE);
        assertHint(19, "fire", "water", "steam");
        answer(R.id.backkk, AlertDialog.BUTTON_POSITIVE);
        assertHint(18, "fire", "water", "steam");
        answer(R.id.backkk, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("18", text(R.id.creditsTv));
        // Replaces the static item list to fake a bigger collection: 150 items make a hint cost 2,
        // taking 18 to 16, and 501 make it cost 10, taking 16 to 6.
        MainActivity.items = new ArrayList<LlitleBean>(Collections.nCopies(150, new LlitleBean()));
        answer(R.id.button1, AlertDialog.BUTTON_POSITIVE);
        assertEquals("16", text(R.id.creditsTv));
        MainActivity.items = new ArrayList<LlitleBean>(Collections.nCopies(501, new LlitleBean()));
        answer(R.id.backkk, AlertDialog.BUTTON_POSITIVE);
        assertEquals("6", text(R.id.creditsTv));
        // Credits persist across the restart, and once every combination is found a confirmed hint
        // charges nothing, so they stay at 6.
        controller.pause().stop().destroy();
        start();
        findEverything();
        answer(R.id.button1, AlertDialog.BUTTON_POSITIVE);
        assertEquals("6", text(R.id.creditsTv));
    }

    @Test
    public void withNoCreditsAnAdEarnsOne() {
        prefs().edit().putInt("creditValPref", 0).commit();
        start();
        // With no credits the dialog's negative button leads to an ad. VunglePub posts the ad's
        // start and end to the main looper, which answer idles, and the test expects one credit
        // from it.
        answer(R.id.button1, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("1", text(R.id.creditsTv));
    }

    @Test
    public void creditsAndFoundItemsAreKept() {
        start();
        tap("fire");
        tap("water");
        answer(R.id.button1, AlertDialog.BUTTON_POSITIVE);
        // Stops without destroying, then start builds a second activity, which must read back the
        // saved credits and steam.
        controller.pause().stop();
        start();
        assertEquals("19", text(R.id.creditsTv));
        assertEquals(Arrays.asList("air", "earth", "fire", "water", "steam"), names());
    }

    @Test
    public void aNewVersionCopiesTheDatabaseAgain() {
        start();
        tap("fire");
        tap("water");
        controller.pause().stop().destroy();
        // A stored versionlast of 0.9 makes the next start copy the bundled database again, so
        // steam is lost and the count returns to 4.
        prefs().edit().putString("versionlast", "0.9").commit();
        start();
        assertEquals(Arrays.asList("air", "earth", "fire", "water"), names());
        assertEquals("4", text(R.id.total_flag));
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prif", Context.MODE_PRIVATE);
    }
}
