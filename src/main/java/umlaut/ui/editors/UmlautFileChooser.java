package umlaut.ui.editors;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The file chooser of UMLAUT, with one filter per kind of model file.
 */
public class UmlautFileChooser extends JFileChooser {

	public UmlautFileChooser(String currentDirectory) {
		super(currentDirectory);
	}

	public void setXmiFileFilter() {
		// Either extension is accepted, compared without regard to case.
		use(new FileNameExtensionFilter("XMI models (*.xmi, *.xml)", new String[] {"xmi", "xml"}));
	}

	public void setMdlFileFilter() {
		use(new FileNameExtensionFilter("MDL models (*.mdl)", new String[] {"mdl"}));
	}

	/**
	 * Native models have no extension of their own, so every file is shown.
	 */
	public void setUmlautFileFilter() {
		use(new FileFilter() {
			public boolean accept(File f) {
				// Accepting everything also keeps directories visible, so the user can still move
				// between folders.
				return true;
			}
			public String getDescription() {
				return "UMLAUT models";
			}
		});
	}

	public void setDefaultFileFilter() {
		use(getAcceptAllFileFilter());
	}

	/**
	 * Makes f the only filter offered besides "all files", and selects it.
	 */
	private void use(FileFilter f) {
		// Earlier filters are cleared so that switching kinds never piles them up; "all files" is
		// added back by the reset itself.
		resetChoosableFileFilters();
		addChoosableFileFilter(f);
		setFileFilter(f);
	}
}
