/*
 * Builds the ordered list of legend entries for a coin: exactly one access entry first, then
 * optional three-star and verified entries.
 */
package com.elvezo.elvezo.presentor;

import com.elvezo.elvezo.R;
import com.elvezo.elvezo.core.Coin;

import java.util.ArrayList;

public class CoinPresentor {


    public static  ArrayList<CoinLegend> getLegends(Coin coin, boolean subRequired)
    {
        ArrayList<CoinLegend> legends = new ArrayList<>();

        // A free coin gets the free legend whatever subRequired is. Otherwise true gives the
        // unlocked icon and false the locked one. For example, a non-free coin that is verified
        // and can reach three stars yields three entries.
        if ( coin._isFree )
            legends.add( new CoinLegend(R.drawable.free_coin, R.string.free_coin_lgd) );
        else
        if ( subRequired )
            legends.add( new CoinLegend(R.drawable.unlock128, R.string.unlocked_by_subscription_lgd) );
        else
            legends.add( new CoinLegend(R.drawable.locker128, R.string.subscription_needed) );

        if ( coin.possible3Star() )
            legends.add(new CoinLegend(R.drawable.three_star, R.string.three_star_availaible_lgd));

        if ( coin.isVerified() )
            legends.add(new CoinLegend(R.drawable.ic_check_24, R.string.parameters_verified_lgd));

        return legends;
    }
}
