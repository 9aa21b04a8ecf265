/*
 * Holds one coin's catalogue data, its metal as a CoinType, and optional obverse and reverse
 * images, each pairing a URL with a bitmap. Three package-private constructors build a
 * placeholder, a coin from database column values, or a fallback that shows a given bitmap on both
 * faces. copyFrom deep-copies another coin, images included. Small helpers test for unknown
 * fineness, the verified and three-star method thresholds, and whether a usable link exists.
 */
package com.elvezo.elvezo.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class Coin {
    public static String CUSTOM = "Custom";
    public static final int kTHREE_STAR = 210;
    public static final int kVERIFIED = 200;
    public static final int kGENERIC = 0;
    public static final float kUNKNOWN_FINENESS = -1.0f;
    public static final int kCOIN_ID_FOR_INIT = -1;

    /**
     * Inner, non-static class, so each Image is created through an enclosing Coin. Either the URL
     * or the bitmap is filled.
     */
    public class Image {
        public String _url = "";
        public Bitmap _bitmap = null;

        Image(String url) {
            _url = url;
        }
        /**
         * Deep-copies the bitmap when the source holds one; a source built from a URL alone gives
         * a copy with a null bitmap.
         */
        Image(Image src) {
            _url = src._url;
            _bitmap = src._bitmap == null ? null : src._bitmap.copy(src._bitmap.getConfig(), true);
        }
        /**
         * The URL stays empty, because no address goes with a bitmap supplied directly.
         */
        Image(@NonNull Bitmap bitmap) {
            _bitmap = bitmap;
        }
    }

    public int _ID;
    public boolean _popular;
    public boolean _isFree;
    public int _method;
    public String _nickname;
    public String _externalLink;
    public String _name;
    public CoinType _type;
    public float _fineness;
    public float _weight;
    public float _diameter;
    public float _faceValue;
    public String _unit;
    public int _startMint;
    public int _endMint;
    public Image _imgObverse = null;
    public Image _imgReverse = null;

    /**
     * Placeholder coin with no images. Its fineness of -2.0 is not reported as unknown, since it
     * lies 1.0 from the -1.0 marker, beyond the 0.1 tolerance.
     */
    Coin() {
        this._ID = kCOIN_ID_FOR_INIT;
        this._popular = false;
        this._isFree = false;
        this._method = kGENERIC;
        this._nickname = "Custom";
        this._externalLink = "";
        this._name = CUSTOM;
        this._type = CoinType.SILVER;
        this._fineness = -2.0f;
        this._weight = -1.0f;
        this._diameter = -1.0f;
        this._faceValue = 0.0f;
        this._unit = "Nan";
        this._startMint = -1;
        this._endMint = -1;
    }

    /**
     * A metal code of 1 maps to GOLD and any other value maps to SILVER, whereas CoinType.fromInt
     * gives null for unknown codes. An empty URL leaves that face without an image. The URLs must
     * be non-null because isEmpty is called on them.
     */
    Coin(int ID, int method, boolean isPopular, boolean isFree, String nickname, String externalLink,
         String name, int coinTypeFromDb, float fineness, float weight, float diameter, float faceValue,
         String unitName, int startMint, int endMint, String obvUrl, String revUrl) {
        this._ID = ID;
        this._method = method;
        this._popular = isPopular;
        this._isFree = isFree;
        this._nickname = nickname;
        this._externalLink = externalLink;
        this._name = name;
        this._type = coinTypeFromDb == 1 ? CoinType.GOLD : CoinType.SILVER;
        this._fineness = fineness;
        this._weight = weight;
        this._diameter = diameter;
        this._faceValue = faceValue;
        this._unit = unitName;
        this._startMint = startMint;
        this._endMint = endMint;
        this._imgObverse = obvUrl.isEmpty() ? null : new Image(obvUrl);
        this._imgReverse = revUrl.isEmpty() ? null : new Image(revUrl);
    }

    /**
     * Both faces wrap the same Bitmap object, so a change to one face's bitmap shows on the other.
     */
    Coin(@NonNull Bitmap defaultBitmap) {
        this._ID = kCOIN_ID_FOR_INIT;
        this._method = kGENERIC;
        this._popular = false;
        this._isFree = true;
        this._nickname = "DB Error";
        this._externalLink = "";
        this._name = CUSTOM;
        this._type = CoinType.SILVER;
        this._fineness = 0.0f;
        this._weight = 0.0f;
        this._diameter = 0.0f;
        this._faceValue = 1.0f;
        this._unit = "DB error";
        this._startMint = -1;
        this._endMint = -1;
        this._imgObverse = new Image(defaultBitmap);
        this._imgReverse = new Image(defaultBitmap);
    }
    /**
     * Images are deep-copied; a face that is null in the source stays null.
     */
    public void copyFrom(Coin fromCoin) {
        // Strings and the enum are shared by reference, which is enough because they are
        // immutable.
        this._ID = fromCoin._ID;
        this._method = fromCoin._method;
        this._popular = fromCoin._popular;
        this._isFree = fromCoin._isFree;
        this._nickname = fromCoin._nickname;
        this._externalLink = fromCoin._externalLink;
        this._name = fromCoin._name;
        this._type = fromCoin._type;
        this._fineness = fromCoin._fineness;
        this._weight = fromCoin._weight;
        this._diameter = fromCoin._diameter;
        this._faceValue = fromCoin._faceValue;
        this._unit = fromCoin._unit;
        this._startMint = fromCoin._startMint;
        this._endMint = fromCoin._endMint;
        this._imgObverse = fromCoin._imgObverse == null ? null : new Image(fromCoin._imgObverse);
        this._imgReverse = fromCoin._imgReverse == null ? null : new Image(fromCoin._imgReverse);
    }

    public boolean finenessIsUnknown() {
        // Example: -1.05 counts as unknown, but -0.85 does not, because 0.15 exceeds the
        // tolerance.
        return Math.abs(_fineness - kUNKNOWN_FINENESS) < 0.1f;
    }
    /**
     * Method codes act as thresholds: 205 is verified but not three-star, and 210 or more is both.
     */
    public boolean isVerified() {return _method >= kVERIFIED ;}
    public boolean possible3Star() {return _method >= kTHREE_STAR ;}
    /**
     * A link made only of whitespace counts as absent.
     */
    public boolean hasExternalLink() {return _externalLink != null && !_externalLink.trim().isEmpty(); }
}
