/*
 * Robolectric tests of the saved-password list and the password generator, driven by real touches.
 * Rows are written through PasswordSaver.save before the list screen is built. The screen's
 * background load is then awaited and the main looper idled, and rows are read back as
 * name/password text. Taps are sent as down and up events at window coordinates, so they go
 * through layout and touch routing instead of performClick. Within one test, the generator's
 * switch and length state carries over from tap to tap.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_PasswordGenerator;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_ShowPassword;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_WifiListKeyFinder;
import com.zennora.password.show.wifi.master.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import password.PasswordSaver;

/**
 * The fixed 360 by 640 dp screen at xxhdpi gives a stable layout, so tap coordinates land on the
 * same views each run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PasswordsTest {

    private static KeyFinder_ShowPassword showPasswords(String... ssidPasswordPairs) throws Exception {
        // Arguments are ssid, password pairs, so their count must be even; capabilities are saved
        // as null.
        for (int i = 0; i < ssidPasswordPairs.length; i += 2) {
            new PasswordSaver(RuntimeEnvironment.getApplication()).save(ssidPasswordPairs[i], ssidPasswordPairs[i + 1], null);
        }
        // Rows are saved before the screen exists, so its first load already sees them.
        KeyFinder_ShowPassword screen = Robolectric.buildActivity(KeyFinder_ShowPassword.class).setup().get();
        // get blocks until the background load has finished.
        screen.passwordLoadTask.get();
        // Idling runs whatever the load posted to the main thread before the screen is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static View row(KeyFinder_ShowPassword screen, int i) {
        RecyclerView rv = screen.findViewById(R.id.show_password);
        // A layout pass is requested and the looper advanced 100 ms so the recycler binds its
        // rows; findViewHolderForAdapterPosition returns null for a position that is not laid out.
        rv.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String rows(KeyFinder_ShowPassword screen) {
        StringBuilder sb = new StringBuilder();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(R.id.show_password)).getAdapter();
        // A missing adapter counts as zero rows, which gives an empty string.
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            View row = row(screen, i);
            // Each row is written as name/password plus a space, and trim drops the last one,
            // giving for example "Home/secret1 Office/pw2".
            sb.append(((TextView) row.findViewById(R.id.wifi_name)).getText()).append('/')
                    .append(((TextView) row.findViewById(R.id.wifi_password)).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    /** A finger's tap at the centre of the view; on an image button, at the lower right end of its word. */
    private static void tap(View v) {
        // An image button's parent holds its word label as the second child, and the touch is
        // aimed at that label.
        boolean imageButton = v instanceof ImageView;
        View target = imageButton ? ((ViewGroup) v.getParent()).getChildAt(1) : v;
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // Example: a label at x 100 that is 80 px wide with 8 px right padding is hit at 100 + 80
        // - 8 - 2 = 170, just inside its text area; other views are hit at their centre.
        float x = at[0] + (imageButton ? target.getWidth() - target.getPaddingRight() - 2 : target.getWidth() / 2f);
        float y = at[1] + (imageButton ? target.getHeight() - target.getPaddingBottom() - 2 : target.getHeight() / 2f);
        long t = SystemClock.uptimeMillis();
        // Events go to the root view so normal dispatch picks the view under the point; down and
        // up 50 ms apart make a tap, not a long press.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click handler and anything it posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String word(View imageButton) {
        // Reads the word label beside an image button, the same child that tap aims at.
        return ((TextView) ((ViewGroup) imageButton.getParent()).getChildAt(1)).getText().toString();
    }

    private static void chooseMenuItem(View row, int index) {
        // The label is checked first so the tap is known to aim at the menu button.
        assertEquals("Menu", word(row.findViewById(R.id.menu)));
        tap(row.findViewById(R.id.menu));
        // The menu opens as a popup window whose content is a ListView; the tests below use index
        // 0 to copy and index 1 to delete.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // With a null view, performItemClick still calls the item click listener with the index.
        menu.performItemClick(null, index, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The first item of the primary clip holds the copied text.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void savedPasswordsAreListedAndTheMenuCopiesOne() throws Exception {
        // The two rows are listed in the order they were saved.
        KeyFinder_ShowPassword screen = showPasswords("Home", "secret1", "Office", "pw2");
        assertEquals("Home/secret1 Office/pw2", rows(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.empty_data).getVisibility());
        // Item 0 on the second row copies its password, pw2, and shows the copied toast.
        chooseMenuItem(row(screen, 1), 0);
        assertEquals("pw2", clipboard());
        assertEquals(screen.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noSavedPasswordShowsTheEmptyViewThatGoesToTheList() throws Exception {
        // With no saved row, the list is hidden and the empty view is shown.
        KeyFinder_ShowPassword screen = showPasswords();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_data).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.show_password).getVisibility());
        // The empty view's button opens the Wi-Fi list.
        screen.findViewById(R.id.go_to_list).performClick();
        assertEquals(KeyFinder_WifiListKeyFinder.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteRemovesOnlyTheRowWithThatSsidAndPassword() throws Exception {
        // Two rows share the SSID Home and two share the password b, so only a match on both
        // fields picks out Home/b.
        KeyFinder_ShowPassword screen = showPasswords("Home", "a", "Home", "b", "Office", "b");
        // Item 1 on row 1, which is Home/b, deletes it.
        chooseMenuItem(row(screen, 1), 1);
        assertEquals("Home/a Office/b", rows(screen));
        // A second screen reloads from the database, so the delete must have been stored, not just
        // dropped from the adapter.
        assertEquals("Home/a Office/b", rows(showPasswords()));
    }

    private static KeyFinder_PasswordGenerator generator() {
        // Each generator starts with every group switch off and a length of 8, as the tests below
        // show.
        return Robolectric.buildActivity(KeyFinder_PasswordGenerator.class).setup().get();
    }

    private static String click(KeyFinder_PasswordGenerator g, int... ids) {
        for (int id : ids) {
            // Taps are applied in order, and the password text is read after the last one.
            tap(g.findViewById(id));
        }
        return g.passwordText.getText().toString();
    }

    @Test
    public void tilesFlipTheirGroupsAndGenerateMakesACopyablePassword() {
        KeyFinder_PasswordGenerator g = generator();
        // All four tiles start off, so one tap on each turns them all on.
        click(g, R.id.upperCase_layout, R.id.lowerCase_layout, R.id.Number_layout, R.id.symbols_layout);
        assertTrue(g.upperCaseSwitch.isChecked() && g.lowerCaseSwitch.isChecked() && g.numberSwitch.isChecked() && g.symbolsSwitch.isChecked());
        // A second tap flips lower case and symbols back off.
        click(g, R.id.lowerCase_layout, R.id.symbols_layout);
        assertTrue(g.upperCaseSwitch.isChecked() && !g.lowerCaseSwitch.isChecked() && g.numberSwitch.isChecked() && !g.symbolsSwitch.isChecked());
        String password = click(g, R.id.generatePassword);
        // The default length is 8.
        assertEquals(8, password.length());
        // The copy button puts the shown password on the clipboard.
        click(g, R.id.sendClip);
        assertEquals(password, clipboard());
        // The labels of the length and copy buttons are checked so tap is known to aim at those
        // words.
        assertEquals("Shorter Longer Copy", word(g.findViewById(R.id.length_decrease)) + " "
                + word(g.findViewById(R.id.length_increase)) + " " + word(g.findViewById(R.id.sendClip)));
    }

    @Test
    public void lengthStaysBetween8And24() {
        KeyFinder_PasswordGenerator g = generator();
        // 8 is the floor, so a decrease from 8 leaves 8.
        click(g, R.id.length_decrease);
        assertEquals("8", g.passwordLengthView.getText().toString());
        // Example: 8 plus 17 increases would be 25, but the display stops at 24, so the last
        // increase is ignored.
        for (int i = 0; i < 17; i++) {
            click(g, R.id.length_increase);
        }
        assertEquals("24", g.passwordLengthView.getText().toString());
        // Only numbers are switched on here, and the generated password has the full 24
        // characters.
        assertEquals(24, click(g, R.id.Number_layout, R.id.generatePassword).length());
        click(g, R.id.length_decrease);
        // The cap does not block decreasing, so 24 goes to 23.
        assertEquals("23", g.passwordLengthView.getText().toString());
    }

    @Test
    public void passwordTakesOnlyTheChosenGroups() {
        KeyFinder_PasswordGenerator g = generator();
        // With no group chosen, generate leaves the text empty and shows the select-group toast.
        assertEquals("", click(g, R.id.generatePassword));
        assertEquals(g.getString(R.string.select_group), ShadowToast.getTextOfLatestToast());
        // Two increases take the length from 8 to 10.
        click(g, R.id.length_increase, R.id.length_increase);
        // With lower case and numbers on, all ten characters come from those two groups only.
        assertTrue(click(g, R.id.lowerCase_layout, R.id.Number_layout, R.id.generatePassword).matches("[a-z0-9]{10}"));
        // Tapping lower case and numbers again turns them off while symbols turns on, so all ten
        // characters are outside letters and digits.
        assertTrue(click(g, R.id.lowerCase_layout, R.id.Number_layout, R.id.symbols_layout, R.id.generatePassword).matches("[^a-zA-Z0-9]{10}"));
    }
}
