package fenlaza.online.artjomfrank.formelninja;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Drives MainActivity as a user does: through the drawer, the toolbar and the device camera. */
final class AppDriver {

    static ActivityController<MainActivity> start() {
        try {
            // FileProvider keeps the folders of the first test's app in a static cache; each
            // test's app has its own, as a new process would.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static Menu drawer(MainActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.nvView)).getMenu();
    }

    static SubMenu lastUsed(MainActivity activity) {
        return drawer(activity).findItem(R.id.last_used_item).getSubMenu();
    }

    static SubMenu ownFormulas(MainActivity activity) {
        return drawer(activity).findItem(R.id.own_formula_sub_group_item).getSubMenu();
    }

    /** Chooses the item with this id in the menu, as a tap on it in the drawer does. */
    static void choose(Menu menu, int itemId) {
        menu.performIdentifierAction(itemId, 0);
        idle();
    }

    static void choose(MainActivity activity, int itemId) {
        choose(drawer(activity), itemId);
    }

    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** The upper-cased name that the shown FormulaFragment, or the name that the OwnFormulaFragment, shows. */
    static String shownHeader(MainActivity activity) {
        View view = shown(activity).getView();
        TextView header = view.findViewById(shown(activity) instanceof OwnFormulaFragment ? R.id.formulaHeader : R.id.formulaHeader1);
        return header.getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for work such as a Filter's on its own thread. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /**
     * Adds an own formula through CameraFragment; the test plays the device camera and writes a
     * small image into the file that EXTRA_OUTPUT names.
     */
    static void addOwnFormula(MainActivity activity, String name) throws Exception {
        choose(activity, R.id.menu_item_add_own_formula);
        View camera = shown(activity).getView();
        ((EditText) camera.findViewById(R.id.formula_name_input)).setText(name);
        camera.findViewById(R.id.take_photo_button).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (InputStream image = activity.getResources().openRawResource(R.drawable.ic_brush_black_24dp);
             OutputStream photo = activity.getContentResolver().openOutputStream(output)) {
            photo.write(image.readAllBytes());
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        camera.findViewById(R.id.save_formula_button).performClick();
        idle();
    }
}
