/*
 * Taps the toolbar's search item on a freshly started app, then types into its SearchView or
 * collapses it. Each test checks the list in SearchFragment and which view is shown afterwards.
 */
package fenlaza.online.artjomfrank.formelninja;

import static fenlaza.online.artjomfrank.formelninja.AppDriver.addOwnFormula;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.choose;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.idle;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.idleUntil;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.shown;
import static fenlaza.online.artjomfrank.formelninja.AppDriver.shownHeader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Returns the item so the caller can check or change its expanded state.
     */
    private static MenuItem tapSearch(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        choose(toolbar.getMenu(), R.id.menuSearch);
        return toolbar.getMenu().findItem(R.id.menuSearch);
    }

    @Test
    public void typingNarrowsTheListAndAParagraphHeaderOpensItsFormula() throws Exception {
        MainActivity activity = AppDriver.start().get();
        addOwnFormula(activity, "Mittelpunkt");
        MenuItem searchItem = tapSearch(activity);
        assertTrue(searchItem.isActionViewExpanded());
        SearchFragment search = (SearchFragment) shown(activity);
        // 79 standard formula names, 103 paragraph headers and 1 own formula give 183 entries.
        assertEquals(79 + 103 + 1, search.adapter.getCount());

        ((SearchView) searchItem.getActionView()).setQuery("Mitt", false);
        // The adapter filters on another thread; this polls up to 200 times, every 10 ms, until
        // the count drops below 79.
        idleUntil(() -> search.adapter.getCount() < 79);
        assertEquals(4, search.adapter.getCount());
        // Mitternachtsformel is a paragraph header, not a formula name, so the click goes through
        // the paragraph look-up to its formula.
        int position = search.adapter.getPosition("Mitternachtsformel");
        ListView list = search.getView().findViewById(R.id.search_list);
        shadowOf(list).performItemClick(position);
        idle();
        assertEquals("QUADRATISCHE GLEICHUNGEN", shownHeader(activity));
    }

    @Test
    public void losingFocusBringsBackTheLastFormulaOrTheStartScreen() {
        MainActivity activity = AppDriver.start().get();
        // Collapsing with no formula opened returns to the start screen; after Kettenregel has
        // been opened, collapsing returns to that formula.
        tapSearch(activity).collapseActionView();
        idle();
        assertTrue(shown(activity) instanceof StartFragment);

        choose(activity, R.id.menu_item_kettenregel);
        tapSearch(activity).collapseActionView();
        idle();
        assertEquals("KETTENREGEL", shownHeader(activity));
    }
}
