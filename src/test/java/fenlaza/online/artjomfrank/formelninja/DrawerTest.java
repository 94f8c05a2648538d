/*
 * Starts a fresh MainActivity before each test and works its navigation drawer only through menu
 * actions, then checks item visibility, the shown fragment and the data in
 * helperCollectionManager. The standard-formula test treats each formula id as the id of its
 * drawer item, so choosing that id opens the formula. Headers are compared upper-cased because the
 * shown headers are upper-cased.
 */
package fenlaza.online.artjomfrank.formelninja;

import static fenlaza.online.artjomfrank.formelninja.AppDriver.choose;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.drawer;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.lastUsed;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.shown;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.shownHeader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** Drawer navigation, standard formulas, recently used, impressum. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private MainActivity activity;

    @Before
    public void startApp() {
        activity = AppDriver.start().get();
    }

    @Test
    public void eachTopicShowsItsSubGroupUnderABoldHeaderAndBackReturnsToTheMainMenu() {
        // Each row pairs a topic item with one item of the sub group it opens; for own formulas
        // the member is the sub menu that holds them.
        int[][] topicAndMember = {
                {R.id.menu_item_algebra, R.id.menu_item_potenzen},
                {R.id.menu_item_analysis, R.id.menu_item_kettenregel},
                {R.id.menu_item_funktionen, R.id.menu_item_sinus_funktion},
                {R.id.menu_item_geometrie, R.id.menu_item_geometrie_kreis},
                {R.id.menu_item_analytische_geometrie, R.id.menu_item_anal_geo_Skalarprodukt},
                {R.id.menu_item_stochastik, R.id.menu_item_median},
                {R.id.menu_item_own_formulas, R.id.own_formula_sub_group_item}};
        Menu menu = drawer(activity);
        for (int[] pair : topicAndMember) {
            String topic = menu.findItem(pair[0]).getTitle().toString();
            choose(activity, pair[0]);
            MenuItem header = menu.findItem(R.id.subTopic_header);
            assertTrue(header.isVisible());
            assertEquals(topic.toUpperCase(), header.getTitle().toString());
            // getSpans over the first character must find a StyleSpan; with none, indexing [0]
            // throws and the test fails.
            StyleSpan style = ((Spanned) header.getTitle()).getSpans(0, 1, StyleSpan.class)[0];
            assertEquals(Typeface.BOLD, style.getStyle());
            assertTrue(menu.findItem(pair[1]).isVisible());
            // While a sub group is open, the main topics and the own-formulas topic are hidden,
            // and back brings them back.
            assertFalse(mainTopicsItem(menu).isVisible());
            assertFalse(menu.findItem(R.id.menu_item_own_formulas).isVisible());

            choose(activity, R.id.nav_back_button);
            assertFalse(menu.findItem(pair[1]).isVisible());
            assertFalse(menu.findItem(R.id.nav_back_button).isVisible());
            assertTrue(mainTopicsItem(menu).isVisible());
            assertTrue(menu.findItem(R.id.menu_item_own_formulas).isVisible());
        }
    }

    /**
     * The first item of main_menu_group stands for the group; if none is found, the menu lacks the
     * group and the test fails.
     */
    private static MenuItem mainTopicsItem(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getGroupId() == R.id.main_menu_group) {
                return menu.getItem(i);
            }
        }
        throw new AssertionError("no main menu item");
    }

    @Test
    public void everyStandardFormulaShowsItsOwnNameAndEachParagraphWithItsPicture() {
        Set<String> names = new HashSet<>();
        for (Formula formula : activity.helperCollectionManager.formulaCollection) {
            // HashSet.add returns false for a repeated name, so a duplicate fails with that name
            // in the message.
            assertTrue("name taken twice: " + formula.getName(), names.add(formula.getName()));
            choose(activity, formula.getId());
            assertEquals(formula.getName().toUpperCase(), shownHeader(activity));
            LinearLayout layout = shown(activity).getView().findViewById(R.id.formula_linear_layout);
            // The layout holds two leading views and then three per paragraph, with the header at
            // 2+3i and the picture at 3+3i; a formula with 4 paragraphs has 2+12 = 14 children.
            assertEquals(2 + 3 * formula.getParagraphCollection().size(), layout.getChildCount());
            for (int i = 0; i < formula.getParagraphCollection().size(); i++) {
                Paragraph paragraph = formula.getParagraphCollection().get(i);
                TextView header = (TextView) layout.getChildAt(2 + 3 * i);
                assertEquals(paragraph.getParagraphHeader().toUpperCase(), header.getText().toString());
                assertNotNull(((ImageView) layout.getChildAt(3 + 3 * i)).getDrawable());
            }
        }
        // 79 distinct names, the same count that SearchTest expects among the search entries.
        assertEquals(79, names.size());
    }

    @Test
    public void theLastThreeOpenedFormulasAreListedWithTheEyeIconAndOpenAgain() {
        choose(activity, R.id.menu_item_potenzen);
        choose(activity, R.id.menu_item_wurzeln);
        // Opening Wurzeln again must not take a second slot, so the four distinct formulas here
        // push only Potenzen out of the three entries.
        choose(activity, R.id.menu_item_wurzeln);
        choose(activity, R.id.menu_item_logarithmen);
        choose(activity, R.id.menu_item_geometrie_kreis);

        SubMenu lastUsed = lastUsed(activity);
        assertEquals(3, lastUsed.size());
        assertNull(lastUsed.findItem(R.id.menu_item_potenzen));
        for (int id : new int[] {R.id.menu_item_wurzeln, R.id.menu_item_logarithmen, R.id.menu_item_geometrie_kreis}) {
            assertNotNull(lastUsed.findItem(id).getIcon());
        }
        // Choosing from the recently used sub menu reopens the formula just as the drawer item
        // does.
        choose(lastUsed, R.id.menu_item_wurzeln);
        assertEquals("WURZELN", shownHeader(activity));
    }

    @Test
    public void theImpressumItemShowsTheImpressum() {
        // A formula is opened first, so the impressum has to replace a formula view rather than
        // the start screen.
        choose(activity, R.id.menu_item_potenzen);
        choose(activity, R.id.impressum);
        assertTrue(shown(activity) instanceof ImpressumFragment);
    }
}
