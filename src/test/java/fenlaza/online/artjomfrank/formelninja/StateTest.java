/*
 * Two kinds of survival are tested. restart destroys the running activity and starts a new one, so
 * only state saved to storage can carry over. recreate keeps the saved instance state, as a
 * rotation does. A third test writes a FormulaCollector to a Parcel and reads it back through
 * CREATOR without any activity.
 */
package fenlaza.online.artjomfrank.formelninja;

import static fenlaza.online.artjomfrank.formelninja.AppDriver.addOwnFormula;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.choose;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.drawer;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.lastUsed;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.ownFormulas;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.shown;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.shownHeader;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

/** The state survives a restart and a rotation. */
@RunWith(RobolectricTestRunner.class)
public class StateTest {

    private static ActivityController<MainActivity> restart(ActivityController<MainActivity> running) {
        // Runs the whole teardown, so the old activity's pause and stop callbacks happen before
        // the new one starts; AppDriver.start also empties FileProvider's cache.
        running.pause().stop().destroy();
        return AppDriver.start();
    }

    @Test
    public void aNewStartRestoresOwnFormulasLastUsedCounterAndTheShownFormula() throws Exception {
        ActivityController<MainActivity> running = AppDriver.start();
        addOwnFormula(running.get(), "Satz des Thales");
        choose(running.get(), R.id.menu_item_kettenregel);
        // Cloned so that later changes to the collector's array cannot alter the expected values.
        int[] lastUsedBefore = running.get().helperCollectionManager.getLastUsedFormulaArray().clone();
        int counterBefore = running.get().helperCollectionManager.ownFormulaIdCounter;
        int slotBefore = running.get().helperCollectionManager.getArrayIndex();

        running = restart(running);
        MainActivity activity = running.get();
        assertEquals("Satz des Thales", ownFormulas(activity).getItem(0).getTitle().toString());
        assertArrayEquals(lastUsedBefore, activity.helperCollectionManager.getLastUsedFormulaArray());
        // Two recent entries: the own formula and Kettenregel.
        assertEquals(2, lastUsed(activity).size());
        assertEquals(slotBefore, activity.helperCollectionManager.getArrayIndex());
        assertEquals(counterBefore, activity.helperCollectionManager.ownFormulaIdCounter);
        assertEquals("KETTENREGEL", shownHeader(activity));

        // Opening the own formula before the next restart checks that an own formula, not only a
        // standard one, is shown again.
        choose(ownFormulas(activity), ownFormulas(activity).getItem(0).getItemId());
        running = restart(running);
        assertEquals("Satz des Thales", shownHeader(running.get()));

        // Deleting the formula that was last shown leaves nothing to restore, so the next start
        // falls back to the start screen.
        running.get().deleteOwnFormulas(new ArrayList<>(Collections.singletonList("Satz des Thales")));
        running = restart(running);
        assertTrue(shown(running.get()) instanceof StartFragment);
    }

    @Test
    public void aRotationKeepsTheDrawerGroupCollectorCounterAndShownFormulaWithoutThePopup() throws Exception {
        ActivityController<MainActivity> running = AppDriver.start();
        addOwnFormula(running.get(), "Satz des Thales");
        // Opening the Geometrie sub group first lets the test check that the open sub group and
        // its header survive.
        choose(running.get(), R.id.menu_item_geometrie);
        choose(running.get(), R.id.menu_item_geometrie_kreis);
        int counterBefore = running.get().helperCollectionManager.ownFormulaIdCounter;
        int dialogsBefore = ShadowDialog.getShownDialogs().size();

        running.recreate();
        MainActivity activity = running.get();
        assertEquals("GEOMETRIE", drawer(activity).findItem(R.id.subTopic_header).getTitle().toString());
        assertTrue(drawer(activity).findItem(R.id.menu_item_geometrie_kreis).isVisible());
        assertEquals(1, ownFormulas(activity).size());
        assertEquals(2, lastUsed(activity).size());
        assertEquals(counterBefore, activity.helperCollectionManager.ownFormulaIdCounter);
        assertEquals("KREIS", shownHeader(activity));
        // The recreation adds no dialog, so the popup of the first start does not show again.
        assertEquals(dialogsBefore, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theCollectorsOwnFormulasSurviveAParcelRoundTrip() {
        FormulaCollector collector = new FormulaCollector(RuntimeEnvironment.getApplication());
        Formula own = new Formula(5, "Satz des Thales");
        own.setUri("content://photo/5");
        collector.ownFormulaCollection.add(own);

        Parcel parcel = Parcel.obtain();
        collector.writeToParcel(parcel, 0);
        // Rewinds the parcel so CREATOR reads from the first byte written.
        parcel.setDataPosition(0);
        FormulaCollector back = FormulaCollector.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(1, back.ownFormulaCollection.size());
        Formula formula = back.getOwnFormulaToId(5);
        assertEquals("Satz des Thales", formula.getName());
        // The Uri string must come back unchanged along with the name.
        assertEquals("content://photo/5", formula.getUri());
    }
}
