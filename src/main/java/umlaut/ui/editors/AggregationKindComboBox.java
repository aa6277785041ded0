/*
 * Combo box of aggregation kinds, built from one AggregationKind instance that every instance of
 * the class shares.
 */
package umlaut.ui.editors;

import umlaut.ui.datatypes.AggregationKind;

public class AggregationKindComboBox extends EnumerationKindComboBox {

    public AggregationKindComboBox() {
        super(type);
    }

    private static AggregationKind type = new AggregationKind();
}
