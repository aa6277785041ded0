package umlaut.ui.editors;

import java.io.File;

import umlaut.ui.console.Console;
import umlaut.ui.repository.Repository;
import unnamed.Main;

/**
 * Imports a model of the library (the native model files in the examples directory) into the
 * top-level package of the current model.
 */
public class LibraryImporter {

	public void browseLibrary() {
		// Without a loaded model, there is no package to import into.
		if (Repository.getTopLevelPackage() == null) {
			Console.error("Library: no model is loaded to import into");
			return;
		}
		// The shared chooser keeps this directory, so the next dialog using it also opens on
		// examples under the working directory.
		Main.chooser.setCurrentDirectory(new File(System.getProperty("user.dir"), "examples"));
		new PackageImporter(Repository.getTopLevelPackage());
	}
}
