/*
 * Keeps the app's catalogue of built-in formulas, the user's own formulas, a favourites list and a
 * three-slot ring of recently used formula ids. The Context constructor stores a resource string
 * in the shared static fileName. It then fills formulaCollection by creating each standard Formula
 * from an R.id value and a name string, and attaching paragraphs that pair a header string with a
 * drawable. Most lookups by id, name or paragraph header scan the standard list first and then, in
 * some methods, the own list, signalling a miss with null, an empty string or 0. Parceling carries
 * only the own formulas, so an instance rebuilt from a Parcel has no context, standard list,
 * favourites or recent-id ring.
 */
package fenlaza.online.artjomfrank.formelninja;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FormulaCollector implements Parcelable, Serializable {

    /**
     * Capacity of the recent-id ring; putLastUsedFormula wraps arrayIndex back to 0 once it has
     * reached this value.
     */
    private static final int LAST_USED_FORMULA_SIZE = 3;

    /**
     * Static, so every instance shares one value; each Context construction overwrites it with the
     * preference_file_key string, and the Parcel constructor leaves whatever was there.
     */
    public static String fileName;
    /**
     * Built-in formulas in creation order, filled once by createStandardFormula;
     * getFormulaCollection hands out this same list object.
     */
    public ArrayList<Formula> formulaCollection;
    /**
     * User-made formulas, and the only state that goes into and comes out of a Parcel. Lookups by
     * name return the first match here, lookups by id the last.
     */
    public ArrayList<Formula> ownFormulaCollection;
    public int ownFormulaIdCounter = 0;
    /**
     * Favourites in insertion order; saveToFavorite does not check for duplicates, so one formula
     * can appear several times.
     */
    public ArrayList<Formula> favoriteList;
    /**
     * Id that putLastUsedFormula most recently pushed out of a full ring. Before the ring first
     * wraps it keeps its default 0, and calls that do not overwrite a slot leave its old value in
     * place.
     */
    public int toRemoveId;
    /**
     * Becomes true the first time the ring wraps and is cleared only through setArrayFull; while
     * true, every successful put records the overwritten slot in toRemoveId.
     */
    public boolean arrayFull;
    /**
     * Source of every string and drawable used here, including the icon lookups; set only by the
     * Context constructor.
     */
    Context context;
    /**
     * Ring of recent formula ids in which 0 marks an empty or cleared slot; slot order follows the
     * write position, not recency.
     */
    private int[] lastUsedFormula;
    /**
     * Next slot to write. Between calls it ranges from 0 to 3; the value 3 is legal and is wrapped
     * to 0 at the start of the next putLastUsedFormula.
     */
    private int arrayIndex;

    /**
     * Builds a fully usable collector: three empty lists, the standard catalogue, and an empty
     * recent-id ring whose write position is 0.
     */
    public FormulaCollector(Context c) {
        this.context = c;
        formulaCollection = new ArrayList<Formula>();
        ownFormulaCollection = new ArrayList<Formula>();
        favoriteList = new ArrayList<Formula>();
        fileName = context.getString(R.string.preference_file_key);
        // Must follow the context assignment and the list creation, because every name, header and
        // drawable is read through context and each new formula is appended to formulaCollection.
        createStandardFormula();
        // All three slots start at 0, which putLastUsedFormula and removeFromLastUsed treat as
        // empty.
        lastUsedFormula = new int[LAST_USED_FORMULA_SIZE];
        arrayIndex = 0;
        arrayFull = false;
    }

    /**
     * Restores only what writeToParcel wrote, namely ownFormulaCollection. formulaCollection,
     * favoriteList, context and lastUsedFormula stay null and arrayIndex stays 0, so methods that
     * use those fields need an instance from the Context constructor.
     */
    public FormulaCollector(Parcel p) {
        readFromParcel(p);
    }

    /**
     * Lets the platform rebuild a collector from a Parcel: createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<FormulaCollector> CREATOR
            = new Parcelable.Creator<FormulaCollector>() {
        public FormulaCollector createFromParcel(Parcel in) {
            return new FormulaCollector(in);
        }

        public FormulaCollector[] newArray(int size) {
            return new FormulaCollector[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing written contains file descriptors, so no content flags are reported.
        return 0;
    }

    /**
     * Writes only the own formula list and ignores the flags argument. Parcel.writeList writes
     * each element as a value, so Formula must be a type a Parcel can write, such as Parcelable or
     * Serializable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.ownFormulaCollection);
    }

    /**
     * Reads the parceled list into a fresh ArrayList and appends its entries to
     * ownFormulaCollection, creating that list first when it is null, as it is on the Parcel
     * constructor path. Existing entries are kept, so calling this on a populated instance adds
     * the parceled formulas after them.
     */
    public void readFromParcel(Parcel p) {
        if (ownFormulaCollection == null) {
            ownFormulaCollection = new ArrayList<Formula>();
        }
        ArrayList<Formula> readList = new ArrayList<Formula>();
        // The class loader given here is the one used to resolve the element classes while the
        // list is unparceled.
        p.readList(readList, List.class.getClassLoader());
        setCollection(readList);
    }

    /**
     * Appends each element in order without checking for duplicate names or ids.
     */
    private void setCollection(ArrayList<Formula> al) {
        for (Formula f : al) {
            this.ownFormulaCollection.add(f);
        }
    }

    /**
     * Builds a new list of own formula names in list order; changing the returned list does not
     * change the collector.
     */
    public ArrayList<String> getOwnFormulaNames() {
        ArrayList<String> temp = new ArrayList<>();
        for (Formula f : ownFormulaCollection) {
            temp.add(f.getName());
        }
        return temp;
    }

    /**
     * For each name, removes the first own formula carrying it and skips names that match nothing.
     * One listing removes one formula even when several share the name, so a name listed twice
     * removes two of them.
     */
    public void deleteFromOwnFormula(ArrayList<String> al) {
        for (String s : al) {
            Formula tempForm = getOwnFormulaToName(s);
            if (tempForm != null) {
                ownFormulaCollection.remove(tempForm);
            }
        }
    }

    /**
     * Linear scan that returns the first own formula whose name equals s, or null when none does,
     * including when the list is empty or s is null.
     */
    public Formula getOwnFormulaToName(String s) {
        Formula tempForm = null;
        for (Formula f : ownFormulaCollection) {
            if (f.getName().equals(s)) {
                tempForm = f;
                break;
            }
        }
        return tempForm;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter the catalogue that
     * every lookup scans.
     */
    public ArrayList<Formula> getFormulaCollection() {
        return formulaCollection;
    }

    /**
     * Standard formulas are searched first, and a match there returns at once. Otherwise the own
     * formulas are searched, and an empty string means no formula has that id. For example, an id
     * present in both lists yields the standard formula's name.
     */
    public String getNameToId(int id) {
        String s = "";
        for (Formula f : formulaCollection) {
            if (id == f.getId()) {
                s = f.getName();
                return s;
            }
        }
        // When reached, s still refers to the initial literal, so this reference comparison is
        // true and the own list is always searched.
        if (s == "") {
            for (Formula f : ownFormulaCollection) {
                if (id == f.getId()) {
                    s = f.getName();
                    break;
                }
            }
        }
        return s;
    }

    /**
     * Context.getDrawable needs API 21, which is what the annotation declares to lint for callers.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public Drawable getIconToId(int id) {
        Drawable d = null;
        for (Formula f : formulaCollection) {
            if (id == f.getId()) d = context.getDrawable(R.drawable.ic_add_black_24dp);
        }
        if (d == null) {
            d = context.getDrawable(R.drawable.ic_brush_black_24dp);
        }
        return d;
    }

    /**
     * Walks the whole list without breaking, so if two standard formulas share an id the last one
     * is returned; null means no match.
     */
    public Formula getStandardFormulaToId(int id) {
        Formula form = null;
        for (Formula f : formulaCollection) {
            if (id == f.getId()) form = f;
        }
        return form;
    }

    /**
     * Same last-match rule as the standard lookup, applied to the own formulas only; null means no
     * own formula has this id.
     */
    public Formula getOwnFormulaToId(int id) {
        Formula form = null;
        for (Formula f : ownFormulaCollection) {
            if (id == f.getId()) form = f;
        }
        return form;
    }

    /**
     * Returns the id of the first standard formula with this name, else the first own formula with
     * it, else 0. s must not be null, since equals is called on it.
     */
    public int getFormulaIdToName(String s) {
        for (Formula f : formulaCollection) {
            if (s.equals(f.getName())) return f.getId();
        }
        for (Formula f : ownFormulaCollection) {
            if (s.equals(f.getName())) return f.getId();
        }
        return 0;
    }

    /**
     * Returns true when no own formula has this name and false as soon as one does, so true means
     * the name is still free. Standard formula names are not compared, so an own formula may share
     * a name with a built-in one.
     */
    public boolean doesFormulaNameExist(String s) {
        for (Formula f : ownFormulaCollection) {
            if (s.equals(f.getName())) return false;
        }
        return true;
    }

    /**
     * Searches only standard formulas, reading each one's paragraphCollection field directly. The
     * first formula with a paragraph whose header equals the text wins, and 0 means none. The
     * stored headers are the strings the context returned when the catalogue was built, so the
     * argument must come from the same resources.
     */
    public int getFormulaIdToParagraphName(String paragraphName) {
        for (Formula f : formulaCollection) {
            for (Paragraph p : f.paragraphCollection) {
                if (paragraphName.equals(p.getParagraphHeader()))
                    return f.getId();
            }
        }
        return 0;
    }

    /**
     * Records id in the three-slot ring and returns true, or returns false without writing when
     * any slot already holds it. The wrap check runs first, so even a false call can move
     * arrayIndex from 3 to 0 and set arrayFull. Example from [0,0,0] at index 0: ids 5, 7 and 9
     * give [5,7,9] at index 3. Then 11 wraps the index to 0, sets arrayFull, stores 5 in
     * toRemoveId and gives [11,7,9] at index 1. A following 7 returns false.
     */
    public boolean putLastUsedFormula(int id) {
        boolean result = false;
        if (arrayIndex == LAST_USED_FORMULA_SIZE) {
            arrayIndex = 0;
            arrayFull = true;
        }
        // The scan covers every slot, empty ones included, so passing 0 returns false while any
        // slot is still 0.
        for (int i = 0; i < lastUsedFormula.length; i++) {
            if (lastUsedFormula[i] == id) {
                return result;
            }
        }
        // toRemoveId is written only once the ring has wrapped; it may receive 0 if the
        // overwritten slot was empty or was cleared by removeFromLastUsed.
        if (arrayFull) {
            toRemoveId = lastUsedFormula[arrayIndex];
        }
        lastUsedFormula[arrayIndex] = id;
        arrayIndex++;
        result = true;
        return result;
    }

    /**
     * Zeroes every slot holding id but leaves arrayIndex alone, so the next put still writes at
     * the current position rather than into the freed slot. Example: removing 9 from [11,7,9] at
     * index 1 gives [11,7,0], and the next new id overwrites the 7.
     */
    public void removeFromLastUsed(int id) {
        for (int i = 0; i < lastUsedFormula.length; i++) {
            if (id == lastUsedFormula[i]) {
                lastUsedFormula[i] = 0;
            }
        }
    }

    /**
     * Returns the internal array itself, so writes by the caller change the ring directly.
     */
    public int[] getLastUsedFormulaArray() {
        return lastUsedFormula;
    }

    /**
     * Copies slot by slot into the existing array. A shorter array leaves the remaining slots
     * unchanged, and one longer than three throws ArrayIndexOutOfBoundsException. arrayIndex and
     * arrayFull are not touched, so restoring a saved ring also needs setArrayIndex and
     * setArrayFull.
     */
    public void setLastUsedFormulaArray(int[] array) {
        for (int i = 0; i < array.length; i++) {
            lastUsedFormula[i] = array[i];
        }
    }

    /**
     * index must be 0 to 2; writing 0 empties that slot in the same way removeFromLastUsed does.
     */
    public void setLastUsedFormulaArrayAtIndex(int index, int value) {
        lastUsedFormula[index] = value;
    }

    /**
     * Can return 3, the end position before the next put wraps it.
     */
    public int getArrayIndex() {
        return arrayIndex;
    }

    /**
     * Accepts any value. Only 0 to 3 keep putLastUsedFormula in bounds, since 3 is wrapped before
     * use, while larger or negative values make its next write throw.
     */
    public void setArrayIndex(int index) {
        arrayIndex = index;
    }

    /**
     * Reads the same flag as the public arrayFull field.
     */
    public boolean getArrayFull() {
        return arrayFull;
    }

    /**
     * Setting false stops toRemoveId from being updated until the ring wraps again on a later put.
     */
    public void setArrayFull(boolean b) {
        arrayFull = b;
    }

    /**
     * Plain indexed read of whichever list is passed in; an index outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public Formula getFormula(ArrayList<Formula> al, int index) {
        return al.get(index);
    }

    /**
     * Creates a formula with the given id and name, appends it to formulaCollection and returns it
     * so the caller can attach paragraphs; the list order therefore follows the call order in
     * createStandardFormula.
     */
    private Formula createNewStandardFormula(int id, String name) {
        Formula f = new Formula(id, name);
        this.formulaCollection.add(f);

        return f;
    }

    /**
     * Appends without a duplicate check, so saving the same formula twice stores it twice.
     */
    public void saveToFavorite(Formula f) {
        this.favoriteList.add(f);
    }

    public void deleteFromFavorite(Formula f) {
        // The size check only skips the empty case; ArrayList.remove(Object) does nothing when the
        // element is absent and removes only the first equal entry when it is present.
        if (this.favoriteList.size() > 0) {
            this.favoriteList.remove(f);
        }
    }


    /**
     * Builds the fixed catalogue section by section. Each formula's id is an R.id resource value,
     * which the id lookups and the recent-id ring compare against, and its name comes from a
     * string resource; each paragraph pairs a header string with a drawable resource. Names are
     * read through getResources().getString and headers through Context.getString, which return
     * the same resource text.
     */
    private void createStandardFormula() {

        //**********   ALGEBRA   ***************

        //Potenzen
        Formula potenzen = createNewStandardFormula(R.id.menu_item_potenzen, context.getResources().getString(R.string.formula_name_potenzen));
        // A string resource that cannot be found throws Resources.NotFoundException here, which
        // aborts the Context constructor.
        potenzen.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_potenzen), R.drawable.algebra_potenzen_potenzregeln);

        //Wurzeln
        Formula wurzeln = createNewStandardFormula(R.id.menu_item_wurzeln, context.getResources().getString(R.string.formula_name_wurzeln));
        wurzeln.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_wurzeln), R.drawable.algebra_wurzeln_wurzelregeln);

        //Logarithmen
        Formula logarithmen = createNewStandardFormula(R.id.menu_item_logarithmen, context.getResources().getString(R.string.formula_name_logarithmen));
        logarithmen.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_logarithmen), R.drawable.algebra_logarithmen_logarithmenregeln);

        //Binomische Formeln
        Formula binomischeFormeln = createNewStandardFormula(R.id.menu_item_binomische_formeln, context.getResources().getString(R.string.formula_name_binomische_formeln));
        // Two calls on one formula give it two paragraphs, and each header can be matched on its
        // own by getFormulaIdToParagraphName.
        binomischeFormeln.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_binomische_formeln), R.drawable.algebra_binomische1bis3);
        binomischeFormeln.addNewParagraph(context.getString(R.string.formula_paragraphHeader2_binomische_formeln), R.drawable.algebra_binomische3te4tepotenz);

        //Quadratische ER
        Formula quadratischeErgaenzung = createNewStandardFormula(R.id.menu_item_quadratische_ergaenzung, context.getResources().getString(R.string.formula_name_quadratische_ergaenzung));
        quadratischeErgaenzung.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_quadratische_ergaenzung), R.drawable.algebra_quadratische_ergaenzung);

        //Qudratische Gleichungen
        Formula quadratischeGleichungen = createNewStandardFormula(R.id.menu_item_quadratische_gleichungen, context.getResources().getString(R.string.formula_name_quadratische_gleichungen));
        quadratischeGleichungen.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_quadratische_gleichungen), R.drawable.algebra_quadratische_gleichungen_grundlagen);
        quadratischeGleichungen.addNewParagraph(context.getString(R.string.formula_paragraphHeader2_quadratische_gleichungen), R.drawable.algebra_quadratische_gleichungen_mitternachtsformel);
        quadratischeGleichungen.addNewParagraph(context.getString(R.string.formula_paragraphHeader3_quadratische_gleichungen), R.drawable.algebra_quadratisch_gleichungen_pqformel);
        quadratischeGleichungen.addNewParagraph(context.getString(R.string.formula_paragraphHeader4_quadratische_gleichungen), R.drawable.algebra_quadratische_gleichungen_satz_von_vieta);

        //Kubische Gleichungen
        Formula kubischeGleichungen = createNewStandardFormula(R.id.menu_item_kubische_gleichungen, context.getResources().getString(R.string.formula_name_kubische_gleichungen));
        kubischeGleichungen.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_kubische_gleichungen), R.drawable.algebra_kubische_gleichungen_grundlagen);

        //Gleichungen höheren grades
        Formula gleichungenHoeherenGrades = createNewStandardFormula(R.id.menu_item_gleichungen_hoeheren_grades, context.getResources().getString(R.string.formula_name_gleichungen_hoeheren_grades));
        // If two formulas here used the same header text, getFormulaIdToParagraphName would always
        // resolve it to the one created earlier.
        gleichungenHoeherenGrades.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_gleichungen_hoeheren_grades_gerader_expo), R.drawable.algebra_gleichungen_hoeheren_grades_gerades_expo);
        gleichungenHoeherenGrades.addNewParagraph(context.getString(R.string.formula_paragraphHeader2_gleichungen_hoeheren_grades_ungerader_expo), R.drawable.algebra_gleichungen_hoeheren_grades_ungerader_expo);
        gleichungenHoeherenGrades.addNewParagraph(context.getString(R.string.formula_paragraphHeader3_gleichungen_hoeheren_grades_biquadratisch), R.drawable.algebra_gleichungen_hoeheren_grades_gerades_biquadratisch);

        //Expotentialgleichungen
        Formula expotentialgleichungen = createNewStandardFormula(R.id.menu_item_expotentialgleichungen, context.getResources().getString(R.string.formula_name_expotentialgleichungen));
        expotentialgleichungen.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_expotential_gleichungen_loesen), R.drawable.algebra_expotentialgleichungen_loesen);

        //Logarithmusgleichungen
        Formula logarithmusgleichungen = createNewStandardFormula(R.id.menu_item_logarithmusgleichungen, context.getResources().getString(R.string.formula_name_logarithmusgleichungen));
        logarithmusgleichungen.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_logarithmus_gleichungen_loesen), R.drawable.algebra_logarithmusgleichungen_loesen);

        //Betragsgleichungen
        Formula betragsgleichungen = createNewStandardFormula(R.id.menu_item_betragsgleichungen, context.getResources().getString(R.string.formula_name_betragsgleichungen));
        betragsgleichungen.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_betrags_gleichungen_loesen), R.drawable.algebra_betragsgleichungen_loesen);

        //Matrizen
        Formula matrizen = createNewStandardFormula(R.id.menu_item_matrizen, context.getResources().getString(R.string.formula_name_matrizen));
        matrizen.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_lineare_algebra_einheitsMatrix), R.drawable.algebra_linearealgebra_einheitsmatrix);
        matrizen.addNewParagraph(context.getString(R.string.formula_paragraphHeader2_lineare_algebra_transponierteMatrix), R.drawable.algebra_linearealgebra_transponiertematrix);
        matrizen.addNewParagraph(context.getString(R.string.formula_paragraphHeader3_lineare_algebra_additionMatrizen), R.drawable.algebra_linearealgebra_additionmatrizen);
        matrizen.addNewParagraph(context.getString(R.string.formula_paragraphHeader4_lineare_algebra_multiplikationMatrizen), R.drawable.algebra_linearealgebra_multiplikationmatrizen);

        //Determinanten
        Formula determinanten = createNewStandardFormula(R.id.menu_item_determinanten, context.getResources().getString(R.string.formula_name_determinanten));
        determinanten.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_determinanten), R.drawable.algebra_determinanten_2mal2);
        determinanten.addNewParagraph(context.getString(R.string.formula_paragraphHeader2_determinanten), R.drawable.algebra_determinanten_3mal3);
        determinanten.addNewParagraph(context.getString(R.string.formula_paragraphHeader3_determinanten), R.drawable.algebra_determinanten_regel_sarrus);


        //**********   FUNKTIONEN   ***************

        //Lineare Funktionen
        Formula lineareFunktionen = createNewStandardFormula(R.id.menu_item_lineare_funktionen, context.getResources().getString(R.string.formula_name_lineare_funktionen));
        // Formulas from this section on are appended after the algebra entries, so index access
        // through getFormula sees them in this order.
        lineareFunktionen.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_lineare_funktionen), R.drawable.funktionen_lineare_funktionen_steigung_schnittpunkte);
        lineareFunktionen.addNewParagraph(context.getString(R.string.formula_paragraphHeader2_lineare_funktionen), R.drawable.funktionen_lineare_funktionen_beziehungen_geraden);

        //Quadratische Funktionen
        Formula quadratischeFunktionen = createNewStandardFormula(R.id.menu_item_quadratische_funktionen, context.getResources().getString(R.string.formula_name_quadratische_funktionen));
        quadratischeFunktionen.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_quadratische_funktionen), R.drawable.funktionen_quadratische_funktionen_formen);
        quadratischeFunktionen.addNewParagraph(context.getString(R.string.formula_paragraphHeader2_quadratische_funktionen), R.drawable.funktionen_quadratische_funktionen_nullstellen);
        quadratischeFunktionen.addNewParagraph(context.getString(R.string.formula_paragraphHeader3_quadratische_funktionen), R.drawable.funktionen_quadratische_funktionen_allgform_scheitelform);
        quadratischeFunktionen.addNewParagraph(context.getString(R.string.formula_paragraphHeader4_quadratische_funktionen), R.drawable.funktionen_quadratische_funktionen_parabel_gerade);
        quadratischeFunktionen.addNewParagraph(context.getString(R.string.formula_paragraphHeader5_quadratische_funktionen), R.drawable.funktionen_quadratische_funktionen_parabel_parabel);

        //Potenzfunktion
        Formula potenzFunktionen = createNewStandardFormula(R.id.menu_item_potenz_funktionen, context.getResources().getString(R.string.formula_name_potenz_funktionen));
        potenzFunktionen.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_potenz_funktionen), R.drawable.funktionen_potenzfunktionen_parabelgleichung);
        potenzFunktionen.addNewParagraph(context.getString(R.string.formula_paragraphHeader2_potenz_funktionen), R.drawable.funktionen_potenzfunktionen_hyperbelgleichung);
        potenzFunktionen.addNewParagraph(context.getString(R.string.formula_paragraphHeader3_potenz_funktionen), R.drawable.funktionen_potenzfunktionen_wurzelfunktion);

        //Exponentialfunktion
        Formula exponentialFunktion = createNewStandardFormula(R.id.menu_item_exponential_funktionen, context.getResources().getString(R.string.formula_name_exponential_funktionen));
        exponentialFunktion.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_exponential_funktion), R.drawable.funktionen_exponentiafunktion);

        //Logarithmusfunktion
        Formula logarithmusFunktion = createNewStandardFormula(R.id.menu_item_logarithmus_funktionen, context.getResources().getString(R.string.formula_name_logarithmus_funktionen));
        logarithmusFunktion.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_logarithmus_funktion), R.drawable.funktionen_logarithmusfunktion);

        //Sinusfunktion
        Formula sinusFunktion = createNewStandardFormula(R.id.menu_item_sinus_funktion, context.getResources().getString(R.string.formula_name_sinus_funktion));
        sinusFunktion.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_sinus_funktion), R.drawable.funktionen_sinusfunktion);

        //Cosinusfunktion
        Formula cosinusFunktion = createNewStandardFormula(R.id.menu_item_cosinus_funktion, context.getResources().getString(R.string.formula_name_cosinus_funktion));
        cosinusFunktion.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_cosinus_funktion), R.drawable.funktionen_cosinus_funktion);

        //Tangensfunktion
        Formula tangensFunktion = createNewStandardFormula(R.id.menu_item_tangens_funktion, context.getResources().getString(R.string.formula_name_tangens_funktion));
        tangensFunktion.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_tangens_funktion), R.drawable.funktionen_tangens_funktion);

        //Betragsfunktion
        Formula betragsFunktion = createNewStandardFormula(R.id.menu_item_betrags_funktion, context.getResources().getString(R.string.formula_name_betrags_funktion));
        betragsFunktion.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_betrags_funktion), R.drawable.funktionen_betragsfunktion);


        //********** Analysis/Differentialrechnung/Ableitungsregeln ***************

        //Differenzregel
        Formula differenzregel = createNewStandardFormula(R.id.menu_item_differenzregel, context.getResources().getString(R.string.formula_name_differenzregel));
        // Every R.id used in this method must differ from the others, since the id lookups return
        // a single first or last match and would hide a duplicate.
        differenzregel.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_differenzregel), R.drawable.analysiy_differentialrechnung_differenzregel);

        //Kettenregel
        Formula kettenregel = createNewStandardFormula(R.id.menu_item_kettenregel, context.getResources().getString(R.string.formula_name_kettenregel));
        kettenregel.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_kettenregel), R.drawable.analysiy_differentialrechnung_kettenregel);

        //Potenzregel
        Formula potenzregel = createNewStandardFormula(R.id.menu_item_potenzregel, context.getResources().getString(R.string.formula_name_potenzregel));
        potenzregel.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_potenzregel), R.drawable.analysiy_differentialrechnung_potregel);

        //Produktregel
        Formula produktregel = createNewStandardFormula(R.id.menu_item_produktregel, context.getResources().getString(R.string.formula_name_produktregel));
        produktregel.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_produktregel), R.drawable.analysiy_differentialrechnung_produktregel);

        //Summenregel
        Formula summenregel = createNewStandardFormula(R.id.menu_item_summenregel, context.getResources().getString(R.string.formula_name_summenregel));
        summenregel.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_summenregel), R.drawable.analysiy_differentialrechnung_summenregel);

        //Grenzwert gegen unendlich
        Formula gw_unendlich = createNewStandardFormula(R.id.menu_item_grenzwert_unendlich, context.getResources().getString(R.string.formula_name_grenzwert_unendlich));
        gw_unendlich.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_grenzwert_unendlich), R.drawable.analysiy_grenzwert_gegenunendlich);

        //Grenzwert Rechenregeln
        Formula gw_rechnen = createNewStandardFormula(R.id.menu_item_grenzwert_rechnen, context.getResources().getString(R.string.formula_name_grenzwert_rechnen));
        gw_rechnen.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_grenzwert_rechnen), R.drawable.analysiy_grenzwerte_rechnen);

        //Wichtige Grenzwerte
        Formula gw_wichtige_gw = createNewStandardFormula(R.id.menu_item_grenzwert_wichtige_gw, context.getResources().getString(R.string.formula_name_grenzwert_wichtige_gw));
        gw_wichtige_gw.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_grenzwert_wichtige_gw), R.drawable.analysiy_grenzwerte_wichtige_gw);

        //Integrationsregel
        Formula integrationsregel = createNewStandardFormula(R.id.menu_item_integrationsregel, context.getResources().getString(R.string.formula_name_integrationsregel));
        integrationsregel.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_integralrechnung_integrationsregel), R.drawable.analysiy_integralrechnung_integrationsregeln);

        //Stammfunktion
        Formula stammfunktion = createNewStandardFormula(R.id.menu_item_stammfunktionen, context.getResources().getString(R.string.formula_name_stammfunktionen));
        stammfunktion.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_integralrechnung_stammfunktionen), R.drawable.analysiy_integralrechnung_stammfunktion);

        //Bestimmtes Integral
        Formula bestimmtes_integra = createNewStandardFormula(R.id.menu_item_bestimmtes_integral, context.getResources().getString(R.string.formula_name_bestimmtes_integral));
        bestimmtes_integra.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_integralrechnung_bestimmtes_integral), R.drawable.analysiy_integralrechnung_bestimmtest_integral);

        //Unbestimmtes Integral
        Formula unbestimmtes_integra = createNewStandardFormula(R.id.menu_item_unbestimmtes_integral, context.getResources().getString(R.string.formula_name_unbestimmtes_integral));
        unbestimmtes_integra.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_integralrechnung_unbestimmtes_integral), R.drawable.analysiy_integralrechnung_unbestimmtest_integral);


        //********** Geometrie/Dreiecke ***************

        //Allgemeines Dreieck
        Formula allgemeinesDreieck = createNewStandardFormula(R.id.menu_item_geometrie_allgemeines_dreieck, context.getResources().getString(R.string.formula_name_geometrie_allgemeines_dreieck));
        // Like every entry, this formula becomes reachable by id, by name and by its single header
        // once it is appended.
        allgemeinesDreieck.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_allgemeines_dreieck), R.drawable.geometrie_dreieck_allgemeines_dreieck);

        //Gleichschenkliges Dreieck
        Formula gleichschenkligesDreieck = createNewStandardFormula(R.id.menu_item_geometrie_gleichschenkliges_dreieck, context.getResources().getString(R.string.formula_name_geometrie_gleichschenkliges_dreieck));
        gleichschenkligesDreieck.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_gleichschenkliges_dreieck), R.drawable.geometrie_dreieck_gleichschenkliges_dreieck);

        //Gleichseitiges Dreieck
        Formula gleichseitigesDreieck = createNewStandardFormula(R.id.menu_item_geometrie_gleichseitiges_dreieck, context.getResources().getString(R.string.formula_name_geometrie_gleichseitiges_dreieck));
        gleichseitigesDreieck.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_gleichseitiges_dreieck), R.drawable.geometrie_dreieck_gleichseitiges_dreieck);

        //Höhensatz
        Formula hoehensatz = createNewStandardFormula(R.id.menu_item_geometrie_hoehensatz, context.getResources().getString(R.string.formula_name_geometrie_hoehensatz));
        hoehensatz.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_hoehensatz), R.drawable.geometrie_dreieck_phytagoras_hoehensatz);

        //Kathetensatz
        Formula kathetensatz = createNewStandardFormula(R.id.menu_item_geometrie_kathetensatz, context.getResources().getString(R.string.formula_name_geometrie_kathetensatz));
        kathetensatz.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_kathetensatz), R.drawable.geometrie_dreieck_phytagoras_kathetensatz);

        //Satz des Pythagoras
        Formula pythagoras = createNewStandardFormula(R.id.menu_item_geometrie_pythagoras, context.getResources().getString(R.string.formula_name_geometrie_pythagoras));
        pythagoras.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_pythagoras), R.drawable.geometrie_dreieck_phytagoras_satz_des_phytagoras);

        //Rechwinkliges Dreieck
        Formula rechtwinkligesDreieck = createNewStandardFormula(R.id.menu_item_geometrie_rechtwinkliges_dreieck, context.getResources().getString(R.string.formula_name_geometrie_rechtwinkliges_dreieck));
        rechtwinkligesDreieck.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_rechwinkliges_dreieck), R.drawable.geometrie_dreieck_rechtwinkliges_dreieck);


        //********** Geometrie/Kreise ***************

        //Kreis
        Formula kreis = createNewStandardFormula(R.id.menu_item_geometrie_kreis, context.getResources().getString(R.string.formula_name_geometrie_kreis));
        // Each shape here gets its own id, name and header even where drawables share a naming
        // family, so lookups keep them apart.
        kreis.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_kreis), R.drawable.geometrie_kreis_kreis);

        //Kreisausschnitt
        Formula kreisausschnitt = createNewStandardFormula(R.id.menu_item_geometrie_kreisausschnitt, context.getResources().getString(R.string.formula_name_geometrie_kreisaussnitt));
        kreisausschnitt.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_kreisaussnitt), R.drawable.geometrie_kreis_kreisausschnitt);

        //Kreisbogen
        Formula kreisbogen = createNewStandardFormula(R.id.menu_item_geometrie_kreisbogen, context.getResources().getString(R.string.formula_name_geometrie_kreisbogen));
        kreisbogen.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_kreisbogen), R.drawable.geometrie_kreis_kreisbogen);

        //Kreisring
        Formula kreisring = createNewStandardFormula(R.id.menu_item_geometrie_kreisring, context.getResources().getString(R.string.formula_name_geometrie_kreisring));
        kreisring.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_kreisring), R.drawable.geometrie_kreis_kreisring);


        //********** Geometrie/n-Eck ***************

        //Regelmäßiges n-Eck
        Formula regelmaessig_n_eck = createNewStandardFormula(R.id.menu_item_geometrie_regelmaessiges_n_eck, context.getResources().getString(R.string.formula_name_geometrie_regelmaessiges_n_eck));
        regelmaessig_n_eck.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_regelmaessiges_n_eck), R.drawable.geometrie_n_eck_regelmaessiges_n_eck);

        //Sechseck
        Formula sechseck = createNewStandardFormula(R.id.menu_item_geometrie_sechseck, context.getResources().getString(R.string.formula_name_geometrie_sechseck));
        sechseck.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_sechseck), R.drawable.geometrie_n_eck_sechseck);


        //********** Geometrie/Vierecke ***************

        //Drachenviereck
        Formula drachenviereck = createNewStandardFormula(R.id.menu_item_geometrie_drachenviereck, context.getResources().getString(R.string.formula_name_geometrie_drachenviereck));
        drachenviereck.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_drachenviereck), R.drawable.geometrie_viereck_drachenviereck);

        //paralellogramm
        Formula parallelogramm = createNewStandardFormula(R.id.menu_item_geometrie_parallelogramm, context.getResources().getString(R.string.formula_name_geometrie_paralellogramm));
        parallelogramm.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_paralellogramm), R.drawable.geometrie_viereck_parallelogramm);

        //quadrat
        Formula quadrat = createNewStandardFormula(R.id.menu_item_geometrie_quadrat, context.getResources().getString(R.string.formula_name_geometrie_quadrat));
        quadrat.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_quadrat), R.drawable.geometrie_viereck_quadrat);

        //raute
        Formula raute = createNewStandardFormula(R.id.menu_item_geometrie_raute, context.getResources().getString(R.string.formula_name_geometrie_raute));
        raute.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_raute), R.drawable.geometrie_viereck_raute);

        //rechteck
        Formula rechteck = createNewStandardFormula(R.id.menu_item_geometrie_rechteck, context.getResources().getString(R.string.formula_name_geometrie_rechteck));
        rechteck.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_rechteck), R.drawable.geometrie_viereck_rechteck);

        //trapez
        Formula trapez = createNewStandardFormula(R.id.menu_item_geometrie_trapez, context.getResources().getString(R.string.formula_name_geometrie_trapez));
        trapez.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_trapez), R.drawable.geometrie_viereck_trapez);


        //********** Analytische Geometrie ***************

        //Vektorrechnung Grundlagen
        Formula vektorrechnung_grundlagen = createNewStandardFormula(R.id.menu_item_anal_geo_vektorrechnung_grundlagen, context.getResources().getString(R.string.formula_name_anal_geo_vektorrechnung_grundlagen));
        // Three paragraphs share one formula id, so getFormulaIdToParagraphName returns the same
        // id for any of these headers.
        vektorrechnung_grundlagen.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_vektorrechnung_grundlagen), R.drawable.anal_geo_vektorrechnunggrunlagen_addition_subtraktion);
        vektorrechnung_grundlagen.addNewParagraph(context.getString(R.string.formula_paragraphHeader2_vektorrechnung_grundlagen), R.drawable.anal_geo_vektorrechnunggrunlagen_multiplikation);
        vektorrechnung_grundlagen.addNewParagraph(context.getString(R.string.formula_paragraphHeader3_vektorrechnung_grundlagen), R.drawable.anal_geo_vektorrechnunggrunlagen_laenge_eines_vektors);

        //Skalarprodukt
        Formula skalarprodukt = createNewStandardFormula(R.id.menu_item_anal_geo_Skalarprodukt, context.getResources().getString(R.string.formula_name_anal_geo_Skalarprodukt));
        skalarprodukt.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_Skalarprodukt), R.drawable.anal_geo_vektorrechnung_skalarprodukt);

        //Spatprodukt
        Formula spatProdukt = createNewStandardFormula(R.id.menu_item_anal_geo_Spatprodukt, context.getResources().getString(R.string.formula_name_anal_geo_Spatprodukt));
        spatProdukt.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_Spatprodukt), R.drawable.anal_geo_vektorrechnung_spatprodukt);

        //Vektorprodukt
        Formula vektorprodukt = createNewStandardFormula(R.id.menu_item_anal_geo_Vektorprodukt, context.getResources().getString(R.string.formula_name_anal_geo_Vektorprodukt));
        vektorprodukt.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_Vektorprodukt), R.drawable.anal_geo_vektorrechnung_vektorprodukt);

        //Ebenendarstellung
        Formula ebenendarstellung = createNewStandardFormula(R.id.menu_item_anal_geo_ebenendarstellung, context.getResources().getString(R.string.formula_name_anal_geo_ebenendarstellung));
        // Five headers map to this one formula; removing or reordering these calls changes only
        // the paragraphs, not the formula's id or place in the list.
        ebenendarstellung.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_ebenendarstellung), R.drawable.anal_geo_ebenen_ebenendarstellung_allgemeine_form);
        ebenendarstellung.addNewParagraph(context.getString(R.string.formula_paragraphHeader2_ebenendarstellung), R.drawable.anal_geo_ebenen_ebenendarstellung_drei_punkte_gleichung);
        ebenendarstellung.addNewParagraph(context.getString(R.string.formula_paragraphHeader3_ebenendarstellung), R.drawable.anal_geo_ebenen_ebenendarstellung_normalenform);
        ebenendarstellung.addNewParagraph(context.getString(R.string.formula_paragraphHeader4_ebenendarstellung), R.drawable.anal_geo_ebenen_ebenendarstellung_hesssche_normalenform);
        ebenendarstellung.addNewParagraph(context.getString(R.string.formula_paragraphHeader5_ebenendarstellung), R.drawable.anal_geo_ebenen_ebenendarstellung_punkt_richtungsgleichung);

        //Lagebeziehungen Gerade Gerade
        Formula lagebez_gerade_gerade = createNewStandardFormula(R.id.menu_item_anal_geo_lagebeziehung_gerade_gerade, context.getResources().getString(R.string.formula_name_anal_geo_lagebeziehung_gerade_gerade));
        lagebez_gerade_gerade.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_lagebeziehung_gerade_gerade), R.drawable.anal_geo_ebenen_lagebeziehungen_gerade_gerade);

        //Lagebeziehungen Punkt Gerade
        Formula lagebez_punkt_gerade = createNewStandardFormula(R.id.menu_item_anal_geo_lagebeziehung_punkt_gerade, context.getResources().getString(R.string.formula_name_anal_geo_lagebeziehung_punkt_gerade));
        lagebez_punkt_gerade.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_lagebeziehung_punkt_gerade), R.drawable.anal_geo_ebenen_lagebeziehungen_punkt_gerade);

        //Schnittwinkel Gerade Ebene
        Formula sw_gerade_ebene = createNewStandardFormula(R.id.menu_item_anal_geo_schnittwinkel_gerade_ebene, context.getResources().getString(R.string.formula_name_anal_geo_schnittwinkel_gerade_ebene));
        sw_gerade_ebene.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_schnittwinkel_gerade_ebene), R.drawable.anal_geo_schnittwinkel_gerade_ebene);

        //Schnittwinkel Ebene Ebene
        Formula sw_ebene_ebene = createNewStandardFormula(R.id.menu_item_anal_geo_schnittwinkel_ebene_ebene, context.getResources().getString(R.string.formula_name_anal_geo_schnittwinkel_ebene_ebene));
        sw_ebene_ebene.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_schnittwinkel_ebene_ebene), R.drawable.anal_geo_schnittwinkel_zwei_ebenen);

        //Schnittwinkel Gerade Gerade
        Formula sw_gerade_gerade = createNewStandardFormula(R.id.menu_item_anal_geo_schnittwinkel_gerade_gerade, context.getResources().getString(R.string.formula_name_anal_geo_schnittwinkel_gerade_gerade));
        sw_gerade_gerade.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_schnittwinkel_gerade_gerade), R.drawable.anal_geo_schnittwinkel_zwei_geraden);


        //********** Stochastik/Kombinatorik ***************

        //Binomialkoeffizient
        Formula bionmialkoeffizient = createNewStandardFormula(R.id.menu_item_binomialkoeffizient, context.getResources().getString(R.string.formula_name_binomialkoeffizient));
        // Statistics and distribution formulas follow in the same run, so they occupy the tail of
        // formulaCollection.
        bionmialkoeffizient.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_binomialkoeffizient), R.drawable.stochastik_kombinatorik_binomialkoeffizient);

        //Kombination
        Formula kombination = createNewStandardFormula(R.id.menu_item_kombination, context.getResources().getString(R.string.formula_name_kombination));
        kombination.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_kombination), R.drawable.stochastik_kombinatorik_kombination);

        //Permutation
        Formula permutation = createNewStandardFormula(R.id.menu_item_permutation, context.getResources().getString(R.string.formula_name_permutation));
        permutation.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_permutation), R.drawable.stochastik_kombinatorik_permutation);

        //Variation
        Formula variation = createNewStandardFormula(R.id.menu_item_variation, context.getResources().getString(R.string.formula_name_variation));
        variation.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_variation), R.drawable.stochastik_kombinatorik_variation);

        //Arithmetisches Mittel
        Formula arithmetische_mittel = createNewStandardFormula(R.id.menu_item_arithmetische_mittel, context.getResources().getString(R.string.formula_name_arithmetische_mittel));
        arithmetische_mittel.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_arithmetisches_mittel), R.drawable.stochastik_statistik_arithmetisches_mittel);

        //Median
        Formula median = createNewStandardFormula(R.id.menu_item_median, context.getResources().getString(R.string.formula_name_median));
        median.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_median), R.drawable.stochastik_statistik_median);

        //Binomialverteilung
        Formula binomialverteilung = createNewStandardFormula(R.id.menu_item_binomialverteilung, context.getResources().getString(R.string.formula_name_binomialverteilung));
        binomialverteilung.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_binomialverteilung), R.drawable.stochastik_verteilungen_binomialverteilung);

        //Exponentialverteilung
        Formula exponentialverteilung = createNewStandardFormula(R.id.menu_item_exponentialverteilung, context.getResources().getString(R.string.formula_name_exponentialverteilung));
        exponentialverteilung.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_exponentialverteilung), R.drawable.stochastik_verteilungen_exponentialverteilung);

        //Geometrische Verteilung
        Formula geometrische_verteilung = createNewStandardFormula(R.id.menu_item_geometrische_verteilung, context.getResources().getString(R.string.formula_name_geometrische_verteilung));
        geometrische_verteilung.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_geometrische_verteilung), R.drawable.stochastik_verteilungen_geometrischeverteilung);

        //Gleichverteilung
        Formula gleichverteilung = createNewStandardFormula(R.id.menu_item_gleichverteilung, context.getResources().getString(R.string.formula_name_gleichverteilung));
        gleichverteilung.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_gleichverteilung), R.drawable.stochastik_verteilungen_gleichverteilung);

        //Hypergeometrische Verteilung
        Formula hypergeo_verteilung = createNewStandardFormula(R.id.menu_item_hypergeo_verteilung, context.getResources().getString(R.string.formula_name_hypergeo_verteilung));
        hypergeo_verteilung.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_hypergeo_verteilung), R.drawable.stochastik_verteilungen_hypergeometrischeverteilung);

        //Negative Binomialverteilung
        Formula negative_binomialverteilung = createNewStandardFormula(R.id.menu_item_negative_binomialverteilung, context.getResources().getString(R.string.formula_name_negative_binomialverteilung));
        negative_binomialverteilung.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_negative_binomialverteilung), R.drawable.stochastik_verteilungen_negative_binomialverteilung);

        //Normalverteilung
        Formula normalverteilung = createNewStandardFormula(R.id.menu_item_normalverteilung, context.getResources().getString(R.string.formula_name_normalverteilung));
        normalverteilung.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_normalverteilung), R.drawable.stochastik_verteilungen_normalverteilung);

        //Poissonverteilung
        Formula poissonverteilung = createNewStandardFormula(R.id.menu_item_poissonverteilung, context.getResources().getString(R.string.formula_name_poissonverteilung));
        poissonverteilung.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_poissonverteilung), R.drawable.stochastik_verteilungen_poissonverteilung);

        //Ereignisse
        Formula ereignisse = createNewStandardFormula(R.id.menu_item_ereignisse, context.getResources().getString(R.string.formula_name_ereignisse));
        ereignisse.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_ereignisse), R.drawable.stochastik_wahrscheinlichkeit_ereignisse);

        //Rechengesetze
        Formula ereignisse_rechengesetze = createNewStandardFormula(R.id.menu_item_ereignisse_rechengesetze, context.getResources().getString(R.string.formula_name_ereignisse_rechengesetze));
        // Last formula added, so it ends up at index size-1 of formulaCollection, where getFormula
        // finds it.
        ereignisse_rechengesetze.addNewParagraph(context.getString(R.string.formula_paragraphHeader1_rechengesetze), R.drawable.stochastik_wahrscheinlichkeit_ereignisse_rechengesetze);
    }
}
