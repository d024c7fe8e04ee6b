package calrira.parser;

import calrira.a.ab;
import calrira.b.y;
import calrira.errors.CalriraEvaluationException;
import calrira.errors.UnexpectedTypeException;
import calrira.errors.UnknownUnitException;
import calrira.errors.UnknownVariableException;
import calrira.expr.Environment;
import calrira.expr.a2;
import calrira.expr.a4;
import calrira.expr.a9;
import calrira.expr.aa;
import calrira.expr.ao;
import calrira.expr.b3;
import calrira.expr.b6;
import calrira.expr.bm;
import calrira.expr.c3;
import calrira.expr.c5;
import calrira.expr.cj;
import calrira.expr.cy;
import calrira.expr.da;
import calrira.function.ah;
import calrira.function.bt;
import calrira.function.bz;
import calrira.java.d;
import calrira.units.Unit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Helper class for using Calrira within Java programs.  Each instance
 * holds its own Calrira environment, which can parse and evaluate Calrira
 * code and hold variables set from Java.
 */

public class Calrira {

    /**
     * Field initializers run in textual order, and the parser below is built on this environment,
     * so the environment must stay declared first.
     */
    private Environment environment = new p();

    /** Parser that builds and evaluates the code. */
    private m parser = new m(environment);

    /** Code source that the parser reads from. */
    private s source = null;

    /** If true, go into interactive mode on startup. */
    private boolean interactive;

    /** A filename specified to override the default built-in file for
     *  defining units on startup. */
    private String unitsFile = null;

    /** If this is true, don't attempt to load any units. */
    private boolean noUnits = false;

    /** If true, continue with evaluation even when errors occur. */
    private boolean ignoreErrors = false;

    /** If a specific encoding for input files is specified, use that encoding.
     * Otherwise, let the JVM determine the encoding. */
    private String encoding;

    /** Flag indicating that initialize() has already been called. */
    private boolean initialized;

    /** Flag indicating that a file has been specified on the command-line.  If
     *    no expressions are also specified on the command-line, this means that
     *    we shouldn't drop into interactive mode. */
    private boolean fileGiven = false;

    /** If true, run in sandbox mode with restrictive security
     * ("--sandbox" on the command line). */
    private boolean sandbox;

    /** Command-line option which specifies the character encoding for all
     * files. */
    private static final String ENCODING_OPTION = "--encoding";

    /** The frame which contains variables specifically set from Java
     * code.  Created lazily when the first variable is set. */
    private a2 contextFrame;

    /**
     * Create an instance of the Calrira object.  Initialization of the
     * environment is deferred until it is first needed.
     */
    public Calrira() {
        // No loading happens here. Units, date formats and the standard include are read by init
        // on the first parse or variable set, so options set before then still apply.
        initialized = false;
        interactive = false;
        encoding = null;
        contextFrame = null;
        sandbox = false;
    }

    /**
     * Parse and evaluate a string as Calrira code.
     * @param s The string to parse
     * @return The evaluated result, formatted as a string
     * @exception CalriraEvaluationException If the expression could not be evaluated
     */
    public String parseString(String s)
        throws CalriraEvaluationException {
        if (!initialized)
            init();

        // A null string returns null without touching the parser or the shared source.
        if (s == null) {
            return null;
        } // if (s == null)

        try {
            // All parse calls feed one shared source. It is normally created by init, so this
            // branch runs only when init never attached one.
            if (source == null) {
                source = new s(new f(s, "<String>"), environment);
                parser.a(source);
            }
            else {
                source.a(new f(s, "<String>"));
            }

            // This parses everything pending in the source. Evaluation is a separate step below,
            // so parse errors can be counted first.
            parser.f();
        }
        catch (cy se) {
            // Security denials get a message that depends on whether --sandbox was given. The same
            // text is built for denials during evaluation below.
            StringBuffer errBuf = new StringBuffer("Operation denied due to security policy: " + se);
            if (sandbox) {
                errBuf.append("\nCalrira was started with the \"--sandbox\" command-line option which is probably the reason that this operation was denied.");
            }
            else {
                errBuf.append("\nYou appear to be running Calrira on a computer that's not your own.  Some operations are denied due to security concerns.  To use this feature, please download Calrira and run it on your own system, or use the Calrira Applet, which runs entirely on your own system.");
            }

            String es = new String(errBuf);
            throw new CalriraEvaluationException(es);
        }
        catch (Throwable t) {
            // Any other Throwable, including Errors, is printed and rethrown as a
            // CalriraEvaluationException holding only its text.
            t.printStackTrace();
            throw new CalriraEvaluationException(t.toString());
        }

        int numErrors = parser.j();
        // With --ignore-errors, a program with parse errors is still evaluated.
        if (numErrors != 0 && !(ignoreErrors)) {
            throw new CalriraEvaluationException(numErrors + " error(s) occurred during parsing.");
        } // if (numErrors != 0)

        try {
            // The parse result in parser.void_ is evaluated in this instance's environment and
            // formatted as text.
            return environment.format(parser.void_.evaluate(environment));
        }
        catch (cy se) {
            StringBuffer errBuf = new StringBuffer("Operation denied due to security policy: " + se);
            if (sandbox) {
                errBuf.append("\nCalrira was started with the \"--sandbox\" command-line option which is probably the reason that this operation was denied.");
            }
            else {
                errBuf.append("\nYou appear to be running Calrira on a computer that's not your own.  Some operations are denied due to security concerns.  To use this feature, please download Calrira and run it on your own system, or use the Calrira Applet, which runs entirely on your own system.");
            }

            String es = new String(errBuf);
            throw new CalriraEvaluationException(es);
        }
        catch (Exception e) {
            // Only Exceptions are caught here, so an Error raised during evaluation propagates
            // unchanged.
            e.printStackTrace();
            throw new CalriraEvaluationException(e.toString());
        }
    } // parseString


    /**
     * Parse a string into a Calrira expression for later evaluation.
     * @param s The string to parse
     * @return The parsed expression, or null if parsing failed.
     */
    public cj parseStringToExpression(String s) {
        if (!initialized)
            init();

        // Unlike parseString, failures are printed through the environment and reported as a null
        // return instead of an exception.
        try {
            if (source == null) {
                source = new s(new f(s, "<String>"), environment);
                parser.a(source);
            }
            else {
                source.a(new f(s, "<String>"));
            }

            parser.f();

            int errorCount = parser.j();
            // With --ignore-errors the expression is returned even though parsing reported errors.
            if (errorCount > 0 && !(ignoreErrors)) {
                environment.outputln(errorCount + " errors when parsing expression.");
                return null;
            } // If there are errors
        }
        catch (Exception e) {
            environment.outputln("Error in parse: " + e);
            return null;
        }

        // The expression is returned unevaluated.
        return parser.void_;
    }


    /**
     * Evaluate a set of strings, as if they were entered in interactive mode.  Note that
     * each result is printed through the environment's output.
     * @param s The strings to parse
     * @exception CalriraEvaluationException If the expression could not be evaluated
     */
    public void parseStrings(String[] s)
        throws CalriraEvaluationException {
        if (!initialized)
            init();

        for (int i = 0; i < s.length; i++) {
            // Each result is printed as soon as it is computed. The first failure throws, and the
            // remaining strings are not evaluated.
            environment.outputln(parseString(s[i]));
        } // for
    } // parseStrings


    /**
     * Enter interactive mode
     */
    private void runInteractive() {
        if (!initialized)
            init();

        try {
            environment.outputln("Calrira - Copyright 2000-2025 Example Author, maintainer@mail.example.");

            // Standard input is decoded with the platform default charset; the --encoding option
            // applies only to files.
            BufferedReader br =
                new BufferedReader(new InputStreamReader(System.in));
            String lastString = null;

            String line;
            // Reading continues until end of input. A failing line is reported and the loop goes
            // on with the next one.
            while ((line = br.readLine()) != null) {
                try {
                    // Only successful results update lastString, so after a failure it still holds
                    // the previous result.
                    lastString = parseString(line);
                    environment.outputln(lastString);
                }
                catch (CalriraEvaluationException e) {
                    environment.outputln("Error in evaluation: " + e.toString());
                }
            } // while

            environment.outputln("Last result was " + lastString);
        }
        catch (Throwable t) {
            // Any other failure, including a read error, ends interactive mode after its trace is
            // printed.
            t.printStackTrace();
        }
    }

    /**
     * Evaluate a Calrira file by name.
     * @param filename The name of the file to run.
     */
    public void parseFilename(String filename) {
        try {
            // The filename becomes a "file:" URL, read with the --encoding charset or with the
            // platform default when that is null.
            u cs = new i("file:" +
                filename, encoding);

            parseCodeSource(cs);
        }
        catch (MalformedURLException e) {
            // Only a malformed URL is reported here; open and parse failures are reported by
            // parseCodeSource.
            environment.outputln("Calrira.parseFilename:  Malformed URL");
        } // try
    }


    /**
     * Evaluate a code stream.
     * @param cs The code source (e.g. a i object) to parse and evaluate.
     */
    public void parseCodeSource(u cs) {
        if (!initialized) init();

        try {
            // An IOException while attaching the source is reported as "Can't open", and nothing
            // is run.
            if (source == null) {
                source = new s(cs, environment);
                parser.a(source);
            }
            else {
                source.a(cs);
            }

            try {
                // A parse exception is printed and the program is not evaluated.
                parser.f();
            }
            catch (Exception e) {
                environment.outputln("Error in parsing " + cs.a() + " " + e);
                return;
            }
        }
        catch (IOException e) {
            // Report a source that couldn't be opened.
            environment.outputln("Can't open " + cs.a());
            return;
        }

        try {
            int numErrors = parser.j();
            // Parse errors stop the run with a message rather than an exception, unless
            // --ignore-errors was given.
            if (numErrors != 0 && !(ignoreErrors)) {
                environment.outputln(numErrors + " error(s) occured during parsing.  Program will not be run.");
                return;
            } // if (numErrors != 0)

            // Only bm and ao are caught below; any other exception from evaluation reaches the
            // caller.
            String s = environment.format(parser.void_.evaluate(environment));

            // An empty or null result prints nothing, so scripts without a final value stay
            // silent.
            if (s != null && s.length() != 0) {
                environment.outputln(s);
            } // Don't print out 'null' if there's no result
        }
        catch (bm throne) {
            // ignore it
        }
        catch (ao ee) {
            environment.outputln("Error: " + ee);
            cj ex = ee.a();
            if (ex != null) {
                environment.outputln("   In expression:\n   " + environment.format(ex));
            }
        }
    }

    /**
     * Parse the arguments passed on the command-line, setting options
     * and variables to match.
     *
     * @param args The command-line arguments, straight from main()
     * @return A one-dimensional array of strings containing all groups of
     *     arguments, in order, to be evaluated.
     */
    public String[] parseArguments(String[] args) {
        String filename = null;

        // Define the variable "ARGS"
        c3 vec = new calrira.expr.l(0);

        // ARGS is declared before the null check, so it exists, empty, even when args is null.
        // Declaring it does not run init.
        try {
            try {
                // When ARGS already exists, the old list is fetched and new arguments are appended
                // to it rather than to a fresh one.
                environment.declareGlobalVariable("ARGS", null, vec);
            }
            catch (b6 ne) {
                // This can happen if someone runs parseArguments multiple times on
                // the same Calrira object.
                System.err.println("Warning:  parseArguments called multiple times or ARGS variable already exists.");
                // Retrieve the old definition:
                vec = (calrira.expr.l) environment.getSymbolDefinition("ARGS", false).if_();
            }
            catch (a4 ie) {
                // ignored
            }
        }
        catch (da ce) {
            System.err.println("Warning:  could not assign to variable ARGS in Calrira.parseArguments.");
        }
        catch (cy se) {
            // shouldn't happen
            /* do nothing */
        }

        // A null argument array returns null, but only after ARGS has been declared.
        if (args == null)
            return null;

        Vector v = new Vector(args.length);

        for (int i = 0; i < args.length; i++) {
            // A file given with -f is run at once, and that triggers init. So -u and -nu placed
            // after the first -f have no effect, and --encoding and --ignore-errors only apply to
            // files run after them.
            if (args[i].equals("-f")) {
                // Read in a file to execute
                i++;
                fileGiven = true;
                parseFilename(args[i]);
            } // if -f
            else if (args[i].equals("-k")) {
                // -k forces interactive mode even when files or -e expressions are also given,
                // because main checks this flag last.
                interactive = true;
            } // "-k" for interactive mode (Calrira)
            else if (args[i].equals("-u")) {
                // Specify a different filename to parse instead of the default
                i++;
                unitsFile = args[i];
            } // if "-u"
            else if (args[i].equals("-nu") ||
                args[i].equals("--nounits")) {
                // Don't load unit defs
                noUnits = true;
            } // if "-nu"
            else if (args[i].equals("--ignore-errors")) {
                // Continue despite parse errors
                ignoreErrors = true;
            } // if "--ignore-errors"
            else if (args[i].equals("-v") ||
                args[i].equals("--version")) {
                // Return Calrira version with -v option
                i++;
                // The version is looked up by reflection, so CalriraVersion need not be present; any
                // lookup failure is printed instead.
                try {
                    Class c = Class.forName("calrira.parser.CalriraVersion");
                    Field f = c.getField("VERSION");
                    System.err.println(f.get(null));
                }
                catch (ClassNotFoundException cnfe) {
                    System.err.println("Could not find version " + cnfe);
                }
                catch (NoSuchFieldException ie) {
                    System.err.println("Could not find version " + ie);
                }
                catch (IllegalAccessException iae) {
                    System.err.println("Could not find version " + iae);
                }

                // The JVM exits whether or not the version was found, so arguments after -v are
                // never processed.
                System.exit(0);
            } // if "-v"
            else if (args[i].equals("-I")) {
                // Specify a different directory to search for files
                i++;
                environment.getIncludeManager().if_(args[i]);
            } // if "-I"
            else if (args[i].equals("--sandbox")) {
                // Run with restrictive security.
                sandbox = true;
                // When init has already run, for example through an earlier -f, the restriction is
                // applied now. Otherwise init applies it once the standard files are loaded.
                if (initialized) {
                    setRestrictiveSecurity(true);
                }
            } // if "--sandbox"
            else if (args[i].startsWith(ENCODING_OPTION)) {
                // Specify a file encoding for all files
                // There are two ways to specify this:
                //    1)  Inline with "--encoding=foo"
                //    2)  Next arg with "--encoding foo"

                int len = ENCODING_OPTION.length();
                // For "--encoding=UTF-8" the option length is 10, charAt(10) is '=', and
                // substring(11) yields "UTF-8". A longer switch such as "--encodingX" also matches
                // startsWith, but it has no '=', so it leaves encoding unchanged.
                if (args[i].length() > len) {
                    // Try possibility 1)
                    if (args[i].charAt(len) == '=') {
                        encoding = args[i].substring(len + 1);
                    }
                }
                else {
                    // Try possibility 2)
                    i++;
                    // A trailing "--encoding" with nothing after it resets encoding to null,
                    // meaning the platform default.
                    if (i < args.length)
                        encoding = args[i];
                    else
                        encoding = null;
                }

                // If no encoding is specified, leave it as null, which will
                // make it a platform-default encoding
                if (encoding != null && encoding.length() == 0) encoding = null;
            }
            else if (args[i].equals("-e")) {
                // -e expressions are queued and returned, not evaluated here. They run in order
                // after all arguments are read.
                i++;
                v.addElement(args[i]);
            } //  Execute the next string
            else {
                // First non-switch argument is the filename; the rest go
                // into ARGS, so stop processing arguments here.
                if (filename == null) {
                    // The first plain argument is the program file, and every argument after it,
                    // switches included, goes into ARGS. For "-e 2+2 prog.calrira -k x", ARGS holds
                    // "-k" and "x" and interactive mode stays off.
                    filename = args[i];
                    fileGiven = true;

                    for (int j = i + 1; j < args.length; j++) {
                        vec.a(new calrira.expr.j(args[j]));
                    } // for
                    break;
                } // if

                vec.a(new calrira.expr.j(args[i]));
            }
        } // for i

        if (filename != null) {
            // The program file runs after all switches before it are applied, and before the -e
            // expressions, which main evaluates afterwards.
            parseFilename(filename);
        }

        // The result is never null here; with no -e switches it is an empty array.
        String[] expressions = new String[v.size()];
        for (int i = 0; i < v.size(); i++) {
            expressions[i] = (String) v.elementAt(i);
        } // for

        return expressions;
    } // parseArguments


    public void setUnitsFile(String s) {
        // init reads unitsFile only once, so this has an effect only before the first parse or
        // variable set.
        unitsFile = s;
    }


    /**
     * Configure this Calrira environment with restrictive security, ensuring
     * that operations involving I/O, networking, and properties will be
     * restricted.  When the instance is created, it's not set to restrict
     * security, because otherwise it can be hard to load the standard
     * datafiles.  However, you can use this function to set security
     * after it's been loaded.
     *
     * @param restrictive whether we should place security restrictions on
     *  this environment.
     */
    public void setRestrictiveSecurity(boolean restrictive) {
        // The flag and the security helper are set together and must stay in step. If this is
        // called before init, the restriction is already in force while init reads the standard
        // data files.
        environment.setRestrictiveSecurity(restrictive);

        if (restrictive) {
            environment.setSecurityHelper(ab.do_);
        }
        else {
            environment.setSecurityHelper(calrira.a.u.for_);
        }
    } // setRestrictiveSecurity


    /**
     * Perform standard initialization on a new Calrira instance.  This may be
     * an expensive operation, and it requires string-parsing and element
     * registration in the environment.  It is called by the other parseXXX
     * methods as necessary.
     */
    private synchronized void init() {
        // Callers test initialized before calling. This repeated check inside the lock makes a
        // thread that waited on the lock return without loading everything twice.
        if (initialized) {
            // Another thread was in the middle of init when we arrived.
            // Return.
            return;
        } // if

        try {
            u dateformatsSource = null;

            // Get the class of this object so we can use the correct loader to
            // get all the resources.
            Class myClass = getClass();

            // With -nu only the units file is skipped; date formats and the standard include are
            // still loaded.
            if (!noUnits) {
                // If not -nu, then load units
                u stdUnits = null;

                // The built-in units come from the classpath as UTF-8, while a units file from -u
                // is read with the --encoding charset.
                if (unitsFile == null) {
                    // Set the URL of the file containing the standard unit definitions.
                    URL units = myClass.getResource("/data/units.txt");
                    // A missing resource is reported and loading goes on with stdUnits left null,
                    // so no units are parsed.
                    if (units == null) {
                        System.err.println("Failed to find Calrira's standard data file, which " +
                            "usually resides inside Calrira's jar file (in \"/data/units.txt\"" +
                            ".)  If your jar file correctly contains this file, there is " +
                            "probably a bug in your Java implementation's classloader and " +
                            "its implementation of getResource(String) which is failing to " +
                            "look inside the same calrira.jar file for resources.\n" +
                            "The classloader used is the one that your system provides to '" +
                            myClass.getName() + "' which is '" +
                            myClass.getClassLoader().getClass().getName() + "'.\n" +
                            "Attempting to continue without *any* units, but lots of things " +
                            "will probably break.\n\n" +
                            "THE PLATFORM OR CALRIRA DISTRIBUTION YOU ARE RUNNING ON SHOULD " +
                            "PROBABLY BE CONSIDERED BROKEN AND SHOULD NOT BE USED TO RUN " +
                            "CALRIRA.\n");
                    }
                    else
                        stdUnits = new i(units, "UTF-8");

                }
                else {
                    stdUnits = new i("file:" +
                        unitsFile, encoding);

                }

                if (stdUnits != null) {
                    // In a normal start the shared source is created here, and every later load
                    // and parse call appends to it.
                    source = new s(stdUnits, environment);
                    parser.a(source);

                    // Parse all units and unit functions
                    parser.f();
                }
            }


            // Set the URL of the file containing the standard date formats
            URL dateformatsURL = myClass.getResource("/data/dateformats.txt");
            if (dateformatsURL == null) {
                System.err.println("Failed to find Calrira's standard date formats file, which " +
                    "usually resides inside Calrira's jar file (in \"/data/dateformats.txt\"" +
                    ".)  If your jar file correctly contains this file, there is " +
                    "probably a bug in your Java implementation's classloader and " +
                    "its implementation of getResource(String) which is failing to " +
                    "look inside the same calrira.jar file for resources.\n" +
                    "The classloader used is the one that your system provides to '" +
                    myClass.getName() + "' which is '" +
                    myClass.getClassLoader().getClass().getName() + "'.\n" +
                    "Attempting to continue without *any* date formats, so any date processing " +
                    "will probably break.\n\n" +
                    "Please report the details of the platform you're running on and the text " +
                    "of this error message to maintainer@mail.example\n\n" +
                    "THE PLATFORM OR CALRIRA DISTRIBUTION YOU ARE RUNNING ON SHOULD " +
                    "PROBABLY BE CONSIDERED BROKEN AND SHOULD NOT BE USED TO RUN " +
                    "CALRIRA.\n");
            }
            else {
                dateformatsSource = new i(dateformatsURL);

                // Parse all built-in date formats from dateformats.txt
                // into their own parser source.
                calrira.date.v ps = new calrira.date.v("Built-in dateformats.txt");
                // The built-in format source is registered before the file is parsed, so the
                // formats in it are collected there.
                try {
                    environment.getDateParserManager().a(ps);
                    environment.getDateParserManager().a(ps, false);

                    if (source == null) {
                        source = new s(dateformatsSource, environment);
                        parser.a(source);
                    } else {
                        source.a(dateformatsSource);
                    }

                    // Parse the date formats
                    parser.f();
                }
                finally {
                    // Create a new parser source for any user-defined formats.
                    calrira.date.v rs = new calrira.date.v("User-defined date format");

                    // This is inside finally, so the user-defined format source is registered even
                    // if reading the built-in formats fails.
                    environment.getDateParserManager().a(rs);
                    environment.getDateParserManager().a(rs, true);
                }
            }

            // Synthesize currency units from the base currency, if any
            calrira.units.ab dimcur = environment.getDimensionManager().a("currency");
            // The base unit of the "currency" dimension picks the default currency code; any name
            // not listed here is used as its own code.
            Unit currencyUnit = null;
            Unit troyOunceUnit;
            String currencyName = null;
            String dfltCurrencyName = null;  // default currency name
            if (dimcur != null) {
                currencyName = dimcur.a();
                currencyUnit = environment.getUnitManager().if_(currencyName);

                if (currencyName.equals("dollar")) {
                    currencyUnit = environment.getUnitManager().if_(currencyName);
                    dfltCurrencyName = "USD";
                }
                else if (currencyName.equals("Euro") || currencyName.equals("euro") || currencyName.equals("\u20ac")) {
                    currencyUnit = environment.getUnitManager().if_(currencyName);
                    dfltCurrencyName = "EUR";
                }
                else if (currencyName.equals("\u00a3")) {
                    currencyUnit = environment.getUnitManager().if_(currencyName);
                    dfltCurrencyName = "GBP";
                }
                else if (currencyName.equals("\u00a5")) {
                    currencyUnit = environment.getUnitManager().if_(currencyName);
                    dfltCurrencyName = "JPY";
                }
            }

            // Set up the currency / troy ounce mapping.
            troyOunceUnit = environment.getUnitManager().if_("troyounce");
            // The currency-to-troy-ounce source is added only when both units exist. The USD and
            // GBP sources below likewise depend on those units being defined.
            if (currencyUnit != null && troyOunceUnit != null) {
                if (dfltCurrencyName == null)
                    dfltCurrencyName = currencyName;
                environment.getUnitManager().a(new calrira.e.c(dfltCurrencyName, currencyUnit, troyOunceUnit, environment));
            }

            // Register the USD-based source if USD is defined
            Unit curUSD = environment.getUnitManager().if_("USD");
            if (curUSD != null)
                environment.getUnitManager().a(new calrira.e.a_2(curUSD, environment));

            // Register the GBP-based source if GBP is defined
            Unit curGBP = environment.getUnitManager().if_("GBP");
            if (curGBP != null)
                environment.getUnitManager().a(new calrira.e.b_2(curGBP));

            // Add function handlers.
            bz fm = environment.getFunctionManager();

            // These handlers are registered before the standard include is parsed, so that file is
            // parsed with them in place.
            fm.a(new calrira.text.r(), false);
            fm.a(new calrira.d.i(), false);
            fm.a(calrira.java.g.d_2, false);
            fm.a(new calrira.date.r(), false);
            fm.a(new calrira.function.ao(), false);
            fm.a(ah.INSTANCE, false);

            // Load the standard include file
            u standardInclude = environment.getIncludeManager().a("/stdlib/standardinclude.calrira", "UTF8", null, environment);
            // The standard include is always read from the classpath as UTF8, regardless of
            // --encoding.
            if (source == null) {
                source = new s(standardInclude, environment);
                parser.a(source);
            } else {
                source.a(standardInclude);
            }

            // Parse the standard include file
            parser.f();

            // Register the source for user-defined functions.
            parser.a(new bt("UserFunctionSource"));
        }
        catch (Throwable t) {
            // Any failure ends loading at that point and is printed, but init still completes.
            // Whatever was loaded so far stays in place.
            System.err.println(t);
            t.printStackTrace();
        }

        // Sandbox rules are applied only after the standard files are loaded, so loading them is
        // not restricted.
        if (sandbox) {
            // Apply sandbox rules for security.
            setRestrictiveSecurity(true);
        }

        // This is set even when loading failed, so init never retries.
        initialized = true;
    } // init

    /**
     * Get the underlying Environment object from this instance of Calrira.
     * Most users will not need to call this.
     */
    public Environment getEnvironment() {
        return environment;
    }

    /**
     * Set a variable to a String value.
     *
     * @param name  Name of the variable
     * @param value The value to set it.
     */
    public void setVariable(String name, String value) {
        doSetExpression(name, new calrira.expr.j(value));
    }

    /**
     * Set a variable to a boolean value
     *
     * @param name  Name of the variable
     * @param value The value to set it.
     */
    public void setVariable(String name, boolean value) {
        doSetExpression(name, b3.do__2(value));
    }

    /**
     * Set a variable to a Calendar value.  Note that a clone will
     * be made of the date passed in, so later modifications to the
     * Calendar object will NOT affect the internal Calrira variable.
     *
     * @param name  Name of the variable
     * @param value The value to set it.
     */
    public void setVariable(String name, Calendar value) {
        // We must create an expression representing the date itself, then
        // assign it to the variables
        doSetExpression(name, new a9(new calrira.date.m((Calendar) value.clone())));
    }


    /**
     * Set a variable to a java.util.Date value.  The date is copied into a
     * new Calendar, so later modifications to the Date object will NOT
     * affect the internal Calrira variable.
     *
     * @param name  Name of the variable
     * @param value The value to set it.
     * @throws calrira.errors.UnknownUnitException If the unit doesn't exist
     */
    public void setVariable(String name, Date value) throws UnknownUnitException {
        // We must create an expression representing the date itself, then
        // assign it to the variables
        Calendar temp = new GregorianCalendar();
        // The Date is placed in a GregorianCalendar that uses the JVM's default time zone and
        // locale.
        temp.setTime(value);
        doSetExpression(name, new a9(new calrira.date.m(temp)));
    }


    /**
     * Assign a floating-point numeric value to a variable, along
     * with an associated unit string.  If the string is
     * non-empty, the resulting variable will be a unit,
     * otherwise it will be a plain number.
     *
     * @param name  Name of the variable
     * @param value The value to assign the variable before adding a unit
     *              to it.
     * @param unit  The name of the unit.
     * @throws UnknownUnitException If the unit doesn't exist
     * @throws UnexpectedTypeException If the value can't be combined with
     *  the unit.
     */
    public void setVariable(String name, double value, String unit)
        throws UnknownUnitException, UnexpectedTypeException {
        calrira.b.i n = new calrira.b.r(value);
        setVariableWithUnit(name, n, unit);
    }


    /**
     * Assign a integer numeric value to a variable, along
     * with an associated unit string.  If the string is
     * non-empty, the resulting variable will be a unit,
     * otherwise it will be a plain number.
     *
     * @param name  Name of the variable
     * @param value The value to assign the variable before adding a unit
     *              to it.
     * @param unit  The name of the unit.
     * @throws UnknownUnitException If the unit doesn't exist
     * @throws UnexpectedTypeException If the value can't be combined with
     *  the unit.
     */
    public void setVariable(String name, int value, String unit)
        throws UnknownUnitException, UnexpectedTypeException {
        calrira.b.i n = calrira.b.o.if_(value);
        setVariableWithUnit(name, n, unit);
    }


    /**
     * Assign a long integer numeric value to a variable, along
     * with an associated unit string.  If the string is
     * non-empty, the resulting variable will be a unit,
     * otherwise it will be a plain number.
     *
     * @param name  Name of the variable
     * @param value The value to assign the variable before adding a unit
     *              to it.
     * @param unit  The name of the unit.
     * @throws UnknownUnitException If the unit doesn't exist
     * @throws UnexpectedTypeException If the value can't be combined with
     *  the unit.
     */
    public void setVariable(String name, long value, String unit)
        throws UnknownUnitException, UnexpectedTypeException {
        calrira.b.i n = calrira.b.o.a(value);
        setVariableWithUnit(name, n, unit);
    }


    /**
     * Assign a big integer numeric value to a variable, along
     * with an associated unit string.  If the string is
     * non-empty, the resulting variable will be a unit,
     * otherwise it will be a plain number.
     *
     * @param name  Name of the variable
     * @param value The value to assign the variable before adding a unit
     *              to it.
     * @param unit  The name of the unit.
     * @throws UnknownUnitException If the unit doesn't exist
     * @throws UnexpectedTypeException If the value can't be combined with
     *  the unit.
     */
    public void setVariable(String name, BigInteger value, String unit)
        throws UnknownUnitException, UnexpectedTypeException {
        calrira.b.i n = calrira.b.o.a(value);
        setVariableWithUnit(name, n, unit);
    }

    /**
     * Set a variable to a Java Object value, wrapped as a Calrira
     * expression.
     *
     * To map the object to Calrira objects up front, use the {@link
     * setVariableMapped} function.
     *
     * @param name  Name of the variable
     * @param value The value to set it.
     */
    public void setVariable(String name, Object value) {
        // We must create an expression representing the object itself, then
        // assign it to the variables
        doSetExpression(name, calrira.java.h.if_(value));
    }


    /**
     * Set a variable to a Java Object value, mapped to equivalent
     * Calrira objects.
     *
     * @param name  Name of the variable
     * @param value The value to set it.
     */
    public void setVariableMapped(String name, Object value) {
        // We must create an expression representing the object itself, then
        // assign it to the variables
        doSetExpression(name, d.a(value));
    }


    /**
     * Assign a numeric value to a variable, along
     * with an associated unit string.  If the string is
     * non-empty, the resulting variable will be a unit,
     * otherwise it will be a plain number.
     *
     * @param name  Name of the variable
     * @param n     The value to assign the variable before adding a unit
     *              to it.
     * @param unit  The name of the unit.
     * @throws UnknownUnitException If the unit doesn't exist
     * @throws UnexpectedTypeException If the value can't be combined with
     *  the unit.
     */
    private void setVariableWithUnit(String name, calrira.b.i n, String unit)
        throws UnknownUnitException, UnexpectedTypeException {
        // The first set creates the context frame, which also runs init if needed.
        if (contextFrame == null)
            ensureContextFrame();

        aa ex;
        Unit u = null;

        // A null or empty unit name stores a plain number; an unknown unit name throws before
        // anything is assigned.
        if (unit != null && !(unit.equals(""))) {
            u = environment.getUnitManager().if_(unit);
            if (u == null) {
                throw new UnknownUnitException(name, unit);
            }
        }

        // A value that cannot be combined with the unit is reported as an UnexpectedTypeException
        // naming the variable.
        try {
            if (u == null)
                ex = c5.a(n);
            else
                ex = calrira.expr.q.do__2(calrira.units.u.a(n, u));
        }
        catch (y ree) {
            throw new UnexpectedTypeException(name, n, unit, ree);
        }

        doSetExpression(name, ex);
    }


    /**
     * This is the guts of setting a variable to an already-constructed
     * cj, then assigning it in the context frame.
     * @param name The name to use
     * @param ex   The cj to assign to it.
     */
    private void doSetExpression(String name, cj ex) {
        // Every setVariable form comes here, so the context frame is created here if needed.
        ensureContextFrame();
        try {
            contextFrame.a(name, ex, environment);
        }
        catch (da ce) {
            // Shouldn't happen.
            environment.outputln("Unexpected CannotAssignException in doSetExpression:\n  " + ce);
        }
        catch (cy se) {
            // Shouldn't happen.
            environment.outputln("Unexpected CalriraSecurityException in doSetExpression:\n  " + se);
        }
    }


    /**
     * Get a variable as a double-precision floating point format, in
     * terms of the units specified.  If the units string is not
     * empty, the returned result will be in terms of those units.
     *
     * @param name  The variable to query.
     * @param units The string defining the conversion units.  If
     *              the units string is "", the numeric value will
     *              be returned as is, without conversion.
     * @return The double-precision result of evaluating this variable.
     * @exception UnknownVariableException If the variable isn't defined.
     * @exception UnexpectedTypeException If the units are not
     *  compatible with what's expected.
     * @exception UnknownUnitException If the units string is not a
     *  known unit.
     */
    public double getVariableAsDouble(String name, String units)
        throws UnknownVariableException, UnexpectedTypeException,
        UnknownUnitException {
        calrira.b.i n = getVariableAsNumber(name, units);

        // An undefined variable throws here, whereas getVariableAsNumber reports it as null.
        if (n == null)
            throw new UnknownVariableException(name);

        try {
            // A number with no double form is reported as a type error for this variable.
            return n.goto_();
        }
        catch (calrira.errors.k tre) {
            throw new UnexpectedTypeException(name, units,
                getVariableAsExpression(name), environment);
        }
    }


    /**
     * Get a variable as numeric result, in terms of the units
     * specified.  If there is no value associated with the name,
     * returns null.
     *
     * @param name  The variable to query.
     * @param units The string defining the conversion units
     * @return The result as a number, or null if the variable isn't defined.
     * @exception UnexpectedTypeException If the units are not
     * compatible with what's expected.
     * @exception UnknownUnitException If the units string isn't the name
     *  of a unit.
     */
    private calrira.b.i getVariableAsNumber(String name, String units)
        throws UnknownUnitException, UnexpectedTypeException {
        Unit n = getVariableAsUnit(name);
        Unit target;

        if (n == null)
            return null;

        // A null or empty units string means no conversion, so the value is returned in the
        // variable's own scale.
        if (units == null || units.length() == 0)
            target = null;
        else {
            // An unknown target unit throws before the variable is converted.
            target = environment.getUnitManager().if_(units);
            if (target == null) {
                throw new UnknownUnitException(name, units);
            }
        }

        try {
            Unit converted;
            if (target != null)
                converted = calrira.units.u.else_(n, target);
            else
                converted = n;

            if (!calrira.units.u.f(converted))
                throw new UnexpectedTypeException(name, units,
                    getVariableAsExpression(name), environment);

            return converted.getScale();
        }
        catch (y ree) {
            // A failed conversion is reported as a type error for this variable.
            throw new UnexpectedTypeException(name, units,
                getVariableAsExpression(name), environment);
        }
    }


    /**
     * Get a variable as a Unit object.
     *
     * @param name  The name of a variable.
     * @return The result as a Unit object, or null if there isn't one.
     * @exception UnexpectedTypeException If the variable isn't a Unit object.
     */
    public Unit getVariableAsUnit(String name)
        throws UnexpectedTypeException {
        cj ex;

        ex = getVariableAsExpression(name);

        // Undefined names give null, while a defined value that is not a unit expression throws.
        if (ex == null)
            return null;

        if (ex instanceof aa) {
            return ((aa) ex).aA();
        }

        throw new UnexpectedTypeException(name, "Unit", ex, environment);
    }


    /**
     * Get the expression object associated with a variable.  The
     * expression object is the object that will be evaluated when it's
     * referenced.
     * @param name The variable name to query
     * @return The evaulate-able expression object, if it exists,
     * otherwise, null.
     */
    public cj getVariableAsExpression(String name) {
        calrira.expr.w cb = null;

        try {
            // This lookup does not run init. Failed or denied lookups return null, so null does
            // not tell an undefined name from a refused lookup.
            cb = environment.getSymbolDefinition(name, false);
        }
        catch (da ce) {
            return null;
        }
        catch (cy se) {
            return null;
        }

        if (cb == null) {
            return null;
        }
        else {
            return cb.if_();
        }
    }


    /**
     * Make sure that we have a context frame for setting variables.
     * It is created the first time a variable is set.
     */
    private void ensureContextFrame() {
        if (contextFrame != null) {
            // Already created.
            return;
        }
        // init runs before the frame is added, so the frame sits in a fully loaded environment.
        if (!initialized)
            init();
        contextFrame = new a2();
        // The frame is added once and reused for every later set.
        environment.addContextFrame(contextFrame, false);
    }


    /**
     * Create a parser object, parse all arguments, and either run interactively or
     * execute all arguments in order.
     *
     * @param args command line arguments.
     */
    public static void main(String[] args) {
        Calrira calrira = new Calrira();
        String[] expressions = calrira.parseArguments(args);
        try {
            // Files from -f or the first plain argument have already run inside parseArguments;
            // the -e expressions run now.
            if (expressions.length > 0) {
                calrira.parseStrings(expressions);
            }
        }
        catch (CalriraEvaluationException e) {
            // The first failing expression ends the program and skips interactive mode, even with
            // -k.
            System.err.println(e.toString());
            // Go ahead and exit here.
            return;
        }

        // Interactive mode starts when nothing was given to run, or when -k was passed.
        if ((expressions.length == 0 && !calrira.fileGiven) || calrira.interactive)
            calrira.runInteractive();
    }
} // class Calrira
