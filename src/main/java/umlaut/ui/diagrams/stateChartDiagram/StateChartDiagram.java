/*
 * Window for one state machine's diagram. The constructor installs a StateChartDiagramStateMachine
 * for input handling and keeps the model as a StateMachineController. initialize then draws the
 * top state and every nested substate. getPopupMenu wires the creation handlers to this diagram's
 * controller, and each new state handler attaches its element to the top composite state.
 */
package umlaut.ui.diagrams.stateChartDiagram;

import java.util.Enumeration;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.controllers.StateVertexController;
import umlaut.ui.datatypes.PseudoStateKind;
import umlaut.ui.diagrams.DiagramPrint;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.diagrams.NewNote;

public class StateChartDiagram extends NewDiagram {
	/**
	 * Set once in the constructor from controller.getModel(); initialize reads its top state.
	 */
	private StateMachineController stateMachineController=null;

	public StateChartDiagram(DiagramController controller) {
		super(controller);
		setStateMachine(new StateChartDiagramStateMachine(this));
		this.stateMachineController=(StateMachineController)controller.getModel();
		
		setTitle("[State Diagram] "+controller.getName()); 
	}

	public void initialize() {
		addStates(stateMachineController.getTop());
	}

	/**
	 * Depth-first pre-order walk: each vertex is added before its substates, and non-composite
	 * vertices end the recursion. Example: a top state holding A and composite B, where B holds C,
	 * adds top, A, B, C in that order.
	 */
	private void addStates(StateVertexController state) {
		DiagramUtilities.addElement(controller,state);
		
		if(state instanceof CompositeStateController) {
			Enumeration substates=((CompositeStateController)state).getSubstates().elements();
		
			while(substates.hasMoreElements()) {
				addStates((StateVertexController)substates.nextElement());
			}
		}
	}

	/**
	 * Builds a new menu and new handler objects on every call. Each handler keeps the controller
	 * field rather than this window, except DiagramPrint, which takes this window.
	 */
	public JPopupMenu getPopupMenu() {
		JPopupMenu ppm=new JPopupMenu();
		JMenuItem mi=null;
        
		DiagramController diagram=this.controller;
        
		ppm.add(mi=new JMenuItem("Simple State"));
		mi.addActionListener(new NewState(diagram));
        
		ppm.add(mi=new JMenuItem("Initial State"));
		mi.addActionListener(new NewPseudoState(diagram,PseudoStateKind.INITIAL));

		ppm.add(mi=new JMenuItem("Final State"));
		mi.addActionListener(new NewFinalState(diagram));

        ppm.add(mi=new JMenuItem("Branch State"));
        mi.addActionListener(new NewPseudoState(diagram, PseudoStateKind.BRANCH));
		
        ppm.add(mi=new JMenuItem("Shallow History State"));
		mi.addActionListener(new NewPseudoState(diagram,PseudoStateKind.SHALLOW_HISTORY));
		
        ppm.add(mi=new JMenuItem("Fork State"));
		mi.addActionListener(new NewPseudoState(diagram,PseudoStateKind.FORK));
		
        ppm.add(mi=new JMenuItem("Join State"));
		mi.addActionListener(new NewPseudoState(diagram,PseudoStateKind.JOIN));

		ppm.add(mi=new JMenuItem("Action State"));
        mi.addActionListener(new NewActionState(diagram));
		
        ppm.add(mi=new JMenuItem("Object Flow State"));
		mi.addActionListener(new NewObjectFlowState(diagram));

		ppm.addSeparator();
        
		ppm.add(mi=new JMenuItem("Note"));
		mi.addActionListener(new NewNote(diagram));
		
        ppm.add(mi=new JMenuItem("Transition"));
		mi.addActionListener(new NewTransition(diagram));
		
        ppm.add(mi=new JMenuItem("Attach note"));
        ppm.addSeparator();
		
		ppm.add(mi=new JMenuItem("Print"));
		mi.addActionListener(new DiagramPrint(this));
		
        
		return ppm;
	}
}
