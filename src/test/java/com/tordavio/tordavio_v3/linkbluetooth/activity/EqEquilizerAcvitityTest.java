/*
 * Tests the equalizer activity started from the phone player's EQ button. Preset tiles in a
 * RecyclerView set the speaker's EQ mode and the eight band bars, and the speaker's own reports
 * move the selection. A dragged curve becomes the custom preset, which can be saved, reset and
 * recalled. bars() and selectedTile() read the state back from the views, so each check compares
 * what the screen shows with what FakeSpeaker received.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.standin.FakeSpeaker;
import com.tordavio.tordavio_v3.AppHost;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.linkbluetooth.constant.GlobalVariable;
import com.tordavio.tordavio_v3.view.VerticalSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EqEquilizerAcvitityTest {

    /**
     * Eight bands at 12: the curve that the reset button must restore on both the bars and the
     * speaker.
     */
    private static final int[] FLAT = {12, 12, 12, 12, 12, 12, 12, 12};
    /**
     * Tile index of the custom curve, which any drag of a band must select.
     */
    private static final int CUSTOM = 6;

    private FakeSpeaker speaker;
    private EqEquilizerAcvitity eq;
    private RecyclerView tiles;

    /** The equalizer opened from the phone player's EQ button. */
    @Before
    public void openEqualizer() throws Exception {
        AppHost.phone();
        speaker = new FakeSpeaker();
        LbMainActivity main = AppHost.startConnected(speaker);
        main.findViewById(R.id.lb_title_eq).performClick();
        // The EQ button only starts an intent. The test builds the activity from that intent and
        // runs it to resumed.
        eq = Robolectric.buildActivity(EqEquilizerAcvitity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppHost.idle(300);
        tiles = eq.findViewById(R.id.lb_equilizer_list);
    }

    @Test
    public void presetTilesSetTheSpeakerAndFollowItsReport() {
        // Tile 0 is the one highlighted when the screen opens.
        assertEquals(0, selectedTile());
        tiles.getChildAt(4).performClick();
        AppHost.idle(300);
        // Tile 4 gives speaker mode 2, and the key press below shows that tile 5 stands for mode
        // 3. In these cases a tile's index is two above the speaker's preset number.
        assertEquals(2, speaker.eqMode);
        assertArrayEquals(GlobalVariable.EQ_ROCK, bars());
        assertEquals(4, selectedTile());

        // The speaker's own EQ key moves it on to its next preset (3, Jazz).
        speaker.pressKey(0x8D);
        AppHost.idle(300);
        assertEquals(5, selectedTile());
        assertArrayEquals(GlobalVariable.EQ_JAZZ, bars());
    }

    @Test
    public void aDraggedCurveIsSentSavedAndReset() {
        tiles.getChildAt(4).performClick();
        AppHost.idle(300);
        View band3 = eq.findViewById(R.id.eq_seekbar3);
        // Moves band 3 from its middle up to a quarter of its height, so only that band rises from
        // the Rock values.
        AppHost.drag(band3, band3.getWidth() / 2f, band3.getHeight() / 2f, band3.getWidth() / 2f, band3.getHeight() / 4f);
        AppHost.idle(300);
        int[] dragged = bars();
        assertEquals(GlobalVariable.EQ_ROCK[0], dragged[0]);
        // A drag leaves the presets: the speaker gets mode 0xFF and exactly the eight values the
        // bars show.
        assertEquals(0xFF, speaker.eqMode);
        assertArrayEquals(dragged, speaker.eqBands);
        assertEquals(CUSTOM, selectedTile());

        // Save runs before reset so that the dragged curve is stored. Reset then flattens both the
        // bars and the speaker.
        eq.findViewById(R.id.lb_eq_save_btn).performClick();
        eq.findViewById(R.id.lb_eq_reset_btn).performClick();
        AppHost.idle(300);
        assertArrayEquals(FLAT, bars());
        assertArrayEquals(FLAT, speaker.eqBands);

        // Going to tile 1 and back to the custom tile must bring back the saved curve on the bars
        // and the speaker, so the save outlasted the reset.
        tiles.getChildAt(1).performClick();
        tiles.getChildAt(CUSTOM).performClick();
        AppHost.idle(300);
        assertArrayEquals(dragged, bars());
        assertArrayEquals(dragged, speaker.eqBands);
    }

    private int[] bars() {
        int[] ids = {R.id.eq_seekbar1, R.id.eq_seekbar2, R.id.eq_seekbar3, R.id.eq_seekbar4,
                R.id.eq_seekbar5, R.id.eq_seekbar6, R.id.eq_seekbar7, R.id.eq_seekbar8};
        int[] values = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Each bar is cast to VerticalSeekBar; the cast fails if the layout gives one of these
            // ids another view type.
            values[i] = ((VerticalSeekBar) eq.findViewById(ids[i])).getProgress();
        }
        return values;
    }

    private int selectedTile() {
        // A tile counts as selected when its background colour equals lb_eq_item_daytime. The cast
        // assumes that each tile's background is a ColorDrawable.
        int selected = eq.getResources().getColor(R.color.lb_eq_item_daytime);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (((ColorDrawable) tiles.getChildAt(i).findViewById(R.id.lb_eq_item_ly).getBackground()).getColor() == selected) {
                return i;
            }
        }
        // -1 means no tile had the colour, and it never equals an index the tests expect.
        return -1;
    }
}
