package org.renrilin.framework.gui.dialogs.input;

import java.sql.SQLException;
import java.util.Map;

/**
 * Updates the database record edited in {@link AbstractOpenDialog}.
 */
@SuppressWarnings("rawtypes")
public interface IUpdater extends IGuiUpdater{
	/**
	 * @param record - record taken from the gui
	 * @return number of affected records
	 * @throws SQLException 
	 */
	int updateData(Map record) throws SQLException;

}
