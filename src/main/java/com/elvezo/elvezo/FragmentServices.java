/*
 * Contract that a host component fulfils for fragments: moving between screens, opening video, web
 * and email targets, handing out the shared CoinStore, and reporting user status flags. It has no
 * behaviour of its own.
 */
package com.elvezo.elvezo;

import androidx.annotation.NonNull;

import com.elvezo.elvezo.core.CoinStore;
import com.elvezo.elvezo.presentor.CoinLegend;

import java.util.ArrayList;

public interface FragmentServices {
    void playVideo(String externalLink, String title);
    void gotoWebSite(String externalLink);
    void gotoCatalogueFragment();
    void gotoLegendFragment(@NonNull ArrayList<CoinLegend> unitList, String unitName);
    CoinStore getCoinStore();
    void gotoAdvancedSearchFragment();
    void gotoIAPFragment();
    boolean isFrequentUser();
    boolean hasBasicPermission();
    void writeEmail(String subject, String body);
}
