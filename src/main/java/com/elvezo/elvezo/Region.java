/*
 * Pairs a numeric id with a name; toString returns the name for display.
 */
package com.elvezo.elvezo;

public class Region {
    Region (int id, String name) {
        _id = id;
        _name = name;
    }
    public int _id;
    public String _name;

    public String toString() {
        return _name;
    }
}
