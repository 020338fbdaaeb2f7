/*
 * Builds the form for entering a new user: a name field, an admin checkbox and a nested
 * PasswordPanel, laid out beside a users icon inside a scrollable box. Each child widget is
 * created lazily by its getter, which also wires its listeners, so the layout code and outside
 * callers share one instance. Edits to the name field and change events from the password panel
 * both run textUpdateEvent. That method re-evaluates isPanelValid and switches the enclosing
 * dialog's finish button on or off. The panel must therefore sit inside an AbstractFinishDialog by
 * the time the user starts typing.
 */
package org.renrilin.framework.gui.dialogs.users;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.BxYScrollable;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.widgets.GuiTools;
import org.renrilin.framework.gui.widgets.RequiredLabel;
import org.renrilin.framework.gui.widgets.UpperCaseNoSpacesDocument;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

public class NewUserPanel extends BxY {

    public static enum NLS {
        CHECKBOX_ADMIN, LABEL_USER
    }

    /**
     * Resolved once when the class is initialised; every instance reuses these two strings.
     */
    private static final String NLS_CHECKBOX_ADMIN = NlsMessages.getString(NLS.CHECKBOX_ADMIN);
    private static final String NLS_LABEL_USER = NlsMessages.getString(NLS.LABEL_USER);

    private JTextField textFieldUser;
    private PasswordPanel passwordPanel;
    private JCheckBox checkBox;

    public NewUserPanel() {
        super();

        BxYScrollable scrollable = new BxYScrollable();

        // The empty label stands in the label column of the checkbox row and goes through
        // GuiTools.adjust together with the three real labels.
        JLabel labelDummy = new JLabel();
        JLabel labelUser = new RequiredLabel(NLS_LABEL_USER + ":", true);
        // Fetching these labels already creates the password panel and registers its change
        // listener, before the panel itself is added further down.
        JComponent labelPassword_1 = getPasswordPanel().getLabelPassword_1();
        JComponent labelPassword_2 = getPasswordPanel().getLabelPassword_2();
        GuiTools.adjust(labelDummy, labelUser, labelPassword_1, labelPassword_2);

        BxY bxY = new BxY();
        bxY.add(new BxX(labelUser, Gap.small(), getTextFieldUser()));
        bxY.add(Gap.small());
        bxY.add(new BxX(labelDummy, Gap.small(), getCheckBox(), Box.createHorizontalGlue()));
        bxY.add(Gap.large());
        bxY.add(getPasswordPanel());

        BxX bxX = new BxX(GuiTools.crtIcon(Icons.USERS48), Gap.small(), bxY);

        scrollable.add(bxX);

        add(scrollable);

        // Appended after the content, so this gap sits below the icon row inside the scrollable
        // box.
        scrollable.add(Gap.small());
    }

    /**
     * Enables the dialog's finish button only while the panel input is valid.
     */
    private void textUpdateEvent() {
        ((AbstractFinishDialog) SwingUtilities.windowForComponent(this)).getButtonFinish().setEnabled(isPanelValid());
    }

    /**
     * Valid when the name has at least one non-blank character and the password panel accepts its
     * two fields; for example "  " trims to length 0 and fails, while "BOB" with two equal
     * passwords passes.
     */
    public boolean isPanelValid() {
        if (getTextFieldUser().getText().trim().length() > 0 && getPasswordPanel().isPanelValid())
            return true;

        return false;
    }

    /**
     * @return the textFieldUser
     */
    public JTextField getTextFieldUser() {
        if (textFieldUser == null) {
            textFieldUser = new JTextField();
            textFieldUser.setDocument(new UpperCaseNoSpacesDocument());
            // Only insert and remove count as text edits; changedUpdate reports attribute changes,
            // which cannot alter validity, so it is left empty.
            textFieldUser.getDocument().addDocumentListener(new DocumentListener() {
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
        return textFieldUser;
    }

    /**
     * @return the passwordPanel
     */
    public PasswordPanel getPasswordPanel() {
        if (passwordPanel == null) {
            passwordPanel = new PasswordPanel();
            // Listens only for PROPERTY_CHANGED, which PasswordPanel fires on each insert or
            // removal in either password field.
            passwordPanel.addPropertyChangeListener(PasswordPanel.PROPERTY_CHANGED, new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent evt) {
                    textUpdateEvent();
                }
            });
        }
        return passwordPanel;
    }

    /**
     * @return the checkBox
     */
    public JCheckBox getCheckBox() {
        if (checkBox == null) {
            // Created unchecked; callers read its state through getCheckBox.
            checkBox = new JCheckBox(NLS_CHECKBOX_ADMIN);
        }
        return checkBox;
    }
}
