/*
 * Deleter for the delete dialog: it removes the given records and returns those actually deleted.
 */
package org.renrilin.framework.gui.dialogs.input;

import java.sql.SQLException;
import java.util.Set;

@SuppressWarnings("rawtypes")
public interface IDeleter extends IGuiUpdater{
	Set deleteData(Set recordsForDeletion) throws SQLException;
	
}
