/*
 * Each test starts a fresh app and adds formulas through AppDriver.addOwnFormula, which plays the
 * camera by writing an image into the Uri the fragment asked for. The checks read the drawer's
 * own-formula sub menu, the toasts, the shown fragment and the collector. The delete tests open
 * the dialog from the drawer and press its rows and buttons. The rotation test recreates the
 * activity through the kept controller.
 */
package fenlaza.online.artjomfrank.formelninja;

import static fenlaza.online.artjomfrank.formelninja.AppDriver.addOwnFormula;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.choose;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.lastUsed;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.ownFormulas;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.shown;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.shownHeader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Own formulas from camera photos. */
@RunWith(RobolectricTestRunner.class)
public class OwnFormulaTest {

    /**
     * Kept alongside the activity because recreate, which stands for a rotation, is called on the
     * controller.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startApp() {
        controller = AppDriver.start();
        activity = controller.get();
    }

    @Test
    public void aPhotographedFormulaJoinsTheDrawerAndADuplicateNameIsRefused() throws Exception {
        addOwnFormula(activity, "Satz des Thales");
        assertEquals("Formel zugefügt", ShadowToast.getTextOfLatestToast());
        // An own formula's header keeps the name as typed, while standard formulas show theirs
        // upper-cased.
        assertEquals("Satz des Thales", shownHeader(activity));
        addOwnFormula(activity, "Cramersche Regel");
        assertEquals(2, ownFormulas(activity).size());
        assertNotNull(ownFormulas(activity).getItem(1).getIcon());

        // The repeated name is refused with a toast, and neither the drawer nor the collection
        // grows.
        addOwnFormula(activity, "Satz des Thales");
        assertEquals("Formelname existiert bereits", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ownFormulas(activity).size());
        assertEquals(2, activity.helperCollectionManager.ownFormulaCollection.size());
    }

    @Test
    public void choosingAnOwnFormulaShowsItsNameAndItsPhoto() throws Exception {
        addOwnFormula(activity, "Satz des Thales");
        // Read right after the first add, since each new photo replaces newPictureURI.
        String photo = activity.newPictureURI.toString();
        addOwnFormula(activity, "Cramersche Regel");

        // Item 0 is the first formula added, so the sub menu keeps the order of adding.
        choose(ownFormulas(activity), ownFormulas(activity).getItem(0).getItemId());
        assertTrue(shown(activity) instanceof OwnFormulaFragment);
        assertEquals("Satz des Thales", shownHeader(activity));
        assertEquals(photo, ((OwnFormulaFragment) shown(activity)).formula.getUri());
        PhotoView photoView = shown(activity).getView().findViewById(R.id.photo_view);
        // A drawable shows that the photo could be loaded from the Uri that addOwnFormula wrote
        // the image to.
        assertNotNull(photoView.getDrawable());
    }

    @Test
    public void loeschenRemovesTheCheckedFormulasAndAbbrechenKeepsThem() throws Exception {
        addOwnFormula(activity, "A");
        addOwnFormula(activity, "B");
        addOwnFormula(activity, "C");
        int idOfA = ownFormulas(activity).getItem(0).getItemId();
        int idOfC = ownFormulas(activity).getItem(2).getItemId();

        AlertDialog dialog = openDeleteDialog();
        assertEquals(3, dialog.getListView().getCount());
        // Checking a row and then pressing the negative button must leave all three formulas in
        // place.
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(3, ownFormulas(activity).size());

        dialog = openDeleteDialog();
        // Row 0 is clicked again in the new dialog and A is deleted, so a reopened dialog starts
        // with no row checked.
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getListView().performItemClick(null, 2, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals("Formeln gelöscht", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ownFormulas(activity).size());
        assertEquals("B", ownFormulas(activity).getItem(0).getTitle().toString());
        // Deleted formulas also leave the recently used sub menu.
        assertNull(lastUsed(activity).findItem(idOfA));
        assertNull(lastUsed(activity).findItem(idOfC));
        assertEquals(1, activity.helperCollectionManager.ownFormulaCollection.size());
        // The quotes match the name as a JSON string in the saved own formulas, not any text that
        // merely contains C.
        assertFalse(activity.sharedPreferences.getString("ownformulaString", "").contains("\"C\""));
        assertTrue(shown(activity) instanceof StartFragment);
    }

    @Test
    public void aDeleteDialogKeepsItsNamesAndChecksThroughARotation() throws Exception {
        addOwnFormula(activity, "A");
        addOwnFormula(activity, "B");
        // Row 1 is B; its check has to survive the recreation below for B to be deleted.
        openDeleteDialog().getListView().performItemClick(null, 1, 0);

        activity = controller.recreate().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getListView().getCount());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals(1, ownFormulas(activity).size());
        assertEquals("A", ownFormulas(activity).getItem(0).getTitle().toString());
    }

    private AlertDialog openDeleteDialog() {
        choose(activity, R.id.menu_item_delete_own_formula);
        // Runs the pending transactions of the framework fragment manager so the dialog is showing
        // before getLatestDialog looks for it.
        activity.getFragmentManager().executePendingTransactions();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
