/*
 * Sets up the dorreRo schema, then serves the selects and deletes that feed the grids. Setup runs
 * one initialize script and then creates views from SQL templates filled with table names and
 * column identifiers. Each select hands DbSelectUtil.select an ISqlSelect that supplies the bound
 * statement and a fillMap callback that merges the map columns of the result into the row map.
 * Filtered selects read ids from Registry.getFilterId. Deletes bind the fixed parameters once,
 * rebind only the id for each map, and return the maps whose statement touched exactly one row.
 */
package org.dorrero.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.renrilin.framework.core.Registry;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.db.Db;
import org.renrilin.framework.db.DbSelectUtil;
import org.renrilin.framework.db.ISqlSelect;
import org.renrilin.framework.db.Ps;
import org.renrilin.framework.records.Attachments;
import org.renrilin.framework.records.Common;
import org.dorrero.records.Customers;
import org.dorrero.records.Employees;
import org.dorrero.records.Initiators;
import org.dorrero.records.Modules;
import org.dorrero.records.Notes;
import org.dorrero.records.Projects;
import org.dorrero.records.TaskTypes;
import org.dorrero.records.Tasks;

/**
 * SQL helpers for the dorreRo schema. Statement text comes from Ps by key. Each joined record
 * arrives as a Map in one result column, and fillMap merges these maps into one row map. A map
 * merged later overwrites equal keys from an earlier one.
 */
public class DbUtils
{
    public static void prepareDatabase() throws SQLException
    {
        // Create database structure
        PreparedStatement ps = Ps.getPs("script_product_initialize_database");
        // The script runs before any view, because the view statements below are built on the
        // structure it creates.
        ps.execute();

        // The per-record views come first, and the four relations views come after them; the
        // relations statements take no parameters.
        createViewCustomers();
        createViewEmployees();
        createViewModules();
        createViewInitiators();
        createViewTaskTypes();
        createViewProjects();
        createViewTasks();
        createViewNotes();
        createViewProjectRelations();
        createViewModulesRelations();
        createViewTasksRelations();
        createViewNotesRelations();
    }

    public static Vector<Map> selectNotesByMasterId(final long masterId) throws SQLException
    {
        return DbSelectUtil.select(new ISqlSelect()
        {
            public PreparedStatement getPreparedStatement() throws SQLException
            {
                PreparedStatement ps = Ps.getPs("select_notes_by_master_id");

                // The identifier of Notes.MASTER_ID is bound as a string value, and the owning
                // record's id is bound after it.
                ps.setString(1, Utils.getColumnIdentifier(Notes.MASTER_ID));
                ps.setLong(2, masterId);

                return ps;
            }

            public void fillMap(ResultSet rs, Map map) throws SQLException
            {
                // Note
                Map mapNote = (Map) rs.getObject(6);
                // Column 6 is merged without a null check, so every row is expected to carry a
                // note map.
                map.putAll(mapNote);

                // Initiator
                Map mapInitiator = (Map) rs.getObject(7);
                if (mapInitiator != null) {
                    // Column 7 is the employee acting as the note's initiator. It is skipped when
                    // null; otherwise it is converted to the Initiators form before merging.
                    map.putAll(convertEmployeesMapToInitiatorsMap(mapInitiator));
                }
            }
        });
    }

    /**
     * The customer map may be null, and on clashing keys the customer values win.
     */
    public static Vector<Map> selectModulesByProjectId(final long projectId) throws SQLException
    {
        return DbSelectUtil.select(new ISqlSelect()
        {
            public PreparedStatement getPreparedStatement() throws SQLException
            {
                PreparedStatement ps = Ps.getPs("select_modules_by_project_id");

                ps.setLong(1, projectId);

                return ps;
            }

            public void fillMap(ResultSet rs, Map map) throws SQLException
            {
                Map mapProject = (Map) rs.getObject(5);
                Map mapModule = (Map) rs.getObject(6);
                Map mapCustomer = (Map) rs.getObject(7);

                // The merge order is project, then module, then customer, so on an equal key the
                // module value replaces the project value.
                map.putAll(mapProject);
                map.putAll(mapModule);
                if (mapCustomer != null) {
                    map.putAll(mapCustomer);
                }
            }
        });
    }

    public static Vector<Map> selectTasksByFilter() throws SQLException
    {
        return DbSelectUtil.select(new ISqlSelect()
            {
                public PreparedStatement getPreparedStatement() throws SQLException
                {
                    PreparedStatement ps = Ps.getPs("select_tasks_by_filter");

                    // Each of the six filters binds -1 when no id is set for that record class.
                    // For example, if only Projects maps to 42, the parameters are -1, 42, -1, -1,
                    // -1, -1.
                    Long customerId0 = Registry.getFilterId().get(Customers.class);
                    long customerId = (customerId0 == null) ? -1 : customerId0;
                    ps.setLong(1, customerId);
                    Long projectId0 = Registry.getFilterId().get(Projects.class);
                    long projectId = (projectId0 == null) ? -1 : projectId0;
                    ps.setLong(2, projectId);
                    Long employeeId0 = Registry.getFilterId().get(Employees.class);
                    long employeeId = (employeeId0 == null) ? -1 : employeeId0;
                    ps.setLong(3, employeeId);
                    Long initiatorId0 = Registry.getFilterId().get(Initiators.class);
                    long initiatorId = (initiatorId0 == null) ? -1 : initiatorId0;
                    ps.setLong(4, initiatorId);
                    Long taskTypeId0 = Registry.getFilterId().get(TaskTypes.class);
                    long taskTypeId = (taskTypeId0 == null) ? -1 : taskTypeId0;
                    ps.setLong(5, taskTypeId);
                    Long moduleId0 = Registry.getFilterId().get(Modules.class);
                    long moduleId = (moduleId0 == null) ? -1 : moduleId0;
                    ps.setLong(6, moduleId);

                    return ps;
                }

                public void fillMap(ResultSet rs, Map map) throws SQLException
                {
                    // Only the task map in column 5 is required; columns 6 to 11 are merged only
                    // when present. Later maps overwrite earlier ones, so a key that is in both
                    // the task and the project keeps the project value.
                    Map mapTask = (Map) rs.getObject(5);
                    map.putAll(mapTask);

                    Map mapProject = (Map) rs.getObject(6);
                    if (mapProject != null) {
                        map.putAll(mapProject);
                    }
                    Map mapCustomer = (Map) rs.getObject(7);
                    if (mapCustomer != null) {
                        map.putAll(mapCustomer);
                    }
                    Map mapTaskType = (Map) rs.getObject(8);
                    if (mapTaskType != null) {
                        map.putAll(mapTaskType);
                    }
                    Map mapEmployee = (Map) rs.getObject(9);
                    if (mapEmployee != null) {
                        map.putAll(mapEmployee);
                    }

                    Map mapInitiator = (Map) rs.getObject(10);
                    if (mapInitiator != null) {
                        // Column 10 holds an employee row acting as initiator, so it is converted
                        // before merging, as in selectNotesByMasterId.
                        map.putAll(convertEmployeesMapToInitiatorsMap(mapInitiator));
                    }

                    Map mapModule = (Map) rs.getObject(11);
                    if (mapModule != null) {
                        map.putAll(mapModule);
                    }
                }
            });
    }

    public static Map convertEmployeesMapToInitiatorsMap(Map map)
    {
        // Initiators are employee rows (the initiators view is built over the Employees name), so
        // this maps an Employees-keyed map to the Initiators form through Utils.convertMapToMap.
        return Utils.convertMapToMap(Employees.class, Initiators.class, map);
    }

    public static Vector<Map> selectProjectsByFilter() throws SQLException
    {
        return DbSelectUtil.select(new ISqlSelect()
        {
            public PreparedStatement getPreparedStatement() throws SQLException
            {
                PreparedStatement ps = Ps.getPs("select_projects_by_filter");

                // The customer filter and the project filter bind -1 when unset. For example,
                // customer 7 with no project binds 7, -1.
                Long customerId0 = Registry.getFilterId().get(Customers.class);
                long customerId = (customerId0 == null) ? -1 : customerId0;
                ps.setLong(1, customerId);
                Long projectId0 = Registry.getFilterId().get(Projects.class);
                long projectId = (projectId0 == null) ? -1 : projectId0;
                ps.setLong(2, projectId);

                return ps;
            }

            public void fillMap(ResultSet rs, Map map) throws SQLException
            {
                Map mapProject = (Map) rs.getObject(5);
                Map mapCustomer = (Map) rs.getObject(6);

                // Column 5 is required and column 6 may be null; customer values win on an equal
                // key.
                map.putAll(mapProject);
                if (mapCustomer != null) {
                    map.putAll(mapCustomer);
                }
            }
        });
    }

    public static Vector<Map> selectCustomer() throws SQLException
    {
        return DbSelectUtil.select(new ISqlSelect()
        {
            public PreparedStatement getPreparedStatement() throws SQLException
            {
                // The three single-table selects share this statement key and differ only in the
                // record class simple name bound here. Each row's map comes whole from column 5.
                PreparedStatement ps = Ps.getPs("select_document_header");
                ps.setString(1, Customers.class.getSimpleName());

                return ps;
            }

            public void fillMap(ResultSet rs, Map map) throws SQLException
            {
                Map mapCustomer = (Map) rs.getObject(5);
                map.putAll(mapCustomer);
            }
        });
    }

    public static Vector<Map> selectEmployee() throws SQLException
    {
        return DbSelectUtil.select(new ISqlSelect()
        {
            public PreparedStatement getPreparedStatement() throws SQLException
            {
                PreparedStatement ps = Ps.getPs("select_document_header");
                // Same statement as selectCustomer, bound with "Employees".
                ps.setString(1, Employees.class.getSimpleName());

                return ps;
            }

            public void fillMap(ResultSet rs, Map map) throws SQLException
            {
                Map mapEmployee = (Map) rs.getObject(5);
                map.putAll(mapEmployee);
            }
        });
    }

    public static Vector<Map> selectTaskType() throws SQLException
    {
        return DbSelectUtil.select(new ISqlSelect()
        {
            public PreparedStatement getPreparedStatement() throws SQLException
            {
                PreparedStatement ps = Ps.getPs("select_document_header");
                // Same statement as selectCustomer, bound with "TaskTypes".
                ps.setString(1, TaskTypes.class.getSimpleName());

                return ps;
            }

            public void fillMap(ResultSet rs, Map map) throws SQLException
            {
                Map mapTaskType = (Map) rs.getObject(5);
                map.putAll(mapTaskType);
            }
        });

    }

    /**
     * Delete set of rows with relationship one-to-many ( master-slave ).
     *
     * @param maps          - deleting set of records
     * @param slaveIdInMaster - column of the slave record that refers to the master
     * @return - set of master maps deleted
     * @throws SQLException
     */
    private static Set<Map> deleteSlaves(Set<Map> maps, Enum slaveIdInMaster) throws SQLException
    {
        PreparedStatement ps = Ps.getPs("delete_from_lookup_I");
        // Parameter 2 stays fixed for the whole loop; only the id in parameter 1 changes for each
        // map.
        ps.setString(2, Utils.getColumnIdentifier(slaveIdInMaster));

        Set<Map> deletedSet = new HashSet<Map>();
        for (Map map : maps) {
            // Each map must hold a Long under the ID column identifier; a missing entry fails with
            // a NullPointerException when the value is unboxed for setLong.
            ps.setLong(1, (Long) map.get(Utils.getColumnIdentifier(Common.ID)));
            // An update count of 0 leaves the map out of the result, so callers can tell which
            // records were kept.
            if (ps.executeUpdate() == 1) {
                deletedSet.add(map);
            }
        }
        return deletedSet;
    }

    public static Set<Map> deleteCustomers(Set<Map> maps) throws SQLException
    {
        // Customers are referred to by Projects.CUSTOMER_ID.
        return deleteSlaves(maps, Projects.CUSTOMER_ID);
    }

    public static Set<Map> deleteEmployees(Set<Map> maps) throws SQLException
    {
        PreparedStatement ps = Ps.getPs("delete_from_lookup_II");
        // An employee can be referred to as a task's employee and as its initiator, so this
        // statement takes both columns and the record id.
        ps.setString(2, Utils.getColumnIdentifier(Tasks.EMPLOYEE_ID));
        ps.setString(3, Utils.getColumnIdentifier(Tasks.INITIATOR_ID));

        Set<Map> deletedSet = new HashSet<Map>();
        for (Map map : maps) {
            ps.setLong(1, (Long) map.get(Utils.getColumnIdentifier(Common.ID)));
            if (ps.executeUpdate() == 1) {
                deletedSet.add(map);
            }
        }
        return deletedSet;
    }

    public static Set<Map> deleteTaskTypes(Set<Map> maps) throws SQLException
    {
        // Task types are referred to by Tasks.TASK_TYPE_ID.
        return deleteSlaves(maps, Tasks.TASK_TYPE_ID);
    }

    /**
     * Modules are referenced by Tasks.MODULE_ID.
     */
    public static Set<Map> deleteModules(Set<Map> maps) throws SQLException
    {
        return deleteSlaves(maps, Tasks.MODULE_ID);
    }

    /**
     * A project is kept while modules refer to it. A project's task rows are deleted only after
     * the project row itself was deleted, that is, when the first statement affected exactly one
     * row.
     */
    public static Set<Map> deleteProjects(Set<Map> maps) throws SQLException
    {
        PreparedStatement ps0 = Ps.getPs("delete_from_lookup_I");
        ps0.setString(2, Utils.getColumnIdentifier(Modules.PROJECT_ID));
        PreparedStatement ps1 = Ps.getPs("delete.document_rows_by_header_id");
        // The column of ps1 is bound once; its id is bound inside the loop, and only for projects
        // that were actually deleted.
        ps1.setString(1, Utils.getColumnIdentifier(Tasks.PROJECT_ID));

        Set<Map> deletedSet = new HashSet<Map>();
        for (Map map : maps) {
            ps0.setLong(1, (Long) map.get(Utils.getColumnIdentifier(Common.ID)));
            if (ps0.executeUpdate() == 1) {
                deletedSet.add(map);
                ps1.setLong(2, (Long) map.get(Utils.getColumnIdentifier(Common.ID)));
                // The count of task rows removed is not checked; one project can remove any number
                // of them.
                ps1.executeUpdate();
            }
        }
        return deletedSet;
    }

    private static Vector<Map> selectLinksByMasterId(final long masterId, final Enum enumMasterId) throws SQLException
    {
        return DbSelectUtil.select(new ISqlSelect()
        {
            public PreparedStatement getPreparedStatement() throws SQLException
            {
                PreparedStatement ps = Ps.getPs("select_links_by_master_id");

                ps.setString(1, Utils.getColumnIdentifier(enumMasterId));
                // Parameter 2 is the simple name of the enum that declares the column, so
                // Attachments.MASTER_ID binds "Attachments".
                ps.setString(2, enumMasterId.getDeclaringClass().getSimpleName());
                ps.setLong(3, masterId);

                return ps;
            }

            public void fillMap(ResultSet rs, Map map) throws SQLException
            {
                Map mapDocument = (Map) rs.getObject(5);
                map.putAll(mapDocument);
            }
        });
    }

    public static Vector<Map> selectAttachmentsByMasterId(long masterId) throws SQLException
    {
        // Attachments are linked to their owner through Attachments.MASTER_ID.
        return selectLinksByMasterId(masterId, Attachments.MASTER_ID);
    }

    /**
     * Creates the customers view for the {@link Customers} records
     *
     * @throws SQLException
     */
    public static void createViewCustomers() throws SQLException
    {
        String sql;
        String[] tokens;

        sql = Ps.getString("create_view_customers");
        tokens = new String[]{Customers.class.getSimpleName()};
        // The cast makes the token array the varargs array itself, so each token fills one format
        // placeholder in order.
        sql = String.format(sql, (Object[]) tokens);
        Db.getInstance().getStatement().executeUpdate(sql);
    }

    public static void createViewEmployees() throws SQLException
    {
        String sql;
        String[] tokens;

        sql = Ps.getString("create_view_employees");
        tokens = new String[]{Employees.class.getSimpleName()};
        sql = String.format(sql, (Object[]) tokens);
        Db.getInstance().getStatement().executeUpdate(sql);
    }

    public static void createViewModules() throws SQLException
    {
        String sql;
        String[] tokens;

        sql = Ps.getString("create_view_modules");
        tokens = new String[]{
            Utils.getColumnIdentifier(Modules.PROJECT_ID),
            Modules.class.getSimpleName(),
        };
        sql = String.format(sql, (Object[]) tokens);
        Db.getInstance().getStatement().executeUpdate(sql);
    }

    public static void createViewInitiators() throws SQLException
    {
        String sql;
        String[] tokens;

        sql = Ps.getString("create_view_initializers");
        // The initiators view is filled with the Employees table name, which is why initiator maps
        // have to be converted from the employee form.
        tokens = new String[]{Employees.class.getSimpleName()};
        sql = String.format(sql, (Object[]) tokens);
        Db.getInstance().getStatement().executeUpdate(sql);
    }

    public static void createViewTaskTypes() throws SQLException
    {
        String sql;
        String[] tokens;

        sql = Ps.getString("create_view_task_types");
        tokens = new String[]{TaskTypes.class.getSimpleName()};
        sql = String.format(sql, (Object[]) tokens);
        Db.getInstance().getStatement().executeUpdate(sql);
    }

    public static void createViewProjects() throws SQLException
    {
        String sql;
        String[] tokens;

        sql = Ps.getString("create_view_projects");
        tokens = new String[]{
            Utils.getColumnIdentifier(Projects.CUSTOMER_ID),
            Projects.class.getSimpleName()
        };
        sql = String.format(sql, (Object[]) tokens);
        Db.getInstance().getStatement().executeUpdate(sql);
    }

    public static void createViewNotes() throws SQLException
    {
        String sql;
        String[] tokens;

        sql = Ps.getString("create_view_notes");
        tokens = new String[]{
            Utils.getColumnIdentifier(Notes.INITIATOR_ID),
            Notes.class.getSimpleName()
        };
        sql = String.format(sql, (Object[]) tokens);
        Db.getInstance().getStatement().executeUpdate(sql);
    }

    public static void createViewTasks() throws SQLException
    {
        String sql;
        String[] tokens;

        sql = Ps.getString("create_view_tasks");
        tokens = new String[]{
            Utils.getColumnIdentifier(Tasks.PROJECT_ID),
            Utils.getColumnIdentifier(Tasks.TASK_TYPE_ID),
            Utils.getColumnIdentifier(Tasks.EMPLOYEE_ID),
            Utils.getColumnIdentifier(Tasks.INITIATOR_ID),
            Utils.getColumnIdentifier(Tasks.MODULE_ID),
            Tasks.class.getSimpleName()
        };
        sql = String.format(sql, (Object[]) tokens);
        Db.getInstance().getStatement().executeUpdate(sql);
    }

    public static void createViewProjectRelations() throws SQLException
    {
        // Fixed text with no parameters; this and the three relations views below run after every
        // per-record view exists.
        PreparedStatement ps = Ps.getPs("create_view_projects_relations");
        ps.executeUpdate();
    }

    public static void createViewModulesRelations() throws SQLException
    {
        PreparedStatement ps = Ps.getPs("create_view_modules_relations");
        ps.executeUpdate();
    }

    public static void createViewTasksRelations() throws SQLException
    {
        PreparedStatement ps = Ps.getPs("create_view_tasks_relations");
        ps.executeUpdate();
    }

    public static void createViewNotesRelations() throws SQLException
    {
        PreparedStatement ps = Ps.getPs("create_view_notes_relations");
        ps.executeUpdate();
    }
}
