/*
 * Lookup entry for stages, identified only by the integer id given to its parent.
 */
package org.dorrero.db.types;

import org.renrilin.framework.gui.lookup.LookupObject;

public class Stage extends LookupObject
{
  public Stage(int pId)
  {
    super(pId);
  }
}
