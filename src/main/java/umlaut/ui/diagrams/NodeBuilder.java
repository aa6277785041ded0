/*
 * Static helpers that create class-diagram model elements through the Repository and hook each one
 * into an owning package. addClass makes a bare class, and addAssociation builds an association
 * with two end objects, each pointing at one of the given classifiers. Neither helper touches the
 * diagram view, so callers such as NewClass and the class-diagram AssociationState add the
 * returned element to the diagram themselves.
 */
package umlaut.ui.diagrams;

import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public final class NodeBuilder implements ClassList {

  public static ClassController addClass( PackageController owner ) {
    ClassController classifier = ( ClassController )Repository.createModelElement( CLASS );
    Repository.addAssociation( owner.ownedElement, owner, classifier );
    return classifier;
  }
  
  /**
   * The association joins the package before its ends are set. Each end's name is the lowercased
   * name of its classifier, so a classifier named "Order" gives an end named "order".
   */
  public static AssociationController addAssociation( PackageController owner, ClassifierController fromClassifier, ClassifierController toClassifier ) {
    AssociationController association = ( AssociationController )Repository.createModelElement( ASSOCIATION );
    AssociationEndController fromEnd = ( AssociationEndController )Repository.createModelElement( ASSOCIATION_END );
    AssociationEndController toEnd   = ( AssociationEndController )Repository.createModelElement( ASSOCIATION_END );

    Repository.addAssociation( owner.ownedElement, owner, association );
    association.setFromAssociationEnd( fromEnd );
    association.setToAssociationEnd( toEnd );
    
    // each end is named after the classifier it points to
    fromEnd.setName( fromClassifier.getName().toLowerCase() );
    Repository.addAssociation( fromEnd.type, fromEnd, fromClassifier );

    toEnd.setName( toClassifier.getName().toLowerCase() );
    Repository.addAssociation( toEnd.type, toEnd, toClassifier );
    
    return association;
  }
  
}
