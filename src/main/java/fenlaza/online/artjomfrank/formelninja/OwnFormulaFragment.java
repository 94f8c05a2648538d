/*
 * Shows a user-created formula: an id from the fragment arguments selects it through the hosting
 * activity's collection manager, and its name and stored image URI fill a header and a zoomable
 * photo view.
 */
package fenlaza.online.artjomfrank.formelninja;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

public class OwnFormulaFragment extends Fragment {

    TextView formulaHeader;
    PhotoView photoView;
    Formula formula;

    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_own_formula, container, false);

        Bundle b = getArguments();
        if (b != null) {
            // Bundle.getInt yields 0 when the key is absent from the arguments.
            int id = b.getInt(MainActivity.KEY_OWNFORMULA_ID);
            // The cast requires the fragment to be hosted by MainActivity.
            formula = ((MainActivity) getActivity()).helperCollectionManager.getOwnFormulaToId(id);
        }

        formulaHeader = view.findViewById(R.id.formulaHeader);
        photoView = view.findViewById(R.id.photo_view);

        // Runs only after both views are looked up, since these two calls write into them.
        setHeader();
        setImage();
        return view;
    }

    private void setHeader() {
        formulaHeader.setText(formula.getName());
    }

    private void setImage() {
        photoView.setImageURI(Uri.parse(formula.getUri()));
    }
}
