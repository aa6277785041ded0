package umlaut.ui.datatypes;

/*
 * C L A S S : Expression  ( Expression )
 *
 *
 *				A text in some language (e.g. "ocl", "java"), kept uninterpreted.
 *				Its string form is the body alone, which the constructor with the
 *				body reads back.
 */
public class Expression
{

	/**
	 * Creates an Expression object with an empty body and no language.
	 */
	public Expression()
	{
		// The body defaults to an empty text and the language to null.
		this(null, "");
	}

	/**
	 * Creates an Expression object with the given body and no language.
	 * @param body the text of the expression
	 */
	public Expression(String body)
	{
		this(null, body);
	}

	/**
	 * Creates an Expression object with the given language and body.
	 * @param language the language of the body, may be null
	 * @param body the text of the expression
	 */
	public Expression(String language, String body)
	{
		this.language = language;
		// Both are stored as given; toString returns the body unchanged, so a null body gives a
		// null string form.
		this.body = body;
	}

	/**
	 * Null when no language was given.
	 */
	public String getLanguage() {return language;}

	public String getBody() {return body;}

	/**
	 * @return the body
	 */
	public String toString() {return body;}

	private String language;
	private String body;
}
