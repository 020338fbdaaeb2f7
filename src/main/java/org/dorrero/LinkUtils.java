/*
 * Opens an attachment link through the platform desktop: a file type opens the path, a URL type
 * browses it and an email type starts a message. The type value is compared with the ordinals of
 * LookupDataAttachment.NLS constants, so the order of those constants sets the codes. Any other
 * value does nothing, and any failure is shown against the owner dialog.
 */
package org.dorrero;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.net.URI;

import org.renrilin.framework.core.GuiUtils;
import org.dorrero.db.types.AttachmentType;
import org.dorrero.gui_common.components.lookup_data.LookupDataAttachment;

public class LinkUtils
{
    public static void launch(Dialog owner, AttachmentType attachmentType, String linkUrl)
    {
        Desktop desktop = Desktop.getDesktop();
        try {
            if (attachmentType.getValue() == LookupDataAttachment.NLS.ATTACHMENT_TYPE_FILE.ordinal()) {
                desktop.open(new File(linkUrl));
            } else if (attachmentType.getValue() == LookupDataAttachment.NLS.ATTACHMENT_TYPE_URL.ordinal()) {
                desktop.browse(new URI(linkUrl));
            } else if (attachmentType.getValue() == LookupDataAttachment.NLS.ATTACHMENT_TYPE_EMAIL.ordinal()) {
                // The stored value is a bare address, so "mailto:" is put in front to make a mail
                // URI.
                desktop.mail(new URI("mailto:"+linkUrl));
            }
        }
        catch (Throwable t) {
            GuiUtils.showThrowableMessage(owner, t);
        }
    }
}
