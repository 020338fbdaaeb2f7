/*
 * Shows a Header's records in a table inside a dialog. The init step turns each header column into
 * a caption, a visibility flag and a width, then wires up buttons, the popup menu, key bindings
 * and selection listeners. Showing the dialog calls loadAndSelect, which runs the subclass's
 * getDataVector on a background thread, passes the rows to the table on the event thread, and then
 * restores or picks a selection. Marker interfaces on the subclass turn features on:
 * IOpenGridDialog adds the open action, IAddDeleteGridDialog adds add and delete, and
 * ICancelableDialog makes the finish button depend on the selection. Each action object is created
 * on the first call to its getter and shared by its button, menu item and key binding.
 */
package org.renrilin.framework.gui.dialogs.grid;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.sql.SQLException;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.renrilin.framework.core.ColumnDecorations;
import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.core.Header;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.db.DefaultUtils;
import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.gui.actions.other.ActionAdd;
import org.renrilin.framework.gui.actions.other.ActionDelete;
import org.renrilin.framework.gui.actions.other.ActionEdit;
import org.renrilin.framework.gui.actions.other.ActionFinish;
import org.renrilin.framework.gui.actions.table.ActionCompactTable;
import org.renrilin.framework.gui.actions.table.ActionCopyTable;
import org.renrilin.framework.gui.actions.table.ActionDeleteFromView;
import org.renrilin.framework.gui.actions.table.ActionDeleteTable;
import org.renrilin.framework.gui.actions.table.ActionFindTable;
import org.renrilin.framework.gui.actions.table.ActionInvertSelectionTable;
import org.renrilin.framework.gui.actions.table.ActionPrintTable;
import org.renrilin.framework.gui.actions.table.ActionSelectAllTable;
import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.dialogs.ICancelableDialog;
import org.renrilin.framework.gui.dialogs.ITitleableDialog;
import org.renrilin.framework.gui.table_view.table.Table;
import org.renrilin.framework.gui.table_view.table.VectorOfMapsTableModel;
import org.renrilin.framework.gui.table_view.table_panel.TablePanel;
import org.renrilin.framework.gui.widgets.Button;
import org.renrilin.framework.i18n.NlsColumns;
import org.renrilin.framework.i18n.NlsRecords;
import org.renrilin.framework.records.Common;
import org.apache.commons.collections.map.ListOrderedMap;

public abstract class AbstractGridDialog extends AbstractFinishDialog implements ITitleableDialog
{
	/**
	 * Both flags are computed when the field initializers run, before any constructor body, so
	 * init can read them; they depend only on the runtime subclass.
	 */
	private boolean open = (this instanceof IOpenGridDialog);
	private boolean add_delete = (this instanceof IAddDeleteGridDialog);

	private TablePanel mainPanel;
	/**
	 * Id of the record to select after a load; loadAndSelect replaces it with the default record's
	 * id when a load leaves nothing selected.
	 */
	private Long id;
	private Header header;
	private JComponent buttonPanelTop;
	private JTextField label;
	private JPopupMenu popupMenu;
	/**
	 * The loader thread writes this and the invokeLater runnable reads it; it is reset to null at
	 * the start of each load.
	 */
	private SQLException exception;

	private Action actionAdd;
	private Action actionFind;
	private ActionDelete actionDelete;
	private ActionDeleteFromView actionDeleteFromView;
	private BasicAbstractAction actionOpen;
	private Action actionSelectAll;
	private Action actionInvertSelection;
	private Action actionCompactTable;
	private Action actionCopy;
	private ActionPrintTable actionPrint;

	/**
	 * This constructor does not call init, so the header, table panel and actions are not set up
	 * on this path.
	 */
	public AbstractGridDialog()
	{
		setTitle(getDialogTitle());
	}

	public AbstractGridDialog(Dialog owner, Header header)
	{
		super(owner);

		init(header);
	}

	public AbstractGridDialog(Dialog owner, Header header, Long id)
	{
		super(owner);

		this.id = id;

		init(header);
	}

	@Override
	public void setVisible(boolean b)
	{
		// The data reloads every time the dialog is shown, before the superclass makes it visible;
		// hiding the dialog does not reload.
		if (b)
			loadAndSelect();

		super.setVisible(b);
	}

	public Map getSelectedMap()
	{
		return getTable().getSelectedRecord();
	}

	// ..................................................................................................................

	private void init(Header header)
	{
		// This mutates the caller's header: it adds the four Common columns, all hidden, with
		// widths ID 30, TIMESTAMP 200, USER 100 and UPDATED 20.
		this.header = header;

		header.put(Common.ID, new ColumnDecorations(false, 30));
		header.put(Common.TIMESTAMP, new ColumnDecorations(false, 200));
		header.put(Common.USER, new ColumnDecorations(false, 100));
		header.put(Common.UPDATED, new ColumnDecorations(false, 20));

		// ListOrderedMap сохраняет порядок колонок
		Map<Object, String> columnNamesMap = new ListOrderedMap();
		// Plain hash maps are enough here because lookups go by identifier; only the names map
		// fixes the column order.
		Map<Object, Boolean> columnVisibleMap = new HashMap();
		Map<Object, Integer> columnRatiosMap = new HashMap();

		for (Object object : header.keySet())
		{
			Enum enumColumn = (Enum) object;
			// A column with no localized text is skipped completely, so it gets no name,
			// visibility or width entry.
			if (NlsColumns.getText(enumColumn) == null)
				continue;

			Class classRecord = Utils.getRecord(enumColumn);
			// A column from another record class keeps that class for buildText, while a column of
			// the header's own record passes null.
			if (classRecord == header.getRecordClass())
				classRecord = null;

			int width = ((ColumnDecorations) header.get(object)).getWidth();
			boolean visible = ((ColumnDecorations) header.get(object)).isVisible();

			columnVisibleMap.put(Utils.getColumnIdentifier(enumColumn), visible);

			String text;
			// The first constant of any enum other than Common is captioned with the record's
			// singular name instead of its column text.
			if (enumColumn.getClass() != Common.class && enumColumn.ordinal() == 0)
				text = NlsRecords.getTextSingleImenitelniy(enumColumn.getClass());
			else
				text = Utils.buildText(enumColumn, classRecord);
			columnNamesMap.put(Utils.getColumnIdentifier(enumColumn), text);

			columnRatiosMap.put(Utils.getColumnIdentifier(enumColumn), width);
		}

		mainPanel = new TablePanel(header, //
			columnNamesMap, //
			columnVisibleMap, //
			columnRatiosMap, //
			Utils.getColumnIdentifier(Common.ID));
		setMainPanel(mainPanel);

		setTitle(getDialogTitle());
		setDefaultButton(getButtonFinish());
		mainPanel.add(Gap.small());
		mainPanel.add(getButtonPanelTop());

		// These actions need a selection, so they start disabled until the selection listener
		// below enables them.
		this.getActionDelete().setEnabled(false);
		this.getActionDeleteFromView().setEnabled(false);
		this.getActionOpen().setEnabled(false);
		this.getActionCopy().setEnabled(false);

		this.attachKeyboardActions(this.getActionCompactTable());
		this.attachKeyboardActions(this.getActionFind());
		this.attachKeyboardActions(this.getActionInvertSelection());
		this.attachKeyboardActions(this.getActionPrint());

		if (add_delete)
		{
			// Add and delete are bound on the table, while compact, find, invert and print are
			// bound on the dialog itself.
			this.getTable().attachKeyboardActions(this.getActionAdd());
			this.getTable().attachKeyboardActions(this.getActionDelete());
		}

		this.getTable().getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				// Open needs exactly one selected row, while delete, remove-from-view and copy
				// need at least one; select-all is disabled once every row is selected.
				boolean selectionNone = getTable().getSelectedRowCount() == 0;
				boolean selectionSingle = getTable().getSelectedRowCount() == 1;

				getActionOpen().setEnabled(selectionSingle);
				getActionDelete().setEnabled(!selectionNone);

				getActionDeleteFromView().setEnabled(!selectionNone);
				getActionCopy().setEnabled(!selectionNone);

				getActionSelectAll().setEnabled(getTable().getRowCount() != getTable().getSelectedRowCount());
				int[] sr = getTable().getSelectedRows();
				// With no selection the && stops before sr is indexed. Compact stays off when the
				// selection is exactly rows 0..n-1: for {0,1,2}, 2 equals the last index 2, so it
				// stays off; for {0,3}, 1 differs from 3, so it turns on.
				getActionCompactTable().setEnabled(!selectionNone && (sr.length - 1 != sr[sr.length - 1]));

				getLabel().setText(getTable().getStatusText());
			}
		});

		// This keeps the status text current after model changes that leave the selection as it
		// was.
		getTable().getModel().addTableModelListener(new TableModelListener()
		{
			public void tableChanged(TableModelEvent e)
			{
				getLabel().setText(getTable().getStatusText());
			}
		});

		this.getTable().setComponentPopupMenu(this.getPopupMenu());

		setSelectableMode();
	}

	// ..................................................................................................................

	protected JComponent getButtonPanelTop()
	{
		// The panel is built once, and its buttons share the lazily created actions, so enabling
		// an action also updates its button; the glue pushes the status field to the right edge.
		if (buttonPanelTop == null)
		{
			buttonPanelTop = new BxX();

			if (add_delete)
			{
				Button buttonAdd = new Button(getActionAdd());
				buttonPanelTop.add(buttonAdd);
				buttonPanelTop.add(Gap.small());
				buttonPanelTop.add(new Button(getActionDelete()));
			}

			if (open)
			{
				if (add_delete)
					buttonPanelTop.add(Gap.small());
				buttonPanelTop.add(new Button(getActionOpen()));
			}

			buttonPanelTop.add(Box.createHorizontalGlue());
			buttonPanelTop.add(getLabel());
		}

		return buttonPanelTop;
	}

	private JTextField getLabel()
	{
		if (label == null)
		{
			// A width of 12 columns sets the preferred size, and the maximum size is pinned to it
			// so the box layout does not stretch the field.
			label = new JTextField(12);
			label.setFocusable(false);
			label.setEditable(false);
			label.setBorder(null);
			label.setHorizontalAlignment(SwingConstants.RIGHT);
			int w = label.getPreferredSize().width;
			int h = label.getPreferredSize().height;
			label.setMaximumSize(new Dimension(w, h));
		}
		return label;
	}

	/**
	 * A non-cancelable dialog keeps finish always enabled, and double-click opens the record when
	 * open is supported. A cancelable dialog lets double-click trigger finish, and enables finish
	 * only for an acceptable selection.
	 */
	private void setSelectableMode()
	{
		if (!(this instanceof ICancelableDialog))
		{
			this.getActionFinish().setEnabled(true);
			if (open)
			{
				this.getTable().attachDoubleClickAction(this.getActionOpen());
				this.getTable().attachKeyboardActions(this.getActionOpen());
			}
		}
		else
		// selectMode
		{
			this.getActionFinish().setEnabled(false);
			this.getTable().attachDoubleClickAction(this.getActionFinish());

			this.getTable().getSelectionModel().addListSelectionListener(new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					// Events fired while the selection is still being dragged are ignored, so the
					// check runs once per finished change.
					if (e.getValueIsAdjusting())
						return;

					getActionFinish().setEnabled(false);

					// In multiple mode, finish needs at least one selected row and every selected
					// record's UPDATED must be true; one false record leaves it disabled. In
					// single mode, it needs exactly one row with UPDATED true.
					if (AbstractGridDialog.this instanceof ISelectableMultipleGridDialog)
					{
						if (getTable().getSelectedRowCount() != 0)
						{
							Set selectedRecords = getTable().getSelectedRecords();
							boolean bad = false;
							for (Object object : selectedRecords)
							{
								Map map = (Map) object;
								if (!(Boolean) map.get(Utils.getColumnIdentifier(Common.UPDATED)))
								{
									bad = true;
									break;
								}
							}

							if (!bad)
								getActionFinish().setEnabled(true);
						}
					}
					else
					{
						if (getTable().getSelectedRowCount() == 1 && (Boolean) getTable().getSelectedRecord().get(Utils.getColumnIdentifier(Common.UPDATED)))
							getActionFinish().setEnabled(true);
					}
				}
			});
		}
	}

	// ..................................................................................................................

	protected JPopupMenu getPopupMenu()
	{
		// The menu is built once; its separators are added even when there are no add, delete or
		// open items, and in that case the menu starts with a separator.
		if (popupMenu == null)
		{
			popupMenu = new JPopupMenu();
			if (add_delete)
			{
				JMenuItem addItem = new JMenuItem(getActionAdd());

				popupMenu.add(addItem);
				popupMenu.add(new JMenuItem(getActionDelete()));
			}

			if (open)
			{
				popupMenu.add(new JMenuItem(getActionOpen()));
			}

			popupMenu.addSeparator();
			popupMenu.add(new JMenuItem(getActionDeleteFromView()));
			popupMenu.add(new JMenuItem(getActionPrint()));
			popupMenu.addSeparator();
			popupMenu.add(new JMenuItem(getActionCopy()));
			popupMenu.addSeparator();
			popupMenu.add(new JMenuItem(getActionFind()));
			popupMenu.addSeparator();
			popupMenu.add(new JMenuItem(getActionSelectAll()));
			popupMenu.add(new JMenuItem(getActionInvertSelection()));
			popupMenu.add(new JMenuItem(getActionCompactTable()));
		}

		return popupMenu;
	}

	// ..................................................................................................................

	public void loadAndSelect()
	{
		// The glass pane blocks input while loading; the event-thread runnable hides it whether
		// the load succeeded or failed.
		this.getGlassPane().setVisible(true);

		// getDataVector runs off the event thread, and the table model is changed only inside the
		// invokeLater runnable.
		new Thread()
		{
			private Vector dataVector = null;

			@Override
			public void run()
			{
				try
				{
					exception = null;
					dataVector = getDataVector();
				} catch (SQLException e)
				{
					exception = e;
				}

				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						if (exception == null)
						{
							VectorOfMapsTableModel model = (VectorOfMapsTableModel) getTable().getModel();
							model.setDataVector(dataVector);
							getTable().sort();
							// This notifies the model's listeners, including the status-text
							// listener, that the whole data set changed.
							model.fireTableChanged(null);

							Table table = mainPanel.getTable();
							// This reselects the record id given to the constructor or chosen on
							// an earlier load.
							if (id != null)
								table.selectRecordId(id);

							// если строки есть, но ничего не выделено, выделяем запись по умолчанию или первую строку
							if (getTable().getRowCount() > 0 && getTable().getSelectedRowCount() == 0)
							{
								Map map = null;
								try
								{
									// If looking up the default record fails, the error is shown
									// and map stays null, so the first row gets selected; the id
									// found here is kept for the next reload.
									map = DefaultUtils.getDefaultRecord(header.getRecordClass());
								} catch (SQLException e)
								{
									GuiUtils.showThrowableMessage(AbstractGridDialog.this, e);
								}
								id = map == null ? null : (Long) map.get(Utils.getColumnIdentifier(Common.ID));

								if (id == null)
									table.getSelectionModel().setSelectionInterval(0, 0);
								else
									table.selectRecordId(id);
							}
						}
						else
							GuiUtils.showThrowableMessage(AbstractGridDialog.this, exception);

						getGlassPane().setVisible(false);
						getTable().requestFocus();
					}
				});
			}
		}.start();
	}

	// ..................................................................................................................

	@Override
	protected ActionFinish getActionFinish()
	{
		// The mode is set on every call: OK for cancelable dialogs and Close for all others.
		ActionFinish action = super.getActionFinish();
		if (this instanceof ICancelableDialog)
			action.setModeOk();
		else
			action.setModeClose();
		return action;
	}

	private Action getActionAdd()
	{
		if (actionAdd == null)
			actionAdd = new ActionAdd()
			{
				public void actionPerformed(ActionEvent e)
				{
					getGlassPane().setVisible(true);

					// The subclass's insert gets an empty map, which is then passed to
					// loadAfterAdd on the worker thread; the GUI half runs on the event thread and
					// hides the glass pane even if insert failed.
					final Map map = new HashMap();
					final AbstractGridDialog owner = AbstractGridDialog.this;

					new Thread()
					{
						public void run()
						{
							try
							{
								((IAddDeleteGridDialog) owner).insert(map);
								owner.getTable().loadAfterAdd(map);
							} catch (SQLException e)
							{
								GuiUtils.showThrowableMessage(owner, e);
							}

							SwingUtilities.invokeLater(new Runnable()
							{
								public void run()
								{
									owner.getTable().loadAfterAdd_GUI();
									owner.getGlassPane().setVisible(false);
								}
							});
						}
					}.start();
				}
			};

		return actionAdd;
	}

	private Action getActionFind()
	{
		if (actionFind == null)
		{
			actionFind = new ActionFindTable(this);
		}
		return actionFind;
	}

	private ActionDelete getActionDelete()
	{
		if (actionDelete == null)
			actionDelete = new ActionDeleteTable(this);
		return actionDelete;
	}

	private ActionDeleteFromView getActionDeleteFromView()
	{
		if (actionDeleteFromView == null)
			actionDeleteFromView = new ActionDeleteFromView(this);
		return actionDeleteFromView;
	}

	public BasicAbstractAction getActionOpen()
	{
		// The action is created for every dialog because init and the selection listener enable
		// and disable it, but it is wired to a button, menu item, double-click or key only when
		// the dialog implements IOpenGridDialog, which the cast needs.
		if (actionOpen == null)
		{
			actionOpen = new ActionEdit()
			{
				public void actionPerformed(ActionEvent e)
				{
					((IOpenGridDialog) AbstractGridDialog.this).getOpenDialog(AbstractGridDialog.this).setVisible(true);
				}
			};
		}

		return actionOpen;
	}

	public Action getActionSelectAll()
	{
		if (actionSelectAll == null)
			actionSelectAll = new ActionSelectAllTable(getTable());

		return actionSelectAll;
	}

	public Action getActionInvertSelection()
	{
		if (actionInvertSelection == null)
			actionInvertSelection = new ActionInvertSelectionTable(getTable());
		return actionInvertSelection;
	}

	public Action getActionCompactTable()
	{
		if (actionCompactTable == null)
			actionCompactTable = new ActionCompactTable(getTable());
		return actionCompactTable;
	}

	public Action getActionCopy()
	{
		if (actionCopy == null)
			actionCopy = new ActionCopyTable(getTable());
		return actionCopy;
	}

	public ActionPrintTable getActionPrint()
	{
		if (actionPrint == null)
			actionPrint = new ActionPrintTable(getTable());
		return actionPrint;
	}

	// ..................................................................................................................

	public Table getTable()
	{
		// This returns the panel's table; mainPanel is set only in init.
		return mainPanel.getTable();
	}

	// ..................................................................................................................

	public abstract Vector<Map> getDataVector() throws SQLException;

	@Override
	public abstract String getDialogTitle();

	public String getOpenDialogTitle()
	{
		// The title comes from the first constant of the record enum, the same column init
		// captions with the record name; a null value gives an empty string, and a selected row is
		// expected.
		Class recordClass = header.getRecordClass();
		Enum enumColumn = (Enum) EnumSet.allOf(recordClass).iterator().next();
		Object object = getSelectedMap().get(Utils.getColumnIdentifier(enumColumn));
		if (object == null)
			return "";
		return object.toString();
	}
}
