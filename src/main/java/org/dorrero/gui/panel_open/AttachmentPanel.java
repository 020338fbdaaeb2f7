/*
 * Builds the edit form for one attachment record: a description, an attachment-type combo, a
 * resource address with a browse button, a launch button and a comment, plus a button that opens
 * the attachment's notes. toGui fills the widgets from a record map and keeps the master id and
 * the attachment's own id in fields, and fromGui writes them back. The address field is stored
 * under the Attachments.NAME column, not a widget of its own. The type combo enables or disables
 * browsing, and any text in the address enables launching. isFormValid rejects a blank address.
 */
package org.dorrero.gui.panel_open;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Map;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.gui.actions.other.ActionLaunch;
import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.dialogs.input.AbstractOpenTabbedPanel;
import org.renrilin.framework.gui.lookup.WidgetComboLookup;
import org.renrilin.framework.gui.widgets.Button;
import org.renrilin.framework.gui.widgets.RequiredLabel;
import org.renrilin.framework.gui.widgets.WidgetTextArea;
import org.renrilin.framework.gui.widgets.WidgetTextField;
import org.renrilin.framework.i18n.NlsColumns;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;
import org.renrilin.framework.records.Attachments;
import org.renrilin.framework.records.Common;
import org.dorrero.LinkUtils;
import org.dorrero.db.types.AttachmentType;
import org.dorrero.gui.dialog_table.NoteGridNonSelectableDialog;
import org.dorrero.gui_common.actions.other.ActionNotes;
import org.dorrero.gui_common.components.lookup_data.LookupDataAttachment;

/**
 * The tab content is assembled once in the constructor, and each widget getter creates its widget
 * on first use and returns the same instance afterwards.
 */
public class AttachmentPanel extends AbstractOpenTabbedPanel {

    // <editor-fold defaultstate="collapsed" desc="NLS CONSTANTS">
    public static enum NLS {
        TITLE, BUTTON_CHOOSE_FILE, LABEL_RESOURCE
    }
    /**
     * These labels are looked up once, when the class is loaded, and every instance shares them.
     */
    private static final String NLS_TITLE = NlsMessages.getString(NLS.TITLE);
    private static final String NLS_BUTTON_CHOOSE_FILE = NlsMessages.getString(NLS.BUTTON_CHOOSE_FILE);
    private static final String NLS_LABEL_RESOURCE = NlsMessages.getString(NLS.LABEL_RESOURCE);

    // </editor-fold>
    private long masterId;
    /**
     * Set from the record's Common.ID in toGui and passed to the notes dialog as its master id; it
     * stays 0 until toGui runs.
     */
    private long attachmentId;

    // widgets
    private Button buttonNotes;
    private WidgetComboLookup widgetAttachmentCombo;
    private WidgetTextField widgetTextFieldName;
    private JTextField widgetTextFieldAddress;
    private WidgetTextArea widgetTextAreaComment;
    private BasicAbstractAction actionBrowse;
    private BasicAbstractAction actionLaunch;

    /**
     * The widget getters used here create the combo before enableDisableBrowseButton reads it.
     * getActionBrowse leaves browsing disabled at construction, so the last call in this
     * constructor is what enables it when the initial type is a file.
     */
    public AttachmentPanel() {

        //<editor-fold defaultstate="collapsed" desc="create gui">
        BxY bxY = new BxY(NLS_TITLE);
        // The description, type, resource label, address row, launch row and comment are stacked
        // vertically in this order.
        getTabGeneral().add(bxY);

        bxY.add(getWidgetTextFieldName());
        bxY.add(getWidgetAttachmentCombo());

        bxY.add(new BxX(
                new RequiredLabel(NLS_LABEL_RESOURCE + ":", true),
                Box.createHorizontalGlue()));
        bxY.add(new BxX(getWidgetTextFieldAddress(), Gap.small(),
                new Button(getActionBrowse())));
        bxY.add(Gap.small());
        bxY.add(new BxX(new Button(getActionLaunch()), Box.createHorizontalGlue()));
        getTabGeneral().add(Gap.small());
        getTabGeneral().add(getWidgetTextAreaComment());

        // The horizontal glue after the notes button pushes it to the left of the button panel.
        getButtonPanel().addAll(getButtonNotes(), Box.createHorizontalGlue());
        //</editor-fold>

        enableDisableBrowseButton();          // if we have selected a file then enble the browse button.
    }

    // <editor-fold defaultstate="collapsed" desc="getButtonNotes">
    private Component getButtonNotes() {
        if (buttonNotes == null) {
            buttonNotes = new Button(new ActionNotes() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // The window holding the panel's owner must be a Dialog; any other window type
                    // makes this cast throw ClassCastException.
                    Dialog owner = (Dialog) SwingUtilities.windowForComponent(getOwner());
                    NoteGridNonSelectableDialog dialog = new NoteGridNonSelectableDialog(owner, getWidgetTextFieldName().getText());
                    // Notes are keyed by this attachment's own id, so before toGui has run they
                    // load for id 0.
                    dialog.setMasterId(attachmentId);
                    dialog.loadAndSelect();

                    dialog.setVisible(true);
                }
            });
        }
        return buttonNotes;
    }
    // </editor-fold>

    private WidgetComboLookup getWidgetAttachmentCombo() {
        if (widgetAttachmentCombo == null) {
            widgetAttachmentCombo = new WidgetComboLookup(new LookupDataAttachment());
            // Each change of the selected type re-evaluates whether browsing is allowed.
            widgetAttachmentCombo.getComboBox().addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent e) {
                    enableDisableBrowseButton();   // disable the browse button if the source is not a file.
                }
            });
        }
        return widgetAttachmentCombo;
    }

    // <editor-fold defaultstate="collapsed" desc="enableDisableBrowseButton">

    private void enableDisableBrowseButton() {
        // Browsing is allowed only when the selected type's value equals the ordinal of
        // ATTACHMENT_TYPE_FILE. For example, if that constant's ordinal is 1, a type whose
        // getValue() returns 1 enables the browse action and any other value disables it.
        int posFile = LookupDataAttachment.NLS.ATTACHMENT_TYPE_FILE.ordinal();   // file
        AttachmentType attachmentType =
                (AttachmentType) getWidgetAttachmentCombo().getSelectedItem();
        // With no selection the action keeps whatever enabled state it already had.
        if (attachmentType != null) {
            int pos = attachmentType.getValue();
            getActionBrowse().setEnabled(pos == posFile);
        }

    }
    // </editor-fold>

    private WidgetTextField getWidgetTextFieldName() {
        if (widgetTextFieldName == null) {
            widgetTextFieldName = new WidgetTextField(Attachments.DESCRIPTION);
        }
        return widgetTextFieldName;
    }

    private JTextField getWidgetTextFieldAddress() {
        if (widgetTextFieldAddress == null) {
            // A plain JTextField is used rather than a column-bound widget, so toGui and fromGui
            // copy its text to and from Attachments.NAME by hand.
            widgetTextFieldAddress = new JTextField();

            widgetTextFieldAddress.getDocument().addDocumentListener(new DocumentListener() {

                // Attribute-only changes do not alter the length of the text, so they cannot
                // change whether launching is allowed.
                @Override
                public void changedUpdate(DocumentEvent e) {
                }

                @Override
                public void removeUpdate(DocumentEvent e) {
                    textUpdateEvent(e);
                }

                @Override
                public void insertUpdate(DocumentEvent e) {
                    textUpdateEvent(e);
                }

                private void textUpdateEvent(DocumentEvent e) {
                    // Launch is enabled exactly when the document holds at least one character. A
                    // single space counts here, even though isFormValid trims it away.
                    getActionLaunch().setEnabled(e.getDocument().getLength() > 0);
                }     // if there is some text then enable the launch button.
            });
        }
        return widgetTextFieldAddress;
    }

    private WidgetTextArea getWidgetTextAreaComment() {
        if (widgetTextAreaComment == null) {
            widgetTextAreaComment = new WidgetTextArea(Attachments.COMMENT);
        }
        return widgetTextAreaComment;
    }

    // <editor-fold defaultstate="collapsed" desc="getActionBrowse">
    private Action getActionBrowse() {
        if (actionBrowse == null) {
            actionBrowse = new BasicAbstractAction() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    JFileChooser fileChooser = new JFileChooser();
                    // showOpenDialog blocks until the user closes the chooser. Only an approved
                    // choice replaces the address, which also fires the document listener and
                    // enables launch.
                    int returnVal = fileChooser.showOpenDialog(AttachmentPanel.this);
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        getWidgetTextFieldAddress().setText(fileChooser.getSelectedFile().getAbsolutePath());
                    }
                }
            };
        }
        // Name, icon and the disabled state are reapplied on every call. Any caller that needs it
        // enabled must set that after fetching it, as enableDisableBrowseButton does.
        actionBrowse.setName(NLS_BUTTON_CHOOSE_FILE + '\u2026');
        actionBrowse.setSmallIcon(Icons.FILE_CHOOSER);
        actionBrowse.setEnabled(false);     // they have to select a file before they browse.
        return actionBrowse;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="getActionLaunch">
    private Action getActionLaunch() {
        if (actionLaunch == null) {
            actionLaunch = new ActionLaunch() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // The panel must sit inside a Dialog, or this cast throws ClassCastException.
                    Dialog owner = (Dialog) SwingUtilities.windowForComponent(AttachmentPanel.this);
                    String text = getWidgetTextFieldAddress().getText();
                    // The selected type tells LinkUtils.launch how to open the address text; a
                    // null type is passed through unchanged.
                    AttachmentType type = (AttachmentType) getWidgetAttachmentCombo().getSelectedItem();
                    if (text != null) {
                        LinkUtils.launch(owner, type, text);
                    }

                }
            };
        }
        return actionLaunch;
    }
    // </editor-fold>

    @Override
    public boolean isFormValid() {
        // A blank address fails. For example, "   " trims to length 0, so an error is shown and
        // false is returned.
        boolean b = getWidgetTextFieldAddress().getText().trim().length() > 0;
        if (!b) {
            Dialog owner = (Dialog) SwingUtilities.windowForComponent(this);
            // The error names the Attachments.NAME column, because that is the column the address
            // is saved under.
            GuiUtils.showErrorRequiredMessage(owner, NlsColumns.getText(Attachments.NAME));
        }
        return b;
    }

    // make sure the associated master record is set here
    @Override
    @SuppressWarnings("unchecked")
    public void fromGui(Map map) {
        // masterId holds whatever the last toGui loaded, or 0 before any load, so the saved record
        // keeps its link to the same master.
        map.put(Utils.getColumnIdentifier(Attachments.MASTER_ID), masterId);
        getWidgetAttachmentCombo().fromGui(map);
        getWidgetTextFieldName().fromGui(map);

        String text = getWidgetTextFieldAddress().getText();
        // The raw, untrimmed address text is stored under NAME, while the name widget above writes
        // its text under DESCRIPTION.
        map.put(Utils.getColumnIdentifier(Attachments.NAME), text);
        getWidgetTextAreaComment().fromGui(map);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void toGui(Map map) {
        // The map must hold a Long under MASTER_ID; a missing value unboxes to a
        // NullPointerException.
        masterId = (Long) map.get(Utils.getColumnIdentifier(Attachments.MASTER_ID));
        getWidgetAttachmentCombo().toGui(map);
        getWidgetTextFieldName().toGui(map);
        // setText fires the address document listener, so the launch action's enabled state
        // follows the loaded address.
        getWidgetTextFieldAddress().setText((String) map.get(Utils.getColumnIdentifier(Attachments.NAME)));
        getWidgetTextAreaComment().toGui(map);
        // This id must also be a Long present in the map; the notes button reads it as the notes'
        // master id.
        attachmentId = (Long) map.get(Utils.getColumnIdentifier(Common.ID));  // used to sycn up notes

    }
}
