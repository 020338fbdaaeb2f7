/*
 * Wraps a ComboBoxLookup with a caption label for one lookup column and moves its selection to and
 * from a map of column values. The caption comes from NlsColumns, and a column with no text leaves
 * the whole widget hidden. fromGui stores the selected lookup object under the column's
 * identifier. toGui selects the item whose index equals the stored object's value.
 */
package org.renrilin.framework.gui.lookup;

import java.awt.Component;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JComboBox;

import org.renrilin.framework.core.Utils;
import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.widgets.RequiredLabel;
import org.renrilin.framework.i18n.NlsColumns;

public class WidgetComboLookup extends BxY {

    private String text;
    private ILookupData lookupData;
    private boolean required;

    private JComboBox comboBox;
    private Component label;

    public WidgetComboLookup(ILookupData lookupData) {
        super();

        // Both constructors delegate to init; this one marks the label as not required.
        init(lookupData, false);
    }

    public WidgetComboLookup(ILookupData lookupData, boolean required) {
        super();

        init(lookupData, required);
    }

    /**
     * @param lookupData
     * @param required
     */
    private void init(ILookupData lookupData, boolean required) {
        this.lookupData = lookupData;
        this.required = required;

        // Must be assigned before getLabel runs below, since the label text is built from it.
        text = NlsColumns.getText(lookupData.getColumn());

        // Columns without a text are hidden
        setVisible(text != null);

        add(new BxX(getLabel(), Gap.small(), Box.createHorizontalGlue()));
        add(new BxX(getComboBox()));
        add(Gap.medium());
    }

    /**
     * @return the comboBox
     */
    public JComboBox getComboBox() {
        if (comboBox == null) {
            // lookupData must already be set, so this getter only works after init has run.
            comboBox = new ComboBoxLookup(lookupData.getLookupObjectClass(), lookupData.getTextsAndIcons());
        }
        return comboBox;
    }

    /**
     * @return the label
     */
    private Component getLabel() {
        if (label == null) {
            label = new RequiredLabel(text + ":", required);
        }
        return label;
    }

    /**
     * @return the selectedItem
     */
    public Object getSelectedItem() {
        return getComboBox().getSelectedItem();
    }

    public void fromGui(Map map) {
        // Stores the selected LookupObject, or null if nothing is selected, under the column
        // identifier.
        map.put(Utils.getColumnIdentifier(lookupData.getColumn()), getSelectedItem());
    }

    public void toGui(Map map) {
        LookupObject lookupObject = (LookupObject) map.get(Utils.getColumnIdentifier(lookupData.getColumn()));

        // Clear the selection first so the new index always triggers a change
        getComboBox().setSelectedIndex(-1);
        // Items were added in value order from 0, so a value serves as the index; for example,
        // value 2 selects the third item, and a missing entry falls back to the first item.
        getComboBox().setSelectedIndex((lookupObject == null) ? 0 : lookupObject.getValue());
    }
}
