/*
 * Shows the formula names in an alert dialog with a checkbox for each. When the user confirms, the
 * names they ticked go to the hosting MainActivity's deleteOwnFormulas. setArguments fills
 * nameArray and checkedItems first. The checkbox listener then keeps selectedItems in step with
 * what is ticked. onSaveInstanceState and onCreateDialog carry all three values across recreation
 * of the dialog.
 */
package fenlaza.online.artjomfrank.formelninja;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ContextThemeWrapper;

import java.util.ArrayList;

public class DeleteDialog extends DialogFragment
{
    private ArrayList<String> formulaNames;
    private String[] nameArray;
    private boolean[] checkedItems;
    private ArrayList<String> selectedItems;


    /**
     * Must be called before the dialog is shown, because onCreateDialog reads nameArray and
     * checkedItems. checkedItems starts all false, which matches the empty selectedItems list.
     * A dialog that Android rebuilds after a rotation gets them back from onSaveInstanceState.
     */
    public void setArguments(ArrayList<String> formulaNames)
    {
        this.formulaNames = formulaNames;
        nameArray = new String[formulaNames.size()];
        // toArray fills the pre-sized array in list order, so a row index passed to the checkbox
        // listener is also an index into nameArray.
        nameArray = formulaNames.toArray(nameArray);
        checkedItems = new boolean[formulaNames.size()];
        selectedItems = new ArrayList<>();
    }


    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putStringArray("nameArray", nameArray);
        outState.putBooleanArray("checkedItems", checkedItems);
        outState.putStringArrayList("selectedItems", selectedItems);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The Bundle is non-null only when the fragment is rebuilt. Restoring the fields before
        // building means rows that were ticked show as ticked again and keep their names in
        // selectedItems.
        if(savedInstanceState != null)
        {
            nameArray = savedInstanceState.getStringArray("nameArray");
            checkedItems = savedInstanceState.getBooleanArray("checkedItems");
            selectedItems = savedInstanceState.getStringArrayList("selectedItems");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.DialogStyle));
        builder.setTitle("Formeln löschen");

        builder.setMultiChoiceItems(nameArray, checkedItems, new DialogInterface.OnMultiChoiceClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int which, boolean isChecked)
            {
                if(isChecked)
                {
                    // which is the row position. remove(Object) drops the first equal string, so
                    // ticking and then unticking "Kreis" leaves the list as it was.
                    selectedItems.add(nameArray[which]);
                }
                else
                {
                    selectedItems.remove(nameArray[which]);
                }
            }
        });

        // Cancelling only closes the dialog, and the selection is dropped.
        builder.setNegativeButton("Abbrechen", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int which)
            {
                //do nothing
            }
        });

        // The cast needs the host activity to be a MainActivity. The same selectedItems list
        // object is handed over, not a copy.
        builder.setPositiveButton("Löschen", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int which)
            {
                ((MainActivity) getActivity()).deleteOwnFormulas(selectedItems);

            }
        });


        return builder.create();
    }
}
