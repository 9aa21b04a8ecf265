/*
 * Two metal kinds with integer codes, 1 for GOLD and 2 for SILVER, and display names. fromInt
 * returns null for any other code.
 */
package com.elvezo.elvezo.core;

public enum CoinType {
    SILVER,
    GOLD;


    /**
     * A null argument throws NullPointerException at the switch.
     */
    public static int toInt(CoinType coinType) {
        switch(coinType) {
            case SILVER:
                return 2;
            case GOLD:
                return 1;
            default:
                return -1;
        }
    }

    public static CoinType fromInt(int i){
        switch(i){
            case 1:
                return CoinType.GOLD;
            case 2:
                return CoinType.SILVER;
            default:
                return null;
        }
    }

    public String toString(){
        switch(this){
            case SILVER:
                return "Silver";
            case GOLD:
                return "Gold";
            default:
                return "Unknown";
        }
    }
}
