/*
 * Contract through which a product supplies its names, grid dialogs, dialog sizes, per-language
 * NLS tables keyed by language code, its SQL bundle base name, database preparation and the record
 * classes that support default values.
 */
package org.renrilin.product;

import java.awt.Dimension;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;

public interface IProduct
{
    String getProductShortName();
    String getProductHomePage();

    List<AbstractGridDialog> getTables();

    Map<Class, Dimension> getDialogSizes();
    
    Map<String, Map<Class, String[]>> getNlsRecords();
    Map<String, Map<Enum, String>> getNlsColumns();
    Map<String, Map<Enum, String>> getNlsMessages();
    Map<String, Map<Class, String>> getNlsHelp();
    
    String getSqlResourceBundleBaseName();

    void prepareDatabase() throws SQLException;
    
    /* records that support default value */
    Collection<Class> getRecordsThatSupportDefault();
}
