/*
 * Checks that data-type values survive being written as text and read back, and that the kind
 * enumerations, geometry and multiplicity compare as the model expects. Most checks create
 * elements through Repository.createModelElement with a numeric kind and an attribute constant,
 * both inherited through AttributeList. Each round trip sets text on one element, then feeds that
 * element's export to a second, fresh element. The kind enumerations are checked by reflection: a
 * parser method is looked up by name for each kind, and every value from first to last is turned
 * into text and parsed back.
 */
package umlaut.ui.datatypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Program;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.ViewElement;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.repository.Repository;

/**
 * The values of the data types travel as text: what an element's attribute is exported as
 * (Controller.get, written by the Externalizer) is read back by the same element's set.
 */
public class DataTypeTest implements AttributeList {

    @BeforeClass
    public static void start() throws Exception {
        // Runs once, before any test, so that Repository.createModelElement is never called on an
        // unstarted program.
        Program.start();
    }

    /** Sets the text on a new element of the kind, then reads the export back into another one. */
    static void roundTrip(int classId, int attr, String text) {
        // names comes from AttributeList and is indexed by the same constant; the entry is both
        // the assertion message and the key that get takes.
        String name = names[attr];
        Controller a = Repository.createModelElement(classId);
        assertTrue(name, a.set(attr, text));
        assertEquals(name, text, a.get(name));
        // The second element reads the first one's export rather than the hand-written text, so
        // any difference in how the export writes it would fail here.
        Controller b = Repository.createModelElement(classId);
        assertTrue(name, b.set(attr, a.get(name)));
        assertEquals(name, text, b.get(name));
    }

    @Test
    public void exportedValuesReadBackThroughTheSetter() {
        roundTrip(11, MULTIPLICITY, "0..1,3..*");
        // each expression kind
        roundTrip(11, INITIAL_VALUE, "new Vector()");
        roundTrip(17, CHANGE_EXPRESSION, "stock < 10");
        roundTrip(52, BODY, "return x;");
        roundTrip(15, RECURRENCE, "*[i := 1..3]");
        roundTrip(15, SCRIPT, "go()");
        roundTrip(15, TARGET, "self.items");
        roundTrip(82, DURATION, "after(5 s)");
        // the setters of comments, dependencies and tagged values
        roundTrip(24, BODY, "a note");
        roundTrip(31, DESCRIPTION, "uses");
        roundTrip(80, TAG, "author");
    }

    @Test
    public void geometryIsReplacedByWhatItWasWrittenAs() {
        ViewElement a = (ViewElement) Repository.createModelElement(92);
        ViewElement b = (ViewElement) Repository.createModelElement(92);
        // A full geometry with four properties; width reads back as the text "30".
        a.set(GEOMETRY, "{x=10, y=20, width=30, height=40}");
        assertEquals("30", a.getGeometry().getProperty("width"));
        // b first holds only x=1; after it reads a's export it must equal a and hold 4 entries, so
        // a set replaces the old properties instead of merging into them.
        b.set(GEOMETRY, "x=1");
        b.set(GEOMETRY, a.get("geometry"));
        assertEquals(a.getGeometry(), b.getGeometry());
        assertEquals(4, b.getGeometry().size());
        // Empty text clears the geometry.
        b.set(GEOMETRY, "");
        assertTrue(b.getGeometry().isEmpty());
    }

    @Test
    public void everyKindValueParsesBackFromItsImage() throws Exception {
        // One instance of each kind; for each, DefaultParser must offer "parse" plus the simple
        // class name, e.g. parseAggregationKind(String).
        EnumerationKind[] kinds = {new AggregationKind(), new CallConcurrencyKind(), new ChangeableKind(),
            new DiagramKind(), new OrderingKind(), new ParameterDirectionKind(), new PseudoStateKind(),
            new ScopeKind(), new SynchronousKind(), new VisibilityKind()};
        for (int k = 0; k < kinds.length; k++) {
            String type = kinds[k].getClass().getSimpleName();
            java.lang.reflect.Method parse = DefaultParser.class.getMethod("parse" + type, String.class);
            assertEquals(type, kinds[k].getImage().length, kinds[k].getSize());
            // first and last are both inclusive; each value is set, printed with toString, parsed
            // and compared by get and by equals against a copy.
            for (int v = kinds[k].first(); v <= kinds[k].last(); v++) {
                kinds[k].set(v);
                EnumerationKind read = (EnumerationKind) parse.invoke(null, kinds[k].toString());
                assertEquals(type, v, read.get());
                assertEquals(read, kinds[k].copy());
            }
            // Unknown text must throw IllegalArgumentException; Method.invoke wraps it in
            // InvocationTargetException, hence the check on the cause.
            try {
                parse.invoke(null, "no such value");
                fail(type);
            } catch (java.lang.reflect.InvocationTargetException e) {
                assertTrue(e.getCause() instanceof IllegalArgumentException);
            }
        }
        // assertEquals calls expected.equals(actual), so this needs DiagramKind.equals to accept a
        // String matching its image, with the same hash code.
        assertEquals(new DiagramKind(DiagramKind.STATE_CHART), "statechart");
        assertEquals(new DiagramKind(DiagramKind.STATE_CHART).hashCode(), "statechart".hashCode());
    }

    @Test
    public void onlyTheOneToOneMultiplicityEqualsTheDefault() {
        // The single range 1..1 equals the shared from1To1 value, but a second range makes the
        // multiplicity unequal.
        assertEquals(Multiplicity.from1To1, DefaultParser.parseMultiplicity("1..1"));
        assertFalse(Multiplicity.from1To1.equals(DefaultParser.parseMultiplicity("1..1,3..3")));
    }
}
