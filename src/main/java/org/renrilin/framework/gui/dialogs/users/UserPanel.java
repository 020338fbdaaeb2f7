/*
 * Shows a labelled combo box of users read from the database. Loading is split into two calls:
 * loadData reads the rows into the vector field, and loadGUI then copies them into the combo box
 * and installs the user renderer. loadData must therefore succeed before loadGUI runs.
 */
package org.renrilin.framework.gui.dialogs.users;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.renrilin.framework.db.DbUtilsCommon;
import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.widgets.UserListCellRenderer;
import org.renrilin.framework.i18n.NlsMessages;

public class UserPanel extends BxY {

    public static enum NLS {
        LABEL_USER
    }

    private static final String NLS_LABEL_USER = NlsMessages.getString(NLS.LABEL_USER);

    private JComponent label;
    private JComboBox comboBoxUsers;
    private Vector vector;

    public UserPanel() {
        super();

        add(new BxX(getLabel(), Gap.small(), getComboBoxUser()));
    }

    /**
     * @return the label
     */
    public JComponent getLabel() {
        if (label == null) {
            label = new JLabel(NLS_LABEL_USER + ":");
        }
        return label;
    }

    /**
     * @return the comboBoxUsers
     */
    public JComboBox getComboBoxUser() {
        if (comboBoxUsers == null) {
            comboBoxUsers = new JComboBox();
        }
        return comboBoxUsers;
    }

    /**
     * Shows the owner's glass pane and reads the users from the database.
     *
     * @throws SQLException
     */
    public void loadData() throws SQLException {
        // Requires the panel to be shown inside a JDialog, whose glass pane is turned on before
        // the query runs.
        JDialog owner = (JDialog) SwingUtilities.windowForComponent(this);
        owner.getGlassPane().setVisible(true);

        // An SQLException from the query propagates to the caller and leaves vector as it was.
        vector = DbUtilsCommon.selectUsers();
    }

    /**
     * Fills the combo box with the users read by {@link #loadData()}.
     */
    public void loadGUI() {
        // Items are appended, so calling this twice lists every user twice.
        for (Object object : vector) {
            comboBoxUsers.addItem(object);
        }

        // Selects the first user; JComboBox rejects index 0 when the vector is empty.
        comboBoxUsers.setSelectedIndex(0);
        comboBoxUsers.setRenderer(new UserListCellRenderer());
    }
}
