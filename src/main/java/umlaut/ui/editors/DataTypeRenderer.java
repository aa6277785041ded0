package umlaut.ui.editors;

/**
 * Root of the renderers. Data types (multiplicities, visibilities, parameter directions...) are
 * datatypes.DataType objects and GraphicRenderer renders them through their own string form, so
 * nothing is declared here. Do not add an overload taking Object or an interface that controllers
 * implement: it would make the calls of GraphicRenderer ambiguous.
 */
class DataTypeRenderer {
}
