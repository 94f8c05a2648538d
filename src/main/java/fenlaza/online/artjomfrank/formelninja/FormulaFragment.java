/*
 * Builds the detail screen for one formula from an int id stored in the fragment arguments under
 * MainActivity.KEY_FORMULAFRAGMENT. The id is looked up through the activity's
 * helperCollectionManager, first among standard formulas and then among own formulas, and the
 * formula's name is shown upper-cased as the header. For a standard formula, each paragraph adds a
 * bold sub-header, its picture and a grey separator line to the layout's LinearLayout. Own
 * formulas get only the header. The view fields are assigned in onCreateView before setFormula
 * runs, and the helpers depend on that order.
 */
package fenlaza.online.artjomfrank.formelninja;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A simple {@link Fragment} subclass.
 */
public class FormulaFragment extends Fragment
{

    public FormulaFragment()
    {
        // Required empty public constructor
    }

    TextView header1;
    ImageView imageView1;
    LinearLayout linearLayout;
    LinearLayout.LayoutParams paramsLinearLayout;
    Uri uriOwnPicture;
    Formula formula;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_formula, container, false);
        imageView1 = view.findViewById(R.id.image_addView);
        header1 = view.findViewById(R.id.formulaHeader1);
        linearLayout = view.findViewById(R.id.formula_linear_layout);
        // One params object is shared by every sub-header and picture: full width, wrapped height,
        // and 20px margins on the left, top and right, with none at the bottom.
        paramsLinearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsLinearLayout.setMargins(20,20,20,0);

        uriOwnPicture = null;

        Bundle bundle = this.getArguments();

        // Without arguments the inflated layout is returned unchanged and no formula is loaded.
        if(bundle != null)
        {
            int formulaId = bundle.getInt(MainActivity.KEY_FORMULAFRAGMENT);
            setFormula(formulaId);
        }

        return view;
    }



    private void setFormula(int id)
    {
        // The cast requires the fragment to be hosted by a MainActivity.
        formula = ((MainActivity)getActivity()).helperCollectionManager.getStandardFormulaToId(id);

        if(formula != null)
        {
            setFormulaHeader();
            setUpListForStandardFormula(formula);
         }

        // The own-formula lookup runs only if the standard lookup found nothing, so the standard
        // formula wins when both collections hold the id.
        if(formula == null)
        {
            formula = ((MainActivity)getActivity()).helperCollectionManager.getOwnFormulaToId(id);
            setFormulaHeader();
        }
    }

    private void setFormulaHeader()
    {
        header1.setText(formula.getName().toUpperCase());
    }

    private void setUpListForStandardFormula(Formula f)
    {
        // Paragraphs are appended in collection order, which becomes their top-to-bottom order on
        // screen.
        for (Paragraph par:f.paragraphCollection)
        {
            addNewParagraphStandardFormula(par.getParagraphHeader(), par.getPictureId());
        }
    }

    private void addNewParagraphStandardFormula(String paragraphHeader, int pictureId)
    {
        // pictureId must be a drawable resource id, because it is resolved through ContextCompat.
        Drawable image = ContextCompat.getDrawable(getActivity(), pictureId);

        TextView textView = new TextView(getContext());
        textView.setId(R.id.potenzen_paragraphHeader1);
        textView.setText(paragraphHeader.toUpperCase());
        // A plain setTextSize value is read as scaled pixels, so 18 follows the user's font-size
        // setting.
        textView.setTextSize(18);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorFormulaSubHeader));
        textView.setLayoutParams(paramsLinearLayout);

        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(image);
        imageView.setLayoutParams(paramsLinearLayout);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);

        View seperatorLine = new View(getContext());
        // The separator is a full-width bar 6px tall, with 20px above it and 10px below it.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 6);
        lp.setMargins(0, 20, 0, 10);
        seperatorLine.setLayoutParams(lp);
        seperatorLine.setBackgroundColor(Color.parseColor("#b3b3b3"));

        // Each call appends to the end of the layout, so each paragraph is added as header, then
        // picture, then line, under the ones before it.
        linearLayout.addView(textView);
        linearLayout.addView(imageView);
        linearLayout.addView(seperatorLine);
    }
}
