/*
 * Provides the abstract base for model elements. Each element keeps a name and a set of public
 * association fields linking it to its namespace, constraints, stereotype, dependencies, views,
 * templates, tags and pattern participations. These are reached through typed getters or through a
 * string-keyed reflective API (get, add, remove, getObjects), which turns underscore names into
 * camel-case method or field names. Changes go through setAttributeChanged, which marks the
 * observable changed, exports the attribute and updates the Repository when the element has an
 * external id, then notifies ModelNodeListeners. destroy clears every association found by
 * reflection, notifies observers with a DestroyEvent and prints a DELETE line; the element also
 * serves itself for local drag and drop and builds popup menus with refactoring entries.
 */
package umlaut.ui.controllers;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.Observer;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import umlaut.ui.associations.Association;
import umlaut.ui.associations.AssociationPropertyToMany;
import umlaut.ui.associations.AssociationPropertyToOne;
import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.console.Console;
import umlaut.ui.datatypes.DataType;
import umlaut.ui.datatypes.Expression;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.editors.packageBrowser.PackageBrowserPanel;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.interpreter.Externalizable;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.modelNodes.AbstractModelNode;
import umlaut.ui.modelNodes.ModelNodeEvent;
import umlaut.ui.modelNodes.ModelNodeListener;
import umlaut.ui.refactoring.RefactoringCommand;
import umlaut.ui.refactoring.RefactoringFactory;
import umlaut.ui.repository.MetaModelUtilities;
import umlaut.ui.repository.Repository;
import umlaut.ui.treeModel.ChildrenVisitor;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.Externalizer;
import umlaut.ui.visitors.NodeVisitor;

public abstract class Controller extends AbstractModelNode implements
  AttributeList, ClassList, Transferable
{
  /**
   * Listeners are called in the order they were added; adding the same listener twice makes it
   * receive every event twice, and removeElement drops only the first occurrence.
   */
  private Vector listeners = new Vector();

  public void addModelNodeListener(ModelNodeListener mnl)
  {
    listeners.addElement(mnl);
  }

  public void removeModelNodeListener(ModelNodeListener mnl)
  {
    listeners.removeElement(mnl);
  } // end of removeModelNodeListener

  /**
   * One event object carrying the item and the changed attribute ids is built and handed to every
   * listener in turn.
   */
  protected void fireAttributesChanged(Object changedItem, int[] attributeIds)
  {
    ModelNodeEvent event = new ModelNodeEvent(changedItem, attributeIds);
    for (int idx=0; idx<listeners.size(); idx++) {
        ModelNodeListener mnl =
            (ModelNodeListener)listeners.elementAt(idx);
        mnl.attributesChanged(event);
    }
  }

  /**
   * Advertises one flavor whose MIME type carries the runtime class name, e.g.
   * class=umlaut.ui.controllers.DataTypeController for a data type; if that flavor cannot be
   * built, the empty array is returned instead.
   */
  public DataFlavor[] getTransferDataFlavors() {
      DataFlavor[] dfs = new DataFlavor[0];
      try {
          DataFlavor df = new DataFlavor("application/x-java-jvm-local-objectref; class="+this.getClass().getName());
          System.out.println(df.getMimeType());
          dfs = new DataFlavor[1];
          dfs[0] = df;
          return dfs;
      } catch(ClassNotFoundException e) {
          e.printStackTrace();
      }

      return dfs;
  }

  /**
   * Only the base MIME type is compared, so a local-objectref flavor naming any class is accepted.
   */
  public boolean isDataFlavorSupported(DataFlavor df) {
      return df.isMimeTypeEqual("application/x-java-jvm-local-objectref");
  }

  /**
   * Hands over this very element for a supported flavor; any other flavor yields null rather than
   * UnsupportedFlavorException.
   */
  public Object getTransferData(DataFlavor df)
      throws UnsupportedFlavorException, IOException {
      if (isDataFlavorSupported(df)) {
          return this;
      } else {
          return null;
      }
  }

  /**
   * Subclasses override this id; getSupertypes and getClassName both derive from it, through
   * MetaModelUtilities and the umlNames table.
   */
  public int getClassId() {
      return 54;
  }

  public int[] getSupertypes() {
      return MetaModelUtilities.getSupertypes(getClassId());
  }

  public String getClassName() {
      return umlNames[getClassId()];
  }

  /**
   * getClassId is called virtually here, so a subclass's id chooses the default "a_" name; setName
   * already runs the full change path during construction.
   */
  protected Controller() {
      setName("a_" + getClassName());
  }

  public String getExternalId() {
      return Externalizable.externalization(this);
  }

  /**
   * Marks the given attribute as changed, exports it when the element is
   * externalized and notifies the listeners
   */
  public void setAttributeChanged(int attr)
  {
    // The element is always marked changed and listeners are always notified, but export and
    // repository update happen only when an external id exists.
    setChanged();
    if(getExternalId() != null) {
        Externalizer.exportAttribute(this, attr);
	Repository.changeModelElement(this);
    }
    fireAttributesChanged(this, new int[] {attr});
  }

  /**
   * Gets the visited attribute of the Controller object
   */
  public boolean isVisited()
  {
    // traverse sets this flag after a visit, so it must be reset with setVisited(false) before the
    // same element can be visited in a later traversal.
    return visited;
  }

  /**
   * Sets the visited attribute of the Controller object
   */
  public void setVisited(boolean visited)
  {
    this.visited = visited;
  }

  /**
   * Registers an observer of the Controller object
   */
  public void addObserver(Observer o)
  {
    super.addObserver(o);
  }

  /**
   * Disconnects this element, notifies and removes all observers
   */
  public void destroy()
  {
    // Associations are cleared by delete before observers hear about the destruction; an exception
    // from an observer is only reported, so observer removal and the DELETE line still follow.
    DestroyEvent deletedModel = new DestroyEvent(this);
    delete();
    setChanged();
    try
    {
      notifyObservers(deletedModel);
    }
    catch (Exception e)
    {
      Console.error("Exception: failed to notify all observers");
    }
    deleteObservers();
    if (countObservers() != 0)
      Console.error("Warning : not all Observers have been destroyed !");
    if(getExternalId() != null)
      UmlautOutputFilter.println("DELETE " + getExternalId());
  }

  private static ChildrenVisitor childrenVisitor = new ChildrenVisitor();
  private String elementName;

  /**
   * Returns the name of the Controller ModelElement
   */
  public String getName()
  {
    return elementName;
  }

  /**
   * Sets the name of the Controller ModelElement
   */
  public void setName(String theName)
  {
    // Every rename goes through attribute id 30, the same id that set(30, value) routes back here.
    elementName = theName;
    setAttributeChanged(30);
  }

  public Vector getBehaviors()
  {
    return (Vector)behavior.getRhsObjects();
  }

  public void addConstraint(ConstraintController thisC)
  {
    constraint.addRhsObject(thisC);
    setChanged();
  }

  public void removeConstraint(ConstraintController thisC)
  {
    constraint.removeRhsObject(thisC);
  }

  public Vector getConstraints()
  {
    return (Vector)constraint.getRhsObjects();
  }

  /**
   * A namespace that is not a PackageController makes this cast throw ClassCastException; no
   * namespace gives null.
   */
  public PackageController getPackage()
  {
    return (PackageController)this.getNamespace();
  }

  public NamespaceController getNamespace()
  {
    return (NamespaceController)namespace.getRhsObject();
  }

  /**
   * Created lazily through the Repository and stored as the property of the namespace association,
   * so later calls return the same object.
   */
  public ElementOwnershipController getElementOwnership()
  {
    ElementOwnershipController eo =
      (ElementOwnershipController)namespace.getProperty();
    if (eo == null)
    {
      eo = (ElementOwnershipController)
        Repository.createModelElement(33);
      setElementOwnership(eo);
    }
    return eo;
  }

  public void setElementOwnership(ElementOwnershipController eo)
  {
    namespace.setProperty(eo);
    setChanged();
  }

  /**
   * Both the new namespace and this element are marked changed, so thisNC must not be null.
   */
  public void setNamespace(NamespaceController thisNC)
  {
    namespace.setRhsObject(thisNC);
    thisNC.setChanged();
    setChanged();
  }

  public void addPresentation(ViewElementController psc)
  {
    view.addRhsObject(psc);
    setChanged();
  }

  public Vector getPresentations()
  {
    return (Vector)view.getRhsObjects();
  }

  /**
   * Searches the presentations in order and returns the first whose diagram is the same object as
   * the argument, or null when none matches.
   */
  public ViewElementController getPresentation(DiagramController diagram)
  {
    ViewElementController presentationSemantic = null;
    Enumeration i = getPresentations().elements();
    while (i.hasMoreElements())
    {
      ViewElementController thisPSC = (ViewElementController)i.nextElement();
      if (thisPSC.getDiagram() == diagram)
      {
        presentationSemantic = thisPSC;
        break;
      }
    }
    return presentationSemantic;
  }


  public Vector getPatternParticipations()
  {
    return (Vector)patternParticipation.getRhsObjects();
  }

  public void addPatternParticipation(PatternParticipationController ppc)
  {
    patternParticipation.addRhsObject(ppc);
    setChanged();
  }

  public void removePatternParticipation(PatternParticipationController ppc)
  {
    patternParticipation.removeRhsObject(ppc);
    setChanged();
  }

  /**
   * True only when no dependency lists this element as client or supplier.
   */
  public boolean isDeletable()
  {
    if (this.getProvisions().isEmpty() && this.getRequirements().isEmpty())
      return true;
    else
      return false;
  }

  /**
   * A disallowed element type is only reported on the console; the namespace is still set.
   */
  public void setPackage(PackageController pc)
  {
    if (!(this instanceof PackageController) &&
      !(this instanceof SubsystemController) &&
      !(this instanceof ClassifierController) &&
      !(this instanceof AssociationController) &&
      !(this instanceof GeneralizationController) &&
      !(this instanceof DependencyController) &&
      !(this instanceof ConstraintController) &&
      !(this instanceof CollaborationController) &&
      !(this instanceof MessageController) &&
      !(this instanceof StereotypeController)
    )
      Console.error
      ("Violation of WFR : a Package may not own or reference " + this);
    this.setNamespace(pc);
    setChanged();
  }

  public Controller getTemplate()
  {
    return (Controller)template.getRhsObject();
  }

  public StereotypeController getStereotype()
  {
    return (StereotypeController)stereotype.getRhsObject();
  }

  public void setStereotype(StereotypeController newStereotype)
  {
    stereotype.setRhsObject(newStereotype);
    setChanged();
  }

  public Vector getRequirements()
  {
    return (Vector)requirement.getRhsObjects();
  }

  public Vector getProvisions()
  {
    return (Vector)provision.getRhsObjects();
  }

  public int getId()
  {
    return hashCode();
  }

  /**
   * The flag is set only after visit returns, so a visitor that reaches this node again while it
   * is still being visited will visit it a second time.
   */
  public final void traverse(NodeVisitor visitor)
  {
    if (!visited)
    {
      this.visit(visitor);
      visited = true;
    }
  }

  /**
   * Splits on underscores and capitalises each later token, keeping the first token unchanged only
   * when first is true: "owned_element" with false gives "OwnedElement", "is_root" with true gives
   * "isRoot"; repeated underscores produce no empty tokens.
   */
  private String argName(String aName, boolean first) {
    StringTokenizer st = new StringTokenizer(aName,"_");
    StringBuffer mname = new StringBuffer();
    if(first && st.hasMoreTokens()) mname.append(st.nextToken());
    while(st.hasMoreTokens()) {
	String s = st.nextToken();
	mname.append(Character.toUpperCase(s.charAt(0)));
	mname.append(s.substring(1));
    }
    return mname.toString();
  }

  // setter API
  public boolean set(int attr, String value) {
      switch(attr) {
      case 30:
	  setName(value);
	  return true;
      }
      return false;
  }

  /**
   * Names starting with "is" become the method name directly, others get a "get" prefix, e.g.
   * "name" to getName; only public no-argument methods are found, and a null result returns null.
   */
  public String get(String aname) {
      String mname = new String();
      if(!aname.startsWith("is"))
	  mname = "get" + argName(aname,false);
      else
	  mname = argName(aname,true);
      Method m = null;
      try {
	  m = this.getClass().getMethod(mname, null);
      } catch(Exception e) {
	  System.out.println(e+" : "+aname);
	  e.printStackTrace();
      }
      Object o = null;
      try {
	  o = m.invoke(this,null);
      } catch(Exception e) {
	  System.out.println(e+" : "+aname);
	  e.printStackTrace();
      }
      if(o == null) return null;
      if(o instanceof DataType) 
	  return ((DataType) o).toString();
      if(o instanceof Expression) 
	  return ((Expression) o).toString();
      return o.toString();
  }

  // modifier API
  public boolean add(String aname, Controller assOb) {
      String mname = argName(aname,false);
      String fname = mname.substring(0,1).toLowerCase()+mname.substring(1);
      Field f = null;
      try {
	  f = this.getClass().getField(fname);
      } catch(Exception e) {
	  System.out.println(e+" : "+fname);
	  e.printStackTrace();
      }
      Association a = null;
      try {
	  a = (Association) f.get(this);
      } catch(Exception e) {
	  System.out.println(e);
	  e.printStackTrace();
      }
      // now ready to perform the association...
      Repository.addAssociation(a, this, assOb);
      // special case - a classifier without presentations that is put
      // into a package gets added to the first diagram of that package
      if (  aname.equals("namespace") 
            && this instanceof ClassifierController
            && ((ClassifierController) this).getPresentations().size() < 1
            && assOb instanceof PackageController)
      {
          DiagramController diag = getFirstDiagramInPackage();
          if (diag != null)
          {
            addToDiagram(diag);
          }
      }
      // an association without presentations is added to the first diagram
      // of its package when both ends are classifiers shown in that diagram
      else if (  this instanceof AssociationController
      && ((AssociationController) this).getPresentations().size() < 1
      && (getPackage() != null)
      ) {
        // This branch runs for any role name, not only namespace, once the association has no
        // presentations and belongs to a package.
        AssociationController assocCon = (AssociationController) this;
        Controller from = assocCon.getFromObject();
        Controller to = assocCon.getToObject();
        if (from instanceof ClassifierController
            && 
            to instanceof ClassifierController
        ) 
        {
          DiagramController diagram = getFirstDiagramInPackage();
          if (diagram != null)
          {
            ViewElementController viewFrom =  from.getPresentation(diagram);
            ViewElementController viewTo =  to.getPresentation(diagram);
            if (viewFrom != null && viewTo != null)
            {
              Console.error (
                "Adding association for " + from.getName() +
                " and " + to.getName() + " to diagram " + diagram);
              addToDiagram(diagram);
            }
          }
        }
      }
      return true;
  }
  
  /**
   * Walks the package's owned elements in order and stops at the first DiagramController,
   * returning null when there is none; it expects getPackage() to be non-null.
   */
  private DiagramController getFirstDiagramInPackage()
  {
    DiagramController diagram = null;
    // 1. get the package for this element
    // 2. get all diagrams of that package. -> type DiagramController
    Vector members = getPackage().getOwnedElements();
    int size = members.size();
    for (int i = 0; i < size && null == diagram; i++)
    {
      Controller member = (Controller) members.elementAt(i);
      if (member instanceof DiagramController)
      {
        diagram = (DiagramController) member;
      }
    }
    return diagram;
  }
  
  /**
   * Passes -1 for both coordinates, then looks up the view element just created and copies this
   * element's name onto it.
   */
  private void addToDiagram(DiagramController diagram)
  {
    Console.error("Adding " + this.getName() + " to diagram " + diagram);
    DiagramUtilities.addElement
      (diagram, this, -1 /*x*/, -1 /*y*/);
    // set a name in the new diagram - otherwise
    // ViewElementControllers have the default name.
    ViewElementController newElement = this.getPresentation(diagram);
    if (null == newElement)
    {
      Console.error("Diagram element for " + this.toString() +
        "not found in diagram " + diagram.toString());
    }
    else
      newElement.setName(this.getName());
  }
      

  // modifier API
  public boolean remove(String aname, Controller assOb) {
      String mname = argName(aname,false);
      String fname = mname.substring(0,1).toLowerCase()+mname.substring(1);
      Field f = null;
      try {
	  f = this.getClass().getField(fname);
      } catch(Exception e) {
	  System.out.println(e+" : "+fname);
	  e.printStackTrace();
      }
      Association a = null;
      try {
	  a = (Association) f.get(this);
      } catch(Exception e) {
	  System.out.println(e);
	  e.printStackTrace();
      }
      a.removeRhsObject(assOb);
      return true;
  }

  // accesors to objects
  public String getObjects(String aname) {
      String mname = argName(aname,false);
      String fname = mname.substring(0,1).toLowerCase()+mname.substring(1);
      Field f = null;
      try {
	  f = this.getClass().getField(fname);
      } catch(Exception e) {
	  System.out.println(e+" : "+fname);
	  e.printStackTrace();
      }
      Association a = null;
      try {
	  a = (Association) f.get(this);
      } catch(Exception e) {
	  System.out.println(e);
	  e.printStackTrace();
      }
      StringBuffer result = new StringBuffer();
      Object o = a.getRhsObjects();
      if(o instanceof Vector) {
	  Enumeration els = ((Vector) o).elements();
	  while(els.hasMoreElements()) 
	      result.append(((Controller) els.nextElement()).getExternalId()+" ");
      } else {
	  result.append(((Controller) o).getExternalId());
      }
      return result.toString();
  }

  /**
   * Only clears associations; destroy adds observer notification and the DELETE output on top of
   * this.
   */
  public void delete() {
      disconnect();
  }

  // clears every association field declared in this class hierarchy
  public void disconnect() {
      System.out.println("disconnecting "+this+"   "+getName());
      // Walks from the runtime class up through its superclasses while they are still Controllers,
      // so Controller's own fields are included and AbstractModelNode's are not.
      Class current = getClass();
      Class controllerClass = null;
      try {
	  controllerClass = Class.forName("umlaut.ui.controllers.Controller");
      } catch(ClassNotFoundException e) {
      }
      while(controllerClass.isAssignableFrom(current)) {
	  Class associationClass = null;
	  try {
	      associationClass = Class.forName("umlaut.ui.associations.Association");
	  } catch(ClassNotFoundException e) {
	  }
	  Field[] fields = current.getDeclaredFields();
	  for (int i = 0; i < fields.length; i++) {
	      if(associationClass.isAssignableFrom(fields[i].getType())) {
		  System.out.println("Inspecting association "+fields[i].getName());
		  // A field that reflection cannot read throws IllegalAccessException, which is ignored,
		  // so that association keeps its links.
		  try {
		      ((Association) fields[i].get(this)).removeRhsObjects();
		  } catch(IllegalAccessException e) {
		  }
	      }
	  }
	  current = current.getSuperclass();
      }
  }

  public abstract void visit(NodeVisitor visitor);

  public abstract Object dispatch(Dispatcher dispatcher);

  /**
   * The editor's popup visitor must return a JPopupMenu for this element; the refactoring submenu
   * is then appended to it.
   */
  public JPopupMenu popupMenu(PackageBrowserPanel editor) {
      JPopupMenu menu = (JPopupMenu) dispatch(editor.popupVisitor);
      addRefactoringMenu(menu, editor);
      return menu;
  }
    
    /**
     * The submenu appears only when refactorings exist for this class name; the element's external
     * id is read when the menu is built, but the package id only when an item is chosen.
     */
    private void addRefactoringMenu(JPopupMenu menu,final PackageBrowserPanel editor) {
	String id = getExternalId();
	LinkedList list = RefactoringFactory.refactoringsFor(getClassName());
	if(list.isEmpty()) return;
	JMenu mn = new JMenu("Refactorings");
	for (int i = 0; i < list.size(); i++) {
	    final RefactoringCommand command = (RefactoringCommand) list.get(i);
	    JMenuItem mi = new JMenuItem(command.shortName());
	    mn.add(mi);
	    mi.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    String packId = getPackage().getExternalId();
		    command.execute((Component) editor,id, packId);
		}
	    });
	}
	menu.add(mn);
    }

  private boolean visited = false;
  // association fields are looked up by name through reflection
  public AssociationPropertyToOne namespace = new
    AssociationPropertyToOne(this, "umlaut.ui.controllers.NamespaceController",
    "ownedElement");
  /**
   * Each association gets its owner, the target class name and the field name on the other side;
   * e.g. requirement here pairs with client in DependencyController, whose client field names
   * requirement back.
   */
  public AssociationToMany constraint = new AssociationToMany(this,
    "umlaut.ui.controllers.ConstraintController", "constrainedElement");
  public AssociationToOne stereotype = new AssociationToOne(this,
    "umlaut.ui.controllers.StereotypeController", "extendedElement");
  public AssociationToMany requirement = new AssociationToMany(this,
    "umlaut.ui.controllers.DependencyController", "client");
  public AssociationToMany provision = new AssociationToMany(this,
    "umlaut.ui.controllers.DependencyController", "supplier");
  /**
   * Like namespace, this is a property association; namespace's property holds the
   * ElementOwnershipController.
   */
  public AssociationPropertyToMany view = new AssociationPropertyToMany(this,
    "umlaut.ui.controllers.ViewElementController", "model");
  public AssociationToMany behavior = new AssociationToMany(this,
    "umlaut.ui.controllers.StateMachineController", "context");
  /**
   * templateParameter and template point at each other on Controller itself, so both ends of a
   * template link are Controllers.
   */
  public AssociationToMany templateParameter = new
    AssociationToMany(this, "umlaut.ui.controllers.Controller", "template");
  public AssociationToOne template = new
    AssociationToOne(this, "umlaut.ui.controllers.Controller",
    "templateParameter");
  public AssociationToOne binding = new AssociationToOne(this,
    "umlaut.ui.controllers.BindingController", "argument");
  public AssociationToMany taggedValue = new
    AssociationToMany(this, umlaut.ui.controllers.TaggedValueController.class.
    getName(),
    "modelElement");
  public AssociationToMany requiredTag = new
    AssociationToMany(this, umlaut.ui.controllers.TaggedValueController.class.
    getName(),
    "requiredTag");
  public AssociationToMany patternParticipation = new
    AssociationToMany(this,
    umlaut.ui.controllers.PatternParticipationController.class.
    getName(), "participant");
}
