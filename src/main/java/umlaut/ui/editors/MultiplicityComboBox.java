package umlaut.ui.editors;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.datatypes.Multiplicity;

/**
 * An editable choice of multiplicity. The usual values are offered, and any text typed in that
 * parses as a multiplicity (for example "0..1,3..*") becomes the selection, so the selected item
 * is always a Multiplicity.
 */
public class MultiplicityComboBox extends JComboBox {
    private static final String[] PRESETS = {"1", "0..1", "*", "1..*"};

    public MultiplicityComboBox() {
        super(new MultiplicityModel());
        // The presets are parsed, so every item is a Multiplicity. DefaultComboBoxModel selects
        // the first one added, so "1" is selected by default.
        for (int i = 0; i < PRESETS.length; i++)
            addItem(DefaultParser.parseMultiplicity(PRESETS[i]));
        setEditable(true);
    }

    public MultiplicityComboBox(Multiplicity initial) {
        this();
        setSelectedItem(initial);
    }

    /**
     * Typed text reaches the model as a String, whichever way it is committed. Text that does not
     * parse leaves the selection as it was and the editor shows it again.
     */
    private static class MultiplicityModel extends DefaultComboBoxModel {
        public void setSelectedItem(Object item) {
            if (item instanceof String) {
                try {
                    // Trimming lets text like " 0..1 " parse.
                    item = DefaultParser.parseMultiplicity(((String) item).trim());
                } catch (NumberFormatException e) {
                    // The -1 indices signal a change of the selection alone. The editor then shows
                    // the item that is still selected, replacing the text that failed to parse.
                    fireContentsChanged(this, -1, -1);
                    return;
                }
            }
            super.setSelectedItem(item);
        }
    }
}
