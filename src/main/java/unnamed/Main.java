/*
 * Builds the Swing main window of the modelling tool: a desktop pane holding the console, plus
 * File, log and Help menus. Loading is routed through a static table of dispatchers keyed by their
 * File > Load menu label. The native path streams a model file command by command into the
 * interpreter, while the import paths hand a single import command to it. Both then scan every
 * Externalizable element to pick the model and the top-level package, and build views in two
 * passes. The Repository, the output filter's on/off state and the shared chooser are global state
 * touched by these paths.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.ProgressMonitor;
import javax.swing.ProgressMonitorInputStream;
import javax.swing.UIManager;

import umlaut.ui.console.Console;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.ModelController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.controllers.RelationshipController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.editors.HelpPane;
import umlaut.ui.editors.LibraryImporter;
import umlaut.ui.editors.PackageBrowser;
import umlaut.ui.editors.StartScreen;
import umlaut.ui.editors.UmlautFileChooser;
import umlaut.ui.interpreter.Externalizable;
import umlaut.ui.interpreter.Interpreter;
import umlaut.ui.interpreter.UmlautConfiguration;
import umlaut.ui.interpreter.UmlautInputFilter;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.repository.Repository;
import umlaut.ui.repository.RepositoryControl;

/**
 * The main window of UMLAUT, with its menu bar.
 */

public final class Main extends JFrame
{

    /**
     * Pairs a File > Load menu label with the interpreter command that command availability is
     * checked against; anonymous subclasses override dispatch_load, and the base version returns
     * null.
     */
    public class LoadCommandDispatch
    { /*
     * this class is used to define load/import commands and call the proper
     * functions
     */

	public String menu_name;

	public String load_command;

	/**
	 * The name becomes both the menu item text and the Dispatchers key, so two dispatchers with
	 * the same name would leave only the last one put.
	 */
	public LoadCommandDispatch(String name, String command)
	{
	    menu_name = name;
	    load_command = command;
	}

	public ModelController dispatch_load(String filename)
	{
	    return null;
	}
    }

    /**
     * Static but filled by the constructor, so each new Main replaces the table; fileMenu and the
     * Load item handlers read it.
     */
    private static Hashtable Dispatchers;

    private void initDispatchers()
    {
	Dispatchers = new Hashtable();

	LoadCommandDispatch tmp = null;

	// Only the native entry goes through load; the others pass their load_command to import_file,
	// e.g. "IMPORT_XMI" plus the chosen file name.
	tmp = new LoadCommandDispatch(NATIVE, "LOAD")
	{
	    public ModelController dispatch_load(String filename)
	    {
		return Main.this.load(filename);
	    }
	};
	Dispatchers.put(tmp.menu_name, tmp);

	tmp = new LoadCommandDispatch(MDL, "IMPORT_MDL")
	{
	    public ModelController dispatch_load(String filename)
	    {
		return import_file(load_command, filename);
	    }
	};
	Dispatchers.put(tmp.menu_name, tmp);

	tmp = new LoadCommandDispatch(CDIF, "IMPORT_CDIF")
	{
	    public ModelController dispatch_load(String filename)
	    {
		return import_file(load_command, filename);
	    }
	};
	Dispatchers.put(tmp.menu_name, tmp);

	tmp = new LoadCommandDispatch(XMI, "IMPORT_XMI")
	{
	    public ModelController dispatch_load(String filename)
	    {
		return import_file(load_command, filename);
	    }
	};
	Dispatchers.put(tmp.menu_name, tmp);

	tmp = new LoadCommandDispatch(EIFFEL, "IMPORT_EIFFEL")
	{
	    public ModelController dispatch_load(String filename)
	    {
		return import_file(load_command, filename);
	    }
	};
	Dispatchers.put(tmp.menu_name, tmp);
    }

    public static Main mainWindow;

    /**
     * The console frame is shown and added to the desktop pane only after that pane has become the
     * content pane.
     */
    public Main(JInternalFrame console)
    {
	super("UMLAUT Main Window");

	// Must run before menuBar(), because fileMenu enumerates Dispatchers to build the Load
	// submenu.
	initDispatchers();

	// create hierarchical menubar
	setJMenuBar(menuBar());

	setContentPane(Desktop.getDesktopPane());
	console.setVisible(true);
	Desktop.add(console);

	addWindowListener(new MainMenuWindowAdapter(this, this));
    }

    /**
     * Keeps the text after the leading "$Name: " up to, but not including, the closing "$"; here
     * that gives "UmlautSimulator1-3 " with its trailing space.
     */
    public static String version()
    {
	String tmp = "$Name: UmlautSimulator1-3 $";
	return tmp.substring(7, tmp.length() - 1);
    }

    public static void main(String[] args)
    {

	// A failure to set the system look and feel is ignored, leaving Swing's default in place.
	try
	{
	    UIManager.setLookAndFeel(UIManager
		    .getSystemLookAndFeelClassName());
	}
	catch (Exception e)
	{}

	StartScreen s = new StartScreen();
	Repository repository = new Repository();
	RepositoryControl repctrl = new RepositoryControl();

	// The first argument, if any, sets the library for the output filter; the second, below,
	// overrides the user guide address.
	if (args.length > 0) UmlautOutputFilter.setUmlautLibrary(args[0]);
	UmlautOutputFilter.setUmlautAsLibrary(true);

	// create console
	JInternalFrame console = Console.initialize();

	mainWindow = new Main(console);

	mainWindow.setIconImage(Toolkit.getDefaultToolkit().getImage(
		"./icons/umlautIcon.gif"));
	mainWindow.setSize(600, 400);
	mainWindow.setVisible(true);

	// console is ready to use
	Console.info("Console is ready !");

	Console.info("starting program...");
	Console.info("Welcome in UMLAUT");
	Console.info("This is release Gauvain " + Main.version());

	if (args.length > 1)
	{
	    HelpPane.ugURL = args[1];
	}
	else
	{
	    HelpPane.ugURL = "http://umlaut.example/UserManual/UserManual.html";
	}
	Cursor c = mainWindow.getCursor();
	mainWindow.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

	mainWindow.setCursor(c);

	UmlautOutputFilter.setFilter(true); /*
					     * UMLAUT Model loaded, ready to
					     * send commands to UMLAUT
					     */
    }

    /** A panel to select model files. */
    public static UmlautFileChooser chooser = new UmlautFileChooser(System
	    .getProperty("user.dir"));

    /**
     * Ends the whole JVM with status 0; the window adapter disposes the frame before calling this.
     */
    public static void quit()
    {
	System.exit(0);
    }

    // MAIN MENU BAR

    private JMenuBar menuBar()
    {
	JMenuBar menuBar;

	menuBar = new JMenuBar();
	menuBar.add(fileMenu());
	menuBar.add(Console.logMenu());
	menuBar.add(helpMenu());
	return menuBar;
    }

    private PackageBrowser mainBrowser = null;

    private JMenu fileMenu()
    {
	JMenu menu = null;
	JMenuItem item = null;

	menu = new JMenu("File");

	item = new JMenuItem("New");
	menu.add(item);
	item.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent evt)
	    {
		// This reset runs before the default model file is opened, so if that file is missing,
		// load returns null and the repository stays empty.
		Repository.reset();
		ModelController new_model = load("examples/DefaultModel");
		if (null == new_model) return;
		// The browser is created once, then reused through replaceBrowserModel;
		// DO_NOTHING_ON_CLOSE keeps that single instance from being closed away.
		if (null == mainBrowser)
		{
		    mainBrowser = new PackageBrowser(new_model);
		    Desktop.add(mainBrowser);
		    mainBrowser.setVisible(true);
		    mainBrowser.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		}
		else
		{
		    mainBrowser.replaceBrowserModel(new_model);
		    mainBrowser.setVisible(true);
		}
	    }
	});

	JMenu submenu = new JMenu("Load");
	menu.add(submenu);

	// Hashtable enumeration order is not insertion order, so the Load submenu's item order is not
	// fixed by initDispatchers.
	Enumeration e = Dispatchers.elements();

	while (e.hasMoreElements())
	{
	    LoadCommandDispatch dispatcher = (LoadCommandDispatch) e
		    .nextElement();
	    // A menu item is added only when the configuration reports that dispatcher's command as
	    // available.
	    if (UmlautConfiguration
		    .isAvailableCommand(new String[]
		    { dispatcher.load_command }))
	    {
		item = new JMenuItem(dispatcher.menu_name);
		submenu.add(item);
		item.addActionListener(new ActionListener()
		{
		    public void actionPerformed(ActionEvent evt)
		    {
			JMenuItem source = (JMenuItem) evt.getSource();
			String filename = chooseFile(source.getText());

			if (filename != null)
			{
			    // The clicked item's text is the key back into Dispatchers, which is why menu_name
			    // doubles as the label.
			    ModelController new_model = ((LoadCommandDispatch) Dispatchers
				    .get(source.getText()))
				    .dispatch_load(filename);

			    if (new_model != null)
			    {
				Repository.setModel(new_model);

				if (null == mainBrowser)
				{
				    mainBrowser = new PackageBrowser(new_model);
				    Desktop.add(mainBrowser);
				    mainBrowser.setVisible(true);
				    mainBrowser
					    .setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
				}
				else
				{
				    mainBrowser.replaceBrowserModel(new_model);
				    mainBrowser.setVisible(true);
				}

				// When the loaded model names no top-level package, the model itself fills that
				// role.
				if (Repository.getTopLevelPackage() == null)
				    Repository
					    .setTopLevelPackage(new_model);				
			    }
			}
		    }
		});
	    }
	}

	menu.addSeparator();
	item = new JMenuItem("Library...");
	menu.add(item);
	item.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent evt)
	    {
		LibraryImporter li = new LibraryImporter();
		li.browseLibrary();
	    }
	});
	menu.addSeparator();
	item = new JMenuItem("Quit");
	menu.add(item);
	item.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent evt)
	    {
		quit();
	    }
	});
	return menu;
    }

    private static String NATIVE = "Native...";

    private static String MDL = "MDL";

    private static String CDIF = "CDIF";

    private static String XMI = "XMI";

    private static String EIFFEL = "EIFFEL";

    /**
     * XMI and MDL get their own file filters; every other label, including native, CDIF and
     * EIFFEL, uses the Umlaut filter. Returns null when the dialog is cancelled.
     */
    private String chooseFile(String choice)
    {
	String filename = null;

	if (choice.equals(XMI))
	{
	    chooser.setXmiFileFilter();
	}
	else if (choice.equals(MDL))
	{
	    chooser.setMdlFileFilter();
	}
	else
	{
	    chooser.setUmlautFileFilter();
	}

	int returnVal = chooser.showOpenDialog(this);
	if (returnVal == JFileChooser.APPROVE_OPTION)
	{
	    filename = chooser.getSelectedFile().getPath();
	    Console.info("File chosen is " + filename);
	}

	return filename;
    }

    private JMenu helpMenu()
    {
	JMenu menu = new JMenu("Help");
	JMenuItem item = null;

	item = new JMenuItem("User Guide...");
	menu.add(item);
	item.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent evt)
	    {
		userGuide();
	    }
	});

	item = new JMenuItem("Report a bug...");
	menu.add(item);
	item.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent evt)
	    {
		reportBug();
	    }
	});

	item = new JMenuItem("About...");
	menu.add(item);
	item.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent evt)
	    {
		showAboutDialog();
	    }
	});
	return menu;
    }

    private void userGuide()
    {
	HelpPane tmp = new HelpPane("User Guide", HelpPane.ugURL);

	Desktop.add(tmp);
	tmp.setVisible(true);
    }

    private void reportBug()
    {
	HelpPane tmp = new HelpPane("UMLAUT Bug Report Form",
		"http://umlaut.example/BugReport/report.html");

	Desktop.add(tmp);
	tmp.setVisible(true);
    }

    private void showAboutDialog()
    {
	JOptionPane.showMessageDialog(this, "UMLAUT\nRelease " + Main.version());
    }

    /**
     * Returns the last ModelController found among the loaded elements, or null if the file is
     * missing or none is found; the wait cursor is restored in the finally block on every path.
     */
    public ModelController load(String s)
    {
	ModelController result = null;

	Cursor c = this.getCursor();
	this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	try
	{
	    // first we try to read the user supplied file
	    InputStreamReader isr = null;
	    ProgressMonitorInputStream progressInput = null;

	    try
	    {
		// A null parent component is given to the progress monitor, which pops up only if reading
		// lasts past the 1000 ms set below.
		progressInput = new ProgressMonitorInputStream(null, "Reading "
			+ s, new FileInputStream(s));

		isr = new InputStreamReader(progressInput);
		// Reset only once the file is open, so a missing file leaves the current model as it is.
		Repository.reset();
	    }
	    catch (FileNotFoundException ex)
	    {
		Console.error("Load: File " + s + " not found !");
		return null;
	    }

	    // progressInput is non-null here because the only failure when opening the file returns
	    // early.
	    ProgressMonitor progress = progressInput.getProgressMonitor();
	    progress.setProgress(0);
	    progress.setMillisToDecideToPopup(1000);

	    try
	    {
		LineNumberReader lnr = new LineNumberReader(isr);

		UmlautOutputFilter.setFilter(true);
		Interpreter i = new Interpreter();

		// INIT goes to the output side before the file's first command is interpreted.
		UmlautOutputFilter.println("INIT");

		String realString = readCommand(lnr);

		while (realString != null)
		{
		    try
		    {
			// A failing command is printed and skipped, so the rest of the file still loads.
			Interpreter.interprete(
				UmlautInputFilter.filter(realString));
		    }
		    catch (Exception ex)
		    {
			ex.printStackTrace();
		    }
		    realString = readCommand(lnr);
		}

		lnr.close();
		isr.close();
	    }
	    catch (IOException ex)
	    {
		System.out.println(ex);
	    }
	    UmlautOutputFilter.setFilter(true);
	    Console.info("Model loaded...");

	    // search for TopLevel package

	    Enumeration ee = Externalizable.elements();

	    Controller cc = null;

	    // Every package stereotyped "topLevel" is set in turn, so the last one enumerated wins;
	    // likewise for the model.
	    while (ee.hasMoreElements())
	    {
		cc = (Controller) ee.nextElement();

		if (cc instanceof PackageController)
		{
		    Controller stereotype = cc.getStereotype();

		    if (stereotype != null
			    && stereotype.getName().equals("topLevel"))
		    {
			Console.info("Package " + cc.getName()
				+ " is the topLevel package");
			Repository.setTopLevelPackage((PackageController) cc);
		    }
		}

		if (cc instanceof ModelController)
		{
		    result = (ModelController) cc;
		}
	    }

	    buildViews();

	    if (result != null)
	    {
		Repository.setModel(result);
		// The chosen model's external id is sent to the output side as the root.
		UmlautOutputFilter
			.println("REGISTER_ROOT "
				+ result.getExternalId());
	    }

	    if (Repository.getTopLevelPackage() == null)
	    {
		Console.error("TopLevel package not found ! Check your model");
		if (result != null)
		{
		    Console.error("using " + result.getName()
			    + " as topLevel package");
		    Repository.setTopLevelPackage(result);
		}
	    }
	}
	finally
	{
	    this.setCursor(c);
	}
	return result;
    }

    /**
     * Reads the next command of a model file, or null at its end.
     */
    public static String readCommand(LineNumberReader lnr) throws IOException
    {
	// A quote opened on one line makes the following lines part of the same command, joined with
	// '\n'. For example, the lines CMD "a and b" give CMD "a\nb". A backslash makes the next
	// character ignored for quote tracking, so \" does not close a quote. If the input ends inside
	// a quote, the text read so far is returned, with its trailing newline.
	String aLine = lnr.readLine();
	if (aLine == null) return null;

	/*
	 * handle multi-line command (a quoted string may span
	 * several lines)
	 */
	StringBuffer realCommand = new StringBuffer();
	boolean cont = true;
	boolean escaped = false;
	boolean inQuote = false;

	while (aLine != null && cont)
	{
	    for (int i = 0; i < aLine.length(); i++)
	    {
		if (escaped)
		{
		    escaped = false;
		}
		else if (aLine.charAt(i) == '\\')
		{
		    escaped = true;
		}
		else if (inQuote)
		{
		    if (aLine.charAt(i) == '\"')
		    {
			inQuote = false;
		    }
		}
		else
		{
		    if (aLine.charAt(i) == '\"')
		    {
			inQuote = true;
		    }
		}
	    }

	    realCommand.append(aLine);
	    if (inQuote)
	    {
		realCommand.append('\n');
		aLine = lnr.readLine();
	    }
	    else
	    {
		cont = false;
	    }
	}

	return realCommand.toString();
    }

    /**
     * Resets the repository and asks the interpreter to run "import_type filename", for example
     * "IMPORT_XMI model.xmi"; then builds the views, as load does, and picks the top-level
     * package and the model.
     */
    public ModelController import_file(String import_type, String filename)
    {
	Repository.reset();

	ModelController result = null;

	Console.info("Importing " + import_type + " " + filename);
	// The filter is off only while the import command runs, and back on before elements are
	// scanned.
	UmlautOutputFilter.setFilter(false);
	Interpreter i = new Interpreter();

	i.interprete(import_type + " " + filename);

	UmlautOutputFilter.setFilter(true);

	Enumeration ee = Externalizable.elements();

	Controller cc = null;

	/* search for TopLevel package */
	int num = 0;
	// As in load, the last topLevel package and the last ModelController enumerated win; num
	// counts every element seen. Unlike load, the model is not set in the Repository here, which
	// the Load menu handler does instead.
	while (ee.hasMoreElements())
	{
	    cc = (Controller) ee.nextElement();
	    if (cc instanceof PackageController)
	    {
		Controller stereotype = cc.getStereotype();
		if (stereotype != null
			&& stereotype.getName().equals("topLevel"))
		{
		    Console.info("Package " + cc.getName()
			    + " is the topLevel package");
		    Repository.setTopLevelPackage((PackageController) cc);
		}
	    }
	    if (cc instanceof ModelController)
	    {
		result = (ModelController) cc;
	    }
	    num++;
	}

	System.out.println("There were " + num + " elements");

	buildViews();

	return result;
    }

    /**
     * Builds the figures of every view element of the repository, in two passes.
     */
    private static void buildViews()
    {
	Enumeration ee = Externalizable.elements();

	Controller cc = null;

	while (ee.hasMoreElements())
	{
	    cc = (Controller) ee.nextElement();

	    // The first pass builds only views whose model is not a relationship.
	    if ((cc instanceof ViewElementController)
		    && !(((ViewElementController) cc).getModel() instanceof RelationshipController))
	    {
		((ViewElementController) cc).buildUmlElement();
	    }
	}

	// relationship views are built once all other elements exist
	ee = Externalizable.elements();

	while (ee.hasMoreElements())
	{
	    cc = (Controller) ee.nextElement();

	    if (cc instanceof ViewElementController)
	    {
		if ((((ViewElementController) cc).getModel() instanceof RelationshipController))
		{
		    ((ViewElementController) cc).buildUmlElement();
		}
	    }
	}
    }

    /**
     * Handles the window's close button by disposing the frame and then ending the program through
     * quit.
     */
    private static class MainMenuWindowAdapter extends WindowAdapter
    {
	private JFrame frame;

	private final Main main;

	public MainMenuWindowAdapter(Main main, JFrame frame)
	{
	    this.main = main;
	    this.frame = frame;
	}

	public void windowClosing(WindowEvent evt)
	{
	    frame.dispose();
	    Main.quit();
	}
    }

}
