/*
 * Tests the repository through its static API inside a running program that is started once for
 * the class. Each test builds elements with Repository.createModelElement, links them with
 * addAssociation and then checks the resulting state and notifications. A Recorder listener turns
 * repository events into short strings, so the order of notifications can be compared as one list.
 * Only pathNamesFindNestedElements clicks File/New first; the other tests build on whatever the
 * repository already holds and check only what they made or heard themselves. Implementing
 * ClassList lets the metatype constants be used unqualified.
 */
package umlaut.ui.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Program.click;
import static unnamed.Program.item;
import static unnamed.Program.menu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Program;
import umlaut.ui.controllers.*;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.DefaultDispatcher;
import umlaut.ui.visitors.DefaultVisitor;

/**
 * The repository's rules: removal takes children and links along, listeners hear of every change,
 * path names find elements, the metamodel's type table and the dispatchers' fallback chains.
 */
public class RepositoryTest implements ClassList {

    /**
     * Program.start runs once before any test of this class, and every test relies on the program
     * and repository it sets up.
     */
    @BeforeClass
    public static void start() throws Exception {
        Program.start();
    }

    /** Records the repository's events as "kind name...", but those about element ownerships. */
    static class Recorder implements RepositoryListener {
        /**
         * Strings are kept in the order the callbacks arrive, and the tests compare the whole
         * list, so a missing, extra or reordered event fails.
         */
        List events = new ArrayList();
        void add(String kind, Controller[] c) {
            // Only c[0] is looked at; events whose first element is an ElementOwnershipController
            // are dropped, which keeps ownership entries out of the expected lists.
            if (!(c[0] instanceof ElementOwnershipController)) events.add(kind + " " + c[0].getName());
        }
        public void modelElementsInserted(ModelElementEvent e) { add("inserted", e.getModelElements()); }
        public void modelElementsRemoved(ModelElementEvent e) { add("removed", e.getModelElements()); }
        public void modelElementsChanged(ModelElementEvent e) { add("changed", e.getModelElements()); }
        /**
         * An association event names both sides, so an entry reads "linked <from> <to>"; for
         * example, linking package P to class C records "linked P C".
         */
        public void associationsInserted(AssociationEvent e) { add("linked " + e.from[0].getName(), e.to); }
        public void associationsRemoved(AssociationEvent e) { add("unlinked " + e.from[0].getName(), e.to); }
        /**
         * Changes to an existing link are ignored and never show up in the recorded list.
         */
        public void associationsChanged(AssociationEvent e) { }
    }

    /**
     * Naming right after creation means a listener hears "inserted" with the default name first,
     * then "changed" with the given one.
     */
    static Controller create(int classId, String name) {
        Controller c = Repository.createModelElement(classId);
        c.setName(name);
        return c;
    }

    @Test
    public void listenersHearOfInsertsChangesAndLinks() {
        Recorder r = new Recorder();
        Repository.addRepositoryListener(r);
        // Made without create so the first event shows the default name a_Package; setName then
        // gives "changed P".
        PackageController p = (PackageController) Repository.createModelElement(60);
        p.setName("P");
        Controller c = create(18, "C");
        // Linking and then unlinking through the package's ownedElement role is heard once each,
        // and afterwards the class is left without a namespace.
        Repository.addAssociation(p.ownedElement, p, c);
        Repository.removeAssociation(p.ownedElement, p, c);
        // Once the recorder is removed it hears nothing more, so "unheard" must not appear in the
        // list.
        Repository.removeRepositoryListener(r);
        create(18, "unheard");
        assertEquals(Arrays.asList("inserted a_Package", "changed P", "inserted a_Class", "changed C",
            "linked P C", "unlinked P C"), r.events);
        assertNull(c.getNamespace());
    }

    @Test
    public void removeModelElementTakesChildrenAndLinksAlong() {
        PackageController p = (PackageController) create(60, "P");
        ClassController c = (ClassController) create(18, "C");
        ClassController c2 = (ClassController) create(18, "C2");
        AttributeController a = (AttributeController) create(11, "a");
        OperationController op = (OperationController) create(59, "op");
        ParameterController par = (ParameterController) create(61, "par");
        DependencyController d = (DependencyController) create(31, "d");
        TaggedValueController tv = (TaggedValueController) create(80, "tv");
        Repository.addAssociation(p.ownedElement, p, c);
        Repository.addAssociation(p.ownedElement, p, c2);
        Repository.addAssociation(c.feature, c, a);
        Repository.addAssociation(c.feature, c, op);
        Repository.addAssociation(op.parameter, op, par);
        Repository.addAssociation(d.client, d, c);
        Repository.addAssociation(d.supplier, d, c2);
        Repository.addAssociation(c.taggedValue, c, tv);
        // C2 starts out not deletable while dependency d has it as supplier; removing C takes d
        // along, and the last checks expect C2 deletable again.
        assertFalse(c2.isDeletable());
        // The ownership tying C to P is watched directly because the Recorder skips ownership
        // events; its first notification must be a DestroyEvent.
        ElementOwnershipController o = c.getElementOwnership();
        final List told = new ArrayList();
        o.addObserver(new Observer() {
            public void update(Observable x, Object arg) { told.add(arg); }
        });

        Recorder r = new Recorder();
        Repository.addRepositoryListener(r);
        // The expected order removes d, the tagged value, the attribute, the parameter, and then
        // the operation before C itself, so the parameter goes before the operation that owns it.
        Repository.removeModelElement(c);
        Repository.removeRepositoryListener(r);

        assertEquals(Arrays.asList("removed d", "removed tv", "removed a", "removed par", "removed op", "removed C"),
            r.events);
        // P keeps only C2 among its owned elements once C is gone.
        assertEquals(Arrays.asList(c2), p.getOwnedElements());
        assertNull(c.getNamespace());
        assertNull(a.getOwner());
        assertNull(par.getBehavioralFeature());
        assertTrue(c2.isDeletable());
        assertTrue(d.getClients().isEmpty());
        assertTrue(tv.modelElement.isEmpty());
        assertTrue(told.get(0) instanceof DestroyEvent);
    }

    @Test
    public void pathNamesFindNestedElements() throws Exception {
        // File/New comes first, and all path lookups below start from
        // Repository.getTopLevelPackage.
        click(item(menu("File"), "New"));
        PackageController top = Repository.getTopLevelPackage();
        PackageController outer = (PackageController) create(60, "Outer");
        PackageController nested = (PackageController) create(60, "Nested");
        ClassController inner = (ClassController) create(18, "Inner");
        ActorController actor = (ActorController) create(90, "Actor");
        Repository.addAssociation(top.ownedElement, top, outer);
        Repository.addAssociation(outer.ownedElement, outer, inner);
        Repository.addAssociation(outer.ownedElement, outer, nested);
        Repository.addAssociation(nested.ownedElement, nested, actor);

        // A PathName built from an element lists the names below the top-level package down to the
        // element, without the top package's own name.
        PathName path = new PathName(actor);
        assertEquals(Arrays.asList("Outer", "Nested", "Actor"), path);
        assertSame(actor, Repository.getModelElement(path));
        assertSame(inner, Repository.getModelElement(new PathName(inner)));
        // A PathName filled by hand through addPathName resolves the same way, and an empty one
        // resolves to the top-level package itself.
        PathName typed = new PathName();
        typed.addPathName("Outer");
        assertSame(outer, Repository.getModelElement(typed));
        assertSame(top, Repository.getModelElement(new PathName()));

        // The search goes below outer into the nested package and returns elements that conform to
        // the type; both the class and the actor count as classifiers, in that order.
        assertEquals(Arrays.asList(inner, actor), Repository.getModelElementsByType(outer, CLASSIFIER));
        assertEquals(Arrays.asList(nested), Repository.getModelElementsByType(outer, PACKAGE));
        // The element's own getElementsByType gives an Enumeration, which Collections.list turns
        // into a list for the comparison.
        assertEquals(Arrays.asList(actor), Collections.list(outer.getElementsByType(ACTOR)));
        // The first stereotype listed for ACTOR is the same object that the lookup by name "actor"
        // returns, and PACKAGE has exactly one stereotype.
        assertSame(UmlStereotypeList.getStereotype("actor"), UmlStereotypeList.getStereotypes(ACTOR).get(0));
        assertEquals(1, UmlStereotypeList.getStereotypes(PACKAGE).size());

        // Removal also accepts a PathName, and the actor two levels down loses its namespace along
        // with the package.
        Repository.removeModelElement(new PathName(outer));
        assertFalse(top.getOwnedElements().contains(outer));
        assertNull(actor.getNamespace());
    }

    @Test
    public void metamodelTypesConformAlongTheSupertypes() {
        // conformsTo(super, sub) holds when the second type equals the first or lies below it; it
        // is not symmetric, as the ACTOR/CLASSIFIER pair shows.
        assertTrue(MetaModelUtilities.conformsTo(CLASS, CLASS));
        assertTrue(MetaModelUtilities.conformsTo(CLASSIFIER, ACTOR));
        assertTrue(MetaModelUtilities.conformsTo(NAMESPACE, MODEL));
        assertTrue(MetaModelUtilities.conformsTo(PACKAGE, SUBSYSTEM));
        assertTrue(MetaModelUtilities.conformsTo(MODEL_ELEMENT, PATTERN_PARTICIPATION));
        assertFalse(MetaModelUtilities.conformsTo(CLASS, PACKAGE));
        assertFalse(MetaModelUtilities.conformsTo(ACTOR, CLASSIFIER));
        // The full subtype list is checked only loosely through Arrays.toString: it must contain
        // 93 and end with 94.
        String all = Arrays.toString(MetaModelUtilities.getAllSubtypes(MODEL_ELEMENT));
        assertTrue(all, all.contains(" 93,") && all.endsWith(" 94]"));
        // Concrete classifier subtypes come back in ascending order and are compared as one exact
        // string.
        String concrete = Arrays.toString(MetaModelUtilities.getAllConcreteSubtypes(CLASSIFIER));
        assertEquals("[18, 21, 22, 25, 29, 35, 45, 56, 70, 87, 90]", concrete);
    }

    /** Every kind of element the builder makes (but a diagram, which needs a kind and a window). */
    static final int[] BUILT = {1, 2, 5, 6, 8, 9, 10, 11, 12, 14, 15, 16, 17, 18, 21, 22, 23, 24, 25, 26, 27, 28,
        29, 30, 31, 32, 33, 35, 36, 41, 42, 44, 45, 46, 47, 50, 52, 53, 56, 57, 58, 59, 60, 61, 63, 64, 65, 68,
        69, 70, 71, 72, 74, 76, 79, 80, 82, 84, 85, 87, 90, 92, 93, 94};

    @Test
    public void dispatchersAndVisitorsFallBackUpToTheModelElement() {
        // kinds holds strings from the overrides and, from visitModelElement, the visited
        // controller itself.
        final List kinds = new ArrayList();
        // Each override records its step and then calls super, so the list shows the fallback
        // chain; dispatchModelElement ends the chain by returning the controller, so callers can
        // check they got the same element back.
        DefaultDispatcher dispatcher = new DefaultDispatcher() {
            public Object dispatchClass(ClassController c) { kinds.add("Class"); return super.dispatchClass(c); }
            protected Object dispatchClassifier(ClassifierController c) { kinds.add("Classifier"); return super.dispatchClassifier(c); }
            protected Object dispatchGeneralizableElement(GeneralizableController c) { kinds.add("Generalizable"); return super.dispatchGeneralizableElement(c); }
            public Object dispatchModel(ModelController c) { kinds.add("Model"); return super.dispatchModel(c); }
            protected Object dispatchModelElement(Controller c) { kinds.add("ModelElement"); return c; }
        };
        DefaultVisitor visitor = new DefaultVisitor() {
            public void visitClass(ClassController c) { kinds.add("visitClass"); super.visitClass(c); }
            protected void visitClassifier(ClassifierController c) { kinds.add("visitClassifier"); super.visitClassifier(c); }
            protected void visitModelElement(Controller c) { kinds.add(c); }
        };
        // An actor's dispatch enters at dispatchClass and falls back through Classifier and
        // GeneralizableElement to ModelElement.
        Controller actor = Repository.createModelElement(ACTOR);
        assertSame(actor, actor.dispatch(dispatcher));
        assertEquals(Arrays.asList("Class", "Classifier", "Generalizable", "ModelElement"), kinds);
        kinds.clear();
        // A use case's visit passes visitClass and visitClassifier before visitModelElement
        // records the use case itself.
        UseCaseController useCase = (UseCaseController) Repository.createModelElement(USE_CASE);
        useCase.visit(visitor);
        assertEquals(Arrays.asList("visitClass", "visitClassifier", useCase), kinds);
        kinds.clear();
        // A model's chain starts at dispatchModel, and only that first entry is checked.
        Repository.createModelElement(MODEL).dispatch(dispatcher);
        assertEquals("Model", kinds.get(0));

        // Every kind the builder makes must come back from the dispatcher as itself, and its visit
        // must end with itself as the last entry in kinds.
        for (int i = 0; i < BUILT.length; i++) {
            Controller e = Repository.createModelElement(BUILT[i]);
            // an element ownership is never dispatched, a view element never visited
            if (BUILT[i] != ELEMENT_OWNERSHIP) assertSame(e.getClassName(), e, e.dispatch(dispatcher));
            // Cleared after the dispatch so the last entry read below comes from this element's
            // visit.
            kinds.clear();
            e.visit(visitor);
            if (BUILT[i] != GRAPHIC_ELEMENT) assertSame(e.getClassName(), e, kinds.get(kinds.size() - 1));
        }
    }
}
