/*
 * Pairs a numeric id with a name; toString returns the name, so the object displays as that name.
 */
package com.elvezo.elvezo.core;

public class Region {
    public int         _id;
    public String      _name;

    Region(int id, String name) {
        _id   = id;
        _name = name;
    }

    @Override
    public String toString() {
        return _name;
    }
}
