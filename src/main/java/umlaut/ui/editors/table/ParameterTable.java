package umlaut.ui.editors.table;

import javax.swing.JTable;

import umlaut.ui.controllers.BehavioralFeatureController;
import umlaut.ui.datatypes.Expression;
import umlaut.ui.datatypes.ParameterDirectionKind;
import umlaut.ui.editors.ClassifierCellEditor;
import umlaut.ui.editors.ClassifierRenderer;
import umlaut.ui.editors.EnumerationKindCellEditor;
import umlaut.ui.editors.EnumerationKindRenderer;
import umlaut.ui.editors.ExpressionCellEditor;
import umlaut.ui.editors.ExpressionRenderer;

/**
 * Table to list, add, delete and modify parameters from a BehavioralFeatureController.
 */
public class ParameterTable extends JTable
{
	
	/**
	 * Kept as a field so setBehavioralFeature can re-register the editor and renderer keyed on the
	 * same Class object.
	 */
	private Class classifierClass;  // used in setBehavioralFeature to restore the default
									// cell editor used for the classifier column
									// without importing the type classifierController.

	
	/**
	 * Application specific JTable with editor/renderer capabilities.
	 * @param parameterHolder BehavioralFeatureController which parameters are listed.
	 */
	public ParameterTable(BehavioralFeatureController parameterHolder)
	{
		// call superclass constructor with a data model for the parameterHolder
		super(new ParameterTableModel(parameterHolder));

		Class enumClass   = null;
		Class parameterDirectionKindClass   = null;
		Class expressionClass   = null;
		
		classifierClass   = null;
		
		// load classes to be used in editor and renderer association.
		try
		{
			// If any lookup fails, the rest are skipped and stay null; the exception is only
			// printed.
			enumClass  = Class.forName("umlaut.ui.datatypes.EnumerationKind");
			classifierClass   = Class.forName("umlaut.ui.controllers.ClassifierController");
			parameterDirectionKindClass   = Class.forName("umlaut.ui.datatypes.ParameterDirectionKind");
			expressionClass   = Class.forName("umlaut.ui.datatypes.Expression");
		}
		catch ( ClassNotFoundException e )
		{
			System.out.println( e );
		}
		
		// initialize default editors
		this.setDefaultEditor(classifierClass, new ClassifierCellEditor(parameterHolder));
		
		// initialize default renderers
		this.setDefaultRenderer(classifierClass, new ClassifierRenderer());
		this.setDefaultRenderer(enumClass, new EnumerationKindRenderer());
		// Parameter direction cells are edited with a generic enumeration editor seeded with a
		// ParameterDirectionKind instance.
		this.setDefaultEditor(parameterDirectionKindClass, new EnumerationKindCellEditor(new ParameterDirectionKind()));
		
		this.setDefaultRenderer(expressionClass, new ExpressionRenderer());
		this.setDefaultEditor(expressionClass, new ExpressionCellEditor(new Expression()));
	}

	/**
	 * Redefine ParameterTableModel's parameterHolder to change the list shown in the table.
	 * @param parameterHolder BehavioralFeatureController which parameters are listed.
	 */
	public void setBehavioralFeature(BehavioralFeatureController parameterHolder)
	{
        ((ParameterTableModel)this.getModel()).setBehavioralFeature(parameterHolder);
        // refresh classifier editor so that it get the new parameterHolder
		if (parameterHolder!=null)
		{
	        // The classifier editor holds the parameter holder, so it is replaced whenever the
	        // holder changes. A null holder keeps the previous editor.
	        this.setDefaultEditor(classifierClass, new ClassifierCellEditor(parameterHolder));
	        this.setDefaultRenderer(classifierClass, new ClassifierRenderer());
		}
	}
	
	
}
