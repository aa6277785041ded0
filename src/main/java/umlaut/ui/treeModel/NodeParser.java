/*
 * A recursive-descent parser for short UML text notations, keeping one cursor over the input in
 * index, value and current. Each public parse method calls init first. It then consumes characters
 * through parseChar and next, which throw IllegalArgumentException naming the expected and the
 * found character on a mismatch. parseAttribute reads the richest grammar: optional visibility, a
 * letters-only name, a bracketed multiplicity, then a colon and a ::-qualified classifier resolved
 * through Repository. No whitespace is skipped anywhere.
 */
package umlaut.ui.treeModel;

import umlaut.ui.controllers.ActionController;
import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.CallEventController;
import umlaut.ui.controllers.ChangeEventController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.SignalEventController;
import umlaut.ui.controllers.TimeEventController;
import umlaut.ui.controllers.UninterpretedActionController;
import umlaut.ui.datatypes.ActionExpression;
import umlaut.ui.datatypes.Multiplicity;
import umlaut.ui.datatypes.MultiplicityRange;
import umlaut.ui.datatypes.VisibilityKind;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.PathName;
import umlaut.ui.repository.Repository;

public class NodeParser
{ public ActionController parseAction() 
  { UninterpretedActionController a = (UninterpretedActionController)
       Repository.createModelElement(ClassList.UNINTERPRETED_ACTION);

    // The whole input string becomes the script and nothing is consumed, so value must already be
    // set by init.
    a.setScript(new ActionExpression("",value));
    return a;
  }

  public ActionSequenceController parseActionSequence(String s)
  { init(s);
    ActionSequenceController acs = (ActionSequenceController) 
        Repository.createModelElement(ClassList.ACTION_SEQUENCE);
    acs.addAction(parseAction());
    return acs;
  }
  
  /**
   * Expects text like "+size[0..*]:Pkg::Integer". The '+' gives PUBLIC and the name is "size". The
   * multiplicity is one range from 0 to Integer.MAX_VALUE. The type is whatever the path Pkg, then
   * Integer, resolves to. The attribute is created and inserted before parsing starts, so a syntax
   * error leaves it registered.
   */
  public AttributeController parseAttribute(String s)
  { AttributeController a;

    init(s);
    a = (AttributeController)  
          Repository.createModelElement(ClassList.ATTRIBUTE);

    a.setVisibility(parseVisibility());
    a.setName(parseName());
    parseChar('[');
    a.setMultiplicity(parseMultiplicity());
    parseChar(']');
    parseChar(':');
    a.setType(parseClassifier());
    return a;
  }
  
  /**
   * These event parsers reset the cursor but read nothing, and build the controller with new, so
   * it passes through neither ModelElementBuilder nor repository insertion.
   */
  public CallEventController parseCallEvent(String s)
  { init(s);
    return new CallEventController();
  }

  public ChangeEventController parseChangeEvent(String s)
  { init(s);
    return new ChangeEventController();
  }

  public TimeEventController parseTimeEvent(String s)
  { init(s);
    return new TimeEventController();
  }

  public SignalEventController parseSignalEvent(String s)
  { init(s);
    return new SignalEventController();
  }

  /**
   * On a mismatch the message reads, for example, "] expected, x found", and the cursor stays
   * where it was.
   */
  private void parseChar(char c) throws IllegalArgumentException
  { if (current==c) next(); 
    else throw new IllegalArgumentException(c + " expected, " + 
                       current + " found");
  }

  /**
   * Throws when the path resolves to anything other than a classifier, including when the lookup
   * ends on a package.
   */
  private ClassifierController parseClassifier()
  { Controller e = Repository.getModelElement(parseFullyQualifiedName());
    if (e instanceof ClassifierController) 
     return (ClassifierController) e;
    throw new IllegalArgumentException("Qualified element is not a Classifier");
  }

  /**
   * Collects names separated by "::"; isWord only looks ahead, so parseWord runs only when the
   * separator is really there.
   */
  private PathName parseFullyQualifiedName() 
  { PathName n = new PathName();
    n.addPathName(parseName());
    while (isWord("::"))
    { parseWord("::");
      n.addPathName(parseName());
    }
    return n;
  }

  /**
   * Reads comma-separated ranges until ']', so "0..1,3..5" gives two ranges; the caller consumes
   * the ']'.
   */
  private Multiplicity parseMultiplicity()
  { Multiplicity m = new Multiplicity();
    while (current!=']')
    { m.addRange(parseMultiplicityRange());
      if (current==',') { parseChar(','); }
    } 
    return m;       
  }

  /**
   * '*' means unbounded and maps to Integer.MAX_VALUE. Digits accumulate in base ten: "12" gives
   * 1, then 10*1+2 = 12.
   */
  private int parseMultiplicityBound() throws IllegalArgumentException
  { int n = -1;
    if (current=='*') { next(); return Integer.MAX_VALUE; }
    else if (current>='0' && current <= '9')
    { n = current - '0';
      next();
      while (current>='0' && current <= '9')
      { n = 10*n + (current - '0');
        next();
      }
      return n;
    }
    throw new IllegalArgumentException("integer or * expected");
  }

  /**
   * Both bounds and the ".." between them are required, so a lone "1" fails at the missing '.'.
   */
  private MultiplicityRange parseMultiplicityRange()
  { int a = parseMultiplicityBound();
    parseWord("..");
    int b = parseMultiplicityBound();
    return new MultiplicityRange(a,b);
  }

  /**
   * Takes ASCII letters only and may return an empty string; digits, '_' and spaces end the name.
   */
  private String parseName()
  { StringBuffer res = new StringBuffer();  
    while ((current >= 'a' && current <= 'z') || 
           (current >= 'A' && current <= 'Z')) 
    { res.append(current);
      next();
    }
    return res.toString();
  }

  private Controller parseTypeName()
  { parseName(); /* Assume single, whole name. */
    return null;
  }
  
  /**
   * Returns null and consumes nothing when the first character is not '+', '-' or '#', which makes
   * visibility optional.
   */
  private VisibilityKind parseVisibility()
  { switch (current)
    { case '+' : next(); 
                 return new VisibilityKind(VisibilityKind.PUBLIC);
      case '-' : next(); 
                 return new VisibilityKind(VisibilityKind.PRIVATE);
      case '#' : next(); 
                 return new VisibilityKind(VisibilityKind.PROTECTED);
    }
    return null;
  }

  private void parseWord(String s)
  { for (int i = 0; i < s.length(); i++) 
     parseChar(s.charAt(i));
  }

  /**
   * Past the end of value, current is '\0', which no rule accepts.
   */
  private void next()
  { index++;
    current = index < value.length() ? value.charAt(index) : '\0';
  }

  private void back()
  { index--;
    current = value.charAt(index);
  }  

  private void init(String s)
  { value = s;
    index = 0;
    if (s.length()>0) 
       current = value.charAt(index);
  }

  private boolean isChar(char c)
  { return (current==c); }

  /**
   * Looks ahead without consuming; a word running past the end of value is not there.
   */
  private boolean isWord(String s)
  { for (int i = 0; i < s.length(); i++)
    { if (index+i >= value.length() || value.charAt(index+i)!=s.charAt(i))
       return false; 
    }
    return true;
  }

  private boolean isLastChar()
  { return index+1 >= value.length(); }

  private boolean isParsingComplete()
  { return index >= value.length(); }
 
  /**
   * Position of current within value; next can move it one past the end.
   */
  private int index;
  private String value;
  private char current;
}
