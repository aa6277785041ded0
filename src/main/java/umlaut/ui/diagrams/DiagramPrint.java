package umlaut.ui.diagrams;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import umlaut.ui.console.Console;

/**
 * Prints a diagram: the canvas of the diagram lays itself out on one page.
 */
public class DiagramPrint implements ActionListener {

	private NewDiagram diagram;

	public DiagramPrint (NewDiagram diagram) {
		this.diagram = diagram;
	}

	/**
	 * Asks the user for the printer first; cancelling the dialog prints nothing.
	 */
	public void actionPerformed (ActionEvent event) {
		PrinterJob job = PrinterJob.getPrinterJob ();
		// The canvas is the Printable, so it lays out the page itself.
		job.setPrintable (diagram.getCanvas ());
		if (job.printDialog ()) {
			try {
				job.print ();
			} catch (PrinterException ex) {
				// A print failure goes to the console rather than propagating to the event thread.
				Console.error ("Could not print the diagram: " + ex.getMessage ());
			}
		}
	}
}
