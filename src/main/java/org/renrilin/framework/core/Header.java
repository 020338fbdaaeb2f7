/*
 * Abstract insertion-ordered map that is also an IRenderer; each subclass names the record class
 * it describes.
 */
package org.renrilin.framework.core;

import org.renrilin.framework.gui.table_view.table.IRenderer;
import org.apache.commons.collections.map.ListOrderedMap;

@SuppressWarnings("unchecked") 
public abstract class Header extends ListOrderedMap implements IRenderer {
	
	public abstract Class getRecordClass();
}
