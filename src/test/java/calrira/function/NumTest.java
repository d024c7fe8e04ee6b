/*
 * Tests random numbers, bit functions, unit queries, numeric formatting, display settings and
 * table layouts through the command-line runner.
 */
package calrira.function;

import calrira.Run;
import org.junit.Test;

import static org.junit.Assert.*;

public class NumTest {
  static final String R = "[random[], random[6], randomBits[70], randomFloat[1 m, 2 m], randomGaussian[5, 1]]";

  @Test
  public void random() {
    // Seeding 7 again reproduces the same array, so the equality holds; the later checks keep
    // random[6] below 6 and randomFloat within 1 m to 2 m.
    assertEquals("true\ntrue\ntrue\ntrue", Run.e("randomSeed[7]; a = " + R + "; randomSeed[7]; a == " + R,
      "a@1 < 6", "a@3 >= 1 m", "a@3 < 2 m"));
    assertTrue(Run.e("random[2.5]").contains("Expected an integer"));
  }

  @Test
  public void bits() {
    assertEquals("8\n1\nfalse\nff\n-1010\n3 m\n[1, \"a\"]", Run.e("bitLength[255]", "getBit[5, 2]", "getBitBool[5, 1]",
      "oldToString[255, 16]", "newToString[-10, 2]", "oldToString[3 m]", "toString[[1, \"a\"]]"));
  }

  @Test
  public void units() {
    // getExponent reads one dimension by name, so a newton's time exponent is -2; getScale[3 km]
    // gives 3000 because scales are stored in base units.
    assertEquals("[\"N\"]\n[[\"acre\", 4046.8564224 m^2]]\n1609.344 m\n-2\n[2, 1, -2, 0, 0, 0, 0, 0, 0]\n3000\n"
      + "[2, [[\"m\", 1], [\"kg\", 1], [\"s\", -2]]]\n[\"time\", \"s\", [\"force\", 1 m kg s^-2]]",
      Run.e("units[1 N]", "unitsWithValues[\"area\"]", "unit[\"mile\"]", "getExponent[1 N, \"time\"]",
      "dimensionsToArray[1 J]", "getScale[3 km]", "factorUnits[2 N]",
      "[baseDimensionNames[]@2, baseUnitNames[]@2, dimensionsWithValues[]@13]"));
    assertTrue(Run.e("units[\"zz\"]").contains("Unknown dimension zz"));
    assertTrue(Run.e("getExponent[1 m, \"zz\"]").contains("Unknown base dimension zz"));
  }

  @Test
  public void formats() {
    // formatSig converts 1 mile to km with four significant digits; formatEng keeps the exponent a
    // multiple of three, so 12345 gives 12.3e3.
    assertEquals("1.609 km\n0.333\n1.23e4\n12.3e3\n[\"1.00 m\", \"0.610 m\"]", Run.e("formatSig[1 mile, \"km\", 4]",
      "formatFix[1/3, 1, 3]", "formatSci[12345, 1, 3]", "formatEng[12345, 1, 3]", "formatSig[[1 m, 2 ft], \"m\", 3]"));
    assertTrue(Run.e("formatSig[1 m, \"s\", 3]").contains("must be conformal"));
    assertTrue(Run.e("formatSig[1, 1, 2.5]").contains("Third argument to formatSig[num, divideBy, dec] should be an integer."));
  }

  @Test
  public void settings() {
    // The settings outlast the call, so the finally block below sets the static fields back
    // directly rather than through Run.e.
    try {
      // With rationalAsFloat, 1/3 keeps its exact form and adds the approximation; 3 N shows its
      // base units followed by the dimension name between the chosen delimiters.
      assertEquals("5\n0.33333 (approx.)\n10e24 (approx.)\n1 j\n1/3 (approx. 0.33333)\n3 m kg s^-2<force>", Run.e(
        "setPrecision[5]; getPrecision[]", "showApproximations[true]; 1/3.0", "setEngineering[true]; 1.0e25",
        "showApproximations[false]; setImaginarySymbol[\"j\"]; (-1)^(1/2)", "rationalAsFloat[true]; 1/3",
        "showDimensionName[true]; setDimensionNameDelimiters[\"<\", \">\"]; 3 N"));
    } finally {
      calrira.b.k.P = 20;
      calrira.b.k.E = calrira.b.k.A = calrira.b.k.F = false;
      calrira.b.k.I = "i";
    }
  }

  @Test
  public void tables() {
    // The same table is drawn in six layouts; its cell "x\ny" spans two lines, so the second row
    // is two lines tall in each drawn layout.
    assertEquals("[\"1   ab\", \"100 x\", \"    y\"]\n  1 | ab\n\n    |  x\n100 |  y\n┌─────┬────┐\n│  1  │ ab │\n├─────┼────┤\n"
      + "│ 100 │ x  │\n│     │ y  │\n└─────┴────┘\n⎡ 1   ab ⎤\n⎢        ⎥\n⎢ 100 x  ⎥\n⎣     y  ⎦\n( 1   ab )\n⎛ 100 x  ⎞\n"
      + "⎝     y  ⎠\n[[  1,   \"ab\"],\n [100, \"x\\ny\"]]", Run.e("t = [[1, \"ab\"], [100, \"x\\ny\"]]; formatTableLines[t]",
      "formatTable[t, \"right\", \"bottom\", 1, \" | \"]", "formatTableBoxed[t, \"center\", \"center\"]", "formatMatrix[t]",
      "formatParens[t]", "formatTableInput[t, \"right\", \"\"]"));
  }
}
