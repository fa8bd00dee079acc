/*
 * Checks the kana grid's layout and sounds. Sounds are observed by reading GoJuonScreen's private
 * AudioServer and its SoundPool through reflection. Robolectric's ShadowSoundPool then reports how
 * often each R.raw resource played, and tap compares those counts before and after one item click.
 */
package com.talderio.cn2jp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.widget.GridView;
import android.widget.ImageView;

import com.talderio.method.AudioServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoJuonScreenTest {
    private GoJuonScreen gojuon;
    private GridView grid;

    @Before
    public void openGojuonTab() {
        gojuon = (GoJuonScreen) MainScreens.openTab(3);
        grid = (GridView) gojuon.findViewById(R.id.gridViewMenu);
    }

    @Test
    public void gridShowsEveryCellInOrderSixToARow() {
        assertEquals(6, grid.getNumColumns());
        assertEquals(gojuon.mImageIds.length, grid.getAdapter().getCount());
        // With six columns, position 7 is the second cell of the second row; these positions
        // sample cells from the first to 143.
        for (int position : new int[]{0, 7, 91, 143}) {
            ImageView cell = (ImageView) grid.getAdapter().getView(position, null, grid);
            assertEquals((int) gojuon.mImageIds[position], shadowOf(cell.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tappingAKanaPlaysItsSound() throws Exception {
        // Cell 7 comes twice, so a second tap on the same cell must play its sound again.
        int[][] cellSounds = {{7, R.raw.a}, {13, R.raw.ka}, {91, R.raw.ji}, {114, R.raw.kya}, {143, R.raw.ryo}, {7, R.raw.a}};
        for (int[] cellSound : cellSounds) {
            assertEquals(List.of(cellSound[1]), tap(cellSound[0]));
        }
    }

    @Test
    public void tappingARowLabelOrABlankCellPlaysNothing() throws Exception {
        // Each of these positions must play nothing, so tap must return an empty list.
        for (int position : new int[]{6, 1, 66, 50}) {
            assertEquals(List.of(), tap(position));
        }
    }

    /** Taps the cell, and returns the sounds that the tap played. */
    private List<Integer> tap(int position) throws Exception {
        List<Integer> before = playedSoFar();
        // performItemClick goes straight to the grid's item-click listener, with no view, as a tap
        // on that position would.
        grid.performItemClick(null, position, position);
        List<Integer> played = playedSoFar();
        for (Integer sound : before) {
            // Removes one copy per earlier playback: if a played once before and twice now, a is
            // left once.
            played.remove(sound);
        }
        return played;
    }

    private List<Integer> playedSoFar() throws Exception {
        AudioServer audioServer = (AudioServer) field(GoJuonScreen.class, "audioServer").get(gojuon);
        SoundPool soundPool = (SoundPool) field(AudioServer.class, "mSoundPool").get(audioServer);
        List<Integer> played = new ArrayList<Integer>();
        // The pool is null until the AudioServer has made one, which counts as nothing played.
        if (soundPool == null) {
            return played;
        }
        ShadowSoundPool pool = shadowOf(soundPool);
        for (Field sound : R.raw.class.getFields()) {
            // Every R.raw field is a sound id, and the length of its playback list is how often it
            // played, so the id is added that many times.
            for (int i = pool.getResourcePlaybacks(sound.getInt(null)).size(); i > 0; i--) {
                played.add(sound.getInt(null));
            }
        }
        return played;
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        // Both fields read by these tests are private.
        field.setAccessible(true);
        return field;
    }
}
