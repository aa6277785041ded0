/*
 * Comment controller: a plain Controller with class id 24 whose only attribute is a String body,
 * settable directly or by attribute id 3 through set(int, String).
 */
package umlaut.ui.controllers;

import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class CommentController extends Controller {

	public int getClassId() {
		return 24;
	}
	
	public CommentController() {
		super();

		// The body starts non-null, and this setter also reports attribute 3 as changed during
		// construction.
		setBody("");
	}

	// *********************************************
	// Attributes
	// *********************************************

	// A string or other unspecified data that is provided as a comment or annotation.
	private String body;
	public String getBody(){
		return body;
	}
	public void setBody(String bds){
		body = bds;
		setAttributeChanged(3);
	}	

	public boolean set(int i, String s) {
		switch (i) {
			case 3:
				setBody(s);
				return true;
		}
		return super.set(i, s);
	}
	
	public void visit(NodeVisitor visitor) {
	   visitor.visitComment(this);
	}
	
	public Object dispatch(Dispatcher visitor) {
	   return visitor.dispatchComment(this);
	}
}
