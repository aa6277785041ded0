package umlaut.ui.diagrams.toolBars;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JToolBar;

import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.treeNodes.IconManager;

/**
* This is the main class that will build every diagram type toolbar.
* It will generate all the default buttons for a diagram, like zoom in,
* zoom out etc. More specifics buttons (like the ones that create UML
* elements) will be generated in more specific subclasses, as the 
* subclass ClassDiagramToolBar.
*
* @see umlaut.ui.diagrams.toolBars.ClassDiagramToolBar
* @see umlaut.ui.diagrams.toolBars.CreateButton
*/
public class DiagramToolBar
	extends JToolBar
	implements ClassList
{
	/**
	 * diagram is captured by the listeners below, so it must stay effectively final.
	 */
	public DiagramToolBar(NewDiagram diagram) {
		super();
		// One variable is reused for every button added.
		JButton button = null;
		
		add(button = new JButton(IconManager.getIcon("./icons/zoomIn.gif")));
		button.setBorder(BorderFactory.createEtchedBorder());
		button.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// The zoom-in and zoom-out factors are reciprocals, so one click of each cancels
				// out: 1.1 * (1/1.1) = 1.0, up to rounding.
				diagram.setRelativeZoomFactor(1.1);
			}
		});
		
		add(button = new JButton(IconManager.getIcon("./icons/zoomOut.gif")));
		button.setBorder(BorderFactory.createEtchedBorder());
		button.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				diagram.setRelativeZoomFactor(1/1.1);
			}
		});
	}
}
