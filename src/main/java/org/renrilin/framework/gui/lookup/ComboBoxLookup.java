/*
 * A combo box whose items are lookup objects numbered 0 to n-1, one per row of the texts-and-icons
 * table. The constructor builds each item reflectively through the class's public int constructor.
 * The inner renderer uses the item's value as a row index to show that row's text and icon.
 */
package org.renrilin.framework.gui.lookup;

import java.awt.Component;
import java.lang.reflect.Constructor;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JList;

public class ComboBoxLookup extends JComboBox {

    /**
     * Row i holds the display String at [i][0] and the Icon at [i][1].
     */
    private Object[][] textsAndIcons;

    public ComboBoxLookup(Class lookupObjectClass, Object[][] textsAndIcons) {
        super();

        this.textsAndIcons = textsAndIcons;

        setRenderer(new IntListCellRenderer());

        for (int i = 0; i < textsAndIcons.length; i++) {
            try {
                // LookupObject(int value) is public !!

                Constructor constructor = lookupObjectClass.getConstructor(new Class[] { int.class });
                // The loop index becomes the value, so with three rows the items carry the values
                // 0, 1 and 2.
                Object lookupObject = constructor.newInstance(new Object[] { i });
                addItem(lookupObject);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Renders a lookup object with the text and icon at its value's index.
     */
    private class IntListCellRenderer extends DefaultListCellRenderer {

        IntListCellRenderer() {
            super();
        }

        /*
         * (non-Javadoc)
         *
         * @see javax.swing.DefaultListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
         */
        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // The super call applies the list's selection colours and focus border; the text and
            // icon are overwritten afterwards.
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

            // A null value, as when nothing is selected, keeps the default rendering.
            if (value != null) {
                // The class passed to the constructor must produce LookupObject instances, or this
                // cast fails.
                int intValue = ((LookupObject) value).getValue();

                String text = (String) textsAndIcons[intValue][0];
                Icon icon = (Icon) textsAndIcons[intValue][1];

                setText(text);
                setIcon(icon);
            }
            return this;
        }
    }
}
