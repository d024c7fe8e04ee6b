package calrira.parser;

/**
 * A class that contains one public field -- the version number of Calrira in the
 * YYYY-MM-DD format.  This class will return the version when queried with
 * "calrira -v".
 */
public class CalriraVersion {
    /**
     * This is read by reflection for -v, so the field must stay public, static and named VERSION.
     */
    public static final String VERSION = "2025-09-22";
}
