package com.elvezo.elvezo;

// enum CoinType describes all types of coins
// When adding coin type, capitalize the type then add accordingly (in both toInt and fromInt)
enum CoinType {
    SILVER,
    GOLD,
    ;

    /**
     * Codes are 1 for GOLD and 2 for SILVER, not the declaration order; the -1 branch is
     * unreachable with the current constants.
     */
    public static int toInt(CoinType ct){
        int i;
        switch (ct) {
            case GOLD:
                i = 1;
                break;
            case SILVER:
                i = 2;
                break;
            default:
                i = -1;
        }
        return i;
    }

    /**
     * Any other code, including 0 and -1, returns null, so callers must handle null.
     */
    public static CoinType fromInt(int coin_type_code){
        CoinType coin_type = null;
        switch (coin_type_code) {
            case 1:
                coin_type = CoinType.GOLD;
                break;
            case 2:
                coin_type = CoinType.SILVER;
                break;
            default:
                break;
        }
        return coin_type;
    }

}
