/*
 * Holds thirteen public int constants for the parser, whose values are 0 through 12, each used by
 * exactly one constant.
 */
package calrira.parser;

/**
 * Integer constants used by the parser.
 */

public class b_2 {
    /**
     * These are compile-time constants, so Java inlines their values into classes that read them,
     * and changing one means recompiling those classes.
     */
    public static final int a = 3;
    
    public static final int if_ = 10;
    
    public static final int do_ = 7;
    
    public static final int for_ = 9;
    
    public static final int int_ = 8;
    
    public static final int new_ = 4;
    
    public static final int byte_ = 12;
    
    public static final int try_ = 0;
    
    public static final int char_ = 1;
    
    public static final int case_ = 2;
    
    public static final int else_ = 6;
    
    public static final int goto_ = 5;
    
    public static final int long_ = 11;
    
}
