/*
 * A Parcelable pair of Android resource ids, an icon drawable and a description string, which
 * CoinPresentor builds for each legend entry shown with a coin.
 */
package com.elvezo.elvezo.presentor;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinLegend implements Parcelable {

    public int _iconId;
    public int _descriptionId;


    public static final Creator<CoinLegend> CREATOR = new Creator<CoinLegend>() {
        @Override
        public CoinLegend createFromParcel(Parcel in) {
            return new CoinLegend(in);
        }

        @Override
        public CoinLegend[] newArray(int size) {
            return new CoinLegend[size];
        }
    };

    public CoinLegend(int iconId, int descriptionId)
    {
        _iconId = iconId;
        _descriptionId = descriptionId;
    }

    /**
     * Reads the ints in the same order writeToParcel writes them, icon first and then description;
     * changing one order without the other swaps the two ids.
     */
    protected CoinLegend(Parcel in) {
        _iconId = in.readInt();
        _descriptionId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_iconId);
        dest.writeInt(_descriptionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
