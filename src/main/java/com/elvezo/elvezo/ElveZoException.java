/*
 * A checked exception whose message is the label of its ExceptionType joined to the caller's text.
 */
package com.elvezo.elvezo;

import java.util.EnumMap;

public class ElveZoException extends Exception{
    /**
     * The static block gives each of the nine ExceptionType constants a label, so get never
     * returns null for a non-null type.
     */
    private final static EnumMap<ExceptionType, String> ExeptionTypeMap = new EnumMap<ExceptionType, String>(ExceptionType.class);
    static {
        ExeptionTypeMap.put(ExceptionType.IO, "IO Exception");
        ExeptionTypeMap.put(ExceptionType.UI_FRAGMENT, "Fragment UI Exception");
        ExeptionTypeMap.put(ExceptionType.SAMPLERATE, "SampleRate Exception");
        ExeptionTypeMap.put(ExceptionType.MINBUFFERSIZE, "Min buffer size Exception");
        ExeptionTypeMap.put(ExceptionType.COREANALSIS, "Core analysis Exception");
        ExeptionTypeMap.put(ExceptionType.DATABASE, "Database Exception");
        ExeptionTypeMap.put(ExceptionType.NULLPOINTER, "Unexpected Null pointer Exception");
        ExeptionTypeMap.put(ExceptionType.SERVER, "Server communication Exception");
        ExeptionTypeMap.put(ExceptionType.UNKNOWN, "Unknown Exception");
    }

    enum ExceptionType {
        IO,
        UI_FRAGMENT,
        SAMPLERATE,
        MINBUFFERSIZE,
        COREANALSIS,
        DATABASE,
        NULLPOINTER,
        SERVER,
        UNKNOWN,
    }
    public ElveZoException(ExceptionType exceptionType, String string){
        // Example: DATABASE with "Region load error." gives "Database ExceptionRegion load
        // error.", because the label and text are joined with no separator.
        super(ExeptionTypeMap.get(exceptionType)+string);
    }
}
