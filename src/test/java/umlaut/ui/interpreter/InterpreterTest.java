package umlaut.ui.interpreter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Program.click;
import static unnamed.Program.console;
import static unnamed.Program.item;
import static unnamed.Program.menu;

import java.io.LineNumberReader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.repository.Repository;
import unnamed.Main;
import unnamed.Program;

/**
 * Rules of the interpreter the import and load jobs rest on: splitting and quoting of command
 * lines, the input filter, and the error paths of the interpreter and of an import.
 */
public class InterpreterTest {

    @BeforeClass
    public static void start() throws Exception {
        Program.start();
    }

    static Vector parse(String line) {
        CommandStringParser parser = new CommandStringParser();
        parser.parse(line);
        return parser.getArguments();
    }

    @Test
    public void parserSplitsOnWhitespaceKeepsQuotedRunsAndUnescapes() {
        assertEquals(Arrays.asList(new String[] {"NEW", "UML_CLASS", "7"}),
            parse("  NEW \tUML_CLASS  7 "));
        assertEquals(Arrays.asList(new String[] {"SET", "7", "name", "a \"b\"\\c\nd\te"}),
            parse("SET 7 name \"a \\\"b\\\"\\\\c\\nd\\te\""));
        assertEquals(Arrays.asList(new String[] {"SET", "7", "name", "two\nlines", ""}),
            parse("SET 7 name \"two\nlines\" \"\""));
        assertEquals(Arrays.asList(new String[] {"a b", "\"c"}), parse("a\\ b \\\"c"));
        assertEquals(0, parse(" \t ").size());

        CommandStringParser parser = new CommandStringParser();
        parser.parse("ADD feature 1 2");
        Vector first = parser.getArguments();
        parser.parse("GET 3");
        assertEquals(4, first.size());
    }

    @Test
    public void aNameWrittenAsSetIsReadBackUnchanged() throws Exception {
        click(item(menu("File"), "New"));
        Controller c = Repository.createModelElement(18);
        String name = "say \"hi\nto C:\\dir\\";
        // the line Externalizer writes for a name, followed by another command
        String written = "SET " + c.getExternalId() + " name \"" + StringEscaper.escapedString(name)
            + "\"\nNEW UML_CLASS x1\n";
        LineNumberReader file = new LineNumberReader(new StringReader(written));
        Interpreter.interprete(UmlautInputFilter.filter(Main.readCommand(file)));
        assertEquals(name, c.getName());
        assertEquals("NEW UML_CLASS x1", Main.readCommand(file));
        assertNull(Main.readCommand(file));
    }

    @Test
    public void aDiagramSetToAnotherKindKeepsOnlyItsNewWindow() throws Exception {
        click(item(menu("File"), "New"));
        DiagramController d = (DiagramController) Repository.createModelElement(91);
        Interpreter.interprete("SET " + d.getExternalId() + " kind class");
        NewDiagram first = d.getDiagram();
        Interpreter.interprete("SET " + d.getExternalId() + " kind usecase");
        assertEquals("OK", Interpreter.interpretationOutput());
        List frames = Arrays.asList(Desktop.getDesktopPane().getAllFrames());
        assertFalse(frames.contains(first));
        assertTrue(frames.contains(d.getDiagram()));
        assertEquals(1, d.countObservers());
    }

    @Test
    public void inputFilterDropsControlCharactersAndRenamesTheCoresRoles() {
        assertNull(UmlautInputFilter.filter(null));
        assertEquals("NEW UML_CLASS 5", UmlautInputFilter.filter("NEW UML_CLASS 5\r"));
        assertEquals("SET 5 name \"a\n\tb\"", UmlautInputFilter.filter("SET 5 name \"a\n\tb\u0007\""));
        assertEquals("ADD feature 6 7", UmlautInputFilter.filter("ADD uml_feature 6 7"));
        assertEquals("REMOVE argument 6 7", UmlautInputFilter.filter("REMOVE uml_argument 6 7"));
        assertEquals("SET 6 name uml_feature", UmlautInputFilter.filter("SET 6 name uml_feature"));
    }

    @Test
    public void interpreterReportsUnknownCommandsIdsInUseAndUnknownRoles() throws Exception {
        click(item(menu("File"), "New"));
        Controller model = Repository.getModel();

        Interpreter.interprete("FETCH 1");
        Program.flush();
        assertEquals("ERROR unknown command", Interpreter.interpretationOutput());
        assertTrue(console().contains("CRITICAL: Failed to find <FETCH>"));

        Interpreter.interprete("NEW UML_CLASS 1");
        assertTrue(Interpreter.interpretationOutput().startsWith("ERROR external_id already in use: 1"));
        assertSame(model, Externalizable.fromExternal("1"));

        Interpreter.interprete("ADD no_such_role 1 2");
        Program.flush();
        assertEquals("ERROR unknown relation no_such_role", Interpreter.interpretationOutput());
        assertTrue(console().contains("CRITICAL: ERROR unknown relation no_such_role, when interpreting ADD no_such_role 1 2"));

        Interpreter.interprete("NEW UML_CLASS 99");
        assertEquals("OK", Interpreter.interpretationOutput());
    }

    @Test
    public void anImportTheCoreCannotReadAddsNothingAndEchoesAgain() throws Exception {
        click(item(menu("File"), "New"));
        int before = count();
        Interpreter.interprete("IMPORT_MDL src/test/resources/NoSuchModel.mdl");
        assertEquals(before, count());
        Program.flush();
        assertTrue(console().contains(
            "CRITICAL: ERROR cannot read src/test/resources/NoSuchModel.mdl, when Umlaut tried to interpret IMPORT_MDL"));
        assertTrue(console().contains("Import completed"));
        assertTrue(InterpreterUtility.exhausted());
        Interpreter.interprete("NEW UML_CLASS 98");
        Program.flush();
        assertTrue(console().contains("INFO: OK SET 98 name"));
    }

    static int count() {
        int n = 0;
        for (java.util.Enumeration e = Externalizable.elements(); e.hasMoreElements(); e.nextElement()) n++;
        return n;
    }
}
