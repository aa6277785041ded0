/*
 * Builds the common classifier dialog inside the inherited frame: a five-tab panel holding general
 * settings, attributes, operations, relationships with associations beside ancestors, and
 * specifications, each sub-panel built from the same controller. update pushes the controller's
 * properties into the properties panel after the inherited name and event handling. doChanges
 * commits the generalizable panel and the properties before the inherited call notifies observers.
 */
package umlaut.ui.editors;

import javax.swing.BoxLayout;
import javax.swing.JList;
import javax.swing.JPanel;

import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.GeneralizableController;
import umlaut.ui.editors.classEditor.AncestorsPanel;
import umlaut.ui.editors.classEditor.AssociationsPanel;
import umlaut.ui.editors.classEditor.ClassAttributesPanel;
import umlaut.ui.editors.classEditor.ClassMethodsPanel;
import umlaut.ui.editors.classEditor.ClassPropertiesPanel;
import umlaut.ui.editors.classEditor.SpecificationsPanel;

/**
 * Editor panel for Classifier. Classifier is the abstract ancestor
 * of class, actor, interface and data type, therefore it is
 * ainherited by dialogs for these modelelements.
 */
public abstract class ClassifierEditor extends BasicEditor  {

  protected ClassifierEditor(ClassifierController c) {
    super(c);

    // Tab indices follow this array: 0 General, 1 Attributes, 2 Operations, 3 Relationships, 4
    // Specifications; the getPanel calls below depend on that order.
    String[] names = {"General","Attributes","Operations","Relationships","Specifications"};

    tabbedPanel = new TabbedPanel(names);

    // general must run before the update at the end of the constructor, since it creates the
    // properties panel that update writes to.
    tabbedPanel.getPanel(0).add(general());

    attributesPanel = new ClassAttributesPanel(c);
    methodsPanel = new ClassMethodsPanel(c);

    tabbedPanel.getPanel(1).add(attributesPanel);
    tabbedPanel.getPanel(2).add(methodsPanel);

    tabbedPanel.getPanel(3).setLayout(new BoxLayout(tabbedPanel.getPanel(3),BoxLayout.X_AXIS));

    associationsPanel = new AssociationsPanel(c);
    tabbedPanel.getPanel(3).add(associationsPanel);


    ancestorsPanel = new AncestorsPanel(c);
    tabbedPanel.getPanel(3).add(ancestorsPanel);

    specificationsPanel =  new SpecificationsPanel(c);
    tabbedPanel.getPanel(4).add(specificationsPanel);

    getInternalPane().add(tabbedPanel);

    pack();
    // Fills the properties panel once every sub-panel exists; the null argument means no destroy
    // or replacement handling runs.
    update(c,null);
  }

  public JPanel general() {

    JPanel componentsPanel = new JPanel();
    componentsPanel.setLayout(new BoxLayout(componentsPanel,BoxLayout.X_AXIS));

    // Each call creates new panels and stores them in the fields that update and doChanges use, so
    // calling it again points those methods at panels that are not the ones already shown.
    generalizablePanel = new GeneralizableElementPropertiesEditor((GeneralizableController)controller);
    propertiesPanel = new ClassPropertiesPanel() ;


    JPanel generalPanel = new JPanel();
    generalPanel.setLayout(new BoxLayout(generalPanel,BoxLayout.Y_AXIS));


    JPanel staticVirtualTemplate = new JPanel();
    staticVirtualTemplate.setLayout(new BoxLayout(staticVirtualTemplate,BoxLayout.X_AXIS));


    generalPanel.add(generalizablePanel);
    generalPanel.add(staticVirtualTemplate);

    componentsPanel.add(generalPanel);
    componentsPanel.add(propertiesPanel);

    return componentsPanel;
  }

  public void update(java.util.Observable o,Object arg) {
    //This method must be called only by Classifier
    ClassifierController c = (ClassifierController)o;
    super.update(c,arg);


    java.util.Vector properties  = c.getProperties();

    propertiesPanel.setProperties(properties);

    java.util.Vector attributes  = c.getAttributes();

    java.util.Vector methods     = c.getOperations();

  }

  public void doChanges() {
    ClassifierController c = (ClassifierController)controller;
    // Generalizable settings are committed first, then properties, and only then does the base
    // class commit the name and notify observers.
    generalizablePanel.commitChanges();
    // Properties
    c.setProperties(propertiesPanel.getProperties());
    super.doChanges();
  }

  // Fields
  protected TabbedPanel tabbedPanel;

  /** This panel hassists the user with a classifier's properties */
  private ClassPropertiesPanel propertiesPanel;
  /** This panel hassists the user with a classifier's attributes*/
  private ClassAttributesPanel attributesPanel;

private GeneralizableElementPropertiesEditor generalizablePanel;

  private AssociationsPanel associationsPanel;
  private AncestorsPanel ancestorsPanel;
  private SpecificationsPanel specificationsPanel;

  private ClassMethodsPanel methodsPanel;
  private JList ancestors = new JList();
}
