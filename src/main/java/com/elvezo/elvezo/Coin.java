/*
 * Holds one coin's catalog attributes and its two face images. A coin is built with defaults, from
 * stored column values, or as an error placeholder that shows a default bitmap. copyFrom
 * duplicates every field of another coin and wraps each face in a new Image, so bitmaps are copied
 * rather than shared. A fineness of -1 marks it as unknown, and calculations then use zero.
 */
package com.elvezo.elvezo;

import android.graphics.Bitmap;

public class Coin {
 public static final float kUNKNOWN_FINENESS = -1;
 public static String CUSTOM = "Custom";
 public static final int kCOIN_ID_FOR_INIT = -1;

 static final int kGENERIC = 0;
 static final int kVERIFIED = 200;

 /**
  * Keeps either a decoded bitmap or a source URL for one face of the coin.
  */
 class Image{
  Bitmap _bitmap = null;
  String _url = "";

  Image(Bitmap bitmap){
   _bitmap = bitmap;
  }

  Image(Image original){
   _url = original._url;
   // Copies the bitmap when the source holds one. An Image built from a URL alone has none, so
   // the copy keeps a null bitmap.
   _bitmap = original._bitmap == null ? null : original._bitmap.copy(original._bitmap.getConfig(),true);
  }

  Image(String url){
   _url = url;
  }

 }

 public Image _imgObverse = null, _imgReverse = null;

 public int _ID = kCOIN_ID_FOR_INIT;
 public boolean _popular = false;
 public int _method = kGENERIC;
 public String _nickname = "Custom", _externalLink = "";
 public String _name = CUSTOM;
 public CoinType _type = CoinType.SILVER;
 /**
  * -2.0 is 1.0 away from the unknown marker, so finenessIsUnknown returns false for a coin that
  * keeps this default.
  */
 public float _fineness = -2.0f;
 public float _weight = -1, _diameter = -1, _faceValue = 0;
 public String _unit = "Nan";
 public int _startMint = -1, _endMint = -1;

 //Constructors
 Coin(){}

 Coin(int ID, int method, boolean popular,
      String nickname, String externalLink, String name, int type, float fineness, float weight,
      float diameter, float faceValue, String unit, int startMint, int endMint,
      String strImgObverse, String strImgReverse){
  _ID = ID;
  _method = method;
  _popular = popular;
  _nickname = nickname;
  _externalLink = externalLink;
  _name = name;
  // Only type code 1 gives GOLD; any other code, such as 0 or 2, gives SILVER.
  if (type == 1) _type = CoinType.GOLD;
  else _type = CoinType.SILVER;
  _fineness = fineness;
  _weight = weight;
  _diameter = diameter;
  _faceValue = faceValue;
  _unit = unit;
  _startMint = startMint;
  _endMint = endMint;
  // An empty string leaves that face null. The strings must not be null, because isEmpty is called
  // on them.
  _imgObverse = strImgObverse.isEmpty() ? null : new Image(strImgObverse);
  _imgReverse = strImgReverse.isEmpty() ? null : new Image(strImgReverse);
 }

 /**
  * Both faces wrap the same Bitmap object, and _ID stays kCOIN_ID_FOR_INIT.
  */
 Coin(Bitmap defaultBitmap){
  _nickname = "DB Error";
  _fineness = 0;
  _weight = 0;
  _diameter = 0;
  _faceValue = 1;
  _unit = "DB error";
  _imgObverse = new Image(defaultBitmap);
  _imgReverse = new Image(defaultBitmap);
 }

 public void copyFrom(Coin other){
  _ID = other._ID;
  _method= other._method;
  _popular = other._popular;
  _nickname = other._nickname;
  _externalLink = other._externalLink;
  _name = other._name;
  _type = other._type;
  _fineness = other._fineness;
  _weight = other._weight;
  _diameter = other._diameter;
  _faceValue = other._faceValue;
  _unit = other._unit;
  _startMint = other._startMint;
  _endMint = other._endMint;
  // A face that is null in the source stays null in the copy.
  _imgObverse = other._imgObverse == null ? null : new Image(other._imgObverse);
  _imgReverse = other._imgReverse == null ? null : new Image(other._imgReverse);
 }

 public boolean finenessIsUnknown(){
  // Float equality is avoided with a 0.1 tolerance: -1.05 counts as unknown, while -0.85 (0.15
  // away) does not.
  return (Math.abs(_fineness - kUNKNOWN_FINENESS) < 0.1f);
 }
 public float getFinenessForCalcul(){
  return finenessIsUnknown() ? 0 : _fineness;
 }

}
