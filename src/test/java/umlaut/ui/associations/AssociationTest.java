/*
 * Tests the association ends of the controllers against the running program, which start launches
 * once before all tests. Each test creates elements with Repository.createModelElement and casts
 * each result to the expected controller. It links them through the end objects or the
 * controllers' own add, remove and set methods. It then checks the peer end, the list events
 * recorded by events, and the number of core lines counted by lines.
 */
package umlaut.ui.associations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Program;
import umlaut.ui.controllers.*;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.repository.Repository;

/**
 * The rules both ends of every association keep: a change made on one end shows on the peer end,
 * is sent to the core as one line, and is told to the list listeners with the right index.
 */
public class AssociationTest {

    @BeforeClass
    public static void start() throws Exception {
        // Runs once for the whole class; every test relies on the program being started.
        Program.start();
    }

    /**
     * Counts the lines sent to the core while r runs (the console logs one answer per line); the
     * output filter, which splits some lines in two, is off meanwhile.
     */
    static int lines(Runnable r) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush pushes each printed line into the buffer before it is counted.
        System.setOut(new PrintStream(buffer, true));
        UmlautOutputFilter.setFilter(false);
        // The finally block restores the filter and System.out even if r throws; otherwise later
        // output would keep going into the buffer.
        try {
            r.run();
        } finally {
            UmlautOutputFilter.setFilter(true);
            System.setOut(out);
        }
        // Limit -1 keeps a trailing empty piece, so n occurrences always give n + 1 pieces; text
        // ending in "INFO: OK" is not undercounted.
        return buffer.toString().split("INFO: OK", -1).length - 1;
    }

    /** Records the events of a list model as "added 0 0", "removed 1 1", "changed 0 0". */
    static List events(Association a) {
        // Final so the anonymous listener can append to it.
        final List events = new ArrayList();
        a.addListDataListener(new ListDataListener() {
            // A removal at index 1 is recorded as "removed 1 1".
            void add(String kind, ListDataEvent e) { events.add(kind + " " + e.getIndex0() + " " + e.getIndex1()); }
            public void intervalAdded(ListDataEvent e) { add("added", e); }
            public void intervalRemoved(ListDataEvent e) { add("removed", e); }
            public void contentsChanged(ListDataEvent e) { add("changed", e); }
        });
        return events;
    }

    static List list(Object... items) {
        return java.util.Arrays.asList(items);
    }

    @Test
    public void toOneEndReplacesAndClearsItsPeerWithOneLinePerLink() {
        final PackageController p1 = (PackageController) Repository.createModelElement(60);
        final PackageController p2 = (PackageController) Repository.createModelElement(60);
        final ClassController c = (ClassController) Repository.createModelElement(18);
        List namespace = events(c.namespace), owned1 = events(p1.ownedElement), owned2 = events(p2.ownedElement);

        // Linking a to-one end for the first time sends one line and adds at index 0 on both
        // sides.
        assertEquals(1, lines(() -> c.namespace.setRhsObject(p1)));
        assertSame(p1, c.getNamespace());
        assertSame(c, p1.ownedElement.getElementAt(0));
        assertEquals(list("added 0 0"), namespace);
        assertEquals(list("added 0 0"), owned1);

        // replacing: REMOVE of the old link, ADD of the new one; the old peer loses c
        assertEquals(2, lines(() -> c.namespace.setRhsObject(p2)));
        assertSame(p2, c.getNamespace());
        assertTrue(p1.ownedElement.isEmpty());
        assertEquals(list("added 0 0"), owned2);
        assertEquals(list("added 0 0", "removed 0 0"), owned1);
        // The to-one end reports the replacement as one "changed 0 0" rather than a removal and an
        // addition.
        assertEquals(list("added 0 0", "changed 0 0"), namespace);

        // removing what is not linked, or null, does nothing
        assertEquals(0, lines(() -> { c.namespace.removeRhsObject(p1); c.namespace.removeRhsObject(null); }));
        // Setting the peer that is already linked sends nothing.
        assertEquals(0, lines(() -> c.namespace.setRhsObject(p2)));
        assertSame(p2, c.getNamespace());

        // addRhsObject sets a to-one end; null clears it and the peer
        c.namespace.addRhsObject(p1);
        assertSame(p1, c.getNamespace());
        assertTrue(p2.ownedElement.isEmpty());
        assertEquals(1, lines(() -> c.namespace.setRhsObject(null)));
        // A cleared to-one end gives null from getRhsObjects, not an empty collection.
        assertNull(c.namespace.getRhsObjects());
        assertEquals(0, p1.ownedElement.getSize());
        // Clearing the to-one end is reported as "removed 0 0".
        assertEquals("removed 0 0", namespace.get(namespace.size() - 1));

        // to-one on both ends: a guard moved to another transition leaves the first one
        TransitionController t1 = (TransitionController) Repository.createModelElement(84);
        TransitionController t2 = (TransitionController) Repository.createModelElement(84);
        GuardController g1 = (GuardController) Repository.createModelElement(42);
        GuardController g2 = (GuardController) Repository.createModelElement(42);
        t1.guard.setRhsObject(g1);
        t1.guard.setRhsObject(g2);
        // g1 lost its transition when t1.guard was replaced with g2.
        assertNull(g1.transition.getRhsObject());
        assertSame(t1, g2.transition.getRhsObject());
        g2.transition.setRhsObject(t2);
        // Moving g2 from the guard's side clears t1's guard.
        assertNull(t1.getGuard());
        assertSame(g2, t2.getGuard());
    }

    @Test
    public void toManyEndKeepsOrderAndIndexesOnBothEnds() {
        final ClassController k = (ClassController) Repository.createModelElement(18);
        final AttributeController[] a = new AttributeController[3];
        List features = events(k.feature);
        for (int i = 0; i < a.length; i++) {
            a[i] = (AttributeController) Repository.createModelElement(11);
            final AttributeController added = a[i];
            // Each new attribute sends exactly one line and gets k as owner.
            assertEquals(1, lines(() -> k.feature.addRhsObject(added)));
            assertSame(k, a[i].getOwner());
        }
        // A duplicate or null add sends no line and fires no event.
        assertEquals(0, lines(() -> { k.feature.addRhsObject(a[0]); k.feature.addRhsObject(null); }));
        assertEquals(list("added 0 0", "added 1 1", "added 2 2"), features);

        List owner = events(a[1].owner);
        assertEquals(1, lines(() -> k.feature.removeRhsObject(a[1])));
        // Removing the middle attribute reports index 1 and shifts a[2] down to index 1.
        assertEquals("removed 1 1", features.get(3));
        assertSame(a[2], k.feature.getElementAt(1));
        assertNull(a[1].getOwner());
        // The to-one peer end fires its own removal event.
        assertEquals(list("removed 0 0"), owner);

        // linked again from the to-one end: appended at the back of the to-many end
        assertEquals(1, lines(() -> a[1].owner.setRhsObject(k)));
        // Index 2, because two features remain when a[1] comes back.
        assertEquals("added 2 2", features.get(4));
        assertEquals(list(a[0], a[2], a[1]), k.feature.getRhsObjects());

        // the Vector handed out is a copy
        ((Vector) k.feature.getRhsObjects()).removeAllElements();
        // Clearing the returned Vector leaves the end with all three features.
        assertEquals(3, k.feature.getSize());

        // to-many on both ends
        ConstraintController con = (ConstraintController) Repository.createModelElement(27);
        k.addConstraint(con);
        a[0].addConstraint(con);
        // Constrained elements keep the order in which they were added.
        assertEquals(list(k, a[0]), con.getConstrainedElements());
        con.constrainedElement.removeRhsObject(k);
        assertTrue(k.getConstraints().isEmpty());
        assertEquals(list(con), a[0].getConstraints());

        // removeRhsObjects sends one line per link, three here, and clears each attribute's owner.
        assertEquals(3, lines(() -> k.feature.removeRhsObjects()));
        assertTrue(k.feature.isEmpty());
        for (int i = 0; i < a.length; i++) assertNull(a[i].getOwner());

        // a new from end of a two-ended association or link goes before the to end
        AssociationController as = (AssociationController) Repository.createModelElement(6);
        AssociationEndController e1 = (AssociationEndController) Repository.createModelElement(8);
        AssociationEndController e2 = (AssociationEndController) Repository.createModelElement(8);
        AssociationEndController e3 = (AssociationEndController) Repository.createModelElement(8);
        as.setFromAssociationEnd(e1);
        as.setToAssociationEnd(e2);
        as.setFromAssociationEnd(e3);
        // e3 takes e1's place as the from end and stays in front of e2.
        assertEquals(list(e3, e2), as.getAssociationEnds());
        LinkController l = (LinkController) Repository.createModelElement(46);
        LinkEndController l1 = (LinkEndController) Repository.createModelElement(47);
        LinkEndController l2 = (LinkEndController) Repository.createModelElement(47);
        LinkEndController l3 = (LinkEndController) Repository.createModelElement(47);
        l.setFromLinkEnd(l1);
        l.setToLinkEnd(l2);
        l.setFromLinkEnd(l3);
        assertEquals(list(l3, l2), l.getLinkEnds());

        // a signal keeps each of its receptions
        SignalController s = (SignalController) Repository.createModelElement(70);
        ReceptionController r1 = (ReceptionController) Repository.createModelElement(65);
        r1.setSignal(s);
        ((ReceptionController) Repository.createModelElement(65)).setSignal(s);
        // Giving a second reception the same signal does not take the signal from r1.
        assertSame(s, r1.getSignal());
    }

    @Test
    public void interpreterAddRemoveAndDestroyUpdateBothEnds() {
        PackageController p = (PackageController) Repository.createModelElement(60);
        final ClassController c = (ClassController) Repository.createModelElement(18);
        AttributeController a = (AttributeController) Repository.createModelElement(11);
        ConstraintController con = (ConstraintController) Repository.createModelElement(27);

        // Adding by role name returns true and links both ends.
        assertTrue(p.add("owned_element", c));
        assertSame(p, c.getNamespace());
        assertTrue(c.add("feature", a));
        assertSame(c, a.getOwner());
        c.addConstraint(con);
        // getObjects returns external ids; the to-many result is compared after trim.
        assertEquals(c.getExternalId(), p.getObjects("owned_element").trim());
        assertEquals(p.getExternalId(), c.getObjects("namespace"));
        // Removing from the to-one side also empties the to-many side.
        assertTrue(a.remove("owner", c));
        assertTrue(c.feature.isEmpty());
        c.add("feature", a);

        final List told = new ArrayList();
        c.addObserver(new Observer() {
            public void update(Observable o, Object arg) { told.add(arg); }
        });
        // one REMOVE per link, then DELETE
        assertEquals(4, lines(() -> c.destroy()));
        // The four lines are three REMOVEs, for the links to p, a and con, plus one DELETE. The
        // observer's first notification is a DestroyEvent.
        assertTrue(told.get(0) instanceof DestroyEvent);
        // After destroy no observer is left on c.
        assertEquals(0, c.countObservers());
        assertTrue(p.getOwnedElements().isEmpty());
        assertNull(a.getOwner());
        assertTrue(con.getConstrainedElements().isEmpty());
        assertFalse(c.feature.iterator().hasNext());
    }
}
