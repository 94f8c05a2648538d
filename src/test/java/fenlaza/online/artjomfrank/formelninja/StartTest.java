/*
 * Builds MainActivity directly through Robolectric and checks what the first start shows. That is
 * the popup, which closes on its close image, a toolbar set as the support action bar, the drawer
 * menu and the start screen.
 */
package fenlaza.online.artjomfrank.formelninja;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshStartShowsPopupToolbarDrawerAndStartScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The latest dialog after setup is the popup that the start shows.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.close_image).performClick();
        assertFalse(popup.isShowing());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertTrue(toolbar.isShown());
        NavigationView drawer = activity.findViewById(R.id.nvView);
        assertNotNull(drawer.getMenu().findItem(R.id.menu_item_potenzen));
        // assertSame on the classes requires StartFragment itself, not a subclass.
        assertSame(StartFragment.class,
                activity.getSupportFragmentManager().findFragmentById(R.id.flContent).getClass());
    }
}
