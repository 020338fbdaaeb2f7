/*
 * Builds a preferences dialog for the interface language, a start-up dialog flag, and a choice
 * between a local data folder and a server host, starting from the values held in Config. Each
 * widget is created lazily by its own getter, and every change listener recomputes two states:
 * whether Finish is enabled (the field for the chosen mode must be non-blank) and whether Restore
 * Defaults is enabled (the values differ from the built-in defaults). Finish reads the widgets on
 * the event thread, writes them to Config on a background thread behind the glass pane, then
 * disposes the dialog or shows the error.
 */
package org.renrilin.framework.gui.dialogs.misc;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.gui.actions.basic.BasicAction;
import org.renrilin.framework.gui.actions.other.ActionFinish;
import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.BxYScrollable;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.dialogs.ICancelableDialog;
import org.renrilin.framework.gui.dialogs.ITitleableDialog;
import org.renrilin.framework.gui.widgets.Button;
import org.renrilin.framework.gui.widgets.ComboBoxLanguages;
import org.renrilin.framework.gui.widgets.LargeButton;
import org.renrilin.framework.gui.widgets.RequiredLabel;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.main.Config;
import org.renrilin.framework.properties.IRgbProperties;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public class PreferencesDialog extends AbstractFinishDialog implements ICancelableDialog, ITitleableDialog {
    /**
     * Runs no setup; only the owner constructor calls init, so with this one widgets exist only
     * once some getter is called.
     */
    public PreferencesDialog() {}
    public PreferencesDialog(Dialog owner) {
        super(owner);
        init();
    }
    /**
     * Order matters here: building the main panel runs initial selections that can fire listeners
     * and enable Finish, so Finish is disabled afterwards and the dialog opens with it off until
     * the user edits something. Restore Defaults starts enabled only when the loaded Config values
     * already differ from the defaults, for example a host other than localhost.
     */
    private void init() {
        setTitle(getDialogTitle());
        setMainPanel(getMainPanel());
        getActionFinish().setEnabled(false);
        setDefaultButton(getButtonFinish());
        getButtonRestoreDefaults().setEnabled(!isDefaults());
    }
    /**
     * Keys looked up through NlsMessages to get the dialog's translated texts.
     */
    public enum NLS {
        TITLE_PREFERENCES,
        LABEL_LANGUAGE,
        TITLE_LANGUAGE,
        TITLE_START_UP,
        TITLE_DATA,
        LABEL_SHOW_DIALOG,
        LABEL_NOTE_2,
        LABEL_HOST,
        LABEL_FOLDER,
        LABEL_SERVER_MODE,
        LABEL_LOCAL_MODE,
        BUTTON_RESTORE_DEFAULTS,
        LABEL_INFO_HOST_0,
        LABEL_INFO_HOST_1,
        BUTTON_CHOOSE_FILE
    }
    /**
     * These texts are resolved once, when the class is loaded, so the dialog keeps that language
     * even after a different language is saved.
     */
    private static final String NLS_TITLE_PREFERENCES           = NlsMessages.getString(NLS.TITLE_PREFERENCES);
    private static final String NLS_LABEL_LANGUAGE              = NlsMessages.getString(NLS.LABEL_LANGUAGE);
    private static final String NLS_TITLE_LANGUAGE              = NlsMessages.getString(NLS.TITLE_LANGUAGE);
    private static final String NLS_TITLE_START_UP              = NlsMessages.getString(NLS.TITLE_START_UP);
    private static final String NLS_TITLE_DATA                  = NlsMessages.getString(NLS.TITLE_DATA);
    private static final String NLS_LABEL_SHOW_DIALOG           = NlsMessages.getString(NLS.LABEL_SHOW_DIALOG);
    private static final String NLS_LABEL_NOTE_2                = NlsMessages.getString(NLS.LABEL_NOTE_2);
    private static final String NLS_LABEL_HOST                  = NlsMessages.getString(NLS.LABEL_HOST);
    private static final String NLS_LABEL_FOLDER                = NlsMessages.getString(NLS.LABEL_FOLDER);
    private static final String NLS_LABEL_SERVER_MODE           = NlsMessages.getString(NLS.LABEL_SERVER_MODE);
    private static final String NLS_LABEL_LOCAL_MODE            = NlsMessages.getString(NLS.LABEL_LOCAL_MODE);
    private static final String NLS_BUTTON_RESTORE_DEFAULTS     = NlsMessages.getString(NLS.BUTTON_RESTORE_DEFAULTS);
    private static final String NLS_LABEL_INFO_HOST_0           = NlsMessages.getString(NLS.LABEL_INFO_HOST_0);
    private static final String NLS_LABEL_INFO_HOST_1           = NlsMessages.getString(NLS.LABEL_INFO_HOST_1);
    private static final String NLS_BUTTON_CHOOSE_FILE          = NlsMessages.getString(NLS.BUTTON_CHOOSE_FILE);

    /**
     * Each widget field stays null until its getter first builds it; the getters and listeners
     * call one another freely, so other code should reach widgets only through the getters.
     */
    private BxY                         mainPanel;
    private JLabel                      labelInformation;
    private JLabel                      labelInformationHtml;
    private ComboBoxLanguages           comboBoxLanguages;
    private JCheckBox                   checkBox;
    private BasicAbstractAction         actionBrowse;
    private Button                      buttonBrowse;
    private JTextField                  textFieldFolder;
    private JLabel                      labelLanguage;
    private JTextField                  textFieldHost;
    private JLabel                      labelHost;
    private JLabel                      labelFolder;
    private JRadioButton                radioButtonServerMode;
    private JRadioButton                radioButtonClientMode;
    private JLabel                      labelNote2;
    private LargeButton                 buttonRestoreDefaults;
    private ActionFinish                actionFinish;
    @Override
    public Component getMainPanel() {
        // The null check makes the layout run once; the three titled sections sit inside the
        // scrollable box, while the warning note and Restore Defaults stay below it and outside
        // the scrolling area.
        if (mainPanel == null) {
            mainPanel = new BxY();
            BxYScrollable scrollable = new BxYScrollable();
            /*
             * language
             */
            BxY bxYLanguage = new BxY(NLS_TITLE_LANGUAGE);
            bxYLanguage.add(
                    new BxX( getLabelLanguage(), Gap.small(), getComboBoxLanguages() ));
            bxYLanguage.add(Gap.small());
            scrollable.add(bxYLanguage);
            /*
             * start-up
             */
            scrollable.add(Gap.large());
            BxY bxYStartUp = new BxY(NLS_TITLE_START_UP);
            bxYStartUp.add(new BxX( getCheckBox(), Box.createHorizontalGlue() ));
            scrollable.add(bxYStartUp);
            /*
             * data
             */
            scrollable.add(Gap.large());
            BxY bxYData = new BxY(NLS_TITLE_DATA);
            
            // client mode
            bxYData.add(new BxX( getRadioButtonClientMode(), Box.createHorizontalGlue() ));
            // The folder row is indented by a large gap so it reads as belonging to the client
            // radio above it; the host rows below are indented the same way under the server
            // radio.
            bxYData.add(new BxX( Gap.large(), getLabelFolder(), Gap.small(), getTextFieldFolder(), Gap.small(), getButtonBrowse() ));
            
            // server mode
            bxYData.add(Gap.large());
            bxYData.add(new BxX( getRadioButtonServerMode(), Box.createHorizontalGlue() ));
            bxYData.add(Gap.small());
            bxYData.add(new BxX( Gap.large(), getLabelHost(), Gap.small(), getTextFieldHost() ));
            bxYData.add(Gap.small());
            bxYData.add(new BxX( Gap.large(), getLabelInformation(), Box.createHorizontalGlue() ));
            bxYData.add(Gap.small());
            bxYData.add(new BxX( Gap.large(), getLabelInformationHtml() ));
            scrollable.add(bxYData);
            
            mainPanel.add(scrollable);
            mainPanel.add(Gap.large());
            mainPanel.add(new BxX( new BxX( new JLabel(Icons.WARNING), Gap.small(), getLabelNote2(), Box.createHorizontalGlue() ) ));
            mainPanel.add(Gap.small());
            mainPanel.add(new BxX( getButtonRestoreDefaults(), Box.createHorizontalGlue() ));

            // Grouping the radios makes selecting one deselect the other; this is what lets the
            // single server-mode listener react to a click on the client radio.
            ButtonGroup buttonGroup = new ButtonGroup();
            buttonGroup.add(getRadioButtonServerMode());
            buttonGroup.add(getRadioButtonClientMode());
        }
        return mainPanel;
    }
    private JLabel getLabelInformation() {
        if (labelInformation == null) {
            labelInformation = new JLabel(NLS_LABEL_INFO_HOST_0, Icons.INFORMATION, JLabel.LEFT);
            labelInformation.setForeground(new Color(IRgbProperties.FOREGROUND_INFORMATION));
        }
        return labelInformation;
    }
    private JLabel getLabelInformationHtml() {
        if (labelInformationHtml == null) {
            labelInformationHtml = new JLabel(NLS_LABEL_INFO_HOST_1);
            labelInformationHtml.setForeground(new Color(IRgbProperties.FOREGROUND_INFORMATION));
        }
        return labelInformationHtml;
    }
    @Override
    protected boolean isShowSeparator() {
        return true;
    }
    private ComboBoxLanguages getComboBoxLanguages() {
        if (comboBoxLanguages == null) {
            comboBoxLanguages = new ComboBoxLanguages();
            // The listener is attached before the initial selection, so if setting the language
            // fires an action event the Finish and Restore Defaults states are already recomputed.
            comboBoxLanguages.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    getActionFinish().setEnabled(isDataValid());
                    getButtonRestoreDefaults().setEnabled( !isDefaults() );
                }
            });
            comboBoxLanguages.setSelectedLanguage(Config.getLanguage());
        }
        return comboBoxLanguages;
    }
    private JCheckBox getCheckBox() {
        if (checkBox == null) {
            checkBox = new JCheckBox( new BasicAction(NLS_LABEL_SHOW_DIALOG) );
            // Item events fire only on an actual state change, so the initial setSelected below
            // triggers this listener only when Config holds true.
            checkBox.addItemListener(new ItemListener(){
                public void itemStateChanged(ItemEvent e) {
                    getActionFinish().setEnabled(isDataValid());
                    getButtonRestoreDefaults().setEnabled( !isDefaults() );
                }
            });
            checkBox.setSelected(Config.isShowSignOnDialogOnStartUp());
        }
        return checkBox;
    }
    private Action getActionBrowse() {
        if (actionBrowse == null) {
            actionBrowse = new BasicAbstractAction(){
                @Override
                public void actionPerformed(ActionEvent e) {
                    // A fresh chooser limited to directories is shown over this dialog; on
                    // approval the absolute path goes into the folder field, whose document
                    // listener then updates Finish and Restore Defaults.
                    JFileChooser fileChooser = new JFileChooser();
                    fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                    int returnVal = fileChooser.showOpenDialog(PreferencesDialog.this);
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        getTextFieldFolder().setText(fileChooser.getSelectedFile().getAbsolutePath());
                    }
                }
            };
        }
        // The name, icon and disabled state are re-applied on every call, not only on creation;
        // the browse button's own enabled state is set afterwards in getButtonBrowse.
        actionBrowse.setName(NLS_BUTTON_CHOOSE_FILE+'\u2026');
        actionBrowse.setSmallIcon(Icons.FILE_CHOOSER);
        actionBrowse.setEnabled(false);
        return actionBrowse;
    }
    private Button getButtonBrowse() {
        if (buttonBrowse == null) {
            buttonBrowse = new Button(getActionBrowse());
            // Browsing is available only in client mode; the server-mode listener toggles this
            // later.
            buttonBrowse.setEnabled(!Config.isServerMode());
        }
        return buttonBrowse;
    }
    private JTextField getTextFieldFolder() {
        if (textFieldFolder == null) {
            // The text is passed to the constructor before the listener is attached, so loading
            // the Config folder fires no update.
            textFieldFolder = new JTextField(Config.getFolder());
            textFieldFolder.getDocument().addDocumentListener(new DocumentListener(){
                public void removeUpdate(DocumentEvent e)  { textUpdateEvent(e); }
                public void insertUpdate(DocumentEvent e)  { textUpdateEvent(e); }
                // Attribute changes do not alter the text, so they cannot change validity or the
                // defaults check.
                public void changedUpdate(DocumentEvent e) {                     }
                private void textUpdateEvent(DocumentEvent e) {
                    // Finish follows whether the field of the chosen mode is non-blank. setText
                    // fires a remove and then an insert, so Finish may be briefly off in between.
                    getActionFinish().setEnabled(isDataValid());
                    getButtonRestoreDefaults().setEnabled( !isDefaults() );
                }
            });
            // The folder field is editable only in client mode, the reverse of the host field.
            textFieldFolder.setEnabled(!Config.isServerMode());
        }
        return textFieldFolder;
    }
    private JLabel getLabelLanguage() {
        if (labelLanguage == null) {
            labelLanguage = new JLabel(NLS_LABEL_LANGUAGE+":");
        }
        return labelLanguage;
    }
    private JTextField getTextFieldHost() {
        if (textFieldHost == null) {
            // Same pattern as the folder field: the initial Config host is set before the listener
            // exists, and edits keep Finish and Restore Defaults current.
            textFieldHost = new JTextField(Config.getHost());
            textFieldHost.getDocument().addDocumentListener(new DocumentListener(){
                public void removeUpdate(DocumentEvent e)  {   textUpdateEvent(e); }
                public void insertUpdate(DocumentEvent e)  {   textUpdateEvent(e); }
                public void changedUpdate(DocumentEvent e) {                       }
                private void textUpdateEvent(DocumentEvent e) {
                    getActionFinish().setEnabled(isDataValid());
                    getButtonRestoreDefaults().setEnabled( !isDefaults() );
                }
            });
            textFieldHost.setEnabled(Config.isServerMode());
        }
        return textFieldHost;
    }
    private JLabel getLabelHost() {
        if (labelHost == null) {
            labelHost = new RequiredLabel(NLS_LABEL_HOST+":", true);
            labelHost.setEnabled(Config.isServerMode());
        }
        return labelHost;
    }
    private JLabel getLabelFolder() {
        if (labelFolder == null) {
            labelFolder = new RequiredLabel(NLS_LABEL_FOLDER+":", true);
            labelFolder.setEnabled(!Config.isServerMode());
        }
        return labelFolder;
    }
    private JRadioButton getRadioButtonServerMode() {
        if (radioButtonServerMode == null) {
            radioButtonServerMode = new JRadioButton(NLS_LABEL_SERVER_MODE);
            // Only this radio has a listener; because the button group deselects it when the
            // client radio is chosen, it fires in both directions and enables the host widgets or
            // the folder widgets accordingly.
            radioButtonServerMode.addItemListener(new ItemListener(){
                @Override
                public void itemStateChanged(ItemEvent e) {
                    boolean serverModeSelected = radioButtonServerMode.isSelected();
                    getTextFieldHost().setEnabled( serverModeSelected );
                    getLabelHost().setEnabled( serverModeSelected );
                    getTextFieldFolder().setEnabled( !serverModeSelected );
                    getButtonBrowse().setEnabled( !serverModeSelected );
                    getLabelFolder().setEnabled( !serverModeSelected );
                    getActionFinish().setEnabled(isDataValid());
                    getButtonRestoreDefaults().setEnabled( !isDefaults() );
                }
            });
            // Selecting happens after the listener is attached, so when Config is in server mode
            // the host widgets are enabled here and the folder widgets disabled.
            radioButtonServerMode.setSelected(Config.isServerMode());
        }
        return radioButtonServerMode;
    }
    private JRadioButton getRadioButtonClientMode() {
        if (radioButtonClientMode == null) {
            radioButtonClientMode = new JRadioButton(NLS_LABEL_LOCAL_MODE);
            // No listener here; mode changes are handled entirely by the server radio's listener.
            radioButtonClientMode.setSelected(!Config.isServerMode());
        }
        return radioButtonClientMode;
    }
    private JLabel getLabelNote2() {
        if (labelNote2 == null) {
            labelNote2 = new JLabel(NLS_LABEL_NOTE_2);
        }
        return labelNote2;
    }
    private LargeButton getButtonRestoreDefaults() {
        if (buttonRestoreDefaults == null) {
            buttonRestoreDefaults = new LargeButton( new BasicAbstractAction(NLS_BUTTON_RESTORE_DEFAULTS){
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Each setter fires the usual listeners, so intermediate states are recomputed
                    // along the way; after the last step isDefaults holds, which disables this
                    // very button. Deselecting server mode first makes its listener enable the
                    // folder widgets.
                    getComboBoxLanguages().setSelectedLanguage("en");
                    getTextFieldHost().setText("localhost");
                    getTextFieldFolder().setText(Config.DEFAULT_FOLDER);
                    getCheckBox().setSelected(true);
                    getRadioButtonServerMode().setSelected(false);
                    getRadioButtonClientMode().setSelected(true);
                }
            });
        }
        return buttonRestoreDefaults;
    }
    /**
     * Only the field of the selected mode counts. Example: server mode with host "  " trims to
     * length 0 and gives false whatever the folder says; client mode with folder "/data" gives
     * true even with an empty host.
     */
    private boolean isDataValid() {
        boolean serverModeSelected = getRadioButtonServerMode().isSelected();
        return   serverModeSelected && getTextFieldHost().getText().trim().length() > 0
                 ||
                 !serverModeSelected && getTextFieldFolder().getText().trim().length() > 0;
    }
    /**
     * Comparisons are exact and untrimmed, so a host of " localhost" is not a default. The mode
     * test checks that server mode is off rather than that client mode is on.
     */
    public boolean isDefaults() {
        if (    getComboBoxLanguages().getSelectedLanguage().equals("en") &&
                getTextFieldHost().getText().equals("localhost") &&
                getTextFieldFolder().getText().equals(Config.DEFAULT_FOLDER) &&
                !getRadioButtonServerMode().isSelected() &&
                getCheckBox().isSelected()
                ) {
            return true;
        }
        return false;
    }
    @Override
    protected ActionFinish getActionFinish() {
        if (actionFinish == null) {
            actionFinish = new ActionFinish(){
                public void actionPerformed(ActionEvent e) {
                    // All widget values are read here on the event thread and captured in final
                    // locals, because the worker thread below must not touch Swing components.
                    final String language = getComboBoxLanguages().getSelectedLanguage();
                    final String host = getTextFieldHost().getText();
                    final String folder = getTextFieldFolder().getText();
                    final boolean showSignOnDialogOnStartUp = getCheckBox().isSelected();
                    final boolean serverMode = getRadioButtonServerMode().isSelected();
                    // The glass pane blocks input to the dialog while the worker writes Config; it
                    // is hidden again only on failure, since success disposes the dialog.
                    getGlassPane().setVisible(true);
                    new Thread() {
                        @Override
                        public void run() {
                            // Settings are written one after another; if any setter throws, the
                            // later ones are skipped while earlier ones stay written, e.g. a
                            // failing setFolder leaves language and host already saved.
                            try {
                                Config.setLanguage(language);
                                Config.setHost(host);
                                Config.setFolder(folder);
                                Config.setShowSignOnDialogOnStartUp(showSignOnDialogOnStartUp);
                                Config.setServerMode(serverMode);
                            } catch (final Throwable t) {
                                // The error path hops back to the event thread to re-enable the
                                // dialog and show the throwable over it, then returns so the
                                // dialog is not disposed.
                                SwingUtilities.invokeLater(new Runnable(){
                                    public void run() {
                                        getGlassPane().setVisible(false);
                                        GuiUtils.showThrowableMessage(PreferencesDialog.this, t);
                                    }
                                });
                                return;
                            }
                            // Disposal is also posted to the event thread, since it is a Swing
                            // call made from the worker.
                            SwingUtilities.invokeLater(new Runnable(){
                                public void run() {
                                    dispose();
                                }
                            });
                        }
                    }.start();
                }
            };
            actionFinish.setModeOk();
        }
        return actionFinish;
    }
    @Override
    public String getDialogTitle() {
        return NLS_TITLE_PREFERENCES;
    }
}
