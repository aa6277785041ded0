/*
 * Each model element becomes one line of label text. Composite forms call the simpler overloads:
 * transitions join trigger, guard and effect, and operations join visibility, stereotype and
 * parameters. Because overloads are chosen by static type, toString(EventController) checks the
 * runtime type itself.
 */
package umlaut.ui.editors;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.ActionController;
import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.AttributeLinkController;
import umlaut.ui.controllers.BindingController;
import umlaut.ui.controllers.CallEventController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.EventController;
import umlaut.ui.controllers.GuardController;
import umlaut.ui.controllers.LinkEndController;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.controllers.ParameterController;
import umlaut.ui.controllers.PatternParticipationController;
import umlaut.ui.controllers.RelationshipController;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.controllers.TaggedValueController;
import umlaut.ui.controllers.TimeEventController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.datatypes.DataType;
import umlaut.ui.datatypes.Multiplicity;
import umlaut.ui.datatypes.ParameterDirectionKind;
import umlaut.ui.datatypes.VisibilityKind;

/**
 * This class is mainly a collection of methods to render various GUI components 
 * into simple strings. The strings represent the model element attached to that
 * component. This is a container that hosts rendering method that are more 
 * UML-oriented while not being to specific of a given diagram (which should be
 * managed by specialized renderers )
 */
class GraphicRenderer extends DataTypeRenderer {
	
	/**
	 * The text is the script body as is, with no null check on the script.
	 */
	protected static String toString(ActionController action) {
		return action.getScript().getBody();
	}
	
	/**
	 * A null sequence gives "". Actions a, b and c give "a, b, c", because i is already advanced
	 * when the check runs.
	 */
	public static String toString(ActionSequenceController sequence) {
		StringBuffer buffer = new StringBuffer();
		if (sequence != null) {
            Vector actions = sequence.getActions();
			for (int i = 0; i < actions.size(); ) {
				ActionController target = (ActionController)actions.elementAt(i++);
				buffer.append(toString(target));
				// Now add a comma after every action except the last one
				if (i < actions.size()) {
					buffer.append(", ");
				}
			}
		}
		return buffer.toString();
	}
	
	/**
	 * The multiplicity is shown only when it is not exactly one. A 1..1 end named owner of type
	 * Person gives "owner:Person", and a missing type gives "<unspecified>".
	 */
	public static String toString(AssociationEndController end) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(end.getName());
		if (!end.getMultiplicity().equals(Multiplicity.from1To1))
			buffer.append("[" + toString(end.getMultiplicity()) + "]");
		buffer.append(":");
		if (end.getType() != null)
			buffer.append(end.getType().getName());
		else
			buffer.append("<unspecified>");
		return buffer.toString();
	}
	
	/**
	 * Visibility symbol, stereotype, name, optional multiplicity, type, then an initial value only
	 * when its body is non-empty. A private count of type Integer with initial value 0 gives
	 * "-count:Integer=0".
	 */
	public static String toString(AttributeController attribute) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(toString(attribute.getVisibility()) + toString(attribute.getStereotype()) + attribute.getName());
		if (!attribute.getMultiplicity().equals(Multiplicity.from1To1))
			buffer.append("[" + toString(attribute.getMultiplicity()) + "]");
		buffer.append(":");
		if (attribute.getType() != null)
			buffer.append(attribute.getType().getName());
		else
			buffer.append("<unspecified>");
		String initialValue = null;	
		if (attribute.getInitialValue() != null)
			initialValue = attribute.getInitialValue().getBody();
		if (initialValue != null && initialValue.length() > 0)
			buffer.append("=" + initialValue);
		return buffer.toString();
	}
	
	/**
	 * Shows the attribute's visibility symbol and name, then " = ", then the value as drawn by the
	 * overload that matches its declared type.
	 */
	public static String toString (AttributeLinkController attributeLink) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(toString(attributeLink.getAttribute().getVisibility()));
		buffer.append(attributeLink.getAttribute().getName());
		buffer.append(" = ");
		buffer.append(toString(attributeLink.getValue()));
		return buffer.toString();
	}
	
	/**
	 * Only the first supplier is used. Its template parameters are paired in order with the
	 * binding's arguments as "param->arg". An argument with no parameter left is shown alone.
	 */
	public static String toString(BindingController binding) {
		// Without suppliers only the name is returned. With parameter T and argument Integer,
		// binding b on List gives "b: List[T->Integer]".
		StringBuffer buffer = new StringBuffer(binding.getName());
		if (!binding.getSuppliers().isEmpty()) {
			Controller supplier = (Controller)binding.getSuppliers().firstElement();
			buffer.append(": ");
			buffer.append(supplier.getName());
			buffer.append("[");
			Enumeration parameters = supplier.templateParameter.elements();
			Enumeration arguments = binding.argument.elements();
			while (arguments.hasMoreElements()) {
				// The loop is driven by the arguments, so parameters beyond the last argument are
				// not shown.
				if (parameters.hasMoreElements())
					buffer.append(toString((Controller)parameters.nextElement()) + "->");
				Controller parameterMap = (Controller)arguments.nextElement();
				buffer.append(toString(parameterMap));
				if (arguments.hasMoreElements())
					buffer.append(",");
			}
			buffer.append("]");
		}
		return buffer.toString();
	}
	
    /**
     * The result is the operation name with "name:type" pairs in parentheses, and the parentheses
     * are omitted when there are no parameters. For example, "notify(msg:String,count:Integer)".
     * Here types are shown by name only, and a null operation gives "".
     */
    public static String toString(CallEventController event) {
        OperationController operation = event.getOperation();
        StringBuffer buf = new StringBuffer();
        if (operation != null) {
            buf.append(operation.getName());
	    // Add the names of the parameters	
			Vector parameters = operation.getParameters();
			if (parameters != null && parameters.size() > 0 ) {
				buf.append("(");
				Enumeration paramEnum = parameters.elements();
				while ( paramEnum.hasMoreElements() ) {
					ParameterController parameter = (ParameterController) paramEnum.nextElement();
					buf.append(parameter.getName());
					buf.append(":");
					if (parameter.getType() == null)
						buf.append("<unspecified>");
					else
						buf.append(parameter.getType().getName());
					if ( paramEnum.hasMoreElements() ) 
						buf.append(",");
				}
				buf.append(")");
			}
	    return buf.toString();
        }
        return new String();
    }
	
	/**
	 * Same text as the generic controller form.
	 */
	public static String toString(ClassifierController classifier) {
		StringBuffer buffer = new StringBuffer(toString((Controller)classifier));
		return buffer.toString();
	}

	/**
	 * Order is stereotype, then the name, or ":" plus the class name when the name is empty, then
	 * template parameters in brackets, then each binding's argument names in angle brackets. For
	 * example, "List[T]<Integer>".
	 */
	public static String toString(Controller controller) {
		StringBuffer buffer = new StringBuffer(toString(controller.getStereotype()));
		if (controller.getName().length() > 0)
			buffer.append(controller.getName());
		else
			buffer.append(":" + controller.getClassName());
		Association parameters = controller.templateParameter;		
		if (!parameters.isEmpty()) {
			buffer.append("[");
			Iterator i = parameters.iterator();
			while (i.hasNext()) {
				buffer.append(toString((Controller)i.next()));
				// The "]" is added only after the last parameter, which closes the list.
				if (i.hasNext())
					buffer.append(",");
				else
					buffer.append("]");
			}
		}
		Association requirements = controller.requirement;
		// Requirements that are not bindings add nothing.
		if (!requirements.isEmpty()) {
			Iterator i = requirements.iterator();
			while (i.hasNext()) {
				Controller requirement = (Controller)i.next();
				if (requirement instanceof BindingController) {
					BindingController binding = (BindingController)requirement;
					buffer.append("<");
					Iterator j = binding.argument.iterator();
					while (j.hasNext()) {
						Controller parameterMap = (Controller)j.next();
						buffer.append(parameterMap.getName());
						if (j.hasNext())
							buffer.append(",");
					}
					buffer.append(">");
				}
			}
		}
		return buffer.toString();
	}
	
	/**
	 * Overloads are picked at compile time, so the runtime type is tested here to reach the time
	 * and call event forms.
	 */
	public static String toString(EventController event) {
		if (event instanceof TimeEventController)
			return toString((TimeEventController)event);
		else if (event instanceof CallEventController)
			return toString((CallEventController)event);
		else
			return toString((Controller)event);
	}
    
	/**
	 * A null guard gives "", which lets the transition label skip the brackets.
	 */
	public static String toString(GuardController guard) {
		String expression = null;
		if (guard == null) return new String();
		expression = guard.getExpression().getBody();
		return (expression == null ? new String() : expression);
	}
	
	/**
	 * Gives "end:instance". A missing association end drops both its name and the colon, and a
	 * missing instance leaves only "end:".
	 */
	public static String toString(LinkEndController end) {
		String endName = null, instanceName = null;
		if (end.getAssociationEnd() != null)
			endName = end.getAssociationEnd().getName() + ":";
		else
			endName = "";
		if (end.getInstance() != null)
			instanceName = end.getInstance().getName();
		else
			instanceName = "";
		return  endName + instanceName;			
	}
	
    /**
     * Gives "from ----name---> to", and a missing endpoint leaves that side blank.
     */
    public static String toString(RelationshipController relationship) {
        Controller from = relationship.getFromObject();
        Controller to = relationship.getToObject();
        StringBuffer buf = new StringBuffer();
        if (from != null) buf.append(from.getName());
        buf.append(" ----" + ((Controller)relationship).getName() + "---> ");
        if (to != null) buf.append(to.getName());
        return buf.toString();
    }
    
    /**
     * The type goes through the toString overload that matches its declared type, unlike the call
     * event form, which uses the bare name.
     */
    public static String parameterOfOperationToString(ParameterController parameter) {
    	StringBuffer buf = new StringBuffer();
    	buf.append(parameter.getName());
    	buf.append(":");
    	if (parameter.getType() == null)
    		buf.append("<unspecified>");
    	else 
    		buf.append(toString(parameter.getType()));
    	return buf.toString();
    }

    /**
     * Parameters are split by direction. Return ones follow the parentheses after a colon. Public
     * size with one return parameter r of type Integer gives "+size():r:Integer".
     */
    public static String toString(OperationController operation) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(toString(operation.getStereotype()));
        buffer.append(toString(operation.getVisibility()));
        buffer.append(operation.getName());
        Vector argumentParameters = new Vector();
        Vector returnParameters = new Vector();
        Enumeration parameters = operation.getParameters().elements();
		while (parameters.hasMoreElements()) {
			ParameterController p = (ParameterController) parameters.nextElement();
			if (p.getKind().get() == ParameterDirectionKind.RETURN)
				returnParameters.addElement(p);
			else
				argumentParameters.addElement(p);
		}
		buffer.append("(");
		Enumeration argEnum = argumentParameters.elements();
		while (argEnum.hasMoreElements()) {
			ParameterController p = (ParameterController) argEnum.nextElement();
			buffer.append(parameterOfOperationToString(p));
			if (argEnum.hasMoreElements()) 
				buffer.append(",");
		}
		buffer.append(")");
		// Handle Return parameters
		if (returnParameters.size() > 0)
			buffer.append(":");
		Enumeration retEnum = returnParameters.elements();
		while (retEnum.hasMoreElements()) {
			ParameterController p = (ParameterController) retEnum.nextElement();
			buffer.append(parameterOfOperationToString(p));
			if (retEnum.hasMoreElements()) 
				buffer.append(",");
		}
        return buffer.toString();
    }

	/**
	 * The text is the direction kind, a space, then name:type, with "=" and the default value
	 * appended when one is set.
	 */
	public static String toString(ParameterController parameter) {
		String buffer = toString(parameter.getKind()) + " " + parameter.getName() + ":";
		if (parameter.getType() != null)
			buffer = buffer + toString(parameter.getType());
		else
			buffer = buffer + "<unspecified>";
		if (parameter.getDefaultValue() != null)
			buffer = buffer + "=" + parameter.getDefaultValue();
		return buffer;
	}

	/**
	 * The participant is added in brackets only when one is set, so an unbound role shows just its
	 * role name.
	 */
	public static String toString(PatternParticipationController participation) {
		StringBuffer buffer = new StringBuffer(participation.getRolename());
		if (participation.getParticipant() != null) {
			buffer.append("[");
			buffer.append(toString(participation.getParticipant()));
			buffer.append("]");
		}
		return buffer.toString();
	}
	
	/**
	 * Gives "tag=value" with no quoting of either part.
	 */
	public static String toString(TaggedValueController taggedValue) {
		StringBuffer buffer = new StringBuffer(taggedValue.getTag());
		buffer.append("=");
		buffer.append(taggedValue.getValue());
		return buffer.toString();
	}
	
	/**
	 * Each part is added only when non-empty. A tick trigger, guard ready and effect reset give
	 * "tick[ready]/reset".
	 */
	public static String toString(TransitionController transition) {
		StringBuffer label = new StringBuffer();
		if (transition.getTrigger() != null) 
			label.append(toString(transition.getTrigger()));
		String guardLabel = toString(transition.getGuard());
		if (guardLabel.length() > 0)
			label.append("[" + guardLabel + "]");
		String effectLabel = transition.getEffect() == null ? "" : toString(transition.getEffect());
		if (effectLabel.length() > 0)
			label.append("/" + effectLabel);
		return label.toString();
	}
    
    /**
     * The name is wrapped in guillemets, and a missing stereotype adds nothing.
     */
    public static String toString(StereotypeController stereotype) {
    	if (stereotype == null) return "";
    	return "\u00ab" + stereotype.getName() + "\u00bb";
    }
    
    public static String toString(TimeEventController event) {
        return event.getDuration().toString();
    }
    
    /**
     * PUBLIC, PROTECTED and PRIVATE visibility become +, # and -. Any other visibility value and
     * any other data type fall back to toString.
     */
    public static String toString(DataType type) {
        if (type instanceof VisibilityKind) {
            switch (((VisibilityKind)type).get()) {
                case VisibilityKind.PUBLIC: return "+";
            	case VisibilityKind.PROTECTED: return "#";
            	case VisibilityKind.PRIVATE: return "-";
            }
       }
       return type.toString();
    }

}
