/*
 * Builds a Russian lookup table for user-interface text, keyed by the NLS enum constants that GUI
 * classes declare. One constructor fills it with one put per constant, grouped by owning class, so
 * the map is complete once construction returns. Some values are plain labels. Others carry
 * printf-style placeholders (%d for a count, %s for a name or version) or a leading <HTML> marker,
 * and whoever formats or displays them must supply matching arguments in the same order. Keys from
 * different enums stay distinct even when their constant names match, such as the several TITLE
 * entries.
 */
package org.dorrero.i18n;

import java.util.HashMap;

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
import org.renrilin.framework.gui.dialogs.login.ConnectDialog;
import org.renrilin.framework.gui.dialogs.login.ConnectPanel;
import org.renrilin.framework.gui.dialogs.misc.PreferencesDialog;
import org.renrilin.framework.gui.dialogs.text.AboutDialog;
import org.renrilin.framework.gui.dialogs.text.ErrorDialog;
import org.renrilin.framework.gui.dialogs.text.HelpDialog;
import org.renrilin.framework.gui.dialogs.text.TotalTimeDialog;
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
import org.dorrero.gui.panel_open.AttachmentPanel;
import org.dorrero.gui_common.actions.other.ActionInfo;
import org.dorrero.gui_common.components.lookup_data.LookupDataStage;
import org.dorrero.gui_common.components.widgets.WidgetProgressPanel;

/**
 * The raw Enum key type lets constants from any of the imported classes share one map. A constant
 * that was never put makes HashMap.get return null, so callers must handle a missing translation
 * themselves.
 */
public class NlsMessages_ru extends HashMap<Enum, String> {
	/**
	 * Every call builds a fresh, fully populated map. Calling put again with a key that is already
	 * present replaces its value, so the last put for a constant wins.
	 */
	public NlsMessages_ru() {
		/*
		 * org.renrilin.framework.gui.dialogs
		 */
		// TotalTimeDialog
		this.put(TotalTimeDialog.NLS.TITLE, "Инфо");
		// The first placeholder takes the number of selected items and the second takes an already
		// formatted hour total. For example, the arguments 3 and "4.5" produce "3 работ выбрано",
		// a line break, then "Общее время: 4.5 час.".
		this.put(TotalTimeDialog.NLS.TEXT, "%d работ выбрано\n" + "Общее время: %s час.");
		// UserPanel
		this.put(UserPanel.NLS.LABEL_USER, "Пользователь");
		// ErrorDetailsDialog
		this.put(ErrorDetailsDialog.NLS.BUTTON_DETAILS, "Детали");
		// This entry has the same text as ErrorDialog's TITLE but is a separate key, so either one
		// can be changed without affecting the other.
		this.put(ErrorDetailsDialog.NLS.TITLE, "Ошибка");
		// FindDialog
		this.put(FindDialog.NLS.TITLE, "Поиск");
		// FindPanel
		this.put(FindPanel.NLS.RADIOBUTTON_SELECTED_RECORD, "Только выделенные записи");
		// The two radio-button labels here are the alternatives for the search scope titled by
		// TITLEDBORDER_SCOPE below.
		this.put(FindPanel.NLS.RADIOBUTTON_ALL, "Все записи");
		this.put(FindPanel.NLS.MESSAGE_STRING_NOT_FOUND, "Строка не найдена");
		// %d takes the match count, so a count of 12 yields "Найдено записей: 12".
		this.put(FindPanel.NLS.MESSAGE_X_RECORDS_FOUND, "Найдено записей: %d");
		this.put(FindPanel.NLS.TITLEDBORDER_SCOPE, "Область поиска");
		this.put(FindPanel.NLS.LABEL_COLUMN, "Столбец");
		this.put(FindPanel.NLS.LABEL_TEXT, "Текст");
		// The hint tells the user that * matches any run of characters and ? matches a single
		// character in the search text.
		this.put(FindPanel.NLS.LABEL_ANY_STRING_ANY_CHARACTER, "(* = любая строка, ? = любой символ)");
		// AbstractDeleteDialog
		this.put(AbstractDeleteDialog.NLS.TITLE_SUFFIX, "Удалить");
		// %d takes the number of records that failed deletion.
		this.put(AbstractDeleteDialog.NLS.MESSAGE_N_RECORDS_WAS_NOT_DELETED, "%d записи не были удалены!");
		// AbstractOpenDialog
		this.put(AbstractOpenDialog.NLS.TITLE_NEW, "Новая запись");
		// DeleteDialogPanel
		this.put(DeleteDialogPanel.NLS.MESSAGE_CONFIRM_DELETE, "Вы действительно хотите удалить %d запись(ей)?");
		// ConnectDialog
		this.put(ConnectDialog.NLS.TITLE, "Соединение");
		// ConnectPanel
		this.put(ConnectPanel.NLS.LABEL_WARNING, "<HTML><B>Внимание!");
		// The leading <HTML> marks the text as markup so it can wrap as a long paragraph, matching
		// the bold heading in LABEL_WARNING just above.
		this.put(ConnectPanel.NLS.LABEL_MESSAGE,
				"<HTML>Записанные пароли сохраняются на Вашем компьютере в файле, который трудно, но не невозможно прочитать хакеру.");
		this.put(ConnectPanel.NLS.CHECKBOX_SAVE_LOGIN_INFORMATION_ON_LOCAL_COMPUTER,
				"Сохранить данные соединения на локальном компьютере");
		// ConnectPanel keeps its own user label even though the text matches UserPanel.LABEL_USER,
		// so the two can diverge independently.
		this.put(ConnectPanel.NLS.LABEL_USER, "Пользователь");
		this.put(ConnectPanel.NLS.LABEL_PASSWORD, "Пароль");
		// PreferencesDialog
		this.put(PreferencesDialog.NLS.TITLE_PREFERENCES, "Настройки");
		this.put(PreferencesDialog.NLS.LABEL_LANGUAGE, "Язык");
		this.put(PreferencesDialog.NLS.TITLE_LANGUAGE, "Язык");
		this.put(PreferencesDialog.NLS.TITLE_START_UP, "Старт");
		this.put(PreferencesDialog.NLS.TITLE_DATA, "Хост");
		// Escaped quotes keep the dialog name quoted inside the markup, and the <B> and <I> tags
		// bold the name and italicise the advice.
		this.put(PreferencesDialog.NLS.LABEL_SHOW_DIALOG,
				"<HTML>Показать диалог <B>\"Соединение\"</B> в процессе загрузки (<I>рекоммендуется</I>)");
		this.put(PreferencesDialog.NLS.LABEL_NOTE_2,
				"<HTML><B>Примечание:</B> Изменения вступят в силу после очередной загрузки программы.");
		// LABEL_HOST and TITLE_DATA have the same text but are separate keys.
		this.put(PreferencesDialog.NLS.LABEL_HOST, "Хост");
		// AboutDialog
		this.put(AboutDialog.NLS.TITLE, "Информация о программе %s");
		// The about text is assembled piecewise with \n line breaks and inline <B>, <I> and <U>
		// tags. Its single %s, on the second line, receives the version string.
		String text_about = "<B>dorreRo</B> - Управления проектами\n";
		text_about += "Версия %s\n\n";
		text_about += "Использованные Open Source проекты:\n";
		text_about += "* <I>Jakarta Commons:</I> <U>http://jakarta.apache.org/commons</U>\n";
		text_about += "* <I>HSQLDB:</I>          <U>http://hsqldb.org</U>\n\n";
		text_about += "Email: <U>info@mail.example";

		// The concatenated text is stored as one value under AboutDialog's TEXT key, while the %s
		// in the TITLE entry above takes the program name separately.
		this.put(AboutDialog.NLS.TEXT, text_about);
		// HelpDialog
		this.put(HelpDialog.NLS.TITLE, "Помощь");
		// ErrorDialog
		this.put(ErrorDialog.NLS.TITLE, "Ошибка");
		// WarningDialog
		this.put(WarningDialog.NLS.TITLE, "Внимание");
		// org.renrilin.framework.gui.dialogs.users
		// ChangePasswordDialog
		this.put(ChangePasswordDialog.NLS.TITLE, "Сменить пароль");
		// DeleteUserDialog
		this.put(DeleteUserDialog.NLS.TITLE, "Удалить пользователя");
		// NewUserDialog
		this.put(NewUserDialog.NLS.TITLE, "Новый пользователь");
		/*
		 * org.renrilin.framework.gui.dialogs
		 */
		// DisconnectDialog
		this.put(DisconnectDialog.NLS.TITLE, "Отсоединение");
		// Confirmation wording for the disconnect prompt, paired with the TITLE entry on the line
		// before.
		this.put(DisconnectDialog.NLS.MESSAGE_CONFIRM_DISCONNECT, "Вы действительно хотите отсоединиться?");
		// ExitDialog
		this.put(ExitDialog.NLS.TITLE, "Выход");
		// %s receives the program name, which the escaped quotes surround in the displayed
		// question.
		this.put(ExitDialog.NLS.MESSAGE_CONFIRM_EXIT, "Выйти из программы \"%s\"?");
		/*
		 * org.renrilin.framework.gui.dialog_tree
		 */
		// MainTreeNode
		this.put(MainTreeNode.NLS.FOLDER_TABLES, "Таблицы");
		// The two folder names label the top-level groups of the main tree.
		this.put(MainTreeNode.NLS.FOLDER_USER_MANAGEMENT, "Операции с пользователями");
		/*
		 * org.renrilin.framework.gui.actions
		 */
		// ActionFinish
		this.put(ActionFinish.NLS.OK, "Ok");
		// ActionFinish has two entries, OK and CLOSE, so the same action can show either caption.
		this.put(ActionFinish.NLS.CLOSE, "Закрыть");
		// ActionFind
		this.put(ActionFind.NLS.TEXT, "Поиск");
		// ActionAdd
		this.put(ActionAdd.NLS.TEXT, "Добавить");
		// ActionDelete
		this.put(ActionDelete.NLS.TEXT, "Удалить");
		// ActionCancel
		this.put(ActionCancel.NLS.TEXT, "Отменить");
		// ActionChoose
		this.put(ActionChoose.NLS.TEXT, "Выбрать");
		// ActionExit
		this.put(ActionExit.NLS.TEXT, "Выход");
		// ActionHelp
		this.put(ActionHelp.NLS.TEXT, "Помощь");
		// ActionInfo
		this.put(ActionInfo.NLS.TEXT, "Инфо");
		// ActionLaunch
		this.put(ActionLaunch.NLS.TEXT, "Открыть");
		// ActionPrint
		this.put(ActionPrint.NLS.TEXT, "Печать");
		// ActionEdit
		this.put(ActionEdit.NLS.TEXT, "Изменить");
		// ActionCompactTable
		this.put(ActionCompactTable.NLS.TEXT, "Переместить выделенные записи в вехнюю часть таблицы");
		// ActionDeleteFromView
		this.put(ActionDeleteFromView.NLS.TEXT, "Скрыть");
		// ActionInvertSelectionTable
		this.put(ActionInvertSelectionTable.NLS.TEXT, "Инвертировать выделенные записи");
		// ActionSelectAll
		this.put(ActionSelectAll.NLS.TEXT, "Выделить все");
		// ActionCutText
		this.put(ActionCutText.NLS.TEXT, "Отрезать");
		// ActionDeleteText
		this.put(ActionDeleteText.NLS.TEXT, "Удалить");
		// ActionPasteText
		this.put(ActionPasteText.NLS.TEXT, "Вставить");
		// ActionCopy
		this.put(ActionCopy.NLS.TEXT, "Копировать");
		/*
		 * org.renrilin.framework.gui.dialog_tree
		 */
		// MainTreeDialog
		this.put(MainTreeDialog.NLS.MENU_FILE, "Файл");
		// These three entries label the main window's top-level menus.
		this.put(MainTreeDialog.NLS.MENU_EDIT, "Редактировать");
		this.put(MainTreeDialog.NLS.MENU_HELP, "Помощь");
		/*
		 * org.renrilin.framework.gui.dialogs.users
		 */
		// NewUserPanel
		this.put(NewUserPanel.NLS.CHECKBOX_ADMIN, "Администратор");
		this.put(NewUserPanel.NLS.LABEL_USER, "Пользователь");
		// PasswordPanel
		this.put(PasswordPanel.NLS.LABEL_PASSWORD_1, "Пароль");
		// The second password label names the repeat-entry field used to confirm the first one.
		this.put(PasswordPanel.NLS.LABEL_PASSWORD_2, "Пароль повторно");
		// WidgetProgressPanel
		this.put(WidgetProgressPanel.NLS.TITLE_PROGRESS, "Выполнение");
		// UserListCellRenderer
		this.put(UserListCellRenderer.NLS.ADMIN, "Администратор");
		/*
		 * org.renrilin.framework.gui.table_view.table_panel
		 */
		// TablePanel
		this.put(TablePanel.NLS.COLUMNS, "Столбцы");
		/*
		 * org.renrilin.framework.gui.timechooser
		 */
		// TimeChooserBox
		this.put(TimeChooserBox.NLS.HH, "час.");
		// The three unit suffixes label the hour, minute and second fields, and DATE and TIME
		// label the two halves of the chooser.
		this.put(TimeChooserBox.NLS.MM, "мин.");
		this.put(TimeChooserBox.NLS.SS, "сек.");
		this.put(TimeChooserBox.NLS.DATE, "Дата");
		this.put(TimeChooserBox.NLS.TIME, "Время");
		/*
		 * org.dorrero.gui.panel_open
		 */
		// AttachmentPanel
		this.put(AttachmentPanel.NLS.TITLE, "Ресурс");
		// The button caption matches ActionChoose's text but is keyed separately under
		// AttachmentPanel.
		this.put(AttachmentPanel.NLS.BUTTON_CHOOSE_FILE, "Выбрать");
		// The label lists the kinds of resource accepted and tells the user that starting the
		// entry with a space marks it as a property.
		this.put(AttachmentPanel.NLS.LABEL_RESOURCE,
				"Ресурс (Файл, URL, email, телефон или свойство (начните с пробела))");
		/*
		 * org.renrilin.framework.gui.actions.other
		 */
		// CheckBoxMenuItemDefault
		this.put(CheckBoxMenuItemDefault.NLS.TEXT, "По умолчанию");
		/*
		 * org.renrilin.framework.gui.dialogs.misc
		 */
		// PreferencesDialog
		this.put(PreferencesDialog.NLS.BUTTON_RESTORE_DEFAULTS, "По умолчанию");
		/*
		 * org.dorrero.gui_common.components.lookup_data
		 */
		// LookupDataStage
		this.put(LookupDataStage.NLS.STAGE_INITIATING, "Инициализация");
		// The five stage names are stored in the order the stage constants are put here:
		// initiating, planning, executing, controlling, closing.
		this.put(LookupDataStage.NLS.STAGE_PLANNING, "Планирование");
		this.put(LookupDataStage.NLS.STAGE_EXECUTING, "Выполнение");
		this.put(LookupDataStage.NLS.STAGE_CONTROLLING, "Проверка");
		this.put(LookupDataStage.NLS.STAGE_CLOSING, "Закрытие");
		/*
		 * org.renrilin.framework.gui.dialogs.input
		 */
		this.put(AbstractOpenTabbedPanel.NLS.TAB_GENERAL, "Общие данные");
		// Each of the three tab captions for AbstractOpenTabbedPanel has its own key and can be
		// replaced independently of the others.
		this.put(AbstractOpenTabbedPanel.NLS.TAB_PROPERTIES, "Properties");
		this.put(AbstractOpenTabbedPanel.NLS.TAB_COMMENTS, "Comments");
	}
}
