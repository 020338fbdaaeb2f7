package org.dorrero.gui_common.components.lookup_data;

import org.dorrero.records.Notes;

/**
 * LookupData for the lookup Priority of Notes
 */
public class LookupDataPriorityNote extends LookupDataPriority {
    /**
     * Shares the five priority texts and icons; only the column differs.
     */
    @Override public Enum getColumn() { return Notes.PRIORITY; }
}
