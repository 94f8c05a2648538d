package fenlaza.online.artjomfrank.formelninja;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists searchList, which MainActivity fills with every formula name, paragraph header and own
 * formula name; MainActivity filters the adapter as the query changes.
 */
public class SearchFragment extends Fragment {

    ArrayAdapter<String> adapter;
    ArrayList<String> searchList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // A SearchFragment that the fragment manager restores after a rotation has no list until
        // MainActivity's own one replaces it.
        if (searchList == null) {
            searchList = new ArrayList<String>();
        }
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, searchList);
        ListView listView = view.findViewById(R.id.search_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // An entry is a formula name or else a paragraph header.
                String entry = adapter.getItem(position);
                MainActivity mainActivity = (MainActivity) getActivity();
                int formulaId = mainActivity.helperCollectionManager.getFormulaIdToName(entry);
                if (formulaId == 0) {
                    formulaId = mainActivity.helperCollectionManager.getFormulaIdToParagraphName(entry);
                }
                mainActivity.onSearchitemClicked(formulaId);
            }
        });
        return view;
    }
}
