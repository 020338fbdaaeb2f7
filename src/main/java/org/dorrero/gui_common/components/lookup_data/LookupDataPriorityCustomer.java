package org.dorrero.gui_common.components.lookup_data;

import org.dorrero.records.Customers;

/**
 * LookupData for the lookup Priority of Customers
 */
public class LookupDataPriorityCustomer extends LookupDataPriority {
    /**
     * Shares the five priority texts and icons; only the column differs.
     */
    @Override public Enum getColumn() { return Customers.PRIORITY; }
}
