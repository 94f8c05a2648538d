/*
 * Unit tests on a FormulaCollector built from the application context alone, with no activity,
 * that fill ownFormulaCollection directly instead of going through the camera. They trace the
 * three-slot last-used array step by step and check which collection each look-up searches first.
 */
package fenlaza.online.artjomfrank.formelninja;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The last-used ring and the look-ups of formulas. */
@RunWith(RobolectricTestRunner.class)
public class FormulaCollectorTest {

    private FormulaCollector collector;

    @Before
    public void collect() {
        collector = new FormulaCollector(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theLastUsedRingRefusesDuplicatesAndEvictsTheOldestWhenItWraps() {
        // putLastUsedFormula returns true for an id not yet in the array, and returns false for
        // one already there, leaving the array unchanged.
        assertTrue(collector.putLastUsedFormula(5));
        assertTrue(collector.putLastUsedFormula(7));
        assertTrue(collector.putLastUsedFormula(9));
        assertFalse(collector.putLastUsedFormula(7));
        assertArrayEquals(new int[] {5, 7, 9}, collector.getLastUsedFormulaArray());

        // A fourth id wraps to slot 0 and overwrites the oldest id, 5, which toRemoveId then
        // holds.
        assertTrue(collector.putLastUsedFormula(11));
        assertEquals(5, collector.toRemoveId);
        assertArrayEquals(new int[] {11, 7, 9}, collector.getLastUsedFormulaArray());

        // Removal zeroes the slot of 7, and the next id, 13, goes into that slot 1, leaving 11 and
        // 9 where they were.
        collector.removeFromLastUsed(7);
        assertArrayEquals(new int[] {11, 0, 9}, collector.getLastUsedFormulaArray());
        assertTrue(collector.putLastUsedFormula(13));
        assertArrayEquals(new int[] {11, 13, 9}, collector.getLastUsedFormulaArray());
    }

    @Test
    public void lookUpsFindStandardFormulasBeforeOwnOnes() {
        // An own formula named like the standard Potenzen, so the name look-up has to return the
        // standard id first.
        Formula sameName = new Formula(2, "Potenzen");
        Formula own = new Formula(3, "Satz des Thales");
        collector.ownFormulaCollection.addAll(Arrays.asList(sameName, own));
        Formula potenzen = collector.getStandardFormulaToId(R.id.menu_item_potenzen);

        assertEquals(R.id.menu_item_potenzen, collector.getFormulaIdToName("Potenzen"));
        assertEquals(3, collector.getFormulaIdToName("Satz des Thales"));
        // An unknown name gives 0, the value that SearchFragment tests for before falling back to
        // paragraph headers.
        assertEquals(0, collector.getFormulaIdToName("Unbekannt"));
        assertEquals("Satz des Thales", collector.getNameToId(3));
        assertEquals("", collector.getNameToId(99));
        assertNull(collector.getStandardFormulaToId(3));
        assertSame(own, collector.getOwnFormulaToId(3));
        String header = potenzen.getParagraphCollection().get(0).getParagraphHeader();
        // new String makes an equal but distinct object, so the paragraph look-up must compare by
        // equals, not by reference.
        assertEquals(R.id.menu_item_potenzen, collector.getFormulaIdToParagraphName(new String(header)));
        assertEquals(0, collector.getFormulaIdToParagraphName("Unbekannt"));
    }

    @Test
    public void ownNamesAreCheckedAmongOwnFormulasAndDeletedOneMatchAtATime() {
        collector.ownFormulaCollection.addAll(Arrays.asList(
                new Formula(2, "A"), new Formula(3, "A"), new Formula(4, "B")));

        // doesFormulaNameExist answers false when an own formula already has the name and true
        // otherwise, even for a standard name such as Potenzen.
        assertFalse(collector.doesFormulaNameExist("A"));
        assertTrue(collector.doesFormulaNameExist("C"));
        assertTrue(collector.doesFormulaNameExist("Potenzen"));

        // Each listed name removes one match, the first, so only A with id 2 goes and the unknown
        // C is skipped.
        collector.deleteFromOwnFormula(new ArrayList<>(Arrays.asList("A", "C")));
        assertEquals(Arrays.asList("A", "B"), collector.getOwnFormulaNames());
        assertEquals(3, collector.getOwnFormulaToName("A").getId());
        collector.deleteFromOwnFormula(new ArrayList<>(Arrays.asList("A", "B", "A")));
        assertTrue(collector.ownFormulaCollection.isEmpty());
    }
}
