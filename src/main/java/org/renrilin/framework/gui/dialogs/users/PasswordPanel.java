/*
 * Holds two password fields, each with a required label, stacked one above the other, and reports
 * every edit to listeners as a PROPERTY_CHANGED event. Fields and labels are made lazily by their
 * getters. A container such as NewUserPanel can therefore fetch the labels for its own alignment
 * and still get the same instances the constructor lays out. isPanelValid compares the two entries
 * character by character.
 */
package org.renrilin.framework.gui.dialogs.users;

import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.widgets.RequiredLabel;
import org.renrilin.framework.i18n.NlsMessages;

public class PasswordPanel extends BxY {

    public static enum NLS {
        LABEL_PASSWORD_1, LABEL_PASSWORD_2
    }

    private static final String NLS_LABEL_PASSWORD_1 = NlsMessages.getString(NLS.LABEL_PASSWORD_1);
    private static final String NLS_LABEL_PASSWORD_2 = NlsMessages.getString(NLS.LABEL_PASSWORD_2);

    /** Property fired whenever one of the password fields changes. */
    public static final String PROPERTY_CHANGED = "PROPERTY_CHANGED";

    private JPasswordField passwordField_1;
    private JPasswordField passwordField_2;
    private JComponent labelPassword_1;
    private JComponent labelPassword_2;

    public PasswordPanel() {
        super();

        add(new BxX(getLabelPassword_1(), Gap.small(), getPasswordField_1()));
        add(Gap.small());
        add(new BxX(getLabelPassword_2(), Gap.small(), getPasswordField_2()));
    }

    /**
     * The old and new values differ, so Component.firePropertyChange does not drop the event as a
     * no-change; with equal values it would fire nothing.
     */
    private void textUpdateEvent() {
        firePropertyChange(PROPERTY_CHANGED, false, true);
    }

    /**
     * @return true if both password fields hold the same password
     */
    public boolean isPanelValid() {
        // Arrays.equals compares the lengths and then each character of the two arrays, so "abc"
        // against "abd" fails on the last character. Two empty fields are equal, so an empty pair
        // counts as valid.
        return Arrays.equals(getPasswordField_1().getPassword(), getPasswordField_2().getPassword());
    }

    /**
     * @return the passwordField_1
     */
    public JPasswordField getPasswordField_1() {
        if (passwordField_1 == null) {
            passwordField_1 = new JPasswordField();
            // Insert and remove both go through textUpdateEvent, so a change in either field
            // reaches the same listeners.
            passwordField_1.getDocument().addDocumentListener(new DocumentListener() {
                @Override
                public void changedUpdate(DocumentEvent e) {}

                @Override
                public void removeUpdate(DocumentEvent e) {
                    textUpdateEvent();
                }

                @Override
                public void insertUpdate(DocumentEvent e) {
                    textUpdateEvent();
                }
            });
        }
        return passwordField_1;
    }

    /**
     * @return the passwordField_2
     */
    public JPasswordField getPasswordField_2() {
        if (passwordField_2 == null) {
            passwordField_2 = new JPasswordField();
            // Same wiring as the first field; changedUpdate stays empty because attribute changes
            // leave the characters as they are.
            passwordField_2.getDocument().addDocumentListener(new DocumentListener() {
                @Override
                public void changedUpdate(DocumentEvent e) {}

                @Override
                public void removeUpdate(DocumentEvent e) {
                    textUpdateEvent();
                }

                @Override
                public void insertUpdate(DocumentEvent e) {
                    textUpdateEvent();
                }
            });
        }
        return passwordField_2;
    }

    /**
     * @return the labelPassword_1
     */
    public JComponent getLabelPassword_1() {
        if (labelPassword_1 == null) {
            // The true flag is passed to RequiredLabel for both password labels, as for the user
            // label in NewUserPanel.
            labelPassword_1 = new RequiredLabel(NLS_LABEL_PASSWORD_1 + ":", true);
        }
        return labelPassword_1;
    }

    /**
     * @return the labelPassword_2
     */
    public JComponent getLabelPassword_2() {
        if (labelPassword_2 == null) {
            labelPassword_2 = new RequiredLabel(NLS_LABEL_PASSWORD_2 + ":", true);
        }
        return labelPassword_2;
    }
}
