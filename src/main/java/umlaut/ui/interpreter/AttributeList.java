/*
 * Fixed integer indexes for model attributes, paired with their lowercase text names. Each
 * constant is the previous one plus one, starting from AGGREGATION at 0, so the values run from 0
 * to 46 without gaps. The names array holds the text for index i at position i; for example NAME
 * is 30 and names[30] is "name". Adding, removing or reordering a constant shifts every later
 * index, so names has to change at the same position.
 */
package umlaut.ui.interpreter;

/**
 * Model attributes have an associated index.
 * This interface provides index values for each model attribute.
 */
public interface AttributeList {
	/**
	 * Start of the chain; every later value is derived from this one, so changing it renumbers
	 * them all.
	 */
	public final static int AGGREGATION = 0;
	public final static int ALIAS = AGGREGATION + 1;
	public final static int BASE_CLASS = ALIAS + 1;
	public final static int BODY = BASE_CLASS + 1;
	public final static int CHANGE_EXPRESSION = BODY + 1;
	public final static int CHANGEABILITY = CHANGE_EXPRESSION + 1;
	public final static int CONCURRENCY = CHANGEABILITY + 1;
	public final static int DEFAULT_VALUE = CONCURRENCY + 1;
	public final static int DESCRIPTION = DEFAULT_VALUE + 1;
	public final static int DISCRIMINATOR = DESCRIPTION + 1;
	public final static int DURATION = DISCRIMINATOR + 1;
	public final static int EXPRESSION = DURATION + 1;
	public final static int ICON = EXPRESSION + 1;
	public final static int INITIAL_VALUE = ICON + 1;
	public final static int IS_ABSTRACT = INITIAL_VALUE + 1;
	public final static int IS_ACTIVE = IS_ABSTRACT + 1;
	public final static int IS_ASYNCHRONOUS = IS_ACTIVE + 1;
	public final static int IS_CONCURRENT = IS_ASYNCHRONOUS + 1;
	public final static int IS_INSTANTIABLE = IS_CONCURRENT + 1;
	public final static int IS_LEAF = IS_INSTANTIABLE + 1;
	public final static int IS_ROOT = IS_LEAF + 1;
	public final static int IS_NAVIGABLE = IS_ROOT + 1;
	/**
	 * The sequence is not alphabetical here: ORDERING (22) sits between IS_NAVIGABLE and
	 * IS_POLYMORPHIC, and "ordering" sits at the same place in names, so position, not spelling,
	 * fixes each index.
	 */
	public final static int ORDERING = IS_NAVIGABLE + 1;
	public final static int IS_POLYMORPHIC = ORDERING + 1;
	public final static int IS_QUERY = IS_POLYMORPHIC + 1;
	public final static int IS_REGION = IS_QUERY + 1;
	public final static int KIND = IS_REGION + 1;
	public final static int MAPPING = KIND + 1;
	public final static int MODE = MAPPING + 1;
	public final static int MULTIPLICITY = MODE + 1;
	public final static int NAME = MULTIPLICITY + 1;
	public final static int OWNER_SCOPE = NAME + 1;
	public final static int RECURRENCE = OWNER_SCOPE + 1;
	public final static int SCRIPT = RECURRENCE + 1;
	public final static int SPECIFICATION = SCRIPT + 1;
	public final static int TAG = SPECIFICATION + 1;
	public final static int TARGET = TAG + 1;
	public final static int TARGET_SCOPE = TARGET + 1;
	public final static int VALUE = TARGET_SCOPE + 1;
	public final static int VISIBILITY = VALUE + 1;
	public final static int LANGUAGE = VISIBILITY + 1;
	public final static int ALLOCATED_WIDTH = LANGUAGE + 1;
	public final static int ALLOCATED_HEIGHT = ALLOCATED_WIDTH + 1;
	public final static int X_COORDINATE = ALLOCATED_HEIGHT + 1;
	public final static int Y_COORDINATE = X_COORDINATE + 1;
	public final static int GEOMETRY = Y_COORDINATE + 1;
	public final static int ROLENAME = GEOMETRY + 1;
	
	/**
	 * Highest valid index, 46, so an array indexed by these constants needs LAST_ELEMENT + 1 = 47
	 * slots, and a loop over all attributes runs to LAST_ELEMENT inclusive.
	 */
	public final static int LAST_ELEMENT = ROLENAME;

	/**
	 * Interface fields are implicitly public, static and final, so this reference can't be
	 * reassigned, though its entries can be; its 47 entries follow the constants' order exactly.
	 */
	static String names[] = {"aggregation",
			"alias",
			"base_class",
			"body",
			"change_expression",
			"changeability",
			"concurrency",
			"default_value",
			"description",
			"discriminator",
			"duration",
			"expression",
			"icon",
			"initial_value",
			"is_abstract",
			"is_active",
			"is_asynchronous",
			"is_concurrent",
			"is_instantiable",
			"is_leaf",
			"is_root",
			"is_navigable",
			"ordering",
			"is_polymorphic",
			"is_query",
			"is_region",
			"kind",
			"mapping",
			"mode",
			"multiplicity",
			"name",
			"owner_scope",
			"recurrence",
			"script",
			"specification",
			"tag",
			"target",
			"target_scope",
			"value",
			"visibility",
			"language",
			"allocated_width",
			"allocated_height",
			"x_coordinate",
			"y_coordinate",
			"geometry",
			"rolename"};
}
