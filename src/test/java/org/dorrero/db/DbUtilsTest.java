/*
 * Tests the data layer end to end on a local file database in a JUnit temporary folder. Before
 * each test the framework is put into local mode with that folder and connects as SA with an empty
 * password, and that first connect builds the structure. After each test the Registry's filter ids
 * are cleared and the connection is closed. Helpers build one-entry record maps, insert them
 * through DbUtilsCommon and return the generated id, which tests put into reference entries of
 * other records.
 */
package org.dorrero.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.dorrero.records.Customers;
import org.dorrero.records.Employees;
import org.dorrero.records.Initiators;
import org.dorrero.records.Modules;
import org.dorrero.records.Notes;
import org.dorrero.records.Projects;
import org.dorrero.records.Tasks;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.renrilin.framework.core.Account;
import org.renrilin.framework.core.Registry;
import org.renrilin.framework.core.Utils;
import org.renrilin.framework.db.Db;
import org.renrilin.framework.db.DbUtilsCommon;
import org.renrilin.framework.db.DefaultUtils;
import org.renrilin.framework.db.UserTO;
import org.renrilin.framework.gui.dialogs.AbstractFinishDialog;
import org.renrilin.framework.gui.dialogs.error.ErrorDetailsDialog;
import org.renrilin.framework.gui.dialogs.users.ChangePasswordDialog;
import org.renrilin.framework.gui.dialogs.users.DeleteUserDialog;
import org.renrilin.framework.i18n.NlsHelp;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.main.Config;
import org.renrilin.framework.records.Attachments;
import org.renrilin.framework.records.Common;

/**
 * The data layer on a local database in a temporary folder.
 */
public class DbUtilsTest {

	/**
	 * TemporaryFolder gives each test a new empty folder and removes it afterwards, so every test
	 * starts with no records.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void connect() throws Exception {
		// Local mode makes Db open a file database under the configured folder instead of
		// connecting to the server.
		Config.setServerMode(false);
		Config.setFolder(folder.getRoot().getPath());
		connectAs("SA", "");
	}

	@After
	public void disconnect() throws SQLException {
		// Filters are static Registry state; clearing them keeps one test's filter from narrowing
		// the next test's selects.
		Registry.getFilterId().clear();
		Db.getInstance().disconnect();
	}

	private static void connectAs(String user, String password) throws Exception {
		// Closing first makes the next connect open the database afresh, so a reconnect reads back
		// what was stored.
		Db.getInstance().disconnect();
		Db.getInstance().connect(new Account("localhost", user, password.toCharArray()));
	}

	private static String id(Enum column) {
		return Utils.getColumnIdentifier(column);
	}

	/**
	 * Returns a new mutable map, so callers can add entries and insert can add the id and the
	 * common columns.
	 */
	private static Map record(Enum column, Object value) {
		Map map = new HashMap();
		map.put(id(column), value);
		return map;
	}

	/**
	 * Each insert must change exactly one row. The id is then read from the map, where
	 * DbUtilsCommon.insert put it.
	 */
	private static Long insert(Map map, Class recordClass) throws SQLException {
		assertEquals(1, DbUtilsCommon.insert(map, recordClass));
		return (Long) map.get(id(Common.ID));
	}

	private static Long insertProject(String name, Long customerId) throws SQLException {
		Map project = record(Projects.NAME, name);
		project.put(id(Projects.CUSTOMER_ID), customerId);
		return insert(project, Projects.class);
	}

	private static Long insertTask(String name, Long projectId, Long employeeId) throws SQLException {
		Map task = record(Tasks.NAME, name);
		task.put(id(Tasks.PROJECT_ID), projectId);
		task.put(id(Tasks.EMPLOYEE_ID), employeeId);
		// The employee is both assignee and initiator, and null leaves both references empty.
		task.put(id(Tasks.INITIATOR_ID), employeeId);
		return insert(task, Tasks.class);
	}

	/**
	 * Builds maps holding only an id. Maps with equal entries are equal, so a returned set equals
	 * rows(...) of the same ids.
	 */
	private static Set<Map> rows(Long... ids) {
		Set<Map> set = new HashSet<Map>();
		for (Long rowId : ids)
			set.add(record(Common.ID, rowId));
		return set;
	}

	@Test
	public void structureIsCreatedOnFirstConnectAndDataSurvivesReconnect() throws Exception {
		// Checks that the connect in the setup created the database files in the temporary folder.
		assertTrue(new File(folder.getRoot(), "DB/mydb.properties").exists());
		Map customer = record(Customers.NAME, "Acme");
		insert(customer, Customers.class);
		// A fresh insert is marked not updated, and the update below flips the flag.
		assertEquals(Boolean.FALSE, customer.get(id(Common.UPDATED)));
		customer.put(id(Customers.PHONE), "123");
		assertEquals(1, DbUtilsCommon.update(customer, Customers.class));

		connectAs("SA", "");
		Vector<Map> customers = DbUtils.selectCustomer();
		assertEquals(1, customers.size());
		assertEquals("123", customers.get(0).get(id(Customers.PHONE)));
		// The stored UPDATED flag shows the update reached the row after the reconnect, not just
		// the map.
		assertEquals(Boolean.TRUE, customers.get(0).get(id(Common.UPDATED)));
		assertTrue(DbUtils.selectEmployee().isEmpty());
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		try {
			connectAs("SA", "wrong");
			// Reaching fail means the wrong password was accepted.
			fail();
		} catch (SQLException expected) {
			// connectAs already disconnected, and a refused login never sets a new connection, so
			// none is left.
			assertNull(Db.getInstance().getConnection());
		}
	}

	@Test
	public void projectsJoinTheirCustomerAndFollowTheCustomerFilter() throws Exception {
		Long acme = insert(record(Customers.NAME, "Acme"), Customers.class);
		Long other = insert(record(Customers.NAME, "Other"), Customers.class);
		insertProject("P1", acme);
		insertProject("P2", other);
		// A project without a customer is counted while no filter is set, but drops out under the
		// customer filter.
		insertProject("P3", null);

		assertEquals(3, DbUtils.selectProjectsByFilter().size());
		// The select reads the filter itself, so putting it in the Registry is enough to narrow
		// the result.
		Registry.getFilterId().put(Customers.class, acme);
		Vector<Map> projects = DbUtils.selectProjectsByFilter();
		assertEquals(1, projects.size());
		assertEquals("P1", projects.get(0).get(id(Projects.NAME)));
		// The customer name comes from the joined customer row, not from the project map.
		assertEquals("Acme", projects.get(0).get(id(Customers.NAME)));
	}

	@Test
	public void tasksJoinTheirRecordsAndFollowTheFilters() throws Exception {
		Long customer = insert(record(Customers.NAME, "Acme"), Customers.class);
		Long projectId = insertProject("P1", customer);
		Long otherProject = insertProject("P2", null);
		Long employee = insert(record(Employees.NAME, "Ann"), Employees.class);
		Map module = record(Modules.NAME, "M1");
		module.put(id(Modules.PROJECT_ID), projectId);
		Long moduleId = insert(module, Modules.class);

		Map task = record(Tasks.NAME, "T1");
		task.put(id(Tasks.PROJECT_ID), projectId);
		task.put(id(Tasks.EMPLOYEE_ID), employee);
		// The same employee is assignee and initiator, so both joined names read Ann.
		task.put(id(Tasks.INITIATOR_ID), employee);
		task.put(id(Tasks.MODULE_ID), moduleId);
		insert(task, Tasks.class);
		// T2 is on the other project and has no employee, so it is counted only when no filter is
		// set.
		insertTask("T2", otherProject, null);

		Registry.getFilterId().put(Projects.class, projectId);
		Vector<Map> tasks = DbUtils.selectTasksByFilter();
		assertEquals(1, tasks.size());
		Map row = tasks.get(0);
		assertEquals("T1", row.get(id(Tasks.NAME)));
		assertEquals("P1", row.get(id(Projects.NAME)));
		assertEquals("Acme", row.get(id(Customers.NAME)));
		assertEquals("Ann", row.get(id(Employees.NAME)));
		assertEquals("Ann", row.get(id(Initiators.NAME)));
		assertEquals("M1", row.get(id(Modules.NAME)));

		// Clearing before each new filter keeps the project filter from also applying.
		Registry.getFilterId().clear();
		Registry.getFilterId().put(Employees.class, employee);
		assertEquals(1, DbUtils.selectTasksByFilter().size());
		Registry.getFilterId().clear();
		assertEquals(2, DbUtils.selectTasksByFilter().size());

		// Modules are selected by project id, not through the filters, and carry the name of their
		// project's customer.
		Vector<Map> modules = DbUtils.selectModulesByProjectId(projectId);
		assertEquals(1, modules.size());
		assertEquals("Acme", modules.get(0).get(id(Customers.NAME)));
		Map otherModule = record(Modules.NAME, "M2");
		otherModule.put(id(Modules.PROJECT_ID), otherProject);
		insert(otherModule, Modules.class);
		// A module whose project has no customer is still listed.
		assertEquals("M2", DbUtils.selectModulesByProjectId(otherProject).get(0).get(id(Modules.NAME)));
	}

	@Test
	public void referencedRecordsAreNotDeletedAndAProjectTakesItsTasks() throws Exception {
		Long used = insert(record(Customers.NAME, "Used"), Customers.class);
		Long unused = insert(record(Customers.NAME, "Unused"), Customers.class);
		Long projectId = insertProject("P1", used);
		Long employee = insert(record(Employees.NAME, "Ann"), Employees.class);
		Long idle = insert(record(Employees.NAME, "Bob"), Employees.class);
		insertTask("T1", projectId, employee);

		// Only the unreferenced customer goes, and the returned set names exactly the rows
		// deleted.
		assertEquals(rows(unused), DbUtils.deleteCustomers(rows(used, unused)));
		// Bob has no task, while Ann is on T1, so only Bob is deleted.
		assertEquals(rows(idle), DbUtils.deleteEmployees(rows(employee, idle)));

		// Deleting the project also removes its task, which frees its customer and employee for
		// the deletes below.
		assertEquals(rows(projectId), DbUtils.deleteProjects(rows(projectId)));
		assertTrue(DbUtils.selectTasksByFilter().isEmpty());
		assertEquals(rows(used), DbUtils.deleteCustomers(rows(used)));
		assertEquals(rows(employee), DbUtils.deleteEmployees(rows(employee)));

		// A module keeps its project, and a task keeps its module.
		Long withModule = insertProject("P2", null);
		Map module = record(Modules.NAME, "M1");
		module.put(id(Modules.PROJECT_ID), withModule);
		Long moduleId = insert(module, Modules.class);
		Map task = record(Tasks.NAME, "T2");
		task.put(id(Tasks.MODULE_ID), moduleId);
		Long taskId = insert(task, Tasks.class);
		// Both deletes return an empty set and leave the rows in place. Removing the task through
		// the generic row delete then lets the module and the project go.
		assertTrue(DbUtils.deleteProjects(rows(withModule)).isEmpty());
		assertTrue(DbUtils.deleteModules(rows(moduleId)).isEmpty());
		assertEquals(rows(taskId), DbUtilsCommon.deleteDocumentRows(rows(taskId)));
		assertEquals(rows(moduleId), DbUtils.deleteModules(rows(moduleId)));
		assertEquals(rows(withModule), DbUtils.deleteProjects(rows(withModule)));
	}

	@Test
	public void notesAndAttachmentsAreListedByTheirMaster() throws Exception {
		Long customer = insert(record(Customers.NAME, "Acme"), Customers.class);
		Long other = insert(record(Customers.NAME, "Other"), Customers.class);
		Long employee = insert(record(Employees.NAME, "Ann"), Employees.class);
		Map note = record(Notes.SUBJECT, "Call");
		note.put(id(Notes.MASTER_ID), customer);
		note.put(id(Notes.INITIATOR_ID), employee);
		Long noteId = insert(note, Notes.class);
		Map attachment = record(Attachments.NAME, "http://localhost/");
		attachment.put(id(Attachments.MASTER_ID), customer);
		insert(attachment, Attachments.class);

		// Notes are found by master id and carry the initiator's name from the employee row.
		Vector<Map> notes = DbUtils.selectNotesByMasterId(customer);
		assertEquals(1, notes.size());
		assertEquals("Call", notes.get(0).get(id(Notes.SUBJECT)));
		assertEquals("Ann", notes.get(0).get(id(Initiators.NAME)));
		// Another master gets no notes, and below no attachments either.
		assertTrue(DbUtils.selectNotesByMasterId(other).isEmpty());
		Vector<Map> attachments = DbUtils.selectAttachmentsByMasterId(customer);
		assertEquals(1, attachments.size());
		assertEquals("http://localhost/", attachments.get(0).get(id(Attachments.NAME)));
		assertTrue(DbUtils.selectAttachmentsByMasterId(other).isEmpty());

		// After the generic row delete, the customer's note list is empty again.
		assertEquals(rows(noteId), DbUtilsCommon.deleteDocumentRows(rows(noteId)));
		assertTrue(DbUtils.selectNotesByMasterId(customer).isEmpty());
	}

	@Test
	public void aNewUserConnectsWorksAndIsManaged() throws Exception {
		// SA creates BOB without admin rights and is itself reported as an admin.
		DbUtilsCommon.createUser("BOB", "secret".toCharArray(), false);
		assertFalse(DbUtilsCommon.isUserAdmin("BOB"));
		assertTrue(DbUtilsCommon.isUserAdmin("SA"));

		// BOB can log in and then insert and select right after being created.
		connectAs("BOB", "secret");
		Long projectId = insertProject("P1", null);
		insertTask("T1", projectId, null);
		assertEquals(1, DbUtils.selectTasksByFilter().size());
		// The USER column records who wrote the row, here BOB.
		assertEquals("BOB", DbUtils.selectProjectsByFilter().get(0).get(id(Common.USER)));

		connectAs("SA", "");
		Map<String, UserTO> users = new HashMap<String, UserTO>();
		for (UserTO user : DbUtilsCommon.selectUsers())
			users.put(user.getUser(), user);
		// Only the connected SA is current, and BOB is neither current nor an admin.
		assertTrue(users.get("SA").isCurrent() && users.get("SA").isAdmin());
		assertFalse(users.get("BOB").isCurrent() || users.get("BOB").isAdmin());
		DbUtilsCommon.changeUser("BOB", "new".toCharArray());
		// The changed password is accepted at login.
		connectAs("BOB", "new");
		connectAs("SA", "");
		DbUtilsCommon.deleteUser("BOB");
		try {
			// A deleted user can no longer connect, so this connect must fail.
			connectAs("BOB", "new");
			fail();
		} catch (SQLException expected) {
		}
	}

	@Test
	public void theUserDialogsShowTheErrorAndCloseWhenTheUserListFailsToLoad() throws Exception {
		// The dialogs need a display, so headless runs skip this test.
		assumeFalse(GraphicsEnvironment.isHeadless());
		// English texts for messages and help are set before any dialog is built.
		NlsMessages.setLanguage("en");
		NlsHelp.setLanguage("en");
		// Db still holds the closed connection, so preparing the user list query throws.
		Db.getInstance().getConnection().close();
		for (final AbstractFinishDialog dialog : new AbstractFinishDialog[] { new DeleteUserDialog(null), new ChangePasswordDialog(null) }) {
			// Showing the dialog on the event dispatch thread keeps the test thread free to poll,
			// even if setVisible blocks.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					dialog.setVisible(true);
				}
			});
			Window error = null;
			// Polls up to 100 times, 100 ms apart (about ten seconds), for a showing error dialog.
			for (int i = 0; i < 100 && error == null; i++, Thread.sleep(100))
				for (Window window : Window.getWindows())
					if (window instanceof ErrorDetailsDialog && window.isShowing())
						error = window;
			assertTrue(error != null);
			// The glass pane must be hidden again once the failure is reported.
			assertFalse(dialog.getGlassPane().isVisible());
			// Disposing the error dialog is expected to close the user dialog too. The loop below
			// waits up to about ten seconds for that.
			error.dispose();
			for (int i = 0; i < 100 && dialog.isShowing(); i++)
				Thread.sleep(100);
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void defaultsSurviveAReconnect() throws Exception {
		Map employee = record(Employees.NAME, "Ann");
		insert(employee, Employees.class);
		// Defaults are kept per class, so the employee map becomes the Initiators default but not
		// the Employees default.
		DefaultUtils.setDefaultRecord(Initiators.class, employee);
		assertTrue(DefaultUtils.isDefaultRecord(Initiators.class, employee));
		assertFalse(DefaultUtils.isDefaultRecord(Employees.class, employee));

		connectAs("SA", "");
		// Clearing the id cache makes isDefaultRecord depend on what getDefaultRecord reloads from
		// the database.
		Registry.getDefaultId().clear();
		Map stored = DefaultUtils.getDefaultRecord(Initiators.class);
		// The reloaded map holds the employee's stored entries under the Employees column
		// identifiers.
		assertEquals("Ann", stored.get(id(Employees.NAME)));
		// isDefaultRecord compares ids only, so the original map still matches.
		assertTrue(DefaultUtils.isDefaultRecord(Initiators.class, employee));

		DefaultUtils.clearDefaultRecord(Initiators.class);
		assertFalse(DefaultUtils.isDefaultRecord(Initiators.class, employee));
		// With no stored default, getDefaultRecord returns null and removes the cache entries,
		// leaving the default map empty.
		assertNull(DefaultUtils.getDefaultRecord(Initiators.class));
		assertEquals(Collections.emptyMap(), Registry.getDefaultMap());
	}
}
