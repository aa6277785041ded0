package umlaut.ui.repository;

import umlaut.ui.interpreter.ClassList;

/**
 * Table of the direct supertypes of each metamodel class.
 */
public interface ModelElementSupertypes
extends ClassList
{
	/**
	 * supertypes[A] holds the class ids of the direct supertypes
	 * of type A.
	 */
	static final int[][] supertypes = {
		{54}, {54}, {72}, {-1}, {-1}, {54}, {40}, {-1}, {54}, {8}, {6}, {77}, {54}, {39}, {31}, {0},
		{37}, {37}, {20}, {-1}, {40}, {20}, {20}, {55}, {54}, {20}, {73}, {54}, {-1}, {20}, {43}, {54}, {-1}, {54},
		{-1}, {29}, {54}, {54}, {-1}, {54}, {54}, {54}, {54}, {54}, {54}, {20}, {54}, {54}, {-1}, {-1}, {54}, {-1},
		{13}, {60}, new int[0], {54}, {20}, {43}, {72}, {13}, {55}, {54}, {-1}, {-1}, {75}, {13}, {-1}, {-1}, {-1},
		{-1}, {20}, {37}, {73}, {75}, {54}, {54}, {40}, {39}, {-1}, {60}, {54}, {-1}, {37}, {-1}, {54}, {0}, {-1},
		{18}, {-1}, {54}, {20}, {89}, {89}, {54}, {54}
	};
}
