/*
 * Builds the English text table: constructing it fills a HashMap keyed by the NLS enum constants
 * of dialogs, panels, actions and widgets with their English strings. The product's jar name,
 * short name, home page, version and build are read from Registry once, when the class is
 * initialized, and the title comes from NlsMessages at the same moment. The constructor
 * substitutes these into some entries with String.format, while other entries keep %d or %s
 * placeholders for the code that displays them. The field text is a scratch buffer reused to
 * assemble the longer entries, so each appended block first resets it.
 */
package org.renrilin.framework.i18n;

import java.util.HashMap;

import org.renrilin.framework.core.Registry;
import org.renrilin.framework.gui.actions.other.ActionAdd;
import org.renrilin.framework.gui.actions.other.ActionCancel;
import org.renrilin.framework.gui.actions.other.ActionChoose;
import org.renrilin.framework.gui.actions.other.ActionCopy;
import org.renrilin.framework.gui.actions.other.ActionDelete;
import org.renrilin.framework.gui.actions.other.ActionEdit;
import org.renrilin.framework.gui.actions.other.ActionExit;
import org.renrilin.framework.gui.actions.other.ActionFind;
import org.renrilin.framework.gui.actions.other.ActionFinish;
import org.renrilin.framework.gui.actions.other.ActionHelp;
import org.renrilin.framework.gui.actions.other.ActionLaunch;
import org.renrilin.framework.gui.actions.other.ActionPrint;
import org.renrilin.framework.gui.actions.other.ActionSelectAll;
import org.renrilin.framework.gui.actions.other.CheckBoxMenuItemDefault;
import org.renrilin.framework.gui.actions.table.ActionCompactTable;
import org.renrilin.framework.gui.actions.table.ActionDeleteFromView;
import org.renrilin.framework.gui.actions.table.ActionInvertSelectionTable;
import org.renrilin.framework.gui.actions.text.ActionCutText;
import org.renrilin.framework.gui.actions.text.ActionDeleteText;
import org.renrilin.framework.gui.actions.text.ActionPasteText;
import org.renrilin.framework.gui.dialog_tree.MainTreeDialog;
import org.renrilin.framework.gui.dialog_tree.MainTreeNode;
import org.renrilin.framework.gui.dialogs.DisconnectDialog;
import org.renrilin.framework.gui.dialogs.ExitDialog;
import org.renrilin.framework.gui.dialogs.error.ErrorDetailsDialog;
import org.renrilin.framework.gui.dialogs.find.FindDialog;
import org.renrilin.framework.gui.dialogs.find.FindPanel;
import org.renrilin.framework.gui.dialogs.input.AbstractDeleteDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractOpenDialog;
import org.renrilin.framework.gui.dialogs.input.AbstractOpenTabbedPanel;
import org.renrilin.framework.gui.dialogs.input.DeleteDialogPanel;
import org.renrilin.framework.gui.dialogs.input.DeleteUserConfirmDialog;
import org.renrilin.framework.gui.dialogs.input.DeleteUserConfirmDialogPanel;
import org.renrilin.framework.gui.dialogs.login.ConnectDialog;
import org.renrilin.framework.gui.dialogs.login.ConnectPanel;
import org.renrilin.framework.gui.dialogs.misc.PreferencesDialog;
import org.renrilin.framework.gui.dialogs.text.AboutDialog;
import org.renrilin.framework.gui.dialogs.text.ErrorDialog;
import org.renrilin.framework.gui.dialogs.text.HelpDialog;
import org.renrilin.framework.gui.dialogs.text.InformationDialog;
import org.renrilin.framework.gui.dialogs.text.WarningDialog;
import org.renrilin.framework.gui.dialogs.users.ChangePasswordDialog;
import org.renrilin.framework.gui.dialogs.users.DeleteUserDialog;
import org.renrilin.framework.gui.dialogs.users.NewUserDialog;
import org.renrilin.framework.gui.dialogs.users.NewUserPanel;
import org.renrilin.framework.gui.dialogs.users.PasswordPanel;
import org.renrilin.framework.gui.dialogs.users.UserPanel;
import org.renrilin.framework.gui.table_view.table_panel.TablePanel;
import org.renrilin.framework.gui.timechooser.TimeChooserBox;
import org.renrilin.framework.gui.widgets.UserListCellRenderer;
import org.renrilin.product.ProductEnum;

/**
 * NlsMessages_en is English translation of common text messages,
 * like: button labels, titles, sentences, etc.
 *
 */
public class NlsMessages_en extends HashMap<Enum, String> {

    /**
     * Like the other static constants below, this is evaluated once at class initialization, so
     * Registry must already hold the product and jar data by then; later changes are not
     * reflected, even in new instances.
     */
    private static final String APPLICATION_JAR_NAME =
            Registry.getJarName();

    private static final String APPLICATION_SHORT_NAME =
            Registry.getProduct().getProductShortName();

    private static final String APPLICATION_SITE =
            Registry.getProduct().getProductHomePage();

    private static final String APPLICATION_VERSION =
            Registry.getProductVersion();

    private static final String APPLICATION_BUILD =
            Registry.getBuild();

    /**
     * This constant comes from NlsMessages rather than Registry, so NlsMessages must be able to
     * resolve ProductEnum.TITLE when this class is first initialized.
     */
    private static final String APPLICATION_TITLE =
            NlsMessages.getString(ProductEnum.TITLE);

    /**
     * Scratch string for multi-step entries; its value carries over from one block to the next,
     * which is why blocks built with += begin by setting it to the empty string.
     */
    private String text;

    /**
     * Each key comes from a different NLS enum constant, so no entry overwrites another; a
     * repeated key would silently replace the earlier value in the HashMap.
     */
    public NlsMessages_en() {
        put(UserPanel.NLS.LABEL_USER, "User");
        put(ErrorDetailsDialog.NLS.BUTTON_DETAILS, "Details");
        put(ErrorDetailsDialog.NLS.TITLE, "Error");
        put(FindDialog.NLS.TITLE, "Find");
        put(FindPanel.NLS.RADIOBUTTON_SELECTED_RECORD, "Selected Records");
        put(FindPanel.NLS.RADIOBUTTON_ALL, "All");
        put(FindPanel.NLS.MESSAGE_STRING_NOT_FOUND, "String Not Found");
        // %d is not formatted here; the caller supplies the count, e.g. 3 gives "3 record(s)
        // found".
        put(FindPanel.NLS.MESSAGE_X_RECORDS_FOUND, "%d record(s) found");
        put(FindPanel.NLS.TITLEDBORDER_SCOPE, "Scope");
        put(FindPanel.NLS.LABEL_COLUMN, "Column");
        put(FindPanel.NLS.LABEL_TEXT, "Text");
        put(FindPanel.NLS.LABEL_ANY_STRING_ANY_CHARACTER, "(* = any string, ? = any character)");
        put(AbstractDeleteDialog.NLS.TITLE_SUFFIX, "Delete");
        // The two literals are joined with a newline between the sentences; %d is left for the
        // caller's count of records that were not deleted.
        put(AbstractDeleteDialog.NLS.MESSAGE_N_RECORDS_WAS_NOT_DELETED,
                "%d record(s) was not deleted!\n" +
                        "Cause: Data integrity requirements.");
        put(AbstractOpenDialog.NLS.TITLE_NEW, "New Record");
        put(DeleteDialogPanel.NLS.MESSAGE_CONFIRM_DELETE, "Are you sure you want to delete %d item(s)?");
        put(ConnectDialog.NLS.TITLE, "Connect");
        put(ConnectPanel.NLS.LABEL_WARNING, "<HTML><B>Warning!");
        put(ConnectPanel.NLS.LABEL_MESSAGE,
                "<HTML>Saved passwords are stored on your computer in a file that is difficult, but not imposssible, " +
                        "for an intruder to read.");
        put(ConnectPanel.NLS.CHECKBOX_SAVE_LOGIN_INFORMATION_ON_LOCAL_COMPUTER,
                "Save login information on local computer");
        put(ConnectPanel.NLS.LABEL_USER, "User");
        put(ConnectPanel.NLS.LABEL_PASSWORD, "Password");
        put(PreferencesDialog.NLS.TITLE_PREFERENCES, "Preferences");
        put(PreferencesDialog.NLS.LABEL_LANGUAGE, "Language");
        put(PreferencesDialog.NLS.TITLE_LANGUAGE, "Language");
        put(PreferencesDialog.NLS.TITLE_START_UP, "Start-up");
        put(PreferencesDialog.NLS.TITLE_DATA, "Data Location");
        // The HTML tags and the '^' before S are stored verbatim; whatever renders this label
        // interprets them.
        put(PreferencesDialog.NLS.LABEL_SHOW_DIALOG,
                "<HTML><U>^S</U>how <B>Connect Dialog</B> on start-up (<I>recommended</I>)");
        put(PreferencesDialog.NLS.LABEL_NOTE_2,
                "<HTML><B>Note:</B> You must restart application to changes take effect.");
        put(PreferencesDialog.NLS.LABEL_HOST, "Host");
        put(PreferencesDialog.NLS.LABEL_FOLDER, "Folder");
        put(PreferencesDialog.NLS.LABEL_SERVER_MODE, "Server");
        put(PreferencesDialog.NLS.LABEL_LOCAL_MODE, "Local Computer");
        // This fills the single %s with the product short name; e.g. a short name X yields "Host"
        // is address of computer where X server is running.
        text = "\"Host\" is address of computer where %s server is running.";
        text = String.format(text, APPLICATION_SHORT_NAME);
        put(PreferencesDialog.NLS.LABEL_INFO_HOST_0, text);
        // The reset is needed: without it, the host text formatted just above would be prefixed to
        // this block.
        text = "";
        text += "<HTML>";
        text += "Use <B>127.0.0.1</B> or <B>localhost</B> (default) as host,";
        text += "<BR>";
        text += "if you run server and client on same computer.";
        text += "<BR>";
        text += "<BR>";
        text += "<I>How to start server?</I>";
        text += "<BR>";
        text += "<BR>";
        // This is the only %s in the block, and it is replaced by the jar name at the end, so a
        // jar named app yields java -cp app.jar server; any other % added here would also be
        // parsed as a format sequence.
        text += "<B>java -cp %s.jar server</B>";
        text += "<BR>";
        text += "<BR>";
        text += "<I>Note:</I> In case few server instances on same computer";
        text += "<BR>";
        text += "create file <B>server.properties</B> with line:";
        text += "<BR>";
        text += "<B>server.port</B>=NNNN";
        text += "<BR>";
        text += "where NNNN - port number (<B>9001</B> is default).";
        text = String.format(text, APPLICATION_JAR_NAME);
        put(PreferencesDialog.NLS.LABEL_INFO_HOST_1, text);
        put(PreferencesDialog.NLS.BUTTON_CHOOSE_FILE, "Choose");
        // The title is substituted now, so the dialog title is fixed when the map is built.
        text = "About %s";
        text = String.format(text, APPLICATION_TITLE);
        put(AboutDialog.NLS.TITLE, text);
        text = "";
        // The four %s placeholders are consumed in order by the four arguments below: title,
        // version, build, then home page; reordering either side swaps the values shown. Line
        // breaks use \n alongside HTML-style tags.
        text += "%s\n";
        text += "Version %s (build: %s).\n\n";
        text += "Project Home: <U>%s</U>\n\n\n";
        text += "Used Open Source projects:\n";
        text += "* <I>Jakarta Commons:</I> <U>http://jakarta.apache.org/commons</U>\n";
        text += "* <I>HSQLDB:</I>          <U>http://hsqldb.org</U>\n";
        text = String.format(text, APPLICATION_TITLE,
                APPLICATION_VERSION,
                APPLICATION_BUILD,
                APPLICATION_SITE);
        put(AboutDialog.NLS.TEXT, text);
        put(HelpDialog.NLS.TITLE, "Help");
        put(ErrorDialog.NLS.TITLE, "Error");
        put(WarningDialog.NLS.TITLE, "Warning");
        put(InformationDialog.NLS.TITLE, "Information");
        put(ChangePasswordDialog.NLS.TITLE, "Change Password");
        put(DeleteUserDialog.NLS.TITLE, "Delete User");
        // %s is left for the caller to fill with the user name.
        put(DeleteUserConfirmDialogPanel.NLS.MESSAGE_CONFIRM_DELETE, "Are you sure you want to delete user %s?");
        put(DeleteUserConfirmDialog.NLS.TITLE_SUFFIX, "Confirm");
        // The wording matches the AbstractDeleteDialog entry but sits under a separate key, so the
        // two can differ.
        put(DeleteUserConfirmDialog.NLS.MESSAGE_N_RECORDS_WAS_NOT_DELETED,
                "%d record(s) was not deleted!\n" +
                        "Cause: Data integrity requirements.");
        put(NewUserDialog.NLS.TITLE, "New User");
        put(DisconnectDialog.NLS.TITLE, "Disconnect");
        put(DisconnectDialog.NLS.MESSAGE_CONFIRM_DISCONNECT, "Are you sure you want to disconnect?");
        put(ExitDialog.NLS.TITLE, "Exit");
        // The short name is substituted here, so e.g. X gives "Exit X?", and no placeholder
        // remains for callers.
        text = "Exit %s?";
        text = String.format(text, APPLICATION_SHORT_NAME);
        put(ExitDialog.NLS.MESSAGE_CONFIRM_EXIT, text);
        put(MainTreeNode.NLS.FOLDER_TABLES, "Tables");
        put(MainTreeNode.NLS.FOLDER_USER_MANAGEMENT, "User Management");
        // Action and menu labels store a '^' before one letter; its position varies per label,
        // e.g. before x in E^xit and before t in Cu^t. Some labels, such as Invert Selection, have
        // no '^'.
        put(ActionFinish.NLS.OK, "^Ok");
        put(ActionFinish.NLS.CLOSE, "^Close");
        put(ActionFind.NLS.TEXT, "^Find");
        put(ActionAdd.NLS.TEXT, "^New");
        put(ActionDelete.NLS.TEXT, "^Delete");
        put(ActionCancel.NLS.TEXT, "^Cancel");
        put(ActionChoose.NLS.TEXT, "^Choose");
        put(ActionExit.NLS.TEXT, "E^xit");
        put(ActionHelp.NLS.TEXT, "^Help");
        put(ActionLaunch.NLS.TEXT, "^Launch");
        put(ActionPrint.NLS.TEXT, "^Print");
        put(ActionEdit.NLS.TEXT, "^Edit");
        put(ActionCompactTable.NLS.TEXT, "Co^mpact Selection");
        put(ActionDeleteFromView.NLS.TEXT, "H^ide");
        put(ActionInvertSelectionTable.NLS.TEXT, "Invert Selection");
        put(ActionSelectAll.NLS.TEXT, "Select ^All");
        put(ActionCutText.NLS.TEXT, "Cu^t");
        // This has the same value as the ActionDelete entry but a separate key, so the
        // text-editing and record-deleting labels can change independently.
        put(ActionDeleteText.NLS.TEXT, "^Delete");
        put(ActionPasteText.NLS.TEXT, "^Paste");
        put(ActionCopy.NLS.TEXT, "^Copy");
        put(MainTreeDialog.NLS.MENU_FILE, "^File");
        put(MainTreeDialog.NLS.MENU_EDIT, "^Edit");
        put(MainTreeDialog.NLS.MENU_HELP, "^Help");
        put(NewUserPanel.NLS.CHECKBOX_ADMIN, "Administrator");
        put(NewUserPanel.NLS.LABEL_USER, "User");
        put(PasswordPanel.NLS.LABEL_PASSWORD_1, "Password");
        put(PasswordPanel.NLS.LABEL_PASSWORD_2, "Retype password");
        put(UserListCellRenderer.NLS.ADMIN, "Administrator");
        put(TablePanel.NLS.COLUMNS, "Columns");
        put(TimeChooserBox.NLS.HH, "hours");
        put(TimeChooserBox.NLS.MM, "minutes");
        put(TimeChooserBox.NLS.SS, "seconds");
        put(TimeChooserBox.NLS.DATE, "Date");
        put(TimeChooserBox.NLS.TIME, "Time");
        put(CheckBoxMenuItemDefault.NLS.TEXT, "Default");
        put(PreferencesDialog.NLS.BUTTON_RESTORE_DEFAULTS, "Restore Defaults");
        put(AbstractOpenTabbedPanel.NLS.TAB_GENERAL, "General");
        // TAB_PROPERTIES is displayed as Advanced, so the key name and the shown text differ.
        put(AbstractOpenTabbedPanel.NLS.TAB_PROPERTIES, "Advanced");
        put(AbstractOpenTabbedPanel.NLS.TAB_COMMENTS, "Comments");
    }
}
