/*
 * Inflates fragment_start without attaching it and keeps no state; the tests expect it after a
 * fresh start, after deleting the shown formula and after a search collapses with nothing opened.
 */
package fenlaza.online.artjomfrank.formelninja;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The start screen, shown while no formula is shown.
 */
public class StartFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_start, container, false);
    }
}
