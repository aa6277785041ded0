package umlaut.ui.editors;

import umlaut.ui.controllers.ModelController;
import umlaut.ui.editors.packageBrowser.PackageBrowserPanel;

/**
 * The window of the model browser. It is made once and shows each new or loaded model in turn.
 */
public class PackageBrowser extends javax.swing.JInternalFrame {
    public PackageBrowser(ModelController model) {
	// Resizable, closable, maximizable and iconifiable; Main turns the close action off.
	super("Package Browser", true, true, true, true);
	// The panel built here stays for the window's life; replaceBrowserModel gives it each new
	// model instead of building another panel.
	panel = new PackageBrowserPanel(model);
	getContentPane().add(panel);
	setSize(220, 320);
    }

    /**
     * The same window shows the new model, and the panel also drops the reference copied from the
     * old one.
     */
    public void replaceBrowserModel(ModelController model) {
	panel.replaceBrowserModel(model);
    }

    private PackageBrowserPanel panel;
}
