/*
 * Lets the user run a web search limited to a coin catalogue site inside an embedded WebView,
 * browse the results in place, and pick a catalogue page as the coin to select. The search button
 * builds the query URL and loads it. SelfloadWebViewClient stores each navigated URL in
 * _currentURL and its validity in _isCurrentURLValid, and when a page finishes loading, the
 * confirm button is enabled from that flag. Confirm parses a numeric piece ID out of _currentURL,
 * passes it to the coin store and leaves through the back action; cancel only leaves. Every script
 * alert, confirm and prompt is dismissed without a dialog.
 */
package com.elvezo.elvezo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

public class AdvancedSearchFragment extends CommonFragment {
    /**
     * The site term is already percent-encoded, so it is added after Uri.encode instead of being
     * passed through it.
     */
    private static String kNUMISTA_SITE = "site%3Aen.numista.com";
    private static String kGOOGLE_URL = "https://www.google.com/search?q=";
    private static String kSTART_PAGE_URL = "https://www.startpage.com/do/dsearch?query=";
    public static String kADVANCED_SEARCH_FRAGMENT_TAG = "AdvancedSearchFragment";
    /**
     * Holds the last URL seen by shouldOverrideUrlLoading. It stays null until the first such
     * navigation, because loadUrl calls made from the search button do not set it.
     */
    private String _currentURL;
    /**
     * Holds what validateURL returned for _currentURL. onPageFinished reads it to decide whether
     * confirm is enabled.
     */
    boolean _isCurrentURLValid = false;
    private EditText _searchTextField;
    private Button _searchButton;
    private Button _confirmButton;
    private Button _cancelButton;
    private WebView _webView;
    private ProgressBar _webViewProgressBar;
    private NetWorkService _networkService;
    public AdvancedSearchFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        _searchTextField = view.findViewById(R.id.search_text);
        _searchButton = view.findViewById(R.id.search_button);
        _searchButton.setOnClickListener(_btnClick);
        _confirmButton = view.findViewById(R.id.confirm_button);
        _cancelButton = view.findViewById(R.id.cancel_button);
        _confirmButton.setOnClickListener(_btnClick);
        _cancelButton.setOnClickListener(_btnClick);
        // Confirm starts disabled. Only a finished load after a navigation to a catalogue piece
        // URL enables it, so the confirm handler always has a URL to parse.
        _confirmButton.setEnabled(false);
        _webView = (WebView) view.findViewById(R.id.search_result_view);
        // With this client, clicked links stay in this WebView and each target URL is recorded for
        // confirmation.
        _webView.setWebViewClient(new SelfloadWebViewClient());
        _webView.setWebChromeClient(new MyWebChromeClient());
        _webViewProgressBar = view.findViewById(R.id.webview_progress_bar);

        return view;
    }
    private View.OnClickListener _btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // One listener serves all three buttons and dispatches on the clicked view's ID.
            int id = view.getId();
            if (id == R.id.search_button) {
                // The typed text is URL-encoded before it goes into the query.
                String searchContent =  Uri.encode(_searchTextField.getText().toString());
                _webView.getSettings().setLoadsImagesAutomatically(true);
                // JavaScript is on so result pages work; MyWebChromeClient cancels any dialogs
                // those scripts open.
                _webView.getSettings().setJavaScriptEnabled(true);
                _webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                // Example: typing "1 euro" gives the query "1%20euro+" followed by the site term,
                // and the '+' separates the two terms.
                final String searchUrl = kSTART_PAGE_URL + searchContent + "+" + kNUMISTA_SITE;
                _webView.loadUrl(searchUrl);
                _webViewProgressBar.setVisibility(View.VISIBLE);
            } else if (id == R.id.confirm_button) {
                // The piece ID is the leading digits of what remains after stripping the prefix
                // and ".html", so a path ending in pieces1234.html gives 1234. If the rest is not
                // an integer, nothing is selected, but the fragment still closes.
                String idStr = _currentURL.replace("https://en.numista.com/catalogue/pieces", "")
                .replace(".html", "").replaceFirst("^(\\d+)\\D.*$", "$1");
                try {
                    // A digit run too long for an int also throws NumberFormatException, so no
                    // coin is selected in that case either.
                    int advancedCoinID = Integer.parseInt(idStr);
                    _fragmentServices.getCoinStore().advancedSelectByID(advancedCoinID);
                } catch (NumberFormatException ex) {
                }
                requireActivity().onBackPressed();
            } else if (id == R.id.cancel_button) {
                requireActivity().onBackPressed();
            }
        }
    };
    /**
     * Returns true when the catalogue piece prefix appears anywhere in _currentURL, not only at
     * its start. The confirm handler strips that same prefix.
     */
    boolean validateURL() {
        if (_currentURL.contains("https://en.numista.com/catalogue/pieces")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each override cancels the script's result and returns true, so the WebView shows no dialog
     * and the script sees it as dismissed.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.cancel();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            result.cancel();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            result.cancel();
            return true;
        }
    }
    private class SelfloadWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The URL and its validity are recorded before the load starts, and the flag takes
            // effect on the button only in onPageFinished.
            _currentURL = url;
            _isCurrentURLValid = AdvancedSearchFragment.this.validateURL();
            view.loadUrl(url);
            // Returning true after loading here stops the system from handing the URL to another
            // app.
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            _webViewProgressBar.setVisibility(View.VISIBLE);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            _webViewProgressBar.setVisibility(View.GONE);
            // The button follows the flag from the most recent overridden navigation.
            _confirmButton.setEnabled(_isCurrentURLValid);
        }
    }
}
