/*
 * Creates one shared instance that receives built-in function names paired with handler objects,
 * and provides static helpers for conversion, random numbers, hex text and unit formatting.
 * Loading the class creates INSTANCE, whose constructor passes a name to the superclass and then
 * runs registerFunctions; that method hands each name and a new ah$N object to the inherited a
 * method. Some names get several objects, and some objects go under two names. A few objects first
 * receive values through for_. The helpers unwrap calrira.expr.aa values into Java numbers, units
 * or byte arrays, draw from one shared Random, and format units against a divisor given as a unit
 * or a string.
 */
package calrira.function;

import calrira.expr.Environment;
import calrira.expr.c3;
import calrira.expr.c5;
import calrira.expr.cj;
import calrira.expr.cl;
import calrira.expr.cm;
import calrira.units.Unit;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Random;

/**
 * This class creates a Source of built-in functions.
 *
 */
public class ah extends bt {
   /**
    * One Random, built with its no-argument constructor, shared by randomInt and randomBigInteger
    * and so by randomInteger. It is package-visible, so other classes in calrira.function can
    * reach the same object and its sequence.
    */
   static final Random random = new Random();

   // UTF8 Encoding
   private static final String charsetName = "UTF8";
   /**
    * Built once from charsetName and passed as position 1 to for_ for URLEncode, URLDecode,
    * stringToBytes and bytesToString, so all four share this one object. It has to be declared
    * above INSTANCE. Static initializers run in textual order and registerFunctions reads this
    * field, so if it were declared below INSTANCE it would still be null when those for_ calls
    * run.
    */
   private static final calrira.expr.bd utf8Encoding =
      new calrira.expr.j(charsetName);

   /**
    * Creating this object during class initialization runs the constructor, and with it every
    * registration in registerFunctions, once. The field is typed as bt, so callers see only the
    * superclass's members.
    */
   public static final bt INSTANCE = new ah();

   /**
    * Private, so INSTANCE is the only object of this class that this file creates. The name goes
    * to the superclass before any function is added, and all registration finishes inside the
    * constructor, so INSTANCE is fully populated by the time the static initializer assigns it.
    */
   private ah() {
      super("BuiltinFunctionSource");
      // Must come after the super call, which Java requires first anyway. Every a and for_ call
      // below therefore acts on an object whose superclass part is already constructed.
      registerFunctions();
   }


   /**
    * Runs top to bottom with no branches or loops and only ever adds entries. It reads the static
    * utf8Encoding, c5.dp and calrira.expr.bx.dR values, so those must be initialized before the
    * class finishes loading. Many names are passed more than once, each time with a different
    * object, for example input, println, regex, sort, min, max, format and formatTable. How
    * repeated names are kept or resolved is decided in the superclass, not here.
    */
   private void registerFunctions()
   {
      // ---------- Register all of our builtin functions ----------


      a("input", new ah$1(this, false));

      // A second, separate object, ah$2, goes under the same name input as ah$1 above.
      a("input", new ah$2(this, false));

      a("readStdin", new ah$3(this, false));

      a("print", new ah$4(this, false));

      a("println", new ah$5(this, false));

      // println likewise receives two distinct objects, ah$5 and ah$6.
      a("println", new ah$6(this, false));

   a("length", new ah$7(this, true));

      a("lengthRaw", new ah$8(this, true));

      // array[x] == toArray[x]
      ah$9 arrayFunc = new ah$9(this, true);


      // The same ah$9 object goes under both array and toArray, so the two names share one handler
      // instance rather than two copies.
      a("array", arrayFunc);
      a("toArray", arrayFunc);

      a("toSet", new ah$10(this, true));

      a("toDict", new ah$11(this, true));

      a("regex", new ah$12(this, true));

      // regex gets a second object, ah$13, right after ah$12.
      a("regex", new ah$13(this, true));

      a("subst", new ah$14(this, true));
      // subst also receives two objects back to back, ah$14 and ah$15.
      a("subst", new ah$15(this, true));

      a("split", new ah$16(this, true));

      a("splitLines", new ah$17(this, true));


      a("join", new ah$18(this, true));

      a("joinln", new ah$19(this, true));

      a("joinstr", new ah$20(this, true));

      a("select", new ah$21(this, false));
      // select follows the same pattern, with ah$21 and ah$22.
      a("select", new ah$22(this, false));

      a("enumerate", new ah$23(this, false));

      a("keys", new ah$24(this, false));

      // sort receives three distinct objects in a row: ah$25, ah$26 and ah$27.
      a("sort", new ah$25(this, false));
      a("sort", new ah$26(this, false));
      a("sort", new ah$27(this, false));

      a("reverse", new ah$28(this, false));


      a("byColumn", new ah$29(this, false));


      a("byColumns", new ah$30(this, false));


      a("byLength", new ah$31(this, false));


      //----------- Random [] ---------------------

      ah$32 randomFunc = new ah$32(this, false);


      // randomFunc goes under both random and rand. Further down, each of these names also
      // receives randomNumberFunc, so each name is given two handler objects.
      a("random", randomFunc);
      a("rand", randomFunc);


      a("randomBits", new ah$33(this, false));


      a("randomBytes", new ah$34(this, false));


      //----------- Random[arg] and rand[arg] ---------------------

      ah$35 randomNumberFunc = new ah$35(this, false);


      // Adds ah$35 under the same two names that got ah$32 above, in the same order: random first,
      // then rand.
      a("random", randomNumberFunc);
      a("rand", randomNumberFunc);

      //----------- Random [] ---------------------

      a("randomFloat", new ah$36(this, false));


      a("randomGaussian", new ah$37(this, false));


      a("randomSeed", new ah$38(this, false));

      a("bitLength", new ah$39(this, true));


      a("getBit", new ah$40(this, true));


      a("getBitBool", new ah$41(this, true));


      a("oldToString", new ah$42(this, false));

      // oldToString gets ah$43 after ah$42, and newToString below gets ah$44 and ah$45 in the same
      // way.
      a("oldToString", new ah$43(this, false));


      a("newToString", new ah$44(this, false));


      a("newToString", new ah$45(this, false));


      a("flatten", new ah$46(this, false));


      a("units", new ah$47(this, false));

      // units and unitsWithValues each receive two objects, ah$47 with ah$48 and ah$49 with ah$50.
      a("units", new ah$48(this, false));


      a("unitsWithValues", new ah$49(this, false));


      a("unitsWithValues", new ah$50(this, false));


      a("dimensions", new ah$51(this, false));

      a("dimensionsWithValues", new ah$52(this, false));

      a("unit", new ah$53(this, false));

      a("char", new ah$54(this, true));

      a("chars", new ah$55(this, true));

      a("charsRaw", new ah$56(this, true));

      a("charList", new ah$57(this, true));


      ah$58 upperFunc = new ah$58(this, true);


      // upperFunc goes under uc and uppercase, and lowerFunc below is paired the same way with lc
      // and lowercase.
      a("uc", upperFunc);
      a("uppercase", upperFunc);

      
      ah$59 lowerFunc = new ah$59(this, true);


      a("lc", lowerFunc);
      a("lowercase", lowerFunc);


      a("charName", new ah$60(this, true));

      a("charNames", new ah$61(this, true));

      a("charBlock", new ah$62(this, true));

      a("charBlocks", new ah$63(this, true));

      a("charCategoryShort", new ah$64(this, true));

      a("charCategoriesShort", new ah$65(this, true));

      a("charCategoryLong", new ah$66(this, true));

      a("charCategoriesLong", new ah$67(this, true));


      a("setPrecision", new ah$68(this, false));


      a("getPrecision", new ah$69(this, false));


      // First of two objects for format. The second, ah$189, is added much further down, after
      // toASCIIHigh.
      a("format", new ah$70(this, true));

      //---------- formatSig ----------
      a("formatSig", new ah$71(this, true));

      //---------- formatSci ----------
      a("formatSci", new ah$72(this, true));

      //---------- formatEng ----------
      a("formatEng", new ah$73(this, true));

      //---------- formatFix / formatFixed ----------
      ah$74 formatFix = new ah$74(this, true);

      a("formatFix", formatFix);
      a("formatFixed", formatFix);  // alias

      //---------- substrLenRaw / substringLenRaw ----------
      ah$75 substrLenRaw = new ah$75(this, true);


      // One ah$75 object goes under both the short and the long name. substrLen, substr and
      // substrRaw below follow the same one-object, two-name pattern.
      a("substrLenRaw", substrLenRaw);
      a("substringLenRaw", substrLenRaw);

      //---------- substrLen / substringLen ----------
      ah$76 substrLen = new ah$76(this, true);

      a("substrLen", substrLen);
      a("substringLen", substrLen);

      //---------- substr / substring ----------
      ah$77 substr = new ah$77(this, true);


      a("substr", substr);
      a("substring", substr);

      //---------- substrRaw / substringRaw ----------
      ah$78 substrRaw = new ah$78(this, true);


      a("substrRaw", substrRaw);
      a("substringRaw", substrRaw);

      //---------- dict ----------
      a("dict", new ah$79(this, false));

      a("exit", new ah$80(this, false));


      //--- trim[string, blanks] ---
      a("trim", new ah$81(this, true));


      /// --- parseInt[string] ---
      a("parseInt", new ah$82(this, true));

      /// --- parseInt[string, string] ---
      a("parseInt", new ah$83(this, true));


      //------ editDistance --------
      a("editDistance", new ah$84(this, true));

      //------ editDistanceDamerau --------
      a("editDistanceDamerau", new ah$85(this, true));

      // editDistanceDamerau receives a second object, ah$86, directly after ah$85.
      a("editDistanceDamerau", new ah$86(this, true));

      //------- min ------------

      a("min", new ah$87(this, false));

      /// --- min[list] ---
      a("min", new ah$88(this, false));

      //------- max ------------

      a("max", new ah$89(this, false));

      //--- max[list] ---
      a("max", new ah$90(this, false));

      //------- minmax ------------
      a("minmax", new ah$91(this, false));

      a("messageDigest", new ah$92(this, true));

      a("messageDigestInt", new ah$93(this, true));

      a("messageDigestBytes", new ah$94(this, true));

      //------- setEngineering ------------
      a("setEngineering", new ah$95(this, false));


      //------- setImaginarySymbol ------------
      a("setImaginarySymbol", new ah$96(this, false));

      //------- showApproximations ------------
      a("showApproximations", new ah$97(this, false));

      //------- rationalAsFloat ------------
      a("rationalAsFloat", new ah$98(this, false));

      //------- structureEquals ------------
      a("structureEquals", new ah$99(this, false));

      //------- type ------------
      a("type", new ah$100(this, true));


      // Each of the five objects created from here through childrenWithTypesFunc goes under a
      // plain name and under the same name prefixed with get.
      ah$101 childCountFunc = new ah$101(this, true);

      a("childCount", childCountFunc);
      a("getChildCount", childCountFunc);

      ah$102 childFunc = new ah$102(this, true);

      a("child", childFunc);
      a("getChild", childFunc);

      ah$103 childrenFunc = new ah$103(this, true);

      a("children", childrenFunc);
      a("getChildren", childrenFunc);

      ah$104 childTypesFunc = new ah$104(this, true);

      a("childTypes", childTypesFunc);
      a("getChildTypes", childTypesFunc);

      ah$105 childrenWithTypesFunc = new ah$105(this, true);

      a("childrenWithTypes", childrenWithTypesFunc);
      a("getChildrenWithTypes", childrenWithTypesFunc);


      a("constructExpression", new ah$106(this, true));

      a("left", new ah$107(this, true));

      a("right", new ah$108(this, true));


      a("startsWith", new ah$109(this, true));

      // startsWith gets two objects. indexOf, lastIndexOf and indexOfRaw below also receive two
      // each, while endsWith receives one.
      a("startsWith", new ah$110(this, true));

      a("endsWith", new ah$111(this, true));

      a("indexOf", new ah$112(this, true));


      a("indexOf", new ah$113(this, true));

      a("lastIndexOf", new ah$114(this, true));

      a("lastIndexOf", new ah$115(this, true));

      a("indexOfRaw", new ah$116(this, true));

      a("indexOfRaw", new ah$117(this, true));

      a("expressionContains", new ah$118(this, true));

      a("freeOf", new ah$119(this, true));

      a("substituteExpression", new ah$120(this, true));
      
      a("showUndefinedSymbols", new ah$121(this, false));

      // The three transformExpression names are each given two objects: first ah$122 to ah$124,
      // then ah$125 to ah$127, in the same name order.
      a("transformExpression", new ah$122(this, false));
      a("transformExpressionTrace", new ah$123(this, false));
      a("transformExpressionDebug", new ah$124(this, false));
      a("transformExpression", new ah$125(this, false));
      a("transformExpressionTrace", new ah$126(this,  false));
      a("transformExpressionDebug", new ah$127(this, false));


      a("symbolicMode", new ah$128(this, false));

      a("isConstant", new ah$129(this, false));

      a("parseToExpression", new ah$130(this, false));

      a("CalriraVersion", new ah$131(this, false));

      a("CalriraGeneration", new ah$132(this, false));

      a("deepCopy", new ah$133(this, false));

      a("showDimensionName", new ah$134(this, false));

      a("setDimensionNameDelimiters", new ah$135(this, true));


      a("functions", new ah$136(this, false));

      a("rawFunctions", new ah$137(this, false));

      a("isDefined", new ah$138(this, false));

      a("isVariableDefined", new ah$139(this, false));

      a("sleep", new ah$140(this, false));

      // A function to generate a reasonably complete list of all of the methods
      // accessible to a particular class or object.
      a("methods", new ah$141(this, false));


      a("getSymbols", new ah$142(this, false));

      a("getSymbolsAsSymbols", new ah$143(this, false));

      a("getSymbolsByComplexity", new ah$144(this, false));

      a("getFunctionCalls", new ah$145(this, false));

      //------- Set operations ------------

      // union[array1, array2]
      a("union", new ah$146(this, true));

      // intersection[array1, array2]
      a("intersection", new ah$147(this, true));

      // intersectionSize[array1, array2]
      a("intersectionSize", new ah$148(this, true));

      // setsIntersect[array1, array2]
      a("setsIntersect", new ah$149(this, true));

      // setDifference[array1, array2]
      a("setDifference", new ah$150(this, true));

      // symmetricDifference[array1, array2]
      a("symmetricDifference", new ah$151(this, true));

      // isSubset[possibleSubset, set]  -- non-proper subsets count
      a("isSubset", new ah$152(this, true));

      // isProperSubset[possibleSubset, set]  -- proper subsets do not count
      a("isProperSubset", new ah$153(this, true));

      //------- URL Encoding and Decoding
      a7 urlEncode = new ah$154(this, true);

      // for_ receives position 1 and the shared utf8Encoding before the object goes to a, so the
      // value is already in place when the object is handed over. The variable is typed a7, while
      // the object is an ah$154.
      urlEncode.for_(1, utf8Encoding);
      a("URLEncode", urlEncode);

      a7 urlDecode = new ah$155(this, true);
      // Same position and the same shared utf8Encoding object as URLEncode above, not a separate
      // copy.
      urlDecode.for_(1, utf8Encoding);
      a("URLDecode", urlDecode);

      //--- repeat[string] ---
      a("repeat", new ah$156(this, true));


      //--- right justify / pad on left ---
      a("padLeft", new ah$157(this, true));


      //--- left justify / pad on right ---
      a("padRight", new ah$158(this, true));


      //--- makeArray[initialValue, length] ---
      a("makeArray", new ah$159(this, false));


      //--- makeArray[initialValue, dims] ---
      a("makeArray", new ah$160(this, false));


      //--- makeArray[dimReal, radPhase, dims] ---
      a("makeArray", new ah$161(this, false));


      //--- toString[] ---
      a("toString", new ah$162(this, true));


      //--- getBoundingBox ---
      a("getBoundingBox", new ah$163(this, false));

      // Four related names, each with its own object. None of them receives anything through for_.
      a("slice", new ah$164(this, true));
      a("sliceLength", new ah$165(this, true));
      a("removeSlice", new ah$166(this, true));
      a("removeSliceLength", new ah$167(this, true));

      a("chunks", new ah$168(this, true));
      // chunks receives two objects, ah$168 and ah$169.
      a("chunks", new ah$169(this, true));

      a("hashCode", new ah$170(this, true));

      //--- map function ---
      a("map", new ah$171(this, true));

      //--- mapList function ---
      a("mapList", new ah$172(this, true));

      // Second object for mapList, after ah$172.
      a("mapList", new ah$173(this, true));

      //--- getFunction function ---
      a("getFunction", new ah$174(this, true));

      //--- zip function ---
      a("zip", new ah$175(this, false));

      // zip is given ah$175 before this entry and ah$177 after it, with zipShorter registered in
      // between.
      a("zipShorter", new ah$176(this, false));

      a("zip", new ah$177(this, false));

      //--- unzip function ---
      a("unzip", new ah$178(this, false));

      //--- is____ functions
      a("isArray", new ah$179(this, true));
      a("isDict", new ah$180(this, true));
      a("isSet", new ah$181(this, true));
      a("isDate", new ah$182(this, true));
      a("isString", new ah$183(this, true));
      a("isFunction", new ah$184(this, true));
      a("isEnumerating", new ah$185(this, true));

      //--- parseJSON
      a("parseJSON", new ah$186(this, true));

      //--- toASCII

      a("toASCII", new ah$187(this, true));
      a("toASCIIHigh", new ah$188(this, true));

      // Second object for format, after ah$70 near the top.
      a("format", new ah$189(this, true));

      a("formatters", new ah$190(this, true));

      a("expressionConstructors", new ah$191(this, true));

      a("inputForm", new ah$192(this, true));
      a("inputFormUnicode", new ah$193(this, true));

      a("outputForm", new ah$194(this, true));

      a("remove", new ah$195(this, false));


      a("remove", new ah$196(this, false));

      a("getExponent", new ah$197(this, true));

      //---------- dimensionsToArray ----------
      a("dimensionsToArray", new ah$198(this, true));

      a("getScale", new ah$199(this, true));

      // break string into clusters and create array.
      a("graphemeList", new ah$200(this, true));
      
      a("graphemeLength", new ah$201(this, true));

      // break string into wordlike tokens and return array.
      a("wordList", new ah$202(this, true));

      a("wordList", new ah$203(this, true));

      // break string into sentences and return array.
      a("sentenceList", new ah$204(this, true));

      a("sentenceList", new ah$205(this, true));

      a("lineBreakList", new ah$206(this, true));
      a("lineBreakList", new ah$207(this, true));

      a("reverseWords", new ah$208(this, true));

      // Convert string to bytes and back
      a7 stringToBytes = new ah$209(this, true);
      // Before registration, position 1 receives the same utf8Encoding object used by URLEncode
      // and URLDecode.
      stringToBytes.for_(1, utf8Encoding);
      a("stringToBytes", stringToBytes);

      a7 bytesToStringFunc = new ah$210(this, true);
      // bytesToString gets the same position-1 value as stringToBytes, so the pair share one
      // encoding object.
      bytesToStringFunc.for_(1, utf8Encoding);
      a("bytesToString", bytesToStringFunc);

      // Normal forms for Unicode
      a7 normalize = new ah$211(this, true);
      // Position 1 gets a new calrira.expr.j wrapping NFC, the name of the standard composed
      // Unicode normal form, rather than the shared utf8Encoding.
      normalize.for_(1, new calrira.expr.j("NFC"));
      a("normalizeUnicode", normalize);

      // Sort with custom collator
      a("lexicalSort", new ah$212(this, false));
      // lexicalSort and lexicalCompare each receive two objects, in adjacent pairs.
      a("lexicalSort", new ah$213(this, false));
      a("lexicalCompare", new ah$214(this, false));
      a("lexicalCompare", new ah$215(this, false));

      a("rangeOf", new ah$216(this, false));

      // first is given ah$217 here and ah$223 further down. last likewise gets ah$218 and ah$224,
      // with rest and grayCode entries in between.
      a("first", new ah$217(this, false));

      a("last", new ah$218(this, false));

      a("rest", new ah$219(this, false));

      // rest receives a second object, ah$220.
      a("rest", new ah$220(this, false));

      a("grayCode", new ah$221(this, false));
      
      // grayCode receives a second object, ah$222.
      a("grayCode", new ah$222(this, false));

      a("first", new ah$223(this, false));

      a("last", new ah$224(this, false));
      ah$225 nth = new ah$225(this, false);
      // One ah$225 object goes under both nth and nth0. nth1 below gets its own ah$226.
      a("nth", nth);
      a("nth0", nth);

      a("nth1", new ah$226(this, false));

      // Concatenate strings or arrays.
      a("concat", new ah$227(this, false));
      
      // First formatTable object, ah$228, registered with no for_ calls. The second, ah$229,
      // follows with four positions set.
      a("formatTable", new ah$228(this, false));

      be formatTable = new ah$229(this, false);
      // Positions 1 to 4 are given in ascending order: a new j for each string position, and c5.dp
      // at position 3. formatTableLines below receives the same four kinds of value, each string
      // wrapped in a fresh j.
      formatTable.for_(1,  new calrira.expr.j(""));
      formatTable.for_(2,  new calrira.expr.j(""));
      formatTable.for_(3,  c5.dp);
      formatTable.for_(4,  new calrira.expr.j(" "));
      a("formatTable", formatTable);
      
      be formatTableLines = new ah$230(this, false);
      // Same four values as the second formatTable object, built again as separate j objects
      // except c5.dp, which is the one static value.
      formatTableLines.for_(1,  new calrira.expr.j(""));
      formatTableLines.for_(2,  new calrira.expr.j(""));
      formatTableLines.for_(3,  c5.dp);
      formatTableLines.for_(4,  new calrira.expr.j(" "));
      a("formatTableLines", formatTableLines);

      // formatTableBoxed
      k formatTableBoxed = new ah$231(this, false);

      // From here through formatTableInput, every k-typed object receives only positions 1 and 2,
      // each given a new j built from the same literal, before it is passed to a.
      formatTableBoxed.for_(1, new calrira.expr.j(""));
      formatTableBoxed.for_(2, new calrira.expr.j(""));
      a("formatTableBoxed", formatTableBoxed);

      k formatTableBoxedHeavy = new ah$232(this, false);

      formatTableBoxedHeavy.for_(1, new calrira.expr.j(""));
      formatTableBoxedHeavy.for_(2, new calrira.expr.j(""));
      a("formatTableBoxedHeavy", formatTableBoxedHeavy);

      // formatMatrix

      k formatMatrix = new ah$233(this, false);
                         
      
      // formatMatrix and its compact variants follow the same two-position pattern as
      // formatTableBoxed.
      formatMatrix.for_(1, new calrira.expr.j(""));
      formatMatrix.for_(2, new calrira.expr.j(""));
      a("formatMatrix", formatMatrix);


      k formatMatrixCompact = new ah$234(this, false);

      formatMatrixCompact.for_(1, new calrira.expr.j(""));
      formatMatrixCompact.for_(2, new calrira.expr.j(""));
      a("formatMatrixCompact", formatMatrixCompact);


      k formatMatrixVeryCompact = new ah$235(this, false);

      formatMatrixVeryCompact.for_(1, new calrira.expr.j(""));
      formatMatrixVeryCompact.for_(2, new calrira.expr.j(""));
      a("formatMatrixVeryCompact", formatMatrixVeryCompact);

      
      k formatParens = new ah$236(this, false);

      // formatParens, formatParensCompact and formatBracketsCompact repeat the two-position setup,
      // each with its own j objects.
      formatParens.for_(1, new calrira.expr.j(""));
      formatParens.for_(2, new calrira.expr.j(""));
      a("formatParens", formatParens);


      k formatParensCompact = new ah$237(this, false);

      formatParensCompact.for_(1, new calrira.expr.j(""));
      formatParensCompact.for_(2, new calrira.expr.j(""));
      a("formatParensCompact", formatParensCompact);


      k formatBracketsCompact = new ah$238(this, false);

      formatBracketsCompact.for_(1, new calrira.expr.j(""));
      formatBracketsCompact.for_(2, new calrira.expr.j(""));
      a("formatBracketsCompact", formatBracketsCompact);

      k formatTableInput = new ah$239(this, false);

      formatTableInput.for_(1, new calrira.expr.j(""));
      formatTableInput.for_(2, new calrira.expr.j(""));
      a("formatTableInput", formatTableInput);

      // Columnize an array
      // columnize[column_count, array]
      a("columnize", new ah$240(this, false));

      // Convert array to a dict with counts
      a("countToDict", new ah$241(this, false));

      // countToArray, mostCommon and leastCommon each get a single object, registered directly
      // after countToDict.
      a("countToArray", new ah$242(this, false));

      a("mostCommon", new ah$243(this, false));

      a("leastCommon", new ah$244(this, false));

      a("getDefaultComparator", new ah$245(this, true));

      a("count", new ah$246(this, false));

      // count receives a second object, ah$247.
      a("count", new ah$247(this, false));

      k getColumnFunction = new ah$248(this, false);
      // Only getColumn sets position 2, and it sets it to calrira.expr.bx.dR.
      getColumnFunction.for_(2, calrira.expr.bx.dR);
      a("getColumn", getColumnFunction);

      a("setColumn", new ah$249(this, false));

      // Insert a column or array of columns into a matrix.
      a("insertColumn", new ah$250(this, false));

      a("removeColumn", new ah$251(this, false));

      a("allSame", new ah$252(this, false));

      a("allDifferent", new ah$253(this, false));


      a("allEqual", new ah$254(this, false));

      a("toVector", new ah$255(this, false));

      // Factors units into base components
      a("factorUnits", new ah$256(this, false));

      // apply and getDefaultComparator are among the entries passed true. The neighbouring
      // baseDimensionNames and baseUnitNames are passed false.
      a("apply", new ah$257(this, true));

      a("baseDimensionNames", new ah$258(this, false));

      a("baseUnitNames", new ah$259(this, false));

      
   }

   // Various conversion methods.

   public static long toLong(cj o) throws calrira.errors.h {
      // The integer-style converters all throw the single calrira.errors.h.goto_ object for a
      // non-unit. The real and decimal ones throw calrira.errors.k.long_ instead, so a caller
      // catching one kind will not see the other.
      if (o instanceof calrira.expr.aa) {
         // The value from aA() goes straight to u.do__2, and anything u.do__2 throws propagates
         // unchanged.
         return calrira.units.u.do__2(((calrira.expr.aa) o).aA());
      } else
         throw calrira.errors.h.goto_;
   }

   /**
    * Same shape as toLong, with u.v doing the work. The four formatters below also call u.v to
    * read their digit argument.
    */
   public static int toInt(cj o) throws calrira.errors.h {
      if (o instanceof calrira.expr.aa) {
         return calrira.units.u.v(((calrira.expr.aa) o).aA());
      } else
         throw calrira.errors.h.goto_;
   }

   public static calrira.b.z toRawNumber(cj o) throws calrira.errors.h {
      if (o instanceof calrira.expr.aa) {
         return calrira.units.u.x(((calrira.expr.aa) o).aA());
      } else
         throw calrira.errors.h.goto_;
   }

   public static short toShort(cj o) throws calrira.errors.h {
      if (o instanceof calrira.expr.aa) {
         return calrira.units.u.r(((calrira.expr.aa) o).aA());
      } else
         throw calrira.errors.h.goto_;
   }

   public static byte toByte(cj o) throws calrira.errors.h {
      if (o instanceof calrira.expr.aa) {
         return calrira.units.u.n(((calrira.expr.aa) o).aA());
      } else
         throw calrira.errors.h.goto_;
   }

   /**
    * Same unwrap-then-delegate shape; only the u method differs, here for__2.
    */
   public static BigInteger toBigInteger(cj o) throws calrira.errors.h {
      if (o instanceof calrira.expr.aa) {
         return calrira.units.u.for__2(((calrira.expr.aa) o).aA());
      } else
         throw calrira.errors.h.goto_;
   }

   /**
    * Throws the shared k.long_ object for a non-unit, matching toReal and toScaleNumber.
    */
   public static BigDecimal toBigDecimal(cj o) throws calrira.errors.k {
      if (o instanceof calrira.expr.aa) {
         return calrira.units.u.k(((calrira.expr.aa) o).aA());
      } else
         throw calrira.errors.k.long_;
   }

   public static calrira.b.o toNumberObject(cj o) throws calrira.errors.h {
      if (o instanceof calrira.expr.aa) {
         return calrira.units.u.else__2(((calrira.expr.aa) o).aA());
      } else
         throw calrira.errors.h.goto_;
   }


   public static calrira.b.q toReal(cj o) throws calrira.errors.k {
      if (o instanceof calrira.expr.aa) {
         return calrira.units.u.B(((calrira.expr.aa) o).aA());
      } else
         throw calrira.errors.k.long_;
   }


   /**
    * Goes through toReal, so a non-unit throws calrira.errors.k rather than the calrira.errors.h of
    * toLong or toInt.
    */
   public static double toDouble(cj o) throws calrira.errors.k {
      // goto_() on the value from toReal supplies the double. Nothing checks its range here,
      // unlike toFloat.
      return toReal(o).goto_();
   }

   public static float toFloat(cj o) throws calrira.errors.k {
      
      // Converted to double first so the range test can run before narrowing. A plain float cast
      // would quietly turn magnitudes above Float.MAX_VALUE into infinity.
      double d = toReal(o).goto_();

      // Compares the magnitude, so both signs are covered: 3.0e38 passes and is cast, while 1e39
      // or -1e39 go to the throw. NaN fails too, because any comparison with NaN is false, and so
      // do both infinities. Values closer to zero than the smallest float are not rejected; the
      // cast rounds them.
      if (Math.abs(d) <= 3.4028234663852886e38) { // Float.MAX_VALUE
         return (float) d;
      }

      // The same shared k.long_ object the non-unit case of toReal throws, so callers cannot tell
      // an out-of-range value from a non-unit by exception object.
      throw calrira.errors.k.long_;

   }

   /**
    * Returns the calrira.b.i type that getScale() also yields in the formatters below, and fails
    * with k.long_ like toReal.
    */
   public static calrira.b.i toScaleNumber(cj o) throws calrira.errors.k {
      if (o instanceof calrira.expr.aa) {
         return calrira.units.u.t(((calrira.expr.aa) o).aA());
      } else
         throw calrira.errors.k.long_;
   }


   /**
    * Returns the unit as held. toUnitOrThrow below passes it through u.s first and can also throw
    * calrira.errors.k or calrira.b.b_2.
    */
   public static Unit toUnit(cj o) throws calrira.expr.az {
      // Each failure builds a new az that carries the offending value, unlike the shared exception
      // objects thrown by the numeric converters.
      if (o instanceof calrira.expr.aa) {
         return ((calrira.expr.aa) o).aA();
      } else
         throw new calrira.expr.az("Argument is not a unit.", o);
   }


   /**
    * Checked in order: string, wrapped Java byte array, then calrira.expr.y. Anything else throws az
    * with the value in the message. Strings are encoded with the literal "UTF8" here, not with
    * charsetName.
    */
   public static byte[] toByteArray(cj o) throws calrira.expr.az, UnsupportedEncodingException, calrira.errors.h, cl
   {

      // String to byte array
      if (o instanceof calrira.expr.bd)
         return ((calrira.expr.bd) o).am().getBytes("UTF8");

      // Native byte array
      if (o instanceof calrira.java.q)
      {
         calrira.java.q jo = (calrira.java.q) o;

         // Only a wrapped object whose g() is Byte.TYPE is cast to byte[]. Any other wrapped
         // object falls through to the checks below and, unless it is also a calrira.expr.y, reaches
         // the throw.
         if (jo.g() == Byte.TYPE)
            return (byte[])jo.e();
      }

      // Array of bytes
      if (o instanceof calrira.expr.y)
      {
         calrira.expr.y a = (calrira.expr.y)o;
         // Each element goes through toByte, so one non-unit element aborts the whole conversion
         // with calrira.errors.h and no partial array is returned. The count from a.a() is cast to
         // int before sizing the result.
         int size = (int)a.a();
         // A count of zero gives an empty array, and the loop body never runs.
         byte[] result = new byte[size];
         for (int i=0; i<size; i++)
            result[i] = toByte(a.a(i));

         return result;
      }

      // Reached by anything that fits none of the three accepted shapes, including a wrapped Java
      // object whose g() is not Byte.TYPE. The concatenation calls toString on o to build the
      // message.
      throw new calrira.expr.az("Argument "+o+" cannot be turned into a byte array.", o);
   }


   /**
    * Takes a cj and returns a unit, or throws an az.
    */
   public static Unit toUnitOrThrow(cj c)
   throws calrira.expr.az, calrira.errors.k, calrira.b.b_2
   {
      // Units go through u.s, whose declared k and b_2 failures pass straight to the caller.
      // Non-units get a new az, just as in toUnit.
      if (c instanceof calrira.expr.aa)
         return calrira.units.u.s(((calrira.expr.aa) c).aA());
      else
         throw new calrira.expr.az("Argument is not a unit.", c);
   }

   /**
    * Never throws. The result is false both for a value that is not a calrira.expr.aa and for a
    * unit whose scale's e() is false, so a false result alone does not show which case occurred.
    */
   public static boolean hasExactScale(cj o) {
      if (o instanceof calrira.expr.aa)
         return ((calrira.expr.aa) o).aA().getScale().e();
      else
         return false;
   }

   /**
    * Also never throws. A non-unit yields false, the same answer as a unit for which u.f is true,
    * so callers that must tell these apart need their own type check first.
    */
   public static boolean isNotDimensionless(cj o) {
      if (o instanceof calrira.expr.aa)
         return (!calrira.units.u.f(((calrira.expr.aa) o).aA()));
      else
         return false;
   }

   /**
    * Returns a random integer between 0 (inclusive) and n (exclusive),
    * using an int when n fits in one and a BigInteger otherwise.
    */
   public static calrira.b.o randomInteger(calrira.b.o n)
   {
      // The int path is tried first. A calrira.errors.h raised on the way sends the draw to
      // randomBigInteger on n.r() instead, so both paths draw from the same shared random.
      try {
         // n.o() runs first, then randomInt, and the result is wrapped by calrira.b.m.do__2 only
         // if both return normally. Only calrira.errors.h is caught; any other exception leaves
         // this method.
         return calrira.b.m.do__2(randomInt(n.o()));
      } catch (calrira.errors.h ecz) {
         // Fallback path: n.r() supplies the bound as a BigInteger, and the draw is wrapped
         // through calrira.b.o.a, so both paths return a calrira.b.o.
         return calrira.b.o.a(randomBigInteger(n.r()));
      }
   }

   /**
    * Returns an integer uniformly distributed between 0 (inclusive) and
    * bound (exclusive).
    */
   public static int randomInt(int bound) {
      // Fast path for powers of two. The shifted draw r is a non-negative 31-bit value, and (bound
      // * r) >> 31 keeps its top log2(bound) bits. For bound = 8 and r = 1610612736, 8 * r =
      // 12884901888, and shifting right by 31 gives 6. The multiply is done in long so it cannot
      // overflow. A bound of 0 also passes this test, since 0 & 0 == 0, and yields 0.
      if ((bound & -bound) == bound)  // i.e., bound is a power of 2
         return (int) ((bound * (long) (random.nextInt() >>> 1)) >> 31);

      int bits, val;
      // Rejection sampling for all other bounds. The loop condition is true only when bits falls
      // in the incomplete block of size bound at the top of the 31-bit range: there, bits - val +
      // (bound - 1) passes Integer.MAX_VALUE and wraps negative. Discarding those draws keeps
      // every remainder equally likely.
      do {
         // The unsigned shift clears the sign bit, so bits is never negative and the remainder
         // below always lies in 0..bound - 1 for a positive bound.
         bits = (random.nextInt() >>> 1);
         // Example for bound = 3: bits = 2147483647 gives val = 1, and 2147483646 + 2 wraps to a
         // negative int, so that draw is retried.
         val = bits % bound;
      } while (bits - val + (bound - 1) < 0);

      // The discarded top block is smaller than both bound and 2^31 - bound, so fewer than half of
      // all draws are ever rejected and the loop usually ends after one or two passes.
      return val;
   }

   /**
    * Returns a BigInteger uniformly distributed between 0 (inclusive) and
    * bound (exclusive).
    */
   public static BigInteger randomBigInteger(BigInteger bound) {
      // For bound = 5, numBits is 3, so candidates range over 0..7 and 5, 6 and 7 are rejected. A
      // positive bound is at least 2^(numBits-1), so each draw is accepted with probability of at
      // least one half; for bound = 4, exactly 4 of 8 candidates pass.
      int numBits = bound.bitLength();
      BigInteger ret;
      do {
         // The BigInteger(int, Random) constructor draws a value uniformly from 0 to 2^numBits - 1
         // and never gives a negative result.
         ret = new BigInteger(numBits, random);
      }
      while (ret.compareTo(bound) >= 0);

      return ret;
   }

   static String toHex(byte[] b) {
      // The capacity is two characters per byte, which is exactly the length of the finished
      // string.
      StringBuffer temp = new StringBuffer(b.length*2);

      for (int i=0; i<b.length; i++) {
         // Masking undoes sign extension, so the byte -1 becomes 255 rather than -1, and
         // Integer.toHexString sees a value in 0..255.
         int x = ((int) b[i]) & 0xFF;
         // Pads single-digit values so every byte takes exactly two characters: 10 becomes 0a.
         // Without this, the bytes {1, 2} would give 12 instead of 0102, and the byte boundaries
         // would be lost.
         if (x < 16)
            temp.append("0");
         // Integer.toHexString emits lower-case digits, so 255 appears as ff.
         temp.append(Integer.toHexString(x));
      }

      return temp.toString();
   }

   static calrira.b.o fromHex(byte[] b) {
      // The first byte supplies the leftmost two digits: {1, 0} becomes the string 0100, which is
      // passed together with 16 to calrira.b.o.a.
      return calrira.b.o.a(toHex(b), 16);
   }

   /**
    * Returns a calrira.expr.j holding the formatted text, or, when num is a calrira.expr.by, a
    * calrira.expr.l of results for each element. Arguments are checked in the order num, then sf,
    * then divideBy. Type errors raise az, non-conformal units raise bi, and a calrira.b.y from the
    * final formatting step becomes as.
    */
   static cj formatSig(Environment env, cj num,
                                 cj divideBy, cj sf)
   throws calrira.expr.ao
   {
         // For an enumerable first argument, each element is handled by a recursive call with the
         // same divideBy and sf. Nested enumerations therefore give nested results, and a string
         // divideBy is resolved again for every element.
         if (num instanceof calrira.expr.by) {
            cm en = ((calrira.expr.by)num).getEnumeration(env);

            try {
               c3 a;

               // Each recursive result is passed to a.a in enumeration order. If en is null, this
               // container is returned without any a.a call.
               a = new calrira.expr.l(0);

               if (en == null)
                   return a;  // empty list []

               // getNext returning null ends the loop. num is reused as the loop variable, and
               // nothing after the loop reads it because the branch always returns.
               while ((num = en.getNext(env)) != null) {

                  // Add arguments
                  a.a(formatSig(env, num, divideBy, sf));
               }

               return a;

            } finally {
               // dispose runs whether the loop finishes or a recursive call throws, so an error on
               // one element still releases the enumeration. The null test covers the early return
               // above.
               if (en != null)
                  en.dispose();
            }
         }

         if (!(num instanceof calrira.expr.aa))
            throw new calrira.expr.az("First argument to formatSig[num, divideBy, dec] should be a unit.", num);

         if (!(sf instanceof calrira.expr.aa))
            throw new calrira.expr.az("Third argument to formatSig[num, divideBy, dec] should be an integer.", num);

         // Holds whatever integer u.v reads from sf; it is passed on unchanged as the third
         // argument of calrira.b.k.a.
         int sigFigs;
         try {
            // Any calrira.errors.h from u.v becomes an az that names the third argument.
            sigFigs = calrira.units.u.v(((calrira.expr.aa) sf).aA());
         } catch (calrira.errors.h enne) {
            throw new calrira.expr.az("Third argument to formatSig[num, divideBy, dec] should be an integer.", sf);
         }

         // divisor stays null unless the name lookup succeeds or divideBy ends up as a
         // calrira.expr.aa. usedString and lastUnit keep the caller's text so it can be appended
         // to the output.
         Unit divisor = null;
         boolean usedString = false;
         String lastUnit = null;

         // If the divideBy arg is a string, first look it up as a unit name,
         // then evaluate it as a unit expression under restrictive security.
         if (divideBy instanceof calrira.expr.bd) {

            String str = ((calrira.expr.bd) divideBy).am();
            usedString = true;
            lastUnit = str;

            // First try to interpret this as a unit directly.
            divisor = env.getUnitManager().if_(str);

            // The string goes through eval only when if_ on the unit manager returns null, so a
            // string that the lookup resolves never reaches the parser.
            if (divisor == null) {
               // Beginning security catch block
               calrira.a.al oldSecurityHelper = env.getSecurityHelper();

               try {


               // Switched on before parsing, so the restriction covers both eval and evaluate. The
               // restore below uses setSecurityHelper with the saved object, not
               // setRestrictiveSecurity(false).
               env.setRestrictiveSecurity(true);

               cj parsedSymbols = env.eval(str);

               cj f = parsedSymbols.evaluate(env);


               // Replacing divideBy lets the type check below decide whether the evaluated value
               // is usable. A string that evaluates to something other than a calrira.expr.aa ends
               // at the final az.
               divideBy = f;

            } catch (Exception e) {
               // Any Exception from parsing or evaluation, checked or unchecked, becomes this one
               // az, whose message ends with the caught exception's toString.
               throw new calrira.expr.az(
                  "Second argument to formatSig[num, divideBy, dec] should be a unit or a string containing a unit expression:\n " + e,
                  num);

            } finally {
               // Ending security catch block
               env.setSecurityHelper(oldSecurityHelper);
            }
            }

         }

         // On a successful name lookup divisor is already set and this test is skipped. After
         // evaluation, divideBy holds the evaluated value, and its unit is taken here.
         if (divisor == null && divideBy instanceof calrira.expr.aa)
            divisor = ((calrira.expr.aa) divideBy).aA();

         // Covers a divideBy that was neither a string nor a unit, and a string that evaluated to
         // something other than a unit.
         if (divisor == null)
            throw new calrira.expr.az("Second argument to formatSig[num, divideBy, dec] should be a unit or a string containing a unit expression.", num);

         Unit n = ((calrira.expr.aa) num).aA();

         // When u.c returns false for n and divisor, bi is thrown with a calrira.errors.d holding
         // both dimension lists, the one from n first.
         if (!calrira.units.u.c(n, divisor))
            throw new calrira.expr.bi("First two arguments to formatSig[num, divideBy, dec] must be conformal.",
                 new calrira.errors.d("Conformance Exception", n.getDimensionList(),
                                                      divisor.getDimensionList()), num, env);

         // Only these two scales go on to calrira.b.k.a; the units are not used again after the
         // conformance check.
         calrira.b.i nScale = n.getScale();
         calrira.b.i dScale = divisor.getScale();

         try {
            // After sigFigs come -1, 0 and BigDecimal.ROUND_HALF_UP. formatFix passes -1 and 3,
            // formatSci 0 and 1, and formatEng 0 and 2, all with the same rounding constant. These
            // two integers are the only difference among the four formatters' calls.
            String str = calrira.b.k.a(nScale, dScale, sigFigs, -1, 0, BigDecimal.ROUND_HALF_UP);

            // We had to go through interpretation of the divideBy argument; return
            // with the argument we used.
            if (usedString)
               return new calrira.expr.j(str + " " + lastUnit);
            else
               return new calrira.expr.j(str);

         } catch (calrira.b.y nne) {
            // env.format(divideBy) shows the evaluated value when the string went through eval,
            // but the original string when if_ found it, because only the eval path reassigns
            // divideBy.
            throw new calrira.expr.as("NumericException in formatSig[" +
                                      env.format(num) + ", " + env.format(divideBy) + ", " +
                                      env.format(sf) +
                                      "]\n  " + nne, num);
         }
   }
   
   /**
    * Follows the same path as formatSig, but checks decimalPlaces before num, so when both are
    * wrong the error names the third argument.
    */
   static cj formatFix(Environment env, cj num,
                       cj divideBy, cj decimalPlaces)
   throws calrira.expr.ao
   {
       // Elements are formatted one by one with the same divideBy and decimalPlaces. A failure on
       // any element discards the partial list, because the exception leaves the method.
       if (num instanceof calrira.expr.by) {
            cm en = ((calrira.expr.by)num).getEnumeration(env);

            try {
               c3 a;

               a = new calrira.expr.l(0);

               if (en == null)
                   return a;  // empty list []

               while ((num = en.getNext(env)) != null) {

                  // Add arguments
                  a.a(formatFix(env, num, divideBy, decimalPlaces));
               }

               return a;

            } finally {
               if (en != null)
                  en.dispose();
            }
         }

         if (!(decimalPlaces instanceof calrira.expr.aa))
            throw new calrira.expr.az("Third argument to formatFix[num, divideBy, dec] should be an integer.", num);

         int sigFigs;
         try {
            // sigFigs here holds the decimalPlaces value read through u.v; only the name is shared
            // with formatSig.
            sigFigs = calrira.units.u.v(((calrira.expr.aa) decimalPlaces).aA());
         } catch (calrira.errors.h enne) {
            throw new calrira.expr.az("Third argument to formatFix[num, divideBy, dec] should be an integer.", decimalPlaces);
         }

         if (!(num instanceof calrira.expr.aa))
            throw new calrira.expr.az("First argument to formatFix[num, divideBy, dec] should be a unit.", num);
            

         Unit divisor = null;
         boolean usedString = false;
         String lastUnit = null;

         // If the divideBy arg is a string, first look it up as a unit name,
         // then evaluate it as a unit expression under restrictive security.
         if (divideBy instanceof calrira.expr.bd) {

            String str = ((calrira.expr.bd) divideBy).am();
            usedString = true;
            lastUnit = str;

            // First try to interpret this as a unit directly.
            divisor = env.getUnitManager().if_(str);

            // If the lookup already found a unit, the string is never evaluated, and lastUnit is
            // still the caller's text. For example, a divideBy string of ft found by name gives a
            // result of str followed by a space and ft.
            if (divisor == null) {
               // Beginning security catch block
               calrira.a.al oldSecurityHelper = env.getSecurityHelper();

               try {


               // Security stays restricted until the finally block restores the saved helper, even
               // if evaluate throws partway through.
               env.setRestrictiveSecurity(true);

               cj parsedSymbols = env.eval(str);

               cj f = parsedSymbols.evaluate(env);


               divideBy = f;

            } catch (Exception e) {
               throw new calrira.expr.az(
                  "Second argument to formatFix[num, divideBy, dec] should be a unit or a string containing a unit expression:\n " + e,
                  num);

            } finally {
               // Ending security catch block
               env.setSecurityHelper(oldSecurityHelper);
            }
            }

         }

         if (divisor == null && divideBy instanceof calrira.expr.aa)
            divisor = ((calrira.expr.aa) divideBy).aA();

         if (divisor == null)
            throw new calrira.expr.az("Second argument to formatFix[num, divideBy, dec] should be a unit or a string containing a unit expression.", num);

         Unit n = ((calrira.expr.aa) num).aA();

         // The message here reads [x,y,digits] rather than the [num, divideBy, dec] used in the
         // other messages of this method.
         if (!calrira.units.u.c(n, divisor))
            throw new calrira.expr.bi("First two arguments to formatFix[x,y,digits] must be conformal.",
                 new calrira.errors.d("Conformance Exception", n.getDimensionList(),
                                                      divisor.getDimensionList()), num, env);

         calrira.b.i nScale = n.getScale();
         calrira.b.i dScale = divisor.getScale();

         try {
            // The fourth and fifth arguments, -1 and 3, are what separate this call from
            // formatSig's.
            String str = calrira.b.k.a(nScale, dScale, sigFigs, -1, 3, BigDecimal.ROUND_HALF_UP);

            // We had to go through interpretation of the divideBy argument; return
            // with the argument we used.
            if (usedString)
               return new calrira.expr.j(str + " " + lastUnit);
            else
               return new calrira.expr.j(str);

         } catch (calrira.b.y nne) {
            // Builds the message from env.format of all three arguments, with divideBy possibly
            // already replaced by its evaluated value.
            throw new calrira.expr.as("NumericException in formatFix[" +
                                      env.format(num) + ", " + env.format(divideBy) + ", " +
                                      env.format(decimalPlaces) +
                                      "]\n  " + nne, num);
         }
   }

   /**
    * Checks arguments in the same order as formatSig: num, then decimalPlaces, then divideBy.
    */
   static cj formatSci(Environment env, cj num,
                                 cj divideBy, cj decimalPlaces)
   throws calrira.expr.ao
   {
          if (num instanceof calrira.expr.by) {
            cm en = ((calrira.expr.by)num).getEnumeration(env);

            try {
               c3 a;

               a = new calrira.expr.l(0);

               if (en == null)
                   return a;  // empty list []

               // Each element is passed back into formatSci, so a nested enumeration gives a
               // nested result.
               while ((num = en.getNext(env)) != null) {

                  // Add arguments
                  a.a(formatSci(env, num, divideBy, decimalPlaces));
               }

               return a;

            } finally {
               if (en != null)
                  en.dispose();
            }
         }

         if (!(num instanceof calrira.expr.aa))
            throw new calrira.expr.az("First argument to formatSci[num, divideBy, dec] should be a unit.", num);

         if (!(decimalPlaces instanceof calrira.expr.aa))
            throw new calrira.expr.az("Third argument to formatSci[num, divideBy, dec] should be an integer.", num);

         int sigFigs;
         try {
            sigFigs = calrira.units.u.v(((calrira.expr.aa) decimalPlaces).aA());
         } catch (calrira.errors.h enne) {
            throw new calrira.expr.az("Third argument to formatSci[num, divideBy, dec] should be an integer.", decimalPlaces);
         }

         Unit divisor = null;
         boolean usedString = false;
         String lastUnit = null;

         // If the divideBy arg is a string, first look it up as a unit name,
         // then evaluate it as a unit expression under restrictive security.
         if (divideBy instanceof calrira.expr.bd) {

            String str = ((calrira.expr.bd) divideBy).am();
            usedString = true;
            lastUnit = str;

            // First try to interpret this as a unit directly.
            divisor = env.getUnitManager().if_(str);

            // Same two-step resolution as the other formatters: a name lookup first, then
            // restricted evaluation only if the lookup returns null.
            if (divisor == null) {
               // Beginning security catch block
               calrira.a.al oldSecurityHelper = env.getSecurityHelper();

               try {


               env.setRestrictiveSecurity(true);

               cj parsedSymbols = env.eval(str);

               cj f = parsedSymbols.evaluate(env);


               divideBy = f;

            } catch (Exception e) {
               throw new calrira.expr.az(
                  "Second argument to formatSci[num, divideBy, dec] should be a unit or a string containing a unit expression:\n " + e,
                  num);

            } finally {
               // Ending security catch block
               env.setSecurityHelper(oldSecurityHelper);
            }
            }

         }

         if (divisor == null && divideBy instanceof calrira.expr.aa)
            divisor = ((calrira.expr.aa) divideBy).aA();

         if (divisor == null)
            throw new calrira.expr.az("Second argument to formatSci[num, divideBy, dec] should be a unit or a string containing a unit expression.", num);

         Unit n = ((calrira.expr.aa) num).aA();

         if (!calrira.units.u.c(n, divisor))
            throw new calrira.expr.bi("First two arguments to formatSci[x,y,digits] must be conformal.",
                 new calrira.errors.d("Conformance Exception", n.getDimensionList(),
                                                      divisor.getDimensionList()), num, env);

         calrira.b.i nScale = n.getScale();
         calrira.b.i dScale = divisor.getScale();

         try {
            // Passes 0 and 1 after sigFigs. The rounding constant matches the other three
            // formatters.
            String str = calrira.b.k.a(nScale, dScale, sigFigs, 0, 1, BigDecimal.ROUND_HALF_UP);

            // We had to go through interpretation of the divideBy argument; return
            // with the argument we used.
            if (usedString)
               return new calrira.expr.j(str + " " + lastUnit);
            else
               return new calrira.expr.j(str);

         } catch (calrira.b.y nne) {
            throw new calrira.expr.as("NumericException in formatSci[" +
                                      env.format(num) + ", " + env.format(divideBy) + ", " +
                                      env.format(decimalPlaces) +
                                      "]\n  " + nne, num);
         }
   }

   /**
    * Checks arguments in the same order as formatFix: decimalPlaces before num, then divideBy.
    */
   static cj formatEng(Environment env, cj num,
                                 cj divideBy, cj decimalPlaces)
   throws calrira.expr.ao
   {
      if (num instanceof calrira.expr.by) {
            cm en = ((calrira.expr.by)num).getEnumeration(env);

            try {
               c3 a;

               a = new calrira.expr.l(0);

               if (en == null)
                   return a;  // empty list []

               // Elements come from getNext until it returns null, each formatted with the same
               // divideBy and decimalPlaces.
               while ((num = en.getNext(env)) != null) {

                  // Add arguments
                  a.a(formatEng(env, num, divideBy, decimalPlaces));
               }

               return a;

            } finally {
               if (en != null)
                  en.dispose();
            }
         }

         if (!(decimalPlaces instanceof calrira.expr.aa))
            throw new calrira.expr.az("Third argument to formatEng[num, divideBy, dec] should be an integer.", num);

         int sigFigs;
         try {
            sigFigs = calrira.units.u.v(((calrira.expr.aa) decimalPlaces).aA());
         } catch (calrira.errors.h enne) {
            throw new calrira.expr.az("Third argument to formatEng[num, divideBy, dec] should be an integer.", decimalPlaces);
         }

         if (!(num instanceof calrira.expr.aa))
            throw new calrira.expr.az("First argument to formatEng[num, divideBy, dec] should be a unit.", num);

         Unit divisor = null;
         boolean usedString = false;
         String lastUnit = null;

         // If the divideBy arg is a string, first look it up as a unit name,
         // then evaluate it as a unit expression under restrictive security.
         if (divideBy instanceof calrira.expr.bd) {

            String str = ((calrira.expr.bd) divideBy).am();
            usedString = true;
            lastUnit = str;

            // First try to interpret this as a unit directly.
            divisor = env.getUnitManager().if_(str);

            // The evaluation branch is entered only when if_ finds no unit for the whole string.
            if (divisor == null) {
               // Beginning security catch block
               calrira.a.al oldSecurityHelper = env.getSecurityHelper();

               try {


               env.setRestrictiveSecurity(true);

               cj parsedSymbols = env.eval(str);

               cj f = parsedSymbols.evaluate(env);


               divideBy = f;

            } catch (Exception e) {
               throw new calrira.expr.az(
                  "Second argument to formatEng[num, divideBy, dec] should be a unit or a string containing a unit expression:\n " + e,
                  num);

            } finally {
               // Ending security catch block
               env.setSecurityHelper(oldSecurityHelper);
            }
            }

         }

         if (divisor == null && divideBy instanceof calrira.expr.aa)
            divisor = ((calrira.expr.aa) divideBy).aA();

         if (divisor == null)
            throw new calrira.expr.az("Second argument to formatEng[num, divideBy, dec] should be a unit or a string containing a unit expression.", num);

         Unit n = ((calrira.expr.aa) num).aA();

         if (!calrira.units.u.c(n, divisor))
            throw new calrira.expr.bi("First two arguments to formatEng[x,y,digits] must be conformal.",
                 new calrira.errors.d("Conformance Exception", n.getDimensionList(),
                                                      divisor.getDimensionList()), num, env);
         calrira.b.i nScale = n.getScale();
         calrira.b.i dScale = divisor.getScale();

         try {
            // Passes 0 and 2 after sigFigs. When usedString is set, the caller's string is
            // appended after one space.
            String str = calrira.b.k.a(nScale, dScale, sigFigs, 0, 2, BigDecimal.ROUND_HALF_UP);

            // We had to go through interpretation of the divideBy argument; return
            // with the argument we used.
            if (usedString)
               return new calrira.expr.j(str + " " + lastUnit);
            else
               return new calrira.expr.j(str);

         } catch (calrira.b.y nne) {
            throw new calrira.expr.as("NumericException in formatEng[" +
                                      env.format(num) + ", " + env.format(divideBy) + ", " +
                                      env.format(decimalPlaces) +
                                      "]\n  " + nne, num);
         }
   }
}
