/*
 * Tests text functions through the command-line runner: console input, measuring in code points
 * versus UTF-16 units, regexes and splitting, Unicode character data, segmentation, encodings,
 * digests, collation and error messages. Functions ending in Raw count UTF-16 units while their
 * plain forms count code points, and the emoji in several inputs makes the two differ.
 */
package calrira.function;

import calrira.Run;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TextTest {
  static String err(String x) {
    // Keeps just the first output line, where the error message appears.
    return Run.e(x).split("\n")[0];
  }

  @Test
  public void consoleInput() {
    // The first input reads Bob; the second reads an empty line and yields its default 42;
    // readStdin takes the remaining text.
    assertEquals("Name? Bob\nAge? 42\nrest\n\n", Run.main("Bob\n\nrest\n", "-e", "input[\"Name? \"]",
      "-e", "input[\"Age? \", 42]", "-e", "readStdin[]"));
  }

  @Test
  public void measureAndCut() {
    // In "a😀bc" the emoji is one code point but two UTF-16 units, so length gives 4 and lengthRaw
    // 5, substr[s,1,3] gives "😀b" but substrRaw[s,1,3] only "😀", and "b" sits at index 2 or, raw,
    // 3.
    assertEquals("4 5 2 😀b 😀 😀b a😀 bc true true 2 3 3 1 2 x 007 abab",
      Run.e("s = \"a😀bc\"; join[\" \", [length[s], lengthRaw[s], length[[1,2]], substr[s,1,3], substrRaw[s,1,3],"
        + " substrLen[s,1,2], left[s,2], right[s,2], startsWith[s,\"b\",2], endsWith[s,\"c\"], indexOf[s,\"b\"],"
        + " indexOfRaw[s,\"b\"], lastIndexOf[\"abab\",\"b\"], lastIndexOf[\"abab\",\"b\",2], indexOf[[1,2,3],3],"
        + " trim[\" x \"], padLeft[\"7\",3,\"0\"], repeat[\"ab\",2]]]"));
  }

  @Test
  public void regexSplitJoin() {
    // An optional group that doesn't match gives undef; subst without g replaces only the first
    // match, giving bXa, while gi replaces every match regardless of case; split keeps the empty
    // field between the commas.
    assertEquals("[\"C\", undef]\nfalse\nbXa\nbXb\n[\"a\", \"\", \"c\"]\n[\"a\", \"b\"]\n[\"a\", \"b\"]\n1-a\na\nb\nab",
      Run.e("\"ABC\" =~ regex[\"b(.)(x)?\", \"i\"]", "\"abc\" =~ regex[\"x\"]", "\"aXa\" =~ subst[\"a\",\"b\"]",
        "\"aXa\" =~ subst[\"A\",\"b\",\"gi\"]", "split[\",\", \"a,,c\"]", "split[regex[\" +\"], \"a  b\"]",
        "splitLines[\"a\\r\\nb\\n\"]", "join[\"-\", [1,\"a\"]]", "joinln[[\"a\",\"b\"]]", "joinstr[[\"a\",\"b\"]]"));
  }

  @Test
  public void characters() {
    // uc turns ß into SS; charsRaw splits the emoji into its two surrogate units while char and
    // charList keep it whole.
    assertEquals("a\n97\n[97, 128512]\n[97, 55357, 56832]\n[\"a\", \"😀\"]\nSTRASSE\näb\nGRINNING FACE\n"
      + "[\"LATIN SMALL LETTER A\"]\nLATIN_1_SUPPLEMENT\n[\"GREEK\"]\nLu\n[\"Nd\", \"So\"]\nClose Punctuation\n"
      + "[\"Space Separator\"]",
      Run.e("char[97]", "char[\"a\"]", "char[\"a😀\"]", "charsRaw[\"a😀\"]", "charList[\"a😀\"]", "uc[\"straße\"]",
        "lc[\"ÄB\"]", "charName[128512]", "charNames[\"a\"]", "charBlock[\"é\"]", "charBlocks[\"λ\"]",
        "charCategoryShort[\"A\"]", "charCategoriesShort[\"1😀\"]", "charCategoryLong[\")\"]",
        "charCategoriesLong[\" \"]"));
  }

  @Test
  public void segmentation() {
    // The e and its combining accent form one grapheme, so the length is 2.
    assertEquals("[\"e\u0301\", \"x\"]\n2\n[\"Hi\", \",\", \" \", \"you\"]\n[\"Hi. \", \"Go.\"]\n[\"a \", \"b-\", \"c\"]\n"
      + "three two one", Run.e("graphemeList[\"e\\u0301x\"]", "graphemeLength[\"e\\u0301x\"]",
        "wordList[\"Hi, you\", \"en\"]", "sentenceList[\"Hi. Go.\"]", "lineBreakList[\"a b-c\"]",
        "reverseWords[\"one two three\"]"));
  }

  @Test
  public void encodings() {
    // URLEncode turns a space into +, and in ISO-8859-1 é is the single byte %E9. toASCII writes
    // the emoji as two surrogate escapes, toASCIIHigh as one braced code point; NFD splits é into
    // two characters.
    assertEquals("a+b%26%C3%A9\n%E9\na bé\né\nhi\n\\u00e9\\ud83d\\ude00\n\\u00e9\\u{1f600}\ntrue\n2",
      Run.e("URLEncode[\"a b&é\"]", "URLEncode[\"é\",\"ISO-8859-1\"]", "URLDecode[\"a+b%C3%A9\"]",
        "bytesToString[stringToBytes[\"é\", \"UTF-16\"], \"UTF-16\"]", "bytesToString[[104,105]]",
        "toASCII[\"é😀\"]", "toASCIIHigh[\"é😀\"]", "normalizeUnicode[\"e\\u0301\"] == \"é\"",
        "length[normalizeUnicode[\"é\",\"NFD\"]]"));
  }

  @Test
  public void digests() {
    // messageDigestInt gives the digest as a decimal integer, and messageDigest also accepts the
    // byte list from messageDigestBytes, hashing that digest a second time.
    assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad\n"
      + "191415658344158766168031473277922803570\naf5da9f45af7a300e3aded972f8ff687\n96354",
      Run.e("messageDigest[\"abc\", \"SHA-256\"]", "messageDigestInt[[97,98,99], \"MD5\"]",
        "messageDigest[messageDigestBytes[\"abc\", \"MD5\"], \"MD5\"]", "hashCode[\"abc\"]"));
  }

  @Test
  public void numbersDistancesCollation() {
    // Swapping two letters costs 2 in editDistance but 1 in editDistanceDamerau; with "sv"
    // collation, ä sorts after z.
    assertEquals("42\n255\n3\n2\n1\n1\n[\"a\", \"B\", \"é\", \"z\"]\n[\"a\", \"z\", \"ä\"]\n-1\n1",
      Run.e("parseInt[\" 42 \"]", "parseInt[\"ff\",16]", "editDistance[\"kitten\",\"sitting\"]",
        "editDistance[\"ab\",\"ba\"]", "editDistanceDamerau[\"ab\",\"ba\"]", "editDistanceDamerau[\"AB\",\"ba\",true]",
        "lexicalSort[[\"z\",\"é\",\"B\",\"a\"]]", "lexicalSort[[\"ä\",\"z\",\"a\"],\"sv\"]",
        "lexicalCompare[\"a\",\"B\"]", "lexicalCompare[\"ä\",\"z\",\"sv\"]"));
  }

  @Test
  public void errors() {
    // Each error's first line is joined with |, and failures thrown inside Java show the
    // exception's class name followed by its message.
    assertEquals("Expected a string, not Unit|Expected a list, set or dict: 3|"
      + "java.lang.NumberFormatException: For input string: \"x\"|"
      + "java.security.NoSuchAlgorithmException: FOO MessageDigest not available|"
      + "java.nio.charset.UnsupportedCharsetException: no",
      err("uc[3]") + "|" + err("length[3]") + "|" + err("parseInt[\"x\"]") + "|" + err("messageDigest[\"a\",\"FOO\"]")
        + "|" + err("URLEncode[\"a\",\"no\"]"));
  }
}
