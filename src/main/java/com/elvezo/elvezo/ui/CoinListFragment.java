package com.elvezo.elvezo.ui;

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

import com.elvezo.elvezo.R;
import com.elvezo.elvezo.core.Coin;
import com.elvezo.elvezo.core.Region;
import com.elvezo.elvezo.network.HostnameChecker;
import com.elvezo.elvezo.network.LogService;
import com.elvezo.elvezo.presentor.CoinLegend;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Catalog list screen. Every change to the year, keyword or spinners recounts the matches. Up to 7
 * matches are loaded at once, up to 100 wait for the OK button, and more than 100 leave OK
 * disabled.
 */
public class CoinListFragment extends CommonFragment
        implements CoinListAdaptor.OnItemClickListener, AdapterView.OnItemSelectedListener {

    private static final String TAG = "Database";

    // ref to ui components
    private RecyclerView _recyclerView;
    private CoinListAdaptor _listAdapter;
    private RecyclerView.LayoutManager _layoutManager;
    private EditText _yearTextField;
    private EditText _keywordTextField;
    private Spinner _coinTypeSpinner;
    private Spinner _coinPropertySpinner;
    private Spinner _regionSpinner;
    private Button _okButton;
    private TextView _queryStatusText;
    private LinearLayout _resetNetworkMsgBox;
    private MenuItem _advancedSearchMenuButton;

    // search filter parameters
    private static int kALL_YEAR_SELECTED = -1;
    /**
     * -1 means no year filter. A typed year below 1700, or one that is not a number, falls back to
     * it and the field shows "*".
     */
    private int _year = kALL_YEAR_SELECTED;
    private String _keyword = "";
    /**
     * Absorbs the selection callbacks fired while the three spinners are being set up.
     * onCreateView resets it to 0.
     */
    private int _spinnerSelectCount = 0;

    // internal setup
    private static int kMAX_ITEM_TO_DISPLAY = 100;
    private static int kNB_ITEM_TO_DISPLAY_INSTANTLY = 7;
    public static String kCOINLIST_FRAGMENT_TAG = "CoinListFragment";

    // list saved preferences keys
    private static String kSTORED_YEAR_KEY = "catalog_year";
    private static String kSTORED_KEYWORD_KEY = "catalog_keyword";
    private static String kSTORED_COINTYPE_KEY = "catalog_coin_type";
    private static String kSTORED_COINPROPERTY_KEY = "catalog_coin_property";
    private static String kSTORED_REGION_KEY = "catalog_region";
    private static String kSTORED_SELECTED_COIN_KEY = "catalog_selected_coin";

    // ui event handler(s)
    private View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // OK loads the list the filters describe. The old selection index no longer points
            // into the new list, so it is reset.
            if (v.getId() == R.id.okButton) {
                if (_yearTextField.hasFocus()) textEditFocusChange.onFocusChange(_yearTextField, false);
                if (_keywordTextField.hasFocus()) textEditFocusChange.onFocusChange(_keywordTextField, false);
                loadCoinList(buildConstraintString());
                _listAdapter.resetSelection();
                _listAdapter.notifyDataSetChanged();
            }
        }
    };

    // ui event handler(s)
    private View.OnFocusChangeListener textEditFocusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            // View.findViewById matches the view's own id first, so textField is v itself.
            EditText textField = v.findViewById(v.getId());
            if (hasFocus) {
                // Focusing the year field clears its "*" or old year so a new one can be typed.
                // The keyword is kept for editing.
                if (v.getId() != R.id.keyword) {
                    textField.setText("");
                }
            } else {
                String value = textField.getText().toString();
                switch (v.getId()) {
                    case R.id.keyword:
                        _keyword = value;
                        break;
                    case R.id.year:
                        try {
                            _year = Integer.parseInt(value);
                            // For example, "1650" is shown as "*" and removes the year filter.
                            if (_year < 1700) {
                                _yearTextField.setText("*");
                                _year = kALL_YEAR_SELECTED;
                            }
                        } catch (NumberFormatException e) {
                            _yearTextField.setText("*");
                            _year = kALL_YEAR_SELECTED;
                        }
                        break;
                }
                // Filters only take effect when a field loses focus, not on each keystroke.
                instantListUpdate();
            }
        }
    };

    /******************************************************
     * Fragment view controller implementation
     ******************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // inflate the layout for this fragment
        View fragmentView = inflater.inflate(R.layout.fragment_list, container, false);

        // list setup
        _recyclerView = fragmentView.findViewById(R.id.recyclerview);
        _recyclerView.setHasFixedSize(true);
        _layoutManager = new LinearLayoutManager(getActivity());
        _recyclerView.setLayoutManager(_layoutManager);
        // The adapter wraps the store's own list. select() and clear() change it in place, so
        // notifyDataSetChanged must follow them.
        _listAdapter = new CoinListAdaptor(_coinStoreRef._coinList, this);
        _recyclerView.setAdapter(_listAdapter);

        // year and keyword edit text field
        _yearTextField = fragmentView.findViewById(R.id.year);
        _keywordTextField = fragmentView.findViewById(R.id.keyword);
        _yearTextField.setOnFocusChangeListener(textEditFocusChange);
        _keywordTextField.setOnFocusChangeListener(textEditFocusChange);

        // coin type spinner control (one of: All, Gold, Silver)
        _coinTypeSpinner = fragmentView.findViewById(R.id.cointypespinner);
        String[] coinTypes = new String[]{ getResources().getString(R.string.textAll), getResources().getString(R.string.textGold),
                getResources().getString(R.string.textSilver) };
        // Order matters: the position is written into the query as the metal value (Gold 1, Silver
        // 2).
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, coinTypes);
        _coinTypeSpinner.setAdapter(adapter);
        _coinTypeSpinner.setOnItemSelectedListener(this);

        // coin property spinner control
        _coinPropertySpinner = fragmentView.findViewById(R.id.coinpropertyspinner);
        // Positions 1 to 3 map to the popular, method and free_usage clauses in
        // buildConstraintString.
        String[] coinRating = new String[]{ getResources().getString(R.string.textAll), getResources().getString(R.string.popular),
                getResources().getString(R.string.verified), getResources().getString(R.string.free) };
        ArrayAdapter<String> coinPropertyAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, coinRating);
        _coinPropertySpinner.setAdapter(coinPropertyAdapter);
        _coinPropertySpinner.setOnItemSelectedListener(this);

        // region regionSpinner control
        _regionSpinner = fragmentView.findViewById(R.id.region);
        // Each Region's _id drives the region filter, and 0 means no filter.
        ArrayAdapter<Region> regionAdapter = new ArrayAdapter<Region>(getActivity(), android.R.layout.simple_spinner_dropdown_item, _coinStoreRef._regions);
        _regionSpinner.setAdapter(regionAdapter);
        _regionSpinner.setOnItemSelectedListener(this);

        // button control
        _okButton = fragmentView.findViewById(R.id.okButton);
        _okButton.setOnClickListener(btnClick);

        // query status text
        _queryStatusText = fragmentView.findViewById(R.id.queryStatus);

        // reset network issue message box
        _resetNetworkMsgBox = fragmentView.findViewById(R.id.reset_network_message_box);

        // new spinners fire their initial selection callbacks once laid out
        _spinnerSelectCount = 0;

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // activate/desactivate the list
        _listAdapter.setDBLock(isAllDBUnlocked());

        // retrieve the spinner selection from the last session
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // set the spinner from the shared pref
        _coinTypeSpinner.setSelection(sharedPref.getInt(kSTORED_COINTYPE_KEY, 0));
        // These setSelection calls can fire onItemSelected. The counter reset in onCreateView makes
        // the first three callbacks of a new view, one per spinner, be skipped.
        _coinPropertySpinner.setSelection(sharedPref.getInt(kSTORED_COINPROPERTY_KEY, 0));

        // search parameters from the last session
        _year = sharedPref.getInt(kSTORED_YEAR_KEY, kALL_YEAR_SELECTED);
        if (_year == kALL_YEAR_SELECTED) {
            _yearTextField.setText("*");
        } else {
            _yearTextField.setText(String.valueOf(_year));
        }

        _regionSpinner.setSelection(sharedPref.getInt(kSTORED_REGION_KEY, 0));
        _keyword = sharedPref.getString(kSTORED_KEYWORD_KEY, "");
        _keywordTextField.setText(_keyword);

        // A list left from an earlier visit is kept and only its count is shown again. An empty
        // store is recounted.
        if (_coinStoreRef._coinList.size() > 0) {
            // recall the query status text
            _queryStatusText.setText(String.format(Locale.getDefault(),"%d %s", _coinStoreRef._coinList.size(), getResources().getString(R.string.itemdisplayed)));
            _queryStatusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
        } else {
            // new content
            instantListUpdate();
        }

        // visual network issue reminder
        HostnameChecker checker = new HostnameChecker(_resetNetworkMsgBox, "en.numista.com");
        // Runs on every resume and is given the message box to act on.
        checker.execute();
    }

    @Override
    public void onPause() {
        super.onPause();

        // stores the last active spinner/search for the next session
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(kSTORED_COINPROPERTY_KEY, _coinPropertySpinner.getSelectedItemPosition());
        editor.putInt(kSTORED_COINTYPE_KEY, _coinTypeSpinner.getSelectedItemPosition());
        // -1 is stored as-is, meaning no year filter next session.
        editor.putInt(kSTORED_YEAR_KEY, _year);
        editor.putInt(kSTORED_REGION_KEY, _regionSpinner.getSelectedItemPosition());
        editor.putString(kSTORED_KEYWORD_KEY, _keyword);
        editor.putInt(kSTORED_SELECTED_COIN_KEY, _listAdapter.getSelection());
        editor.apply();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_coinlist_frag, menu);
        _advancedSearchMenuButton = menu.findItem(R.id.action_advanced_search);
        // Hidden when the menu is built. instantListUpdate hides it again once there are matches,
        // with a null check because the menu may not exist yet.
        _advancedSearchMenuButton.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Select an item of the coin list.
     *
     * @param item            index of the coin in the main coin list
     * @param selectAndPopout whether to leave the list once the coin is selected
     */
    @Override
    public void onItemClick(int item, boolean selectAndPopout) {
        // item is an index into the store's current list, which the adapter also shows.
        Coin coin = _coinStoreRef._coinList.get(item);

        // Free coins can always be selected. Any other coin needs the full database unlocked.
        if (!coin._isFree && !isAllDBUnlocked()) {
            // locked! db unlock is required
            String simpleMsg = String.format("%s: %s.", getResources().getString(R.string.subscription_needed), coin._name);
            simplePopAlert(getResources().getString(R.string.subscription_needed_title), simpleMsg);
        } else {
            // store the selected coin in the data object
            _coreData.selectCoin(coin);

            if (selectAndPopout) {
                // leave the list
                requireActivity().onBackPressed();
            }
        }
    }

    @Override
    public void onVerifiedClick(ArrayList<CoinLegend> verifiedCoins, String catalogIdentifier) {
        _fragmentServices.gotoLegendFragment(verifiedCoins, catalogIdentifier);
    }

    /**
     * Callback when an item of one of the selection components (spinner) is selected
     *
     * @param arg0             spinner in which the selection happened
     * @param selectedItemView view that has been selected
     * @param position         position of the view in the list
     * @param id               row id of the selected item
     */
    @Override
    public void onItemSelected(AdapterView<?> arg0, View selectedItemView, int position, long id) {
        // skip the first selection callbacks fired while the spinners are initialized
        if (_spinnerSelectCount > 2)
            instantListUpdate();
        else
            ++_spinnerSelectCount;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }

    private void enableSearch(boolean enabled) {
        _okButton.setEnabled(enabled);
        // A disabled OK button is dimmed to 30% opacity.
        _okButton.setAlpha((enabled)?1.0f:0.3f);
    }

    /**
     * Runs the query and fills the store. On any failure the store is emptied so no partial list
     * is shown, and the error is reported with the database version.
     */
    private void loadCoinList(String query) {

        try {
            // load the main coin list already sorted
            // (but not the coin descriptions)
            _coinStoreRef.select(query, isAllDBUnlocked());

            // update the query status
            _queryStatusText.setText( String.format(Locale.getDefault(), "%d %s", _coinStoreRef._coinList.size(), getResources().getString(R.string.itemdisplayed)));
            _queryStatusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));

        } catch (Exception ex) {
            // Empty the store before the status text is changed, so the list never keeps stale
            // rows.
            _coinStoreRef.clear();

            // update the query status
            _queryStatusText.setText( getResources().getString(R.string.dberror));
            _queryStatusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
            String message = String.format(Locale.US, "Cannot load coin list, DB v%d.",
                    _coinStoreRef.getCurrentDBVersion());
            LogService.ErrorReport report = new LogService.ErrorReport(LogService.ErrorReport.SEVERITY_LEVEL.HIGH.toString(), "CoinListFragment.1", message, ex);
            _networkService.getAPIRequest().sendErrorLogSimple(report);
        }
    }

    /**
     * Counts matches before loading anything. Search starts disabled and is re-enabled only in the
     * 0, up-to-7 and up-to-100 branches. It stays disabled after a count failure or above 100.
     * Examples: 5 matches load at once; 50 clear the list and wait for OK; 150 clear the list and
     * show a red message.
     */
    private void instantListUpdate() {

        enableSearch(false);

        String query = buildConstraintString();

        int nbItemsToDisplay;
        try {
            // what's the size of the coin list?
            nbItemsToDisplay = _coinStoreRef.countSelection(query);
        } catch (Exception ex) {
            _queryStatusText.setText( getResources().getString(R.string.dberror));
            _queryStatusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
            String message = String.format(Locale.US, "Cannot count coins, DB v%d. (%s)",
                    _coinStoreRef.getCurrentDBVersion(), query);
            LogService.ErrorReport report = new LogService.ErrorReport(LogService.ErrorReport.SEVERITY_LEVEL.HIGH.toString(), "CoinListFragment.2", message, ex);
            _networkService.getAPIRequest().sendErrorLogSimple(report);
            // The list and selection are left untouched when counting fails.
            return;
        }

        if(nbItemsToDisplay == 0) {

            // yes, literally nothing
            _queryStatusText.setText( String.format("%s", getResources().getString(R.string.noitem)));
            _queryStatusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
            _coinStoreRef.clear();
            enableSearch(true);

        } else {

            // one or more items match the selection
            if(_advancedSearchMenuButton !=null) _advancedSearchMenuButton.setVisible(false);

            // small selections are displayed instantly
            if ( nbItemsToDisplay <= kNB_ITEM_TO_DISPLAY_INSTANTLY) {
                loadCoinList(query);
                enableSearch(true);
            } else {
                // A larger result is not kept in the list. It must be loaded with OK, which runs
                // loadCoinList.
                _coinStoreRef.clear();

                // selection can be displayed on user request (ok button)
                if (nbItemsToDisplay <= kMAX_ITEM_TO_DISPLAY) {
                    enableSearch(true);
                    _queryStatusText.setText( String.format(Locale.getDefault(),"%d %s %s", nbItemsToDisplay,
                            getResources().getString(R.string.itemtodisplay), "☝"));
                    _queryStatusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
                } else {
                    // too many items to be displayed
                    _queryStatusText.setText( String.format(Locale.getDefault(), "%d %s", nbItemsToDisplay,
                                getResources().getString(R.string.toomanyitems)));
                    _queryStatusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                }
            }
        }

        // Every recount can change the list, so the old selection index is dropped.
        _listAdapter.resetSelection();
        _listAdapter.notifyDataSetChanged();
    }

    // generate the requires query selection constraints
    protected String buildConstraintString() {

        // Builds a WHERE condition without the WHERE keyword. It is empty when no filter is set.
        // Every clause starts with a space, and " AND" is added only after an earlier clause.
        String querySelect = "";

        // year min must be before selected year
        // year max must be after selected year
        if (_year != kALL_YEAR_SELECTED) {
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale. Example: year 1900
            // gives " startmint <= 1900 AND endmint >= 1900".
            querySelect += String.format(Locale.ENGLISH, " startmint <= %d AND endmint >= %d", _year, _year);
        }

        // selected region (may also filter parent)
        int regionIndex = ((Region) _regionSpinner.getSelectedItem())._id;
        // An id that is a multiple of 100 is a meta region. It matches every region with the same
        // hundreds: 1200 becomes "region_id/100 = 12", covering 1200 to 1299 when region_id is an
        // integer. 1205 matches only itself.
        if (regionIndex != 0) {
            if (!querySelect.isEmpty()) querySelect += " AND";

            // is in fact a meta region?
            if (regionIndex % 100 == 0)
                querySelect += String.format(Locale.ENGLISH, " region_id/100 = %d", (regionIndex / 100));
            else
                querySelect += String.format(Locale.ENGLISH, " region_id = %d", regionIndex);
        }

        // text filter search
        if (!_keyword.isEmpty() && !"*".equals(_keyword)) {
            if (!querySelect.isEmpty()) querySelect += " AND";
            // The keyword is trimmed, and single quotes are doubled so it stays inside the quoted
            // SQL literal.
            String escapedKeyword = _keyword.trim().replaceAll("'", "''");
            // Substring match on either the default name or the name column given by the localized
            // string resource.
            querySelect += " (coin_name.default_name LIKE '%" + escapedKeyword + "%' OR coin_name." + getResources().getString(R.string.coin_name_localization) + " LIKE '%" + escapedKeyword + "%')"; // escape simple quote by simple quotes
        }

        // metal spinner
        int metalIndex = _coinTypeSpinner.getSelectedItemPosition();
        if (metalIndex != 0) {
            if (!querySelect.isEmpty()) querySelect += " AND";
            // The spinner position is the metal value: Gold 1, Silver 2.
            querySelect += String.format(Locale.ENGLISH, " metal = %d", metalIndex);
        }

        // coin attribute spinner
        int propertyIndex = _coinPropertySpinner.getSelectedItemPosition();
        // Position 0 ("All") adds no clause.
        switch(propertyIndex){
            case 1: {
                if (!querySelect.isEmpty()) querySelect += " AND";
                querySelect += String.format(Locale.ENGLISH, " popular = 1");
            } break;

            case 2: {
                if (!querySelect.isEmpty()) querySelect += " AND";
                querySelect += String.format(Locale.ENGLISH, " method >= %d", 200);
            } break;

            case 3: {
                if (!querySelect.isEmpty()) querySelect += " AND";
                querySelect += String.format(Locale.ENGLISH, " free_usage = 1");
            } break;
        }

        return querySelect;
    }
}
