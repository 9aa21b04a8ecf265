/*
 * Lets the user filter the coin catalog by year, region, metal and keyword, and lists the matches
 * in a RecyclerView over the store's coin list. Every filter change goes through
 * instantListUpdate. It turns the filters into an SQL condition with buildConstraintString and
 * counts the matches first. It loads them at once only for small counts; otherwise it leaves
 * loading to the OK button or reports that there are too many. The filter values and the selected
 * row are written to the default SharedPreferences in onPause and read back in onResume, and
 * tapping a row passes that coin to _coreData.
 */
package com.elvezo.elvezo;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

public class CoinListFragment extends CommonFragment implements ListAdaptor.OnItemClickListener, AdapterView.OnItemSelectedListener {

    public static String kCOINLIST_FRAGMENT_TAG = "CoinListFragment";

    /**
     * Preference keys under which onPause saves the filter state and the selected row for onResume
     * to restore.
     */
    private static String kSTORED_KEYWORD_KEY = "catalog_keyword";
    private static String kSTORED_SELECTED_COIN_KEY = "catalog_selected_coin";
    private static String kSTORED_COINTYPE_KEY = "catalog_coin_type";
    private static String kSTORED_YEAR_KEY = "catalog_year";
    private static String kSTORED_REGION_KEY = "catalog_region";
    private static final String TAG = "Database";
    private int _year = kALL_YEAR_SELECTED;
    private static int kALL_YEAR_SELECTED = -1;
    /**
     * At most this many matches are loaded as soon as a filter changes.
     */
    private static int kNB_ITEM_TO_DISPLAY_INSTANTLY = 7;
    /**
     * Above this count the OK button stays disabled and only the total is shown.
     */
    private static int kMAX_ITEM_TO_DISPLAY = 100;
    private String _keyword = "";

    private EditText _yearTextField;
    private EditText _keywordTextField;
    private Spinner _regionSpinner;
    private Spinner _coinTypeSpinner;

    private Button _okButton;

    private TextView _queryStatusText;
    private ListAdaptor _listAdapter;

    private LinearLayout _resetNetworkMsgBox;

    private RecyclerView _recyclerView;
    private RecyclerView.LayoutManager _layoutManager;

    private MenuItem _advancedSearchMenuButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_list, container, false);

        // Recycler view
        _recyclerView = view.findViewById(R.id.recyclerview);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        _recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        _layoutManager = new LinearLayoutManager(getActivity());
        _recyclerView.setLayoutManager(_layoutManager);

        // The adapter gets the store's list object itself. This fragment never gives it another
        // list; it only calls notifyDataSetChanged after select or clear.
        _listAdapter = new ListAdaptor(_coinStoreRef._coinList, this);
        _recyclerView.setAdapter(_listAdapter);

        _yearTextField = view.findViewById(R.id.year);
        _keywordTextField = view.findViewById(R.id.keyword);


        _yearTextField.setOnFocusChangeListener(textEditFocusChange);
        _keywordTextField.setOnFocusChangeListener(textEditFocusChange);

        _coinTypeSpinner = view.findViewById(R.id.cointypespinner);

        //Creating the coinType Spinner list
        String[] coinType = {
                getResources().getString(R.string.textAll),
                getResources().getString(R.string.textGold),
                getResources().getString(R.string.textSilver),
        };

        //Creating the coin type adapter
        ArrayAdapter<String> coinTypeListAdapter =
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, coinType);

        //Assigning adapter to spinners
        _coinTypeSpinner.setAdapter(coinTypeListAdapter);
        _coinTypeSpinner.setOnItemSelectedListener(this);

        _regionSpinner = (Spinner) view.findViewById(R.id.region);

        // buildConstraintString casts the selected item to Region and reads its _id, so this
        // adapter must hold Region objects.
        ArrayAdapter<Region> regionListAdapter =
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, _coinStoreRef._regions);

        _regionSpinner.setAdapter(regionListAdapter);
        _regionSpinner.setOnItemSelectedListener(this);

        _okButton = view.findViewById(R.id.okButton);
        _okButton.setOnClickListener(btnClick);

        _queryStatusText = view.findViewById(R.id.queryStatus);
        _resetNetworkMsgBox = view.findViewById(R.id.reset_network_message_box);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());

        //Reload the preferences of the last opened editor
        _coinTypeSpinner.setSelection(pref.getInt(kSTORED_COINTYPE_KEY, 0));

        // _year is restored from preferences rather than parsed from the field, and "*" is shown
        // for kALL_YEAR_SELECTED.
        _year = pref.getInt(kSTORED_YEAR_KEY, kALL_YEAR_SELECTED);
        if (_year == kALL_YEAR_SELECTED) {
            _yearTextField.setText("*");
        } else {
            _yearTextField.setText(String.valueOf(_year));
        }

        _regionSpinner.setSelection(pref.getInt(kSTORED_REGION_KEY, 0));

        _keyword = pref.getString(kSTORED_KEYWORD_KEY, "");
        _keywordTextField.setText(_keyword);

        // Each spinner keeps its restored position as tag. onItemSelected ignores callbacks that
        // report that same position, so restoring the spinner positions does not start a query.
        _coinTypeSpinner.setTag(_coinTypeSpinner.getSelectedItemPosition());
        _regionSpinner.setTag(_regionSpinner.getSelectedItemPosition());
        // A list that is already filled is kept as it is. The saved selection is applied only when
        // it is in range and the adapter has no selection yet; for example, saved row 5 with 3
        // items is skipped.
        if (_coinStoreRef._coinList.size() > 0){
            int selectedCoin = pref.getInt(kSTORED_SELECTED_COIN_KEY, -1);
            if (selectedCoin >= 0 && !_listAdapter.hasSelection() && (selectedCoin < _coinStoreRef._coinList.size())) {
                _listAdapter.setSelection(selectedCoin);
                _listAdapter.notifyDataSetChanged();
            }
            String sInfo = String.format(Locale.getDefault(),
                    "%d %s",
                    _coinStoreRef._coinList.size(),
                    getResources().getString(R.string.itemdisplayed));
            _queryStatusText.setText(sInfo);
            _queryStatusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
        } else {
            // With an empty list, the restored filters are run through the normal count-then-load
            // path.
            instantListUpdate();
        }

        //Run simple test on the network
        HostnameChecker hostnameChecker = new HostnameChecker(_resetNetworkMsgBox, "en.numista.com");
        hostnameChecker.execute();
    }

    @Override
    public void onPause() {
        super.onPause();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt(kSTORED_COINTYPE_KEY, _coinTypeSpinner.getSelectedItemPosition());
        // _year and _keyword hold values committed on focus loss, so text that is still being
        // typed in a focused field is not saved.
        editor.putInt(kSTORED_YEAR_KEY, _year);
        editor.putInt(kSTORED_REGION_KEY, _regionSpinner.getSelectedItemPosition());
        editor.putString(kSTORED_KEYWORD_KEY, _keyword);

        // The saved value goes through the range check in onResume before it is used again.
        editor.putInt(kSTORED_SELECTED_COIN_KEY, _listAdapter.getSelection());

        editor.apply();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

//**********************************************************************************************
//MENU
//**********************************************************************************************

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater){

        // App bar buttons
        menuInflater.inflate(R.menu.menu_coinlist_frag, menu);

        //Link with the variables
        _advancedSearchMenuButton = menu.findItem(R.id.action_advanced_search);

        _advancedSearchMenuButton.setVisible(false);

        super.onCreateOptionsMenu(menu, menuInflater);

    }

    @Override
    public void onItemClick(int position, boolean closeFragment) {
       // The position indexes the store's list, which is the same list the adapter displays.
       _coreData.selectCoin(_coinStoreRef._coinList.get(position));

       if (closeFragment) {
           requireActivity().onBackPressed();
       }
    }

    @Override
    public void onVerifiedClick(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.info).setMessage(R.string.parameters_verified);
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.cancel, null);

        AlertDialog dialog = builder.create();

        dialog.show();

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // A callback reporting the position already handled for this spinner runs no update.
        if (!Integer.valueOf(i).equals(adapterView.getTag())) {
            adapterView.setTag(i);
            instantListUpdate();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private void enableSearch(boolean enabled){
        _okButton.setEnabled(enabled);

        // A disabled button is also dimmed to 30% opacity.
        _okButton.setAlpha(enabled ? 1.0f : 0.3f);
    }


    private View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.okButton) {
                // Focus loss is simulated so that a year or keyword still being typed is committed
                // before the condition is built. Each such call also runs instantListUpdate first.
                if (_yearTextField.hasFocus()) textEditFocusChange.onFocusChange(_yearTextField, false);
                if (_keywordTextField.hasFocus()) textEditFocusChange.onFocusChange(_keywordTextField, false);
                // Loads the full result whatever the count, because a click is only possible while
                // the button is enabled.
                loadCoinList(buildConstraintString());
                _listAdapter.resetSelection();

                _listAdapter.notifyDataSetChanged();
            }
        }
    };

    //Update the coin list view
    private void loadCoinList(String selectionClause){

        try {
            // When select throws, the store is cleared, the error text is shown in red and the
            // exception is reported to Crashlytics, so the list shows nothing instead of stale
            // rows.
            _coinStoreRef.select(selectionClause);

            String sInfo = String.format(Locale.getDefault(),
                    "%d %s",
                    _coinStoreRef._coinList.size(),
                    getResources().getString(R.string.itemdisplayed));
            _queryStatusText.setText(sInfo);
            _queryStatusText.setTextColor(
                    ContextCompat.getColor(getActivity(), R.color.green));

        } catch(Exception e){
            _coinStoreRef.clear();

            String sInfo = getResources().getString(R.string.dberror);
            _queryStatusText.setText(sInfo);
            _queryStatusText.setTextColor(
                    ContextCompat.getColor(getActivity(), R.color.red));

            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    private void instantListUpdate(){

        // The button stays disabled unless a branch below enables it. This happens for a count of
        // zero or at most kMAX_ITEM_TO_DISPLAY, but not above it, and not after a counting error.
        enableSearch(false);

        String selectionClause = buildConstraintString();

        int nbItems = 0;
        try {
            //Get nb results associated to selection
            nbItems = _coinStoreRef.countSelection(selectionClause);

        } catch(Exception e){
            String sInfo = getResources().getString(R.string.dberror);
            _queryStatusText.setText(sInfo);
            _queryStatusText.setTextColor(
                    ContextCompat.getColor(getActivity(), R.color.red));

            FirebaseCrashlytics.getInstance().recordException(e);
            return;
        }

        String sInfo;
        if (nbItems == 0){
            _coinStoreRef.clear();
            sInfo = String.format("%s", getResources().getString(R.string.noitem));
            _queryStatusText.setText(sInfo);
            _queryStatusText.setTextColor(
                    ContextCompat.getColor(getActivity(), R.color.green));

            // Zero matches clears the list but still enables OK; a load would then simply return
            // nothing.
            enableSearch(true); // Allow the user to correct
        } else {

            // The menu item is null until onCreateOptionsMenu has run.
            if (_advancedSearchMenuButton != null) _advancedSearchMenuButton.setVisible(false);

            // Worked cases: 5 matches are loaded at once; 50 clear the list and show the count
            // with a pointing symbol, with OK enabled; 150 show a red "too many" message and keep
            // OK disabled.
            if (nbItems <= kNB_ITEM_TO_DISPLAY_INSTANTLY){ //It's the point where instant list would be more fast to do than user input
                //Load the whole page
                loadCoinList(selectionClause);

                enableSearch(true);
            } else {
                _coinStoreRef.clear();

                //display the amount of result but do not load
                if (nbItems <= kMAX_ITEM_TO_DISPLAY) {
                    enableSearch(true);

                    sInfo = String.format(Locale.getDefault(),
                            "%d %s %s",
                            nbItems,
                            getResources().getString(R.string.itemtodisplay),
                            "\u261D");
                    _queryStatusText.setText(sInfo);
                    _queryStatusText.setTextColor(
                            ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));

                } else {
                    sInfo = String.format(Locale.getDefault(),
                            "%d %s",
                            nbItems,
                            getResources().getString(R.string.toomanyitems));
                    _queryStatusText.setText(sInfo);
                    _queryStatusText.setTextColor(
                            ContextCompat.getColor(getActivity(), R.color.red));

                }
            }
        }

        // Runs after every successful count, so any earlier selection is dropped once the filters
        // change.
        _listAdapter.resetSelection();
        _listAdapter.notifyDataSetChanged();
    }

    private View.OnFocusChangeListener textEditFocusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            //When gain focus, flush the zone
            EditText _field = v.findViewById(v.getId());
            if (hasFocus)
            {
                // Gaining focus empties the year field so a new year can be typed; the keyword
                // keeps its text for editing.
                if (v.getId() !=  R.id.keyword) {
                    _field.setText("");
                }
            } else {
                String value = _field.getText().toString();

                if (v.getId() == R.id.year) {
                    try {
                        // Empty text or "*" throws NumberFormatException and falls back to all
                        // years. So does any value below 1700: "1650" is replaced by "*". No upper
                        // limit is applied.
                        _year = Integer.parseInt(value);
                        if (_year < 1700){ //To prevent minimum year from crazy values, that could cause app to crash
                            _yearTextField.setText("*");
                            _year = kALL_YEAR_SELECTED;
                        }

                    } catch (NumberFormatException e) {
                        _yearTextField.setText("*");
                        _year = kALL_YEAR_SELECTED;
                    }
                } else if (v.getId() == R.id.keyword) {
                    _keyword = value;
                }

                // Every focus loss on either field reruns the count query, even when the value is
                // unchanged.
                instantListUpdate();
            }
        }
    };

    /**
     * Returns the body of a WHERE condition without the keyword. It is empty when no filter is
     * set, and each part starts with a space so parts can be joined. Example: year 1900, region
     * 300, keyword "dollar", Gold gives " startmint <= 1900 AND endmint >= 1900 AND region_id/100
     * = 3 AND (default_name LIKE '%dollar%' OR … LIKE '%dollar%') AND metal = 1".
     */
    protected String buildConstraintString(){
        String selectionClause = "";

        //Add the constraint of the year range
        boolean needANDStatement = false; //This variable is true when we need to add "AND" before adding next parameter
        if (_year != kALL_YEAR_SELECTED){
            // The year must fall inside the mint range, ends included. Locale.ENGLISH keeps the
            // digits ASCII whatever the device locale.
            selectionClause = String.format(Locale.ENGLISH," startmint <= %d AND endmint >= %d", _year, _year);
            needANDStatement = true;
        }

        //Restricting to the selected region
        int regionID = ((Region)_regionSpinner.getSelectedItem())._id;
        if (regionID != 0) { //0 is selected when the requested scope is All
            if (needANDStatement) selectionClause += " AND";
            else needANDStatement = true;

            // An id that is a multiple of 100 selects a whole region through its hundreds part:
            // 300 gives region_id/100 = 3, which also matches ids such as 312. Any other id
            // selects that sector exactly.
            if (regionID % 100 == 0){ //Looking for a region
                selectionClause += String.format(Locale.ENGLISH, " region_id/100 = %d", regionID / 100);
            } else { //Looking for a smaller sector
                selectionClause += String.format(Locale.ENGLISH, " region_id = %d", regionID);
            }
        }

        // A keyword of "*" means no keyword filter, the same as an empty one.
        if (!_keyword.isEmpty() && !("*").equals(_keyword) ) {
            // Doubling a single quote keeps it literal inside the single-quoted SQL string. A
            // double quote is already literal there.
            String kwordConstraint = _keyword.replaceAll("'","''"); // protect single quotes

            if (needANDStatement) selectionClause += " AND";
            else needANDStatement = true;
            // Matches the keyword anywhere in the default name or in the column named by the
            // localized string resource.
            selectionClause += " (default_name LIKE '%"+ kwordConstraint +"%' OR "+
                                    getResources().getString(R.string.coin_name_localization)+
                                      " LIKE '%"+ kwordConstraint +"%')";
        }

        int coinType = _coinTypeSpinner.getSelectedItemPosition(); //0 is idx for all
        if (coinType != 0) { //As long as it's not all
            if (needANDStatement) selectionClause += " AND";
            // The spinner position is the metal code, so 1 stands for Gold and 2 for Silver.
            selectionClause +=  String.format(Locale.ENGLISH," metal = %d", coinType);
        }

        return selectionClause;
    }


}
