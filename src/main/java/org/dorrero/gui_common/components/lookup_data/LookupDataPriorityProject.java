package org.dorrero.gui_common.components.lookup_data;

import org.dorrero.records.Projects;

/**
 * LookupData for the lookup Priority of Projects
 */
public class LookupDataPriorityProject extends LookupDataPriority {
    /**
     * Shares the five priority texts and icons; only the column differs.
     */
    @Override public Enum       getColumn()            { return Projects.PRIORITY;     }
}
