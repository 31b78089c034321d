/*
 * Tests FmListActivity, started from the FM page's title button, whose two pages show the scanned
 * stations and the favourites saved in AppContent. Each test connects a playing FakeSpeaker.
 * openFm then has the speaker switch itself to mode 3 so the FM page appears, and openList builds
 * the list activity from the intent the FM page started. The helpers read rows from the views the
 * RecyclerView has laid out and treat a row as playing when its marker image is visible.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.standin.FakeSpeaker;
import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The station lists opened from the FM page, which the speaker's own mode change opens. */
@RunWith(RobolectricTestRunner.class)
public class FmListActivityTest {

    /**
     * Two favourites at 95.1 and 106.2, both among the stations the first test's scan finds, so
     * the marks can be compared across the tabs.
     */
    private static final String FAVOURITES = "[{\"favorite\":true,\"name\":\"Jazz\",\"point\":95.1},{\"favorite\":true,\"name\":\"News\",\"point\":106.2}]";

    private FakeSpeaker speaker;
    private LbMainActivity main;
    private View fm;
    private FmListActivity list;

    @Before
    public void connect() throws Exception {
        AppHost.phone();
        speaker = new FakeSpeaker();
        speaker.playing = true;
        main = AppHost.startConnected(speaker);
    }

    @Test
    public void searchTabShowsTheScanAndATapPlaysAStationMarkedInBothTabs() {
        AppContent.getInstance().saveData("lb_fm_favorite_channl", FAVOURITES);
        // The speaker starts with an empty list, so every station shown comes from the scan below.
        speaker.fmList = new ArrayList<>();
        openFm();
        fm.findViewById(R.id.lb_fm_seach).performClick();
        AppHost.idle(1500);
        openList();
        // Rows are named FM plus the frequency and keep the scan's order.
        assertEquals(Arrays.asList("FM88.5", "FM95.1", "FM101.5", "FM106.2"), rows(tab(0)));

        row(tab(0), 1).performClick();
        AppHost.idle(300);
        // Row 1, FM95.1, tunes the speaker to 951 tenths, and the FM page's label follows. Jazz,
        // the favourite at the same frequency, must be marked as well.
        assertEquals(951, speaker.fmTenths);
        assertEquals("95.1", ((TextView) fm.findViewById(R.id.lb_fm_frq)).getText().toString());
        assertEquals(Arrays.asList("FM95.1"), marked(tab(0)));
        assertEquals(Arrays.asList("Jazz"), marked(tab(1)));

        // The favourites button switches to the favourites tab, where row 1 is News at 106.2. Its
        // mark then appears on FM106.2 in the search tab.
        list.findViewById(R.id.lb_title_favbtn).performClick();
        row(tab(1), 1).performClick();
        AppHost.idle(300);
        assertEquals(1062, speaker.fmTenths);
        assertEquals(Arrays.asList("News"), marked(tab(1)));
        assertEquals(Arrays.asList("FM106.2"), marked(tab(0)));

        // The left title area finishes the list activity.
        list.findViewById(R.id.lb_title_left_ly).performClick();
        assertTrue(list.isFinishing());
    }

    /** Deleting the favourite that is playing turns the FM heart off; deleting the last shows the empty tip. */
    @Test
    public void aSwipeDeletesAFavouriteAndSavesTheList() {
        AppContent.getInstance().saveData("lb_fm_favorite_channl", FAVOURITES);
        // Tuning 95.1 before the FM page opens makes the page show the heart lit for Jazz.
        speaker.fmTenths = 951;
        openFm();
        assertEquals(R.mipmap.lb_fm_favorite, heart());
        openList();
        list.findViewById(R.id.lb_title_favbtn).performClick();

        // Deleting row 0 removes Jazz. The saved JSON keeps only News, and the FM page's heart
        // goes out because 95.1 is no longer a favourite.
        delete(tab(1), 0);
        assertEquals(Arrays.asList("News"), rows(tab(1)));
        assertEquals("[{\"favorite\":true,\"name\":\"News\",\"point\":106.2}]", AppContent.getInstance().getString("lb_fm_favorite_channl"));
        assertEquals(R.mipmap.lb_fm_unfavorite_daytime, heart());

        // Deleting the last favourite saves "[]", hides the list and shows the empty tip on page
        // 1.
        delete(tab(1), 0);
        assertEquals("[]", AppContent.getInstance().getString("lb_fm_favorite_channl"));
        assertEquals(View.GONE, tab(1).getVisibility());
        assertEquals(View.VISIBLE, page(1).findViewById(R.id.no_list_tips).getVisibility());
    }

    @Test
    public void anEmptyStationListShowsTheTips() {
        speaker.fmList = new ArrayList<>();
        openFm();
        openList();
        // Opening the list must have sent 0x27 to the speaker. With no stations, the search list
        // is hidden and both pages show their tips.
        assertTrue(speaker.hasReceived(0x27));
        assertEquals(View.GONE, tab(0).getVisibility());
        assertEquals(View.VISIBLE, page(0).findViewById(R.id.no_list_tips).getVisibility());
        assertEquals(View.VISIBLE, page(1).findViewById(R.id.no_list_tips).getVisibility());
    }

    private void openFm() {
        // The speaker's own switch to mode 3 brings up the FM page, whose view is read only after
        // the idle.
        speaker.setMode(3);
        AppHost.idle(500);
        fm = AppHost.musicPage(main).getView();
    }

    private void openList() {
        fm.findViewById(R.id.lb_title_right).performClick();
        // The title button only starts an intent. The activity is built from that intent and set
        // up to resumed.
        list = Robolectric.buildActivity(FmListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppHost.idle(500);
    }

    private View page(int index) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Index 0 returns the FmSearchListView page, and any other index returns the first
            // fragment that is not one. It returns null when nothing matches, and tab() would then
            // throw.
            if (f instanceof FmSearchListView == (index == 0)) {
                return f.getView();
            }
        }
        return null;
    }

    private RecyclerView tab(int index) {
        return page(index).findViewById(R.id.lb_fm_list);
    }

    private static View row(RecyclerView rows, int position) {
        // Works only for positions with a bound view holder; for any other position
        // findViewHolderForAdapterPosition returns null and this line throws.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> rows(RecyclerView rows) {
        return names(rows, false);
    }

    /** The rows shown as playing. */
    private static List<String> marked(RecyclerView rows) {
        return names(rows, true);
    }

    private static List<String> names(RecyclerView rows, boolean onlyMarked) {
        List<String> names = new ArrayList<>();
        // Only child views are read, so rows that are not laid out are left out.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (!onlyMarked || row.findViewById(R.id.lb_fm_list_item_img).getVisibility() == View.VISIBLE) {
                names.add(((TextView) row.findViewById(R.id.lb_fm_list_item_tv)).getText().toString());
            }
        }
        return names;
    }

    private int heart() {
        return shadowOf(((ImageView) fm.findViewById(R.id.lb_fm_favorite)).getDrawable()).getCreatedFromResId();
    }

    /** Swipes the row left to uncover its menu and taps Delete. */
    private static void delete(RecyclerView rows, int position) {
        View row = row(rows, position);
        // y is the row's vertical middle, measured within the list.
        float y = row.getTop() + row.getHeight() / 2f;
        float width = rows.getWidth();
        // The press starts at 80% of the width and moves through 60% to 10%, so the row travels
        // 70% of the width left before release. The second press and release, 5 pixels from the
        // right edge, land on the uncovered menu.
        FmFragmentTest.touch(rows, MotionEvent.ACTION_DOWN, width * 0.8f, y);
        FmFragmentTest.touch(rows, MotionEvent.ACTION_MOVE, width * 0.6f, y);
        FmFragmentTest.touch(rows, MotionEvent.ACTION_MOVE, width * 0.1f, y);
        FmFragmentTest.touch(rows, MotionEvent.ACTION_UP, width * 0.1f, y);
        FmFragmentTest.touch(rows, MotionEvent.ACTION_DOWN, width - 5, y);
        FmFragmentTest.touch(rows, MotionEvent.ACTION_UP, width - 5, y);
        AppHost.idle(300);
    }
}
