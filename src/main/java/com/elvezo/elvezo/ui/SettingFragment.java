/*
 * Builds the settings screen from the fragment_settings XML and gives each preference key a click
 * action. Most actions open a web page through FragmentServices; others play the demo video, draft
 * a report email, share the app, open the subscription screen or show an about dialog. onAttach
 * takes both services from the host activity, onCreate gets the shared CoreData view model, and
 * onResume enables the report entry only when the audio pipe can replay. The listeners read these
 * fields only when clicked, after the lifecycle has set them.
 */
package com.elvezo.elvezo.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.elvezo.elvezo.FragmentServices;
import com.elvezo.elvezo.R;
import com.elvezo.elvezo.core.Constants;
import com.elvezo.elvezo.core.CoreData;
import com.elvezo.elvezo.core.MyAudioPipe;
import com.elvezo.elvezo.network.LogService;
import com.elvezo.elvezo.network.NetWorkService;

import java.util.Locale;

public class SettingFragment extends PreferenceFragmentCompat {
    public static String kSETTING_FRAGMENT_TAG = "SettingFragment";

    protected FragmentServices _fragmentServices;
    protected NetWorkService _networkService;


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.fragment_settings, rootKey);

        // findPreference returns null when a key is missing from the XML, so every key used below
        // must exist in fragment_settings.
        Preference demo = findPreference("demo");
        demo.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Both demo URLs are passed, leaving the choice of video source to
                // FragmentServices.
                _fragmentServices.playVideo(Constants.kDEMO_YOUTUBE_URL, Constants.kDEMO_BILIBILI_URL);
                return true;
            }
        });

        Preference practices = findPreference("best_practice");
        practices.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                _fragmentServices.gotoWebSite(getActivity().getResources().getString(R.string.best_practices_url));
                return true;
            }
        });

        Preference website = findPreference("website");
        website.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                _fragmentServices.gotoWebSite(getActivity().getResources().getString(R.string.homeURL));
                return true;
            }
        });

        Preference help = findPreference("help");
        help.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                _fragmentServices.gotoWebSite(getActivity().getResources().getString(R.string.websiteURL));
                return true;
            }
        });

        Preference report = findPreference("reportLastTest");
        report.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Builds a title such as "<mailtitle>: <Test> #42" from the current result id in
                // CoreData; the default locale formats the number.
                String title = String.format(Locale.getDefault(),"%s: %s #%d", getResources().getString(R.string.mailtitle), getResources().getString(R.string.Test), _coreData.getResultID());
                _fragmentServices.writeEmail(title, "");
                return true;
            }
        });

        Preference pinger = findPreference("pocket_pinger");
        pinger.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                _fragmentServices.gotoWebSite(getActivity().getResources().getString(R.string.pocketpinger_url));
                return true;
            }
        });

        Preference share = findPreference("share");
        share.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                shareIt();
                return true;
            }
        });

        Preference privacy = findPreference("privacy");
        privacy.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                _fragmentServices.gotoWebSite(getActivity().getResources().getString(R.string.privacyURL));
                return true;
            }
        });

        Preference term = findPreference("terms");
        term.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                _fragmentServices.gotoWebSite(getActivity().getResources().getString(R.string.terms_conditions_URL));
                return true;
            }
        });

        Preference subscription = findPreference("subscription");
        subscription.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Navigation to IAPFragment is left to the host through FragmentServices.
                _fragmentServices.gotoIAPFragment();
                return true;
            }
        });

        Preference abouts = findPreference("about");
        abouts.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Shows the app name and version in a dialog whose message allows clickable links.
                popAlertBoxForAbout();
                return true;
            }
        });
    }

    //-----------------------------------------------------------
    // Android stuff below
    //-----------------------------------------------------------
    protected CoreData _coreData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement both FragmentServices and NetWorkService; otherwise
        // these casts throw ClassCastException.
        _fragmentServices = (FragmentServices) context;
        _networkService = (NetWorkService) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this screen shares the same CoreData instance as the
        // activity's other fragments. onCreatePreferences runs inside super.onCreate, before this
        // assignment, which works because the report listener reads _coreData only when clicked.
        _coreData =  new ViewModelProvider(requireActivity()).get(CoreData.class);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Re-evaluated on every resume, so the report entry tracks whether the audio pipe can
     * currently replay.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Whether enable the replay button or not
        boolean canReplay = MyAudioPipe.getInstance(getActivity().getApplicationContext()).canReplay();
        Preference report = findPreference("reportLastTest");
        report.setEnabled(canReplay);
    }


    //-----------------------------------------------------------
    protected void shareIt() {
        // The event is logged before the chooser opens, so it counts share taps, not completed
        // shares.
        _networkService.getAPIRequest().sendEvent(new LogService.EventLog(LogService.EventLog.EVENT_NAME.STATS_SHARE.toString(), "App shared by Android"));

        String url = getActivity().getResources().getString(R.string.sharingtext);
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, url);
        share.setType("text/plain");
        // The chooser is given a null title and lists every app that accepts plain text.
        startActivity(Intent.createChooser(share, null));
    }

    private void popAlertBoxForAbout() {
        String title = getResources().getString(R.string.app_name);
        String versionText = "1.4.4";
        String message = getResources().getString(R.string.app_version) + ": " + versionText;

        // Not cancelable, so only the OK button closes the dialog.
        AlertDialog alert = new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.OK), new DialogInterface.OnClickListener() {
                    // Empty on purpose; the button only needs to dismiss the dialog, which
                    // AlertDialog does by itself.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        alert.show();

        // getButton and findViewById return views only after show(), because AlertDialog creates
        // its views when shown.
        Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        b.setTextColor(getResources().getColor(R.color.colorAccent));
        TextView message_text = alert.findViewById(android.R.id.message);
        // LinkMovementMethod makes any links in the message text clickable.
        message_text.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
