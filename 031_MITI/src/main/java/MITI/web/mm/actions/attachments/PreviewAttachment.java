/*
 * Serves an image preview of an attachment, optionally scaled down. Missing attachments, those not
 * marked previewable, and files ImageIO cannot decode are answered with redirects to fixed
 * placeholder SVGs. Otherwise the attachment is restored to a file, and the "size", "width" and
 * "height" parameters choose between streamResizedImage, which re-encodes as PNG, and
 * streamOriginalFile, which copies the bytes with a MIME type detected from the file's format.
 * Service and I/O failures end in a 404 rather than a command exception.
 */
package MITI.web.mm.actions.attachments;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIAttachment;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PreviewAttachment extends AbstractAuthenticatedAction
{
    @Override
    public void runCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params,
            MMServices services, SessionHandle handle, MMSession session) throws CommandFaultException,
            RequestParameterException, CommandAlertException
    {
        try
        {
            UIAttachment attachment = ExplorerHelper.getAttachment(services, params);
            if (attachment == null)
            {
                // The broken-attachment icon marks an id that resolves to nothing, unlike the
                // generic icon used for non-image attachments.
                response.sendRedirect(request.getServletContext().getContextPath() + "/images/attachment_broken.svg");
                return;
            }
            else if (!attachment.isPreviewable())
            {
                response.sendRedirect(request.getServletContext().getContextPath() + "/images/attachment.svg");
                return;
            }
            // The fixed name "Attachment" is used for the restored file because only its image
            // content matters here, not the original name.
            File destFile = services.getFileAccess().createFile(handle, "Attachment");
            services.getRepository().restoreAttachment(handle, attachment.getAttachmentId(), destFile.getAbsolutePath());
            // ImageIO.read returns null when no installed reader recognises the bytes, so such
            // files get the generic icon instead of an error.
            BufferedImage image = ImageIO.read(destFile);
            if (image == null)
            {
                response.sendRedirect(request.getServletContext().getContextPath() + "/images/attachment.svg");
                return;
            }
            // Each parameter may be absent. "size" takes precedence over width and height, and
            // both width and height together take precedence over either one alone.
            Integer width = params.getInteger("width");
            Integer height = params.getInteger("height");
            Integer size = params.getInteger("size");
            if (size != null)
            {
                // Scaling happens only when a side exceeds size. For an 800x400 image with size
                // 200, height becomes 200 and width 200/400*800 = 400. A 150x100 image is sent
                // unchanged.
                if (image.getWidth() > size.intValue() || image.getHeight() > size.intValue())
                {
                    // the shorter side of the image is scaled to the requested size
                    if (image.getWidth() > image.getHeight())
                    {
                        height = size;
                        width = (int) (height.intValue() * 1.0 / image.getHeight() * image.getWidth());
                    }
                    else
                    {
                        width = size;
                        height = (int) (width.intValue() * 1.0 / image.getWidth() * image.getHeight());
                    }
                    streamResizedImage(response, image, width, height);
                }
                else
                    streamOriginalFile(response, destFile);
            }
            else if (width != null && height != null)
            {
                // When both dimensions are given, the image is drawn at exactly that size without
                // keeping its aspect ratio, even if this enlarges it.
                streamResizedImage(response, image, width, height);
            }
            else if (width != null){
                // Only width is given, so height keeps the ratio with integer division: 800x400
                // with width 200 gives height 400*200/800 = 100. Images no wider than the request
                // are sent as they are.
                if(image.getWidth() > width.intValue())
                    streamResizedImage(response, image, width, (image.getHeight() * width.intValue()) / image.getWidth());
                else
                    streamOriginalFile(response, destFile);
            }
            else if (height != null){
                if(image.getHeight() > height.intValue())
                    streamResizedImage(response, image, (image.getWidth() * height.intValue()) / image.getHeight(), height);
                else
                    streamOriginalFile(response, destFile);
            }
            else
                streamOriginalFile(response, destFile);
        }
        catch (ServiceException | IOException | AuthenticationException | AuthorizationException e)
        {
            // Failures are answered with 404 and not rethrown. If even sendError fails, for
            // example because the response is already committed, the error is ignored.
            try
            {
                response.sendError(HttpServletResponse.SC_NOT_FOUND);               
            }
            catch (IOException e1){}
            return;
        }

    }

    /**
     * Draws the source into a new image of the requested size using the source's image type, then
     * writes it to the response as PNG whatever the original format was.
     */
    private void streamResizedImage(HttpServletResponse response, BufferedImage image, int width, int height)
            throws IOException
    {
        BufferedImage img2 = new BufferedImage(width, height, image.getType());
        Graphics2D g2d = img2.createGraphics();

        // The Src composite replaces destination pixels, alpha included, so transparent areas of
        // the source stay transparent instead of being blended.
        g2d.setComposite(AlphaComposite.Src);

        g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        g2d.drawImage(image, 0, 0, width, height, null);
        // The graphics context is released before encoding; img2 already holds the drawn pixels.
        g2d.dispose();

        response.setContentType("image/png");

        ImageIO.write(img2, "png", response.getOutputStream());
    }

    /**
     * Copies the restored file to the response unchanged, with the content type set before any
     * bytes are written.
     */
    private void streamOriginalFile(HttpServletResponse response, File destFile) throws IOException
    {
        response.setContentType(getImageMimeType(destFile));

        BufferedInputStream bin = new BufferedInputStream(new FileInputStream(destFile.getPath()));
        try
        {
            OutputStream out = response.getOutputStream();

            byte[] buffer = new byte[1024];
            int length = 0;

            while ((length = bin.read(buffer)) >= 0)
                out.write(buffer, 0, length);

            out.flush();
        }
        finally
        {
            bin.close();
        }
    }

    /**
     * Takes the format name of the first ImageIO reader that accepts the file and maps it to a
     * MIME type. JPEG spellings, gif, bmp and svg are recognised case-insensitively, and any other
     * format is reported as image/png.
     */
    private String getImageMimeType(File file) throws IOException
    {
        ImageInputStream iis = ImageIO.createImageInputStream(file);

        Iterator<ImageReader> readers = ImageIO.getImageReaders(iis);

        String type = readers.next().getFormatName();

        iis.close();

        if (type.equalsIgnoreCase("jpe") || type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("jpg"))
        {
            return "image/jpeg";
        }
        else if (type.equalsIgnoreCase("gif"))
        {
            return "image/gif";
        }
        else if (type.equalsIgnoreCase("bmp"))
        {
            return "image/bmp";
        }
        else if (type.equalsIgnoreCase("svg"))
        {
            return "image/svg+xml";
        }

        return "image/png";
    }

}
