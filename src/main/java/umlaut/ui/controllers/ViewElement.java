package umlaut.ui.controllers;

import java.beans.PropertyChangeSupport;
import java.util.Enumeration;
import java.util.Properties;

import umlaut.ui.associations.AssociationPropertyToOne;
import umlaut.ui.datatypes.Geometry;

/**
 * This abstract class of view related objects should be
 * kept separate from controllers. The class is for managing
 * the issues relating to mutliple views of the same element.
 * This class is used to <b>glue</b> the relations between
 * controllers and their observers and figures in a single gui window.
 */
public abstract class ViewElement extends Controller {
    
    /**
     * Create a new instance of ViewElement.
     */
    protected ViewElement() {
        // Both arguments are this view, so the owner and the event source are the same object.
        propertyChangeSupport = new MyPropertyChangeSupport(this,this);
    }
    
    /** @return 89 meaning ViewElement. */
    public int getClassId() { return 89; }
    
    //---------- controller initialization -------------------------------------
    
    public Controller getModel(){
        return (Controller)model.getRhsObject();
    }
    
    public void addModel(Controller obj){
        // Despite the name, this replaces the single model link rather than adding to it.
        model.setRhsObject(obj);
    }
    
    //----------- properties -------------------------------------------------
    
    protected PropertyChangeSupport propertyChangeSupport;
    
    /*
     * Used in event firing.
     */
    private static class MyPropertyChangeSupport extends PropertyChangeSupport {
        private ViewElement node;
        private final ViewElement owner;
        
        public MyPropertyChangeSupport(ViewElement owner,ViewElement node) {
            // The node passed to super becomes the source reported on every PropertyChangeEvent.
            super(node);
            this.owner = owner;
            this.node = node;
        }
    };
    
    //----------- geometry -----------------------------------------------------
    
    protected Geometry geometry = new Geometry();
    
    /**
     * Return the geometry information which is a set of key-value pairs.
     */
    public Geometry getGeometry() {
        return geometry;
    }
    
    /**
     * Set the given attribute's value.
     */
    public void setGeometry (String value) {
        // Snapshot taken before parsing so each key can report its previous value.
        Properties oldProps = (Properties)geometry.clone();
        geometry.setProperties(value);
        String key;
        // Only keys present after the update are reported; keys that were removed produce no
        // event, and keys whose values are equal are suppressed by PropertyChangeSupport.
        for(Enumeration e = geometry.propertyNames();e.hasMoreElements();) {
            key = (String)e.nextElement();
            propertyChangeSupport.firePropertyChange(key,oldProps.getProperty(key),geometry.getProperty(key));
        }
        // Attribute 45 is flagged once after all the property events have fired.
        setAttributeChanged(45);
    }
    
    /**
     * Set the given attribute's value.
     */
    public void setProperty(String key, String value) {
        // Null when the key is new, which firePropertyChange accepts as the old value.
        String oldValue = geometry.getProperty(key);
        geometry.setProperty(key,value);
        propertyChangeSupport.firePropertyChange(key,oldValue,value);
        setAttributeChanged(45);
    }
    
    
    /**
     * Sets the attribute given by the id to the given attribute. The device
     * is soley to reduce the persistence storage format (which is in the form
     * of ascii strings).
     * @param attribute the id of the attribute field that has changed
     * @param value the value of the attribute
     */
    public boolean set(int attribute, String value){
        // Id 45 is the geometry string; all other ids go to the superclass.
        switch (attribute){
            case 45:
                setGeometry(value);
                return true;
            default: return super.set(attribute, value);
        }
    }
    
    //----------- model ------------------------------------------------------
    
    /**
     * @associates Controller
     */
    public AssociationPropertyToOne model = new AssociationPropertyToOne(this,"umlaut.ui.controllers.Controller","view");
}
