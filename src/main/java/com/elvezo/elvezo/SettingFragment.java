/*
 * Builds the settings screen from R.xml.fragment_settings and gives each action preference a click
 * handler. The handlers open a demo video, a web page, a report email or the share sheet. The host
 * activity must implement FragmentServices and FirebaseServices, which onAttach takes from it, and
 * onCreate fetches the CoreData view model shared with that activity. The handlers touch these
 * fields only when clicked, after both callbacks have run. Each web page opened and each share is
 * logged to Firebase Analytics first.
 */
package com.elvezo.elvezo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

public class SettingFragment extends PreferenceFragmentCompat {
    public static String kSETTING_FRAGMENT_TAG = "SettingFragment";

    /**
     * Activity-scoped view model that supplies the last result ID and the audio pipe.
     */
    protected CoreData _coreData;
    /**
     * Both service fields hold the host activity, cast in onAttach; a field stays null if its cast
     * is not reached or fails.
     */
    protected FirebaseServices _firebaseServices;
    protected FragmentServices _fragmentServices;

    //
    // Activity Events
    //
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Each key looked up below must exist in this XML; the asserts check that only when
        // assertions are enabled.
        setPreferencesFromResource(R.xml.fragment_settings, rootKey);

        Preference demo = findPreference("demo");
        assert demo != null;
        demo.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Hands over both demo links; returning true marks the click as handled, as in
                // every listener here.
                _fragmentServices.playVideo(Constants.kDEMO_YOUTUBE_URL, Constants.kDEMO_BILIBILI_URL);
                return true;
            }
        });

        Preference bestPractice = findPreference("best_practice");
        assert bestPractice != null;
        bestPractice.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The URLs here and below are read from string resources when the item is clicked.
                gotoWebSite(getActivity().getResources().getString(R.string.best_practices_url));

                return true;
            }
        });

        Preference website = findPreference("website");
        assert website != null;
        website.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                gotoWebSite(getActivity().getResources().getString(R.string.homeURL));
                return true;
            }
        });

        Preference help = findPreference("help");
        assert help != null;
        help.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                gotoWebSite(getActivity().getResources().getString(R.string.websiteURL));
                return true;
            }
        });

        Preference reportTest = findPreference("reportLastTest");
        assert reportTest != null;
        reportTest.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                String testInfoSubject = getResources().getString(R.string.mailtitle);
                String testNumber = getResources().getString(R.string.Test);
                // The subject joins the mail title, the word for Test and the result number, so a
                // result ID of 42 ends the subject with "#42"; the body is left empty.
                String subject = String.format(
                        Locale.getDefault(), "%s: %s #%d",
                        testInfoSubject, testNumber, _coreData.getResultID()
                );
                String message = "";

                _fragmentServices.writeEmail(subject, message);
                return true;
            }
        });

        Preference pocket_pinger = findPreference("pocket_pinger");
        assert pocket_pinger != null;
        pocket_pinger.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                gotoWebSite(getActivity().getResources().getString(R.string.pocketpinger_url));
                return true;
            }
        });

        Preference share = findPreference("share");
        assert share != null;
        share.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                shareIt();
                return true;
            }
        });

        Preference privacy = findPreference("privacy");
        assert privacy !=null;
        privacy.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference arg0) {
                gotoWebSite(getActivity().getResources().getString(R.string.privacyURL));
                return true;
            }
        });

        Preference terms = (Preference) findPreference("terms");
        assert terms !=null;
        terms.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference arg0) {
                gotoWebSite(getActivity().getResources().getString(R.string.terms_conditions_URL));
                return true;
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // If the first cast fails, neither field is set; if only the second fails,
            // _fragmentServices is set and _firebaseServices stays null. The exception is
            // recorded, not thrown.
            this._fragmentServices = (FragmentServices) context;
            this._firebaseServices = (FirebaseServices) context;
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A provider scoped to the activity returns the same CoreData instance that the activity
        // and its other fragments get.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        this._coreData = viewModelProvider.get(CoreData.class);

        // Makes the fragment receive onCreateOptionsMenu, which here only calls the superclass.
        setHasOptionsMenu(true);
    }

    //
    // Menu
    //
    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Uses the simple class name as both the screen name and the screen class.
        this._firebaseServices.getAnalyticsInstance().setCurrentScreen(
                this.getActivity(), this.getClass().getSimpleName(),this.getClass().getSimpleName());
        Preference reportTest = findPreference("reportLastTest");
        assert reportTest != null;
        // Checked again on each resume, so the report entry is enabled only while the audio pipe
        // holds recorded samples.
        reportTest.setEnabled(this._coreData.getAudioPipe().canReplay());
    }

    ///////////
    // local functions
    ///////////

    protected void gotoWebSite(String url) {
        // Views the URL in whatever app handles ACTION_VIEW for it.
        Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Bundle bundle = new Bundle();
        bundle.putString("tutorial_type", url);
        // Logged as TUTORIAL_BEGIN with the URL under tutorial_type before the launch, so the
        // event is sent even when no app can open the URL.
        this._firebaseServices.getAnalyticsInstance().logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, bundle);
        // If no app handles the URL, a short no-browser toast is shown instead of a crash.
        try {
            startActivity(urlIntent);
        } catch (ActivityNotFoundException anfe) {
            String errorMsg = getResources().getString(R.string.no_browser);
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs a SHARE event, then offers the app's sharing text as plain text.
     */
    protected void shareIt() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "App shared by Android");
        this._firebaseServices.getAnalyticsInstance().logEvent(FirebaseAnalytics.Event.SHARE, bundle);

        Resources res = getActivity().getResources();
        String shareBody = res.getString(R.string.sharingtext);
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setType("text/plain");
        // A chooser with no title makes the user pick a target each time rather than going
        // straight to a default app.
        startActivity(Intent.createChooser(sharingIntent, null));
    }
}
