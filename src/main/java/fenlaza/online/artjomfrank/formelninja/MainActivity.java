/*
 * Hosts a formula reference app: a navigation drawer lists topic groups, own formulas and recently
 * used formulas, and the selected formula, search results, camera screen or start screen is
 * swapped into a single content container. A FormulaCollector holds the standard and own formulas,
 * the own-formula id counter and the last-used ids, and every drawer action goes through it. Own
 * formulas, the last-used list, counters and the last shown formula id are stored as Gson JSON and
 * ints in SharedPreferences and read back in onCreate. Across rotation the drawer group, its
 * header and the collector are also carried in the instance-state bundle and override what was
 * read from preferences. Dialog and fragment callbacks (deleteOwnFormulas, addNewFormula,
 * onSearchitemClicked, setURI) feed changes back into this same state.
 */
package fenlaza.online.artjomfrank.formelninja;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements Serializable {
    private Toolbar toolbar;
    private DrawerLayout mDrawer;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationView nvDrawer;
    private SearchView searchView;
    private Dialog popUpDialog;
    private SearchFragment searchFragment;
    private Menu navMenu;

    SharedPreferences sharedPreferences;
    /**
     * One editor shared by all save helpers: they only stage values, and nothing reaches storage
     * until editorCommit is called.
     */
    SharedPreferences.Editor editor;
    Gson gson;
    /**
     * Holds every formula and the last-used ids; it is rebuilt from preferences in onCreate and
     * replaced by the parcelled copy after a rotation.
     */
    FormulaCollector helperCollectionManager;

    Uri newPictureURI;
    /**
     * Resource id of the drawer group currently shown; setMainVisible uses it to hide that group
     * again, and it is saved for rotation.
     */
    private int actualShownGroup;
    /**
     * Title of the open subtopic, kept so the styled drawer header can be rebuilt after a
     * rotation.
     */
    private String actualSubtopicHeader;
    /**
     * Id of the formula currently in the content area; 0 means none, which leads to the
     * StartFragment at start-up and on search focus loss.
     */
    private int lastShownFormulaId;

    /**
     * Gson needs these generic types to read and write ArrayList<Formula> and ArrayList<Integer>,
     * since the element type is lost at runtime.
     */
    Type listOfOwnFormula;
    Type listOfArray;


    static final String HELPER_COLL_OBJECT = "helper_coll_object";
    static final String GROUP_AFTER_ROTATE = "group_after_rotate";
    static final String SUBTOPIC_HEADER_AFTER_ROTATE = "subTopicHeader_after_rotate";
    static final String OWN_FORMULA_COUNTER_AFTER_ROTATE = "own_formula_counter_after_rotate";
    static final String LAST_SHOWN_FORMULA_ID= "last_shown_formula_id";

    private static final Integer MAIN_MENU_GROUP = 0;
    private static final Integer OWN_FORMULA_GROUP = 1;
    private static final Integer OWN_FORMULA_SUB_GROUP = 2;
    private static final Integer BACK_GROUP = 3;
    private static final Integer ALGEBRA_GROUP = 4;
    private static final Integer GEOMETRY_GROUP = 5;
    private static final Integer LAST_USED_GROUP = 6;

    static final String KEY_FORMULAFRAGMENT = "key_formulaFragment";
    static final String KEY_OWNFORMULA_ID = "key_own_formula_uri";

    private static final Integer NOT_TO_SHOW = 170;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The dialog is created on every start because onDestroy dismisses it, but it is shown
        // only on a fresh start, not after a rotation.
        popUpDialog  = new Dialog(this);
        if(savedInstanceState == null) {
            showPopUpDialog();
        }

        setUpToolbar();
        mDrawer = findViewById(R.id.drawer_layout);
        drawerToggle = setupDrawerToggle();

        nvDrawer = findViewById(R.id.nvView);
        navMenu = nvDrawer.getMenu();
        // Default drawer state; readFromSavedInstanceState may replace it later in this method.
        actualShownGroup = R.id.main_menu_group;
        setupDrawerContent(nvDrawer);
        getSupportActionBar();

        // The type tokens must exist before readFromSharedPreferences, which parses the stored
        // JSON with them.
        listOfOwnFormula = new TypeToken<ArrayList<Formula>>(){}.getType();
        listOfArray = new TypeToken<ArrayList<Integer>>(){}.getType();

        gson = new Gson();
        sharedPreferences = getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        if (helperCollectionManager == null){
            helperCollectionManager = new FormulaCollector(getApplicationContext());
        }
        // Preferences are read first and the saved bundle second, so after a rotation the bundle's
        // collector, counter and last shown id win.
        readFromSharedPreferences();

        if(savedInstanceState != null){
           readFromSavedInstanceState(savedInstanceState);
        }

        // The content chosen here depends on the id found above: standard formulas open in
        // FormulaFragment, any other non-zero id is treated as an own formula.
        if(lastShownFormulaId == 0){
            showFragment(new StartFragment());
        }
        else {
            if(helperCollectionManager.getStandardFormulaToId(lastShownFormulaId) == null){
                 startOwnFormulaFragment(lastShownFormulaId);
            }
            else {
                 startFormulaFragment(lastShownFormulaId);
            }
        }

        // Its list is filled on each search tap, from the collector as it is then.
        searchFragment = new SearchFragment();

    }

    /**
     * Binds the popup layout and makes its close image dismiss it; the dialog instance was created
     * in onCreate.
     */
    private void showPopUpDialog(){
        popUpDialog.setContentView(R.layout.custompopup);
        ImageView close = popUpDialog.findViewById(R.id.close_image);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpDialog.dismiss();
            }
        });
        popUpDialog.show();
    }

    private void setUpToolbar(){
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // An empty title keeps only the toolbar's icons and the search action visible.
        getSupportActionBar().setTitle("");
    }

    /**
     * Loads each stored value only if it was saved: a null string or a 0 int means absent, so the
     * collector keeps its own default for that field.
     */
    private void readFromSharedPreferences(){
        String savedOwnFormulaArrayString = getStringFromSharedPreferences("ownformulaString");
        if(savedOwnFormulaArrayString != null){
            helperCollectionManager.ownFormulaCollection = gson.fromJson(savedOwnFormulaArrayString, listOfOwnFormula);
            for(Formula f : helperCollectionManager.ownFormulaCollection){
                // Each restored own formula also gets its drawer entry here, since the menu from
                // the layout has no own formulas.
                addFormulaToNavDrawer(f);
            }
        }
        // The stored list holds only non-zero ids, so they are written back into slots 0, 1, 2 and
        // on; a saved [3, 0, 7] comes back as 3 and 7 in the first two slots.
        String savedLastUsedArrayString = getLastUsedArrayFromSharedPreferences("lastUsedArray");
        if(savedLastUsedArrayString != null){
            ArrayList<Integer> helperLastUsedArray = gson.fromJson(savedLastUsedArrayString, listOfArray);
            int index = 0;
            for(int value : helperLastUsedArray){
                helperCollectionManager.setLastUsedFormulaArrayAtIndex(index, value);
                index++;
            }
            setUpLastUsed(helperCollectionManager.getLastUsedFormulaArray());
        }
        int counter = getIntFromSharedPreferences("counterString");
        if(counter != 0){
            helperCollectionManager.ownFormulaIdCounter = counter;
        }
        int arrayIndex = getIntFromSharedPreferences("arrayIndexString");
        if(arrayIndex != 0){
            helperCollectionManager.setArrayIndex(arrayIndex);
        }
        // Stays 0 if never saved, which later selects the StartFragment.
        lastShownFormulaId = getIntFromSharedPreferences("lastShownFormula");
    }


    /**
     * Restores the drawer to the group shown before the rotation, then replaces the collector with
     * the parcelled one and rebuilds both drawer lists from it.
     */
    private void readFromSavedInstanceState(Bundle savedInstanceState){
        int groupToShow = savedInstanceState.getInt(GROUP_AFTER_ROTATE);
        String subTopicHeaderAfterRotate = savedInstanceState.getString(SUBTOPIC_HEADER_AFTER_ROTATE);
        // The main group needs no header; any other group is shown with the saved subtopic title.
        if(groupToShow == R.id.main_menu_group) {
            actualShownGroup = R.id.main_menu_group;
            setMainVisible();
        }
        else {
            actualShownGroup = groupToShow;
            actualSubtopicHeader = subTopicHeaderAfterRotate;
            setSubgroupVisible(actualShownGroup, actualSubtopicHeader);
        }
        helperCollectionManager = savedInstanceState.getParcelable(HELPER_COLL_OBJECT);
        // The counter travels as its own int alongside the parcelled collector and is set on it
        // after unparcelling.
        helperCollectionManager.ownFormulaIdCounter = savedInstanceState.getInt(OWN_FORMULA_COUNTER_AFTER_ROTATE);
        lastShownFormulaId = savedInstanceState.getInt(LAST_SHOWN_FORMULA_ID);
        if(helperCollectionManager.getLastUsedFormulaArray() != null){
            setUpLastUsed(helperCollectionManager.getLastUsedFormulaArray());
        }
        // setOwnFormula clears the submenu first, so the entries already added while reading
        // preferences are not doubled.
        setOwnFormula();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menuSearch);
        // Tapping the search action shows the search list in the content area instead of a
        // formula.
        searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Every search tap reuses the single SearchFragment created in onCreate, with its
                // list refilled, so own formulas added or deleted since then are found as they are.
                setUpSearchList();
                fragmentManager.beginTransaction().replace(R.id.flContent, searchFragment).commit();
                return true;
            }
        });

        searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Rebuilding the options menu through onCreateOptionsMenu; returning false leaves
                // the submit to the view's default handling.
                invalidateOptionsMenu();
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing filters the search fragment's adapter; the change counts as handled only
                // when an adapter exists.
                boolean hasAdapter = false;
                if(searchFragment.adapter != null){
                    searchFragment.adapter.getFilter().filter(newText);
                    hasAdapter = true;
                }
                return hasAdapter;
            }

        });

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the search field loses focus, the content goes back to the formula shown
                // before the search, using the same standard-then-own lookup as onCreate, or to
                // the start screen if none was shown.
                if(!hasFocus) {
                    if(lastShownFormulaId != 0){
                        Formula form =  helperCollectionManager.getStandardFormulaToId(lastShownFormulaId);
                        if(form == null){
                            if(helperCollectionManager.getOwnFormulaToId(lastShownFormulaId) == null){
                                // An id found in neither collection is only logged and the search
                                // result stays on screen.
                                Log.e("Error", "Error finding formula");
                            }
                            else {
                                startOwnFormulaFragment(lastShownFormulaId);
                            }
                        }
                        else {
                            startFormulaFragment(lastShownFormulaId);
                        }
                    }
                    else {
                        showFragment(new StartFragment());
                    }
                }
            }
        });

        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Refills the search fragment's list with standard formula names, the header of every
     * paragraph of each standard formula, and own formula names, in that order.
     */
    private void setUpSearchList() {
        if(searchFragment.searchList!= null){
            searchFragment.searchList.clear();
        }
        else if(searchFragment != null){
            searchFragment.searchList = new ArrayList<>();
        }
        if(helperCollectionManager.formulaCollection != null) {
            for (Formula f : helperCollectionManager.formulaCollection) {
                searchFragment.searchList.add(f.getName());
                if(f.paragraphCollection.size() > 0){
                    for (Paragraph p : f.getParagraphCollection()) {
                        searchFragment.searchList.add(p.getParagraphHeader());
                    }
                }
            }
        }
        if(helperCollectionManager.ownFormulaCollection != null){
            for (Formula f : helperCollectionManager.ownFormulaCollection) {
                searchFragment.searchList.add(f.getName());
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean mustshow = true;
        // The home button opens the drawer; every other item goes to the default handling, whose
        // result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                mDrawer.openDrawer(GravityCompat.START);
                break;
            default:
                mustshow = super.onOptionsItemSelected(item);
                break;
        }
        return mustshow;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggles
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Group and header let readFromSavedInstanceState show the same drawer page after
        // rotation.
        outState.putInt(GROUP_AFTER_ROTATE, actualShownGroup);
        outState.putString(SUBTOPIC_HEADER_AFTER_ROTATE, actualSubtopicHeader);
        outState.putParcelable(HELPER_COLL_OBJECT, helperCollectionManager);
        outState.putInt(OWN_FORMULA_COUNTER_AFTER_ROTATE, helperCollectionManager.ownFormulaIdCounter);
        outState.putInt(LAST_SHOWN_FORMULA_ID, lastShownFormulaId);
        // Only staged on the shared editor, not committed here; it is written with the next
        // editorCommit.
        saveLastUsedArrayToSharedPreferences("lastUsedArray", helperCollectionManager.getLastUsedFormulaArray());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The popup belongs to this activity's window; one still open at a rotation goes with it.
        popUpDialog.dismiss();
        super.onDestroy();
    }

    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                        selectDrawerItem(menuItem);
                        return true;
                    }
                });
    }

    /**
     * Checks run in order and the final else treats any remaining item id as a formula id, so the
     * back button, subtopic header, topic items, add, delete and imprint items must be caught
     * before it.
     */
    private void selectDrawerItem(MenuItem menuItem) {
        /*-----------------------------USER PRESSES BACK BUTTON----------------------------------*/
        if (menuItem.getItemId() == R.id.nav_back_button) {
            // setMainVisible must run before actualShownGroup is reset, because it uses the old
            // value to hide the subgroup that was open.
            setMainVisible();
            actualShownGroup  = R.id.main_menu_group;
            actualSubtopicHeader = "Main";
        }
           else if(menuItem.getItemId() == R.id.subTopic_header){
            // menu_header is only for visibility
        }
        /*----------------------------USER PRESSES SUBTOPIC OF MENU--------------------------------*/
        else if(menuItem.getGroupId() == R.id.items_from_main_menu  || menuItem.getItemId() == R.id.menu_item_own_formulas) {
             showSubTopicMenu(menuItem);
        }
        /*----------------------------USER WANTS TO ADD NEW FORMULA -------------------------------*/
        else if(menuItem.getGroupId() == R.id.own_formula && menuItem.getItemId() == R.id.menu_item_add_own_formula){
            startCameraFragment();
        }
        /*-------------------------------USER WANTS TO DELETE FORMULA-----------------------------*/
        else if(menuItem.getItemId() == R.id.menu_item_delete_own_formula){
            showDeleteDialog();
        }
        /*--------------------------------USER WANTS TO SEE IMPRESSUM---------------------------*/
        else if(menuItem.getItemId() == R.id.impressum){
            showImpressum();
        }
        /*-----------------------------USER STARTS FORMULA------------------------------------*/
        else{
            changeToFormulaFragment(menuItem);
        }
    }

    /**
     * Setting the id to 0 first means a later search focus loss returns to the start screen rather
     * than an old formula.
     */
    private void showImpressum() {
        lastShownFormulaId = 0;
        ImpressumFragment imp = new ImpressumFragment();
        showFragment(imp);
        mDrawer.closeDrawers();
    }

    /**
     * The dialog gets the own formula names as arguments and reports the chosen ones back through
     * deleteOwnFormulas.
     */
    private void showDeleteDialog() {
        DeleteDialog deleteDialog = new DeleteDialog();
        deleteDialog.setArguments(helperCollectionManager.getOwnFormulaNames());
        deleteDialog.show(getFragmentManager(), "delete dialog");
    }
    /* interface between activity and dialog*/
    public void deleteOwnFormulas(ArrayList<String> formToBeDeletedString){
        for(String s : formToBeDeletedString){
            int formToBeDeletedId = helperCollectionManager.getFormulaIdToName(s);
            removeFormulaFromNavDrawer(formToBeDeletedId);
            helperCollectionManager.removeFromLastUsed(formToBeDeletedId);
            // The last-used submenu is rebuilt after every removal so it never lists a deleted
            // formula.
            setUpLastUsed(helperCollectionManager.getLastUsedFormulaArray());
            if(formToBeDeletedId == lastShownFormulaId){
                lastShownFormulaId = 0;
                StartFragment sf = new StartFragment();
                showFragment(sf);
            }
        }
        // Deleted after the loop: the loop looks up each name's id among the own formulas.
        helperCollectionManager.deleteFromOwnFormula(formToBeDeletedString);
        saveStringToSharedPreferences(helperCollectionManager.ownFormulaCollection, "ownformulaString", listOfOwnFormula);
        saveLastUsedArrayToSharedPreferences("lastUsedArray", helperCollectionManager.getLastUsedFormulaArray());
        saveIntToSharedPreferences("lastShownFormula", lastShownFormulaId);
        editorCommit(editor);

        showToast("Formeln gelöscht");
    }

    /**
     * The header title is kept for rotation; own formulas are handled before the switch, which has
     * no case for them, and the switch maps each topic item to its subgroup.
     */
    private void showSubTopicMenu(MenuItem menuItem) {
        actualSubtopicHeader = menuItem.getTitle().toString();
       /*-----------------------------------OWN FORMULAS-------------------------------------*/
        if(menuItem.getItemId() == R.id.menu_item_own_formulas){
            // own formula group  is only for visibility
            actualShownGroup = R.id.own_formula_sub_group_for_visibility;
            setSubgroupVisible(R.id.own_formula_sub_group_for_visibility, menuItem.getTitle().toString());
        }
        switch (menuItem.getItemId()){
            /*----------------------------------ALGEBRA---------------------------------------*/
            case R.id.menu_item_algebra:
                actualShownGroup = R.id.subalgebra_group;
                setSubgroupVisible(R.id.subalgebra_group, actualSubtopicHeader);
                break;
            /*---------------------------------ANALYSIS---------------------------------------*/
            case R.id.menu_item_analysis:
                actualShownGroup = R.id.subanalysis_group;
                setSubgroupVisible(R.id.subanalysis_group, actualSubtopicHeader);
                break;
            /*---------------------------------FUNKTIONEN--------------------------------------*/
            case R.id.menu_item_funktionen:
                actualShownGroup = R.id.subfunktionen_group;
                setSubgroupVisible(R.id.subfunktionen_group, actualSubtopicHeader);
                break;
            /*----------------------------------GEOMETRIE-------------------------------------*/
            case R.id.menu_item_geometrie:
                actualShownGroup = R.id.subgeometrie_group;
                setSubgroupVisible(R.id.subgeometrie_group, actualSubtopicHeader);
                break;
            /*------------------------------ANALYTISCHE GEOMETRIE------------------------------*/
            case R.id.menu_item_analytische_geometrie:
                actualShownGroup = R.id.analytische_geometrie_group;
                setSubgroupVisible(R.id.analytische_geometrie_group, actualSubtopicHeader );
                break;
            /*----------------------------------STOCHASTIK------------------------------------*/
            case R.id.menu_item_stochastik:
                actualShownGroup = R.id.subStochastik_group;
                setSubgroupVisible(R.id.subStochastik_group, actualSubtopicHeader);
                break;
        }
    }

    /**
     * Switches the drawer from the main page to one topic page, with the back button, the header
     * and the last-used list visible; a title "Algebra" becomes a bold "ALGEBRA" in the primary
     * colour.
     */
    private void setSubgroupVisible(int groupId, String subTopicHeader) {
        String str = subTopicHeader.toUpperCase();
        SpannableString spanString = new SpannableString(str);
        // Both spans cover the whole string, from 0 to its length.
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), 0);
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary) ), 0, str.length(), 0);
        navMenu.setGroupVisible(R.id.back_group, true);
        navMenu.findItem(R.id.subTopic_header).setTitle(spanString);
        navMenu.setGroupVisible(R.id.last_used_group_for_visibility, true);
        navMenu.setGroupVisible(groupId, true);
        navMenu.setGroupVisible(R.id.main_menu_group, false);
        navMenu.setGroupVisible(R.id.own_formula_main_group, false);
    }

    /**
     * Reverses setSubgroupVisible: shows the main and own-formula groups, hides the back button
     * and, unless already on the main page, the subgroup that was open.
     */
    private void setMainVisible() {
        navMenu.setGroupVisible(R.id.main_menu_group, true);
        navMenu.setGroupVisible(R.id.last_used_group_for_visibility, true);
        navMenu.setGroupVisible(R.id.own_formula_main_group, true);
        navMenu.setGroupVisible(R.id.back_group, false);
        if(actualShownGroup != R.id.main_menu_group){
            navMenu.setGroupVisible(actualShownGroup, false);
        }
    }

    /**
     * Records the item as last used, opens it by the same standard-then-own lookup used elsewhere,
     * and persists the result; the menu item id is the formula id.
     */
    private void changeToFormulaFragment(MenuItem menuItem) {
        boolean putFormula = helperCollectionManager.putLastUsedFormula(menuItem.getItemId());
        // The last-used submenu is rebuilt only when the collector reports that it stored the id.
        if(putFormula){
            setUpLastUsed(helperCollectionManager.getLastUsedFormulaArray());
        }
        Formula form = helperCollectionManager.getStandardFormulaToId(menuItem.getItemId());
        if(form == null){
            if(helperCollectionManager.getOwnFormulaToId(menuItem.getItemId()) == null){
                Toast.makeText(this, "ERROR opening formula", Toast.LENGTH_SHORT).show();
            }
            else {
                startOwnFormulaFragment(menuItem.getItemId());
            }
        }
        else {
            startFormulaFragment(menuItem.getItemId());
        }
        mDrawer.closeDrawers();
        // Stored and committed at once, so a restart reopens this formula with this last-used list.
        lastShownFormulaId = menuItem.getItemId();
        saveIntToSharedPreferences("lastShownFormula", lastShownFormulaId);
        saveLastUsedArrayToSharedPreferences("lastUsedArray", helperCollectionManager.getLastUsedFormulaArray());
        saveIntToSharedPreferences("arrayIndexString", helperCollectionManager.getArrayIndex());
        editorCommit(editor);
    }

    /**
     * Rebuilding the options menu resets the search view; the chosen result always opens in
     * FormulaFragment.
     */
    public void onSearchitemClicked(int id){
        invalidateOptionsMenu();
        startFormulaFragment(id);
    }


    /**
     * Both start methods replace the content and set lastShownFormulaId but do not persist it;
     * callers such as changeToFormulaFragment write it to preferences.
     */
    public void startOwnFormulaFragment(int id){
        OwnFormulaFragment ownFormulaFragment = new OwnFormulaFragment();
        Bundle b = new Bundle();
        b.putInt(KEY_OWNFORMULA_ID, id);
        ownFormulaFragment.setArguments(b);
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.flContent, ownFormulaFragment).commit();
        lastShownFormulaId = id;
    }

    public void startFormulaFragment(int id){
        FormulaFragment formulaFragment = new FormulaFragment();
        Bundle b = new Bundle();
        b.putInt(KEY_FORMULAFRAGMENT, id);
        formulaFragment.setArguments(b);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.flContent, formulaFragment).commit();
        lastShownFormulaId = id;
    }

    /**
     * Unlike the start methods, this leaves lastShownFormulaId unchanged, so callers set it
     * themselves when it must change.
     */
    private void showFragment(Fragment f){
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.flContent, f).commit();
    }


    /**
     * Rebuilds the last-used submenu from scratch; 0 marks an empty slot and is skipped, and each
     * entry uses the formula id as item id so a tap reaches changeToFormulaFragment.
     */
    private void setUpLastUsed(int[] lastUsed){
        SubMenu lastUsedMenu;
        lastUsedMenu= navMenu.findItem(R.id.last_used_item).getSubMenu();
        lastUsedMenu.clear();
        for(int i : lastUsed){
            if(i != 0){
                lastUsedMenu= navMenu.findItem(R.id.last_used_item).getSubMenu();
                lastUsedMenu.add(R.id.item_for_last_used_group, i, 0, helperCollectionManager.getNameToId(i));
                setIcon(i);
            }
        }
    }

    /**
     * The item is found by the formula id it was just added with in setUpLastUsed.
     */
    private void setIcon(int id){
        navMenu.findItem(R.id.last_used_item).getSubMenu().findItem(id).setIcon(R.drawable.ic_visibility_black_24dp);
    }

    private ActionBarDrawerToggle setupDrawerToggle() {
        // NOTE: Make sure you pass in a valid toolbar reference.  ActionBarDrawToggle() does not require it
        // and will not render the hamburger icon without it.
        return new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.drawer_open,  R.string.drawer_close);
    }



    private void startCameraFragment(){
        CameraFragment cameraFragement = new CameraFragment();
        FragmentManager fragmentManager= getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.flContent, cameraFragement).commit();
        mDrawer.closeDrawers();
    }

    /* interface between activity and cameraFragment*/
    public void addNewFormula(String formelName, String uriOfPicture) {
        boolean formulaNameNotExists = helperCollectionManager.doesFormulaNameExist(formelName);
        if(formulaNameNotExists){

            // The counter is raised first and the id is one above it: a counter of 5 becomes 6 and
            // the new formula gets id 7.
            helperCollectionManager.ownFormulaIdCounter++;
            Formula newFormula = new Formula(helperCollectionManager.ownFormulaIdCounter + 1, formelName);
            newFormula.setUri(uriOfPicture);
            addFormulaToNavDrawer(newFormula);
            helperCollectionManager.ownFormulaCollection.add(newFormula);
            setUpLastUsed(helperCollectionManager.getLastUsedFormulaArray());
            // Opening the new formula through its fresh drawer item also records it as last used
            // and commits the last shown id.
            changeToFormulaFragment(navMenu.findItem(newFormula.getId()));


            // The collection, counter, last-used list and index are staged and then committed in a
            // single write.
            saveStringToSharedPreferences(helperCollectionManager.ownFormulaCollection, "ownformulaString", listOfOwnFormula);
            saveIntToSharedPreferences("counterString", helperCollectionManager.ownFormulaIdCounter);
            saveLastUsedArrayToSharedPreferences("lastUsedArray", helperCollectionManager.getLastUsedFormulaArray());
            saveIntToSharedPreferences("arrayIndexString", helperCollectionManager.getArrayIndex());
            editorCommit(editor);
            showToast("Formel zugefügt");
        }
        else {
            showToast("Formelname existiert bereits");
        }
    }

    /*-------------------------------DRAWER HANDLER-----------------------------------*/
    private void addFormulaToNavDrawer(Formula f){
        navMenu.findItem(R.id.own_formula_sub_group_item).getSubMenu().add(R.id.item_for_own_formula, f.getId(), 0, f.getName());
        navMenu.findItem(R.id.own_formula_sub_group_item).getSubMenu().findItem(f.getId()).setIcon(R.drawable.ic_brush_black_24dp);
    }

    private void removeFormulaFromNavDrawer(int i) {
        navMenu.findItem(R.id.own_formula_sub_group_item).getSubMenu().removeItem(i);
    }
    /*-------------------------------SHARED PREFERENCES-----------------------------------*/
    private void saveStringToSharedPreferences(ArrayList<Formula> listOfOwnFormula, String key, Type listOf){
        editor.putString(key, gson.toJson(listOfOwnFormula, listOf));
    }
    private void saveIntToSharedPreferences(String key, int counter){
        editor.putInt(key, counter);
    }
    /**
     * Zero slots are dropped before serialising, so only real ids are stored;
     * readFromSharedPreferences puts them back from slot 0 on.
     */
    private void saveLastUsedArrayToSharedPreferences(String key, int[] lastUsedIds){
        ArrayList<Integer> helperArray = new ArrayList<>();
        for(int i : lastUsedIds){
            if(i != 0){
                helperArray.add(i);
            }
        }
       editor.putString(key, gson.toJson(helperArray, listOfArray));
    }

    /**
     * commit writes synchronously and returns only after the values are stored.
     */
    private void editorCommit(SharedPreferences.Editor editor){editor.commit();}

    private String getStringFromSharedPreferences(String key){
        return sharedPreferences.getString(key, null);
    }
    /**
     * A missing key reads as 0, which every caller treats as not saved.
     */
    private int getIntFromSharedPreferences(String key){
        return sharedPreferences.getInt(key, 0);
    }
    private String getLastUsedArrayFromSharedPreferences(String key){
            return sharedPreferences.getString(key, null);
    }

    private void removeFromSharedPreferences(String key){
        sharedPreferences.edit().remove(key).commit();
    }

    /**
     * Clears the own-formula submenu and re-adds one entry per formula in the current collection,
     * so the drawer matches the collector exactly.
     */
    private void setOwnFormula(){
        navMenu.findItem(R.id.own_formula_sub_group_item).getSubMenu().clear();
        for(Formula f : helperCollectionManager.ownFormulaCollection){
            addFormulaToNavDrawer(f);
        }
    }

    //camera frag interface from here
    public void setURI(Uri uri){
        newPictureURI = uri;
    }

    private void showToast(String text){
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }
}
