/*
 * Static predicates that test a row's ids against id filters, where every filter must pass. The
 * two methods differ only in how many ids they check: six in filter and two in filterProjects.
 */
package org.dorrero.server;

public class DorreRoStoredProcedures {
    // A filter value of -1 means no filtering on that field.
    public static boolean filter(long filterCustomerId, long filterProjectId, long filterEmployeeId, long filterInitiatorId, long filterTaskTypeId, long filterModuleId,
                                 long customerId, long projectId, long employeeId, long initiatorId, long taskTypeId, long moduleId) {
        // For example, filterProjectId 5 with projectId 5 and every other filter at -1 returns
        // true, while projectId 7 returns false. The && chain stops at the first field that fails.
        return (filterCustomerId == -1 || filterCustomerId == customerId) &&
                (filterProjectId == -1 || filterProjectId == projectId) &&
                (filterEmployeeId == -1 || filterEmployeeId == employeeId) &&
                (filterInitiatorId == -1 || filterInitiatorId == initiatorId) &&
                (filterTaskTypeId == -1 || filterTaskTypeId == taskTypeId) &&
                (filterModuleId == -1 || filterModuleId == moduleId);
    }

    public static boolean filterProjects(long filterCustomerId, long filterProjectId, long customerId, long projectId) {
        return (filterCustomerId == -1 || filterCustomerId == customerId) &&
                (filterProjectId == -1 || filterProjectId == projectId);
    }
}
