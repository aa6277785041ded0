/*
 * Turns text into multiplicity and enumeration datatype values through stateless static methods. A
 * multiplicity is cut at each separator into ranges, each range cut at a delimiter into two
 * bounds, with "*" standing for an unbounded limit held as Integer.MAX_VALUE. Enumeration kinds
 * are matched by trying each of their values and comparing its string image with the input.
 * Malformed numbers raise NumberFormatException and unknown enumeration names
 * IllegalArgumentException.
 */
package umlaut.ui.datatypes;

public class DefaultParser {
  
  private static int parseMultiplicityBound (String buf) {
    int bound;
    // Any text other than the star must be a plain decimal integer without spaces, so "" or " 2"
    // throws NumberFormatException.
    if  (buf.equals ("*")) {
      bound = Integer.MAX_VALUE;
    } else {
      bound = (new Integer (buf)).intValue ();
    }
    return bound;
  }

  public static MultiplicityRange parseMultiplicityRange (String buf, String delimiter) {
    MultiplicityRange range;
    int index = buf.indexOf (delimiter);
    if  (index >= 0) {
      // Text before the delimiter is the lower bound and text after it the upper, e.g. "1..*"
      // gives 1 and Integer.MAX_VALUE.
      range = new MultiplicityRange (parseMultiplicityBound (buf.substring (0, index)), parseMultiplicityBound (buf.substring (index + delimiter.length ())));
    } else {
      // A single number is both bounds, so "3" gives 3..3.
      int bound = parseMultiplicityBound (buf);
      int lower = bound;
      // a single "*" means 0..*
      if  (bound == Integer.MAX_VALUE) {
	lower = 0;
      }
      range = new MultiplicityRange (lower, bound);
    }
    return range;
  }
  
  public static Multiplicity parseMultiplicity (String buf) {
    return parseMultiplicity (buf, ",", "..");
  }

  public static Multiplicity parseMultiplicity (String buf, String separator, String delimiter) {
    Multiplicity multiplicity = new Multiplicity ();
    int start = 0;
    int end = 0;
    // The search starts one past the last hit, and -1 falls below start and ends the loop; for
    // "0..1,3,5..*" hits at 4 and 6 add "0..1" and "3", leaving "5..*".
    while  ((end = buf.indexOf (separator, end + 1)) >= start) {
      multiplicity.addRange (DefaultParser.parseMultiplicityRange (buf.substring (start, end), delimiter));
      start = end + separator.length ();
    }
    // The text after the last separator, or the whole string when there is none, is always the
    // final range; an empty piece, as in "1,,2" or "", throws NumberFormatException.
    multiplicity.addRange                (DefaultParser.parseMultiplicityRange (buf.substring   (start    ), delimiter));
    return multiplicity;
  }
  
  /**
   * The new object starts at its first value and parseEnumerationKind moves it to the match, as in
   * every parse method here.
   */
  public static AggregationKind parseAggregationKind (String string) throws IllegalArgumentException {
    AggregationKind aggregationKind = new AggregationKind ();
    parseEnumerationKind           (aggregationKind, string);
    return aggregationKind;
  }
  
  public static CallConcurrencyKind parseCallConcurrencyKind (String string) throws IllegalArgumentException {
    CallConcurrencyKind callConcurrencyKind = new CallConcurrencyKind ();
    parseEnumerationKind               (callConcurrencyKind, string);
    return callConcurrencyKind;
  }
  
  public static ChangeableKind parseChangeableKind (String string) throws IllegalArgumentException {
    ChangeableKind changeableKind = new ChangeableKind ();
    parseEnumerationKind          (changeableKind, string);
    return changeableKind;
  }
  
  public static DiagramKind parseDiagramKind (String string) throws IllegalArgumentException {
    DiagramKind diagramKind = new DiagramKind ();
    parseEnumerationKind          (diagramKind, string);
    return diagramKind;
  }
  
  private static void parseEnumerationKind (EnumerationKind enumerationKind, String string) throws IllegalArgumentException {
    int i;
    // Values are compared with their images exactly, case included: "composite" for an
    // AggregationKind passes "none" and "aggregate" and stops at 2; with no match the object is
    // left on its last value and the exception is thrown.
    for  (i = enumerationKind.first (); i <= enumerationKind.last (); i++) {
      enumerationKind.set (i);
      if  (enumerationKind.toString ().equals (string)) {
        return;
      }
    }
    throw new IllegalArgumentException ();
  }
  
  public static OrderingKind parseOrderingKind (String string) throws IllegalArgumentException {
    OrderingKind orderingKind = new OrderingKind ();
    parseEnumerationKind         (orderingKind, string);
    return orderingKind;
  }
  
  public static ParameterDirectionKind parseParameterDirectionKind (String string) throws IllegalArgumentException {
    ParameterDirectionKind parameterDirectionKind = new ParameterDirectionKind ();
    parseEnumerationKind               (parameterDirectionKind, string);
    return parameterDirectionKind;
  }
  
  public static PseudoStateKind parsePseudoStateKind (String string) throws IllegalArgumentException {
    PseudoStateKind pseudoStateKind = new PseudoStateKind ();
    parseEnumerationKind                     (pseudoStateKind, string);
    return pseudoStateKind;
  }
  
  public static ScopeKind parseScopeKind (String string) throws IllegalArgumentException {
    ScopeKind scopeKind = new ScopeKind ();
    parseEnumerationKind          (scopeKind, string);
    return scopeKind;
  }
  
  public static SynchronousKind parseSynchronousKind (String string) throws IllegalArgumentException {
    SynchronousKind synchronousKind = new SynchronousKind ();
    parseEnumerationKind               (synchronousKind, string);
    return synchronousKind;
  }
  
  public static VisibilityKind parseVisibilityKind (String string) throws IllegalArgumentException {
    VisibilityKind visibilityKind = new VisibilityKind ();
    parseEnumerationKind             (visibilityKind, string);
    return visibilityKind;
  }
}
