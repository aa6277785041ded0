/*
 * Adds the dependency relationship, which links client elements to supplier elements through two
 * to-many associations that mirror Controller's requirement and provision fields. It adds a
 * description settable through attribute id 8. It treats the first client and first supplier as
 * its from and to ends, and destroys itself when an element it observes is destroyed.
 */
package umlaut.ui.controllers;

import java.util.Observable;
import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class DependencyController extends Controller
  implements RelationshipController
{
  /**
   * The string argument is ignored; the no-argument constructor delegates here with null.
   */
  public DependencyController(String s)
  {
  }

  public DependencyController()
  {
    this(null);
  }

  public int getClassId() {
      return 31;
  }
  public String getDescription()
  {
    return description;
  }

  public Vector getClients()
  {
    return (Vector) client.getRhsObjects();
  }

  public void addClient(Controller obj)
  {
    client.addRhsObject(obj);
  }

  public Vector getSuppliers()
  {
    return (Vector) supplier.getRhsObjects();
  }

  public void addSupplier(Controller obj)
  {
    supplier.addRhsObject(obj);
  }

  public void visit(NodeVisitor visitor)
   {
   visitor.visitDependency(this);
   }

  public Object dispatch(Dispatcher dispatcher)
   {
      return dispatcher.dispatchDependency(this);
   }

  /**
   * Only a DestroyEvent triggers anything, and then this dependency destroys itself too.
   */
  public void update(Observable o, Object arg)
  {
    if (arg instanceof DestroyEvent)
       destroy();
  }

  public void setDescription(String newDescription)
  {
    description = newDescription;
    setAttributeChanged(8);
  }

  /**
   * Handles description id 8 itself and passes every other id to Controller.set.
   */
  public boolean set(int i, String s)
  {
    switch (i)
    {
    case 8:
      setDescription(s);
      return true;
    }
    return super.set(i, s);
  }

  /**
   * Returns the first client; with no clients, firstElement throws NoSuchElementException.
   */
  public Controller getFromObject()
  {
    Vector clients = getClients();
    return (Controller)clients.firstElement();
  }

  public Controller getToObject()
  {
    Vector suppliers = getSuppliers();
    return (Controller) suppliers.firstElement();
  }

  private String description;
  /**
   * Each link is recorded on the other element under requirement for clients and provision for
   * suppliers.
   */
  public AssociationToMany client = new AssociationToMany(
            this
   ,"umlaut.ui.controllers.Controller","requirement");
  public AssociationToMany supplier = new AssociationToMany(
            this
   ,"umlaut.ui.controllers.Controller","provision");


}
