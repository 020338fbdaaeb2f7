package org.dorrero.gui_common.components.lookup_data;

import org.dorrero.records.Tasks;

/**
 * LookupData for the lookup Priority of Tasks
 */
public class LookupDataPriorityTask extends LookupDataPriority {
    /**
     * Shares the five priority texts and icons; only the column differs.
     */
    @Override public Enum       getColumn() { return Tasks.PRIORITY; }
}
