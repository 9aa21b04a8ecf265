/*
 * Lets the user search the web for a catalogue page and confirm a match. The search button builds
 * a query restricted to one site and loads it into an embedded WebView. The WebViewClient records
 * each intercepted link URL and checks whether it points to a catalogue piece page. It enables the
 * confirm button once a page finishes loading after a valid link. Confirm and cancel both leave
 * through the activity's back navigation. JavaScript dialogs from loaded pages are suppressed.
 */
package com.elvezo.elvezo.ui;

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

import androidx.fragment.app.Fragment;

import com.elvezo.elvezo.R;

public class AdvancedSearchFragment extends Fragment {

  private static String kGOOGLE_URL = "https://www.google.com/search?q=";
  /**
   * Already URL-encoded, with the colon as %3A, so it is appended after Uri.encode rather than
   * passed through it.
   */
  private static String kNUMISTA_SITE = "site%3Aen.numista.com";
  private static String kSTART_PAGE_URL = "https://www.startpage.com/do/dsearch?query=";
  public static String kADVANCED_SEARCH_FRAGMENT_TAG = "AdvancedSearchFragment";

  private WebView _webView;
  private String _currentURL;
  /**
   * Set in shouldOverrideUrlLoading and read in onPageFinished. It starts false, so confirm stays
   * off before any link is followed.
   */
  boolean _isCurrentURLValid = false;
  private Button _searchButton;
  private EditText _searchTextField;
  private Button _cancelButton;
  private Button _confirmButton;
  private ProgressBar _webViewProgressBar;

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_webview, container, false);

    _searchTextField = view.findViewById(R.id.search_text);
    _searchButton = view.findViewById(R.id.search_button);
    // All three buttons share one listener that dispatches on the view id.
    _searchButton.setOnClickListener(_btnClick);
    _confirmButton = view.findViewById(R.id.confirm_button);
    _cancelButton = view.findViewById(R.id.cancel_button);
    _confirmButton.setOnClickListener(_btnClick);
    _cancelButton.setOnClickListener(_btnClick);

    // disable the confirmation button until an url has been found
    _confirmButton.setEnabled(false);

    _webView = view.findViewById(R.id.search_result_view);
    // Keeps link clicks inside this WebView, so they pass through shouldOverrideUrlLoading and
    // update _currentURL.
    _webView.setWebViewClient(new SelfloadWebViewClient());
    _webView.setWebChromeClient(new MyWebChromeClient());
    _webViewProgressBar = view.findViewById(R.id.webview_progress_bar);

    return view;
  }

  private View.OnClickListener _btnClick =
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {

          int id = view.getId();
          if (id == R.id.cancel_button) {
            requireActivity().onBackPressed();
          } else if (id == R.id.confirm_button) {
            // _currentURL is only set after a link click, and confirm is only enabled after one.
            // For example, a URL ending in pieces1234.html reduces to 1234.
            String sanitizedPieceId =
                _currentURL
                    .replace("https://en.numista.com/catalogue/pieces", "")
                    .replace(".html", "");
            // Stays 0 when the remaining text is not a plain integer, for example when query
            // parameters follow.
            int pieceId = 0;
            try {
              pieceId = Integer.parseInt(sanitizedPieceId);
            } catch (NumberFormatException exception) {
            }
            requireActivity().onBackPressed();
          } else if (id == R.id.search_button) {
            String initialQuery = _searchTextField.getText().toString();
            // escape reserved characters, keep spaces so they become '+'
            String processedQuery = Uri.encode(initialQuery, " ").replaceAll(" ", "+");

            _webView
                .getSettings()
                .setLoadsImagesAutomatically(
                    true);
            _webView.getSettings().setJavaScriptEnabled(true);
            _webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            // Show the progress bar while the search page loads
            String webViewURL = kSTART_PAGE_URL + processedQuery + "+" + kNUMISTA_SITE;
            _webView.loadUrl(webViewURL);
            _webViewProgressBar.setVisibility(View.VISIBLE);
          }
        }
      };

  /**
   * @method validateURL
   * @brief Checks if the URL dropped by startpage is a valid coin in the numista website
   * @return true if the current URL is valid if not return false
   */
  public boolean validateURL() {
    // This is a substring match, so a URL containing the catalogue pieces prefix anywhere, even in
    // a query parameter, counts as valid.
    if (_currentURL.contains("https://en.numista.com/catalogue/pieces")) return true;
    else return false;
  }

  public class SelfloadWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      _webViewProgressBar.setVisibility(View.GONE);
      _confirmButton.setEnabled(_isCurrentURLValid);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      _webViewProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Stores the URL and reloads it in the same view; returning true tells WebView that the app
      // handled the navigation.
      _currentURL = url;
      _isCurrentURLValid = validateURL();
      view.loadUrl(url);
      return true;
    }
  }

  public class MyWebChromeClient extends WebChromeClient {
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
      // Cancelling answers the dialog without showing it, and returning true stops WebView from
      // showing its default one.
      result.cancel();
      return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
      result.cancel();
      return true;
    }

    @Override
    public boolean onJsPrompt(
        WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
      result.cancel();
      return true;
    }
  }
}
