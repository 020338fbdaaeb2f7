/*
 * Lookup entry for attachment types, identified only by the integer id given to its parent.
 */
package org.dorrero.db.types;

import org.renrilin.framework.gui.lookup.LookupObject;

public class AttachmentType extends LookupObject
{
  public AttachmentType(int pId)
  {
    super(pId);
  }
}
