/*
 * Picks a row of another table through a grid dialog and shows one of its columns as text. The
 * chosen row's map is stored, its ID is copied under the key column name, and a property change
 * tells listeners about the new choice. toGui loads an existing row for display, and validation
 * requires both that map and non-blank text.
 */
package org.renrilin.framework.gui.widgets;

import java.awt.Dialog;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.core.Registry;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.i18n.NlsColumns;
import org.renrilin.framework.i18n.NlsRecords;
import org.renrilin.framework.records.Common;

public class WidgetChooseFromTable extends WidgetChoose {
	public static final String PROPERTY_CHANGED = "PROPERTY_CHANGED"; //$NON-NLS-1$

	private Enum enumColumn;
	private Class abstractGridDialogClass;
	private Enum keyId;
	private boolean updated;
	private Map selectedMap;
	
	/**
	 * The widget is disabled when the registry filter already fixes an id for this record class.
	 * It is hidden when the column has no display text.
	 */
	public WidgetChooseFromTable(Enum enumColumn, Class classRecord, Class abstractGridDialogClass, Enum keyId) {
		super(NlsRecords.getTextSingleImenitelniy(enumColumn.getClass()));
		this.enumColumn = enumColumn;
		this.abstractGridDialogClass = abstractGridDialogClass;
		this.keyId = keyId;
		setEnabled(!Registry.getFilterId().containsKey(classRecord));
		setVisible(NlsColumns.getText(enumColumn) != null);
	}

	protected void action() {
		Dialog owner = (Dialog)SwingUtilities.windowForComponent(this);
		AbstractGridDialog dialog = null;
		try {
			if (isTextValidNoGui()) {
				// When a valid choice exists, its id is passed so the dialog can open on it. Any
				// reflection or unboxing failure lands in the catch below.
				long id = (Long)getSelectedMap().get(Utils.getColumnIdentifier(keyId));
				dialog = (AbstractGridDialog)abstractGridDialogClass.getConstructor(
					new Class[] {Dialog.class, Long.class}).newInstance(new Object[] {owner, id});
			} else {
				dialog = (AbstractGridDialog)abstractGridDialogClass.getConstructor(
					new Class[] {Dialog.class}).newInstance(new Object[] {owner});
			}
		} catch (Throwable t) {
			GuiUtils.showThrowableMessage(owner, t);
			return;
		}
		dialog.setVisible(true);
		if (dialog.isFinish()) {
			this.selectedMap = dialog.getSelectedMap();
			// Stores the picked row's ID under the key column name as well, so the lookup by keyId
			// above finds it next time.
			this.selectedMap.put(Utils.getColumnIdentifier(keyId), this.selectedMap.get(Utils.getColumnIdentifier(Common.ID)));
			String text = this.selectedMap.get(Utils.getColumnIdentifier(enumColumn)).toString();
			getTextComponent().setText(text);
			updated = true;
			// Always fires false to true, so listeners hear every confirmed choice, even a
			// repeated one.
			firePropertyChange(PROPERTY_CHANGED, false, true);
		}
	}

	public Map getSelectedMap() {
	   return selectedMap;
	}

	/**
	 * The map is stored even when it lacks the display column; the text is then left unchanged.
	 */
	public void toGui(Map selectedMap) {
		this.selectedMap = selectedMap;
		Object object = selectedMap.get(Utils.getColumnIdentifier(enumColumn));
		if (object != null) {
			getTextComponent().setText(object.toString());
		}
	}
	
	public boolean isTextValidNoGui() {
		if (getSelectedMap() == null)
			return false;
			
		if (getSelectedMap().get(Utils.getColumnIdentifier(enumColumn)) != null && super.isTextValidNoGui())
			return true;
		
		return false;
	}

    public boolean isUpdated() {
        return updated;
    }
}
