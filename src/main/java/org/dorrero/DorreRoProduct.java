/*
 * Supplies the dorreRo settings a framework reads through IProduct: names, grid dialogs, dialog
 * sizes, English NLS tables, the SQL bundle base name, database setup and the record classes that
 * support a default value. The grid dialogs are built on the first getTables call and kept in a
 * field, so later calls return the same list. Every other getter builds a new object on each call.
 * Each NLS getter returns a map with the single key "en", and database setup is handed to
 * DbUtils.prepareDatabase.
 */
package org.dorrero;

import java.awt.Dimension;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.i18n.NlsHelp_en;
import org.renrilin.product.IProduct;
import org.dorrero.db.DbUtils;
import org.dorrero.gui.dialog_table.CustomerGridNonSelectableDialog;
import org.dorrero.gui.dialog_table.EmployeeGridNonSelectableDialog;
import org.dorrero.gui.dialog_table.ProjectGridNonSelectableDialog;
import org.dorrero.gui.dialog_table.TaskGridNonSelectableDialog;
import org.dorrero.gui.dialog_table.TaskTypeGridNonSelectableDialog;
import org.dorrero.i18n.NlsColumnsDorreRo_en;
import org.dorrero.i18n.NlsMessagesDorreRo_en;
import org.dorrero.i18n.NlsRecords_en;
import org.dorrero.records.Customers;
import org.dorrero.records.Employees;
import org.dorrero.records.Initiators;
import org.dorrero.records.Projects;
import org.dorrero.records.TaskTypes;

public class DorreRoProduct implements IProduct
{
    private static final String LANGUAGE_EN = "en";

    /**
     * Null until getTables first runs; after that the same list instance goes to every caller, so
     * a change one caller makes is seen by all.
     */
    private List<AbstractGridDialog> tables;

    public String getProductShortName()
    {
        return "dorreRo";
    }

    public String getProductVersion()
    {
        return "1.26";
    }

    public String getProductHomePage()
    {
        return "http://product-home.example";
    }

    public List<AbstractGridDialog> getTables()
    {
        // Dialogs are created only once, and the order they are added in is the order callers get
        // them: customers first, tasks last.
        if (tables == null) {
            tables = new ArrayList<AbstractGridDialog>();
            tables.add(new CustomerGridNonSelectableDialog());
            tables.add(new EmployeeGridNonSelectableDialog());
            tables.add(new TaskTypeGridNonSelectableDialog());
            tables.add(new ProjectGridNonSelectableDialog());
            tables.add(new TaskGridNonSelectableDialog());
        }
        return tables;
    }

    public Map<Class, Dimension> getDialogSizes()
    {
        // A new empty map, so this product gives no dialog a size.
        return new HashMap<Class, Dimension>();
    }

    public Map<String, Map<Enum, String>> getNlsColumns()
    {
        // The raw map lets the NLS object be stored under "en" and returned as the declared
        // generic type without a compile-time check; the other three NLS getters do the same.
        Map map = new HashMap();
        map.put(LANGUAGE_EN, new NlsColumnsDorreRo_en());
        return map;
    }

    public Map<String, Map<Enum, String>> getNlsMessages()
    {
        Map map = new HashMap();
        map.put(LANGUAGE_EN, new NlsMessagesDorreRo_en());
        return map;
    }

    public Map<String, Map<Class, String[]>> getNlsRecords()
    {
        Map map = new HashMap();
        map.put(LANGUAGE_EN, new NlsRecords_en());
        return map;
    }

    public Map<String, Map<Class, String>> getNlsHelp()
    {
        Map map = new HashMap();
        map.put(LANGUAGE_EN, new NlsHelp_en());
        return map;
    }

    public String getSqlResourceBundleBaseName()
    {
        return "org.dorrero.sql";
    }

    public void prepareDatabase() throws SQLException
    {
        DbUtils.prepareDatabase();
    }

    public Collection<Class> getRecordsThatSupportDefault()
    {
        // A new list on each call, holding five record classes; Tasks, Modules and Notes are not
        // among them.
        Collection<Class> collection = new ArrayList<Class>();

        collection.add(Employees.class);
        collection.add(Initiators.class);
        collection.add(Customers.class);
        collection.add(Projects.class);
        collection.add(TaskTypes.class);

        return collection;
    }
}
