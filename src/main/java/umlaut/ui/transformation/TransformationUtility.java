/*
 * Sends snapshot, diff and transformation commands as one text request per call through
 * UmlautOutputFilter. Single-line answers are read back from UmlautOutputFilter.lastAnswer.
 * Multi-line output is read through InterpreterUtility's response cursor.
 */
package umlaut.ui.transformation;

import java.util.Vector;

import umlaut.ui.console.Console;
import umlaut.ui.interpreter.InterpreterUtility;
import umlaut.ui.interpreter.UmlautOutputFilter;

public class TransformationUtility
{
  public static boolean snapshotExists(String name)
  {
    String request = "HAS_SNAPSHOT " + name;
    String[] data = null;
    Console.info("getting configuration...");

    UmlautOutputFilter.println(request);
    Console.info(request + " = " + UmlautOutputFilter.lastAnswer);

    data = InterpreterUtility.tokenizeString(UmlautOutputFilter.lastAnswer);
    // The reply is tokenised and only its second token decides: exactly "true" means the snapshot
    // exists, and anything else means it does not.
    return data[1].equals("true");
  }

  public static void removeSnapshot(String name)
  {
    String request = "REMOVE_SNAPSHOT " + name;
    UmlautOutputFilter.println(request);
  }

  public static void takeSnapshot(String name, String model)
  {
    String request = "SNAPSHOT " + name + " " + model;
    UmlautOutputFilter.println(request);
  }

  public static String[] diffModels(String sModelNameA, String sModelNameB)
  {
    UmlautOutputFilter.println("MODEL_DIFF " + sModelNameA + " " + sModelNameB);
    Vector lines = new Vector();

    // Collects every pending response line until the cursor is exhausted, echoing each to the
    // console, then clears the cursor before copying the lines into an array.
    InterpreterUtility.start();
    while (true)
    {
      if (InterpreterUtility.exhausted()) break;
      String s = InterpreterUtility.response();
      lines.addElement(s);
      Console.info("Diff >"+s);
      InterpreterUtility.nextResponse();
    }

    InterpreterUtility.clear();

    String[] data = new String[lines.size()];
    int size = data.length;

    for (int i = 0; i < size; i++)
      data[i] = (String)lines.elementAt(i);
    return data;
  }

  /**
   * Arguments are appended in order, separated by spaces: execTransform("T", "M", {"x","y"}) sends
   * "TRANSFORM T M x y".
   */
  public static void execTransform(String sTransformName, String sModelName, String[] sArgs)
  {
    StringBuffer request =
     new StringBuffer("TRANSFORM " + sTransformName + " " + sModelName);

    for (int i = 0; i < sArgs.length; i++)
     request.append(" " + sArgs[i]);

    Console.info("Transforming with "+request.toString());
    UmlautOutputFilter.println(request.toString());
  }
}
